package org.dratelio.attacklang;

import com.foreseeti.corelib.AssociationManager;
import com.foreseeti.corelib.DefaultValue;
import com.foreseeti.corelib.FAnnotations;
import com.foreseeti.corelib.FClass;
import com.foreseeti.corelib.ModelElement;
import com.foreseeti.simulator.AttackStep;
import com.foreseeti.simulator.AttackStepMax;
import com.foreseeti.simulator.AttackStepMin;
import com.foreseeti.simulator.Defense;

import java.util.HashSet;
import java.util.Set;

/**
 * A User-side OS with a _powerShell step that opens userExecution on every linked user.
 */
@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "Windows")
public class Windows extends OS {
  public Windows() {
    this(DefaultValue.False);
  }
  
  /**
   * The call to initAttackSteps dispatches to the override below, which builds the OS steps and
   * then _powerShell. initLists then reads all of them.
   */
  public Windows(final DefaultValue defaultValue) {
    initAttackSteps(defaultValue);
    initLists();
  }
  
  /**
   * After super(other) copies the OS part, _powerShell is copied here. The lists are built again
   * so that they include it.
   */
  public Windows(final Windows other) {
    super(other);
    this._powerShell = new _powerShell(other._powerShell);
    initLists();
  }
  
  @Override
  public void registerAssociations() {
    super.registerAssociations();
    // The link shares AutoLangLink.windows_windowsUser with User's "windows" association, so the
    // two sides of one link are paired.
    AssociationManager.addSupportedAssociationMultiple(this.getClass(), "windowsUser", User.class, 0, Integer.MAX_VALUE, AutoLangLink.windows_windowsUser);
  }
  
  @FAnnotations.Association(index = 1, name = "windowsUser")
  public Set<User> windowsUser = new HashSet<>();
  
  @FAnnotations.Association(index = 2, name = "_powerShell")
  public _powerShell _powerShell;
  
  @FAnnotations.MetaInfo(key = "user", value = "Adversaries can use PowerShell to perform a number of actions, including discovery of information and execution of code.")
  public class _powerShell extends LocalAttackStepMax {
    public _powerShell() {
      super();
    }
    
    public _powerShell(final Windows._powerShell other) {
      super(other);
    }
    
    @Override
    public boolean isTrace() {
      return false;
    }
    
    @Override
    public boolean isTraceLeft() {
      return false;
    }
    
    @Override
    public boolean isTraceRight() {
      return false;
    }
    
    private Set<AttackStep> _cacheChildren_powerShell;
    
    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildren_powerShell == null) {
        final Set<AttackStep> tmpCache = new HashSet<>();
        // Only users in windowsUser at the time of the first call are included. clearGraphCache
        // must be called to pick up later links.
        for (final User user : Windows.this.windowsUser) {
          tmpCache.add(user.userExecution);
        }
        _cacheChildren_powerShell = Set.copyOf(tmpCache);
      }
      return _cacheChildren_powerShell;
    }
    
    @Override
    public void clearGraphCache() {
      _cacheChildren_powerShell = null;
    }
    
    public String getDescription() {
      return "Adversaries can use PowerShell to perform a number of actions, including discovery of information and execution of code.";
    }
  }
  
  /**
   * This runs after the superclass version, which has already called fillElementMap. The sets are
   * widened with _powerShell and the map is filled again. No defenses are added beyond the
   * inherited ones.
   */
  @Override
  protected void initLists() {
    super.initLists();
    Set<AttackStep> attackSteps;
    attackSteps = new HashSet<>();
    attackSteps.addAll(this.attackSteps);
    attackSteps.add(this._powerShell);
    this.attackSteps = Set.copyOf(attackSteps);
    Set<Defense> defenses;
    defenses = new HashSet<>();
    defenses.addAll(this.defenses);
    this.defenses = Set.copyOf(defenses);
    fillElementMap();
  }
  
  @Override
  protected void initAttackSteps(final DefaultValue defaultValue) {
    super.initAttackSteps(defaultValue);
    this._powerShell = new _powerShell();
  }
  
  @Override
  public Set<ModelElement> getTTCColoringElements() {
    Set<ModelElement> elements;
    elements = new HashSet<>();
    return elements;
  }
  
  /**
   * Clears the inherited caches first, then clears the cache of the step added here.
   */
  @Override
  public void clearGraphCache() {
    super.clearGraphCache();
    this._powerShell.clearGraphCache();
  }
  
  public class LocalAttackStepMin extends AttackStepMin {
    LocalAttackStepMin() {
    }
    
    LocalAttackStepMin(final Windows.LocalAttackStepMin other) {
      super(other);
    }
    
    @Override
    public FClass getContainerFClass() {
      return Windows.this;
    }
  }
  
  /**
   * These shadow the OS classes of the same name, so _powerShell reports this Windows instance as
   * its container.
   */
  public class LocalAttackStepMax extends AttackStepMax {
    LocalAttackStepMax() {
    }
    
    LocalAttackStepMax(final Windows.LocalAttackStepMax other) {
      super(other);
    }
    
    @Override
    public FClass getContainerFClass() {
      return Windows.this;
    }
  }
  
  public class LocalDefense extends Defense {
    LocalDefense() {
    }
    
    LocalDefense(final Windows.LocalDefense other) {
      super(other);
    }
    
    LocalDefense(final boolean defaultValue) {
      super(Boolean.valueOf(defaultValue));
    }
    
    @Override
    public FClass getContainerFClass() {
      return Windows.this;
    }
  }
}
