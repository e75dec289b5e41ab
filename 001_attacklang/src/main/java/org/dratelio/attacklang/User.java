package org.dratelio.attacklang;

import com.foreseeti.corelib.AssociationManager;
import com.foreseeti.corelib.BaseSample;
import com.foreseeti.corelib.DefaultValue;
import com.foreseeti.corelib.FAnnotations;
import com.foreseeti.corelib.FClass;
import com.foreseeti.corelib.ModelElement;
import com.foreseeti.corelib.math.FMath;
import com.foreseeti.simulator.AttackStep;
import com.foreseeti.simulator.AttackStepMax;
import com.foreseeti.simulator.AttackStepMin;
import com.foreseeti.simulator.ConcreteSample;
import com.foreseeti.simulator.Defense;
import com.foreseeti.simulator.MultiParentAsset;

import java.util.HashSet;
import java.util.Set;

/**
 * Asset for a person in the attack graph. It holds four attack steps and one defense, and links to
 * OS, Computer and Windows assets through sets.
 */
@FAnnotations.DisplayClass(category = "Person")
@FAnnotations.TypeName(name = "User")
public class User extends MultiParentAsset {
  public User() {
    this(DefaultValue.False);
  }
  
  /**
   * The steps have to be built before initLists, because initLists reads every step field and
   * dereferences userTraining.disable.
   */
  public User(final DefaultValue defaultValue) {
    initAttackSteps(defaultValue);
    initLists();
  }
  
  /**
   * Copy constructor. Each step is copied from its counterpart in other and does not share it. The
   * lists are then rebuilt from the new instances, so they never point at other's steps.
   */
  public User(final User other) {
    super(other);
    this.spearphishingAttachmentDownload = new SpearphishingAttachmentDownload(other.spearphishingAttachmentDownload);
    this.spearphishingLinkClicked = new SpearphishingLinkClicked(other.spearphishingLinkClicked);
    this.userExecution = new UserExecution(other.userExecution);
    this.userTraining = new UserTraining(other.userTraining);
    initLists();
  }
  
  @Override
  public void registerAssociations() {
    // Each association accepts zero to Integer.MAX_VALUE peers. An empty set is valid and just
    // adds no edges.
    AssociationManager.addSupportedAssociationMultiple(this.getClass(), "os", OS.class, 0, Integer.MAX_VALUE, AutoLangLink.os_user1);
    AssociationManager.addSupportedAssociationMultiple(this.getClass(), "computer", Computer.class, 0, Integer.MAX_VALUE, AutoLangLink.computer_user2);
    AssociationManager.addSupportedAssociationMultiple(this.getClass(), "windows", Windows.class, 0, Integer.MAX_VALUE, AutoLangLink.windows_windowsUser);
  }
  
  @FAnnotations.Association(index = 1, name = "os")
  public Set<OS> os = new HashSet<>();
  
  @FAnnotations.Association(index = 2, name = "computer")
  public Set<Computer> computer = new HashSet<>();
  
  @FAnnotations.Association(index = 3, name = "windows")
  public Set<Windows> windows = new HashSet<>();
  
  @FAnnotations.Association(index = 4, name = "spearphishingAttachmentDownload")
  @FAnnotations.Display
  public SpearphishingAttachmentDownload spearphishingAttachmentDownload;
  
  /**
   * Max step. By the AttackStepMax naming it is taken to be reached through its latest parent. Its
   * only child is userExecution.
   */
  public class SpearphishingAttachmentDownload extends LocalAttackStepMax {
    public SpearphishingAttachmentDownload() {
      super();
    }
    
    public SpearphishingAttachmentDownload(final User.SpearphishingAttachmentDownload other) {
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
    
    /**
     * Filled on first call and wiped by clearGraphCache. Set.copyOf makes it unmodifiable, so
     * callers cannot change the cached edges.
     */
    private Set<AttackStep> _cacheChildrenSpearphishingAttachmentDownload;
    
    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenSpearphishingAttachmentDownload == null) {
        final Set<AttackStep> tmpCache = new HashSet<>();
        tmpCache.add(User.this.userExecution);
        _cacheChildrenSpearphishingAttachmentDownload = Set.copyOf(tmpCache);
      }
      return _cacheChildrenSpearphishingAttachmentDownload;
    }
    
    private Set<AttackStep> _cacheParentSpearphishingAttachmentDownload;
    
    /**
     * The super call adds the default parents first. The cached custom parents are then added on
     * top of them.
     */
    @Override
    public void setExpectedParents(final ConcreteSample sample) {
      // Default parent(s)
      super.setExpectedParents(sample);
      // Custom parent(s)
      if (_cacheParentSpearphishingAttachmentDownload == null) {
        _cacheParentSpearphishingAttachmentDownload = new HashSet<>();
        _cacheParentSpearphishingAttachmentDownload.add(User.this.userTraining.disable);
      }
      if (sample != null) {
        for (final AttackStep attackStep : _cacheParentSpearphishingAttachmentDownload) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }
    
    @Override
    public void clearGraphCache() {
      _cacheChildrenSpearphishingAttachmentDownload = null;
      _cacheParentSpearphishingAttachmentDownload = null;
    }
  }
  
  @FAnnotations.Association(index = 5, name = "spearphishingLinkClicked")
  @FAnnotations.Display
  public SpearphishingLinkClicked spearphishingLinkClicked;
  
  @FAnnotations.MetaInfo(key = "developer", value = "20 % link https://faui1-files.cs.fau.de/filepool/publications/zina/2017-benenson-unpacking-spear-phishing.pdf")
  public class SpearphishingLinkClicked extends LocalAttackStepMax {
    public SpearphishingLinkClicked() {
      super();
    }
    
    public SpearphishingLinkClicked(final User.SpearphishingLinkClicked other) {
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
    
    @Override
    public double defaultLocalTtc(final BaseSample sample, final AttackStep caller) {
      return (Double)FMath.getUniformDist(1.0, 20.0).sample();
    }
    
    private Set<AttackStep> _cacheChildrenSpearphishingLinkClicked;
    
    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenSpearphishingLinkClicked == null) {
        final Set<AttackStep> tmpCache = new HashSet<>();
        tmpCache.add(User.this.userExecution);
        _cacheChildrenSpearphishingLinkClicked = Set.copyOf(tmpCache);
      }
      return _cacheChildrenSpearphishingLinkClicked;
    }
    
    private Set<AttackStep> _cacheParentSpearphishingLinkClicked;
    
    @Override
    public void setExpectedParents(final ConcreteSample sample) {
      // Default parent(s)
      super.setExpectedParents(sample);
      // Custom parent(s)
      if (_cacheParentSpearphishingLinkClicked == null) {
        _cacheParentSpearphishingLinkClicked = new HashSet<>();
        _cacheParentSpearphishingLinkClicked.add(User.this.userTraining.disable);
      }
      if (sample != null) {
        for (final AttackStep attackStep : _cacheParentSpearphishingLinkClicked) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }
    
    @Override
    public void clearGraphCache() {
      _cacheChildrenSpearphishingLinkClicked = null;
      _cacheParentSpearphishingLinkClicked = null;
    }
  }
  
  @FAnnotations.Association(index = 6, name = "userExecution")
  @FAnnotations.Display
  public UserExecution userExecution;
  
  /**
   * Reached from both spearphishing steps, from disabling user training, from disabling execution
   * prevention on each linked OS, and from _powerShell on each linked Windows.
   */
  public class UserExecution extends LocalAttackStepMax {
    public UserExecution() {
      super();
    }
    
    public UserExecution(final User.UserExecution other) {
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
    
    private Set<AttackStep> _cacheChildrenUserExecution;
    
    @Override
    public Set<AttackStep> getAttackStepChildren() {
      // Reads the computer associations when the cache is built. Links added later are not seen
      // until clearGraphCache resets it.
      if (_cacheChildrenUserExecution == null) {
        final Set<AttackStep> tmpCache = new HashSet<>();
        // With no linked computers this step has no children.
        for (final Computer computer : User.this.computer) {
          tmpCache.add(computer.infectedComputer);
        }
        _cacheChildrenUserExecution = Set.copyOf(tmpCache);
      }
      return _cacheChildrenUserExecution;
    }
    
    private Set<AttackStep> _cacheParentUserExecution;
    
    @Override
    public void setExpectedParents(final ConcreteSample sample) {
      // Default parent(s)
      super.setExpectedParents(sample);
      // Custom parent(s)
      if (_cacheParentUserExecution == null) {
        _cacheParentUserExecution = new HashSet<>();
        _cacheParentUserExecution.add(User.this.spearphishingAttachmentDownload);
        _cacheParentUserExecution.add(User.this.spearphishingLinkClicked);
        _cacheParentUserExecution.add(User.this.userTraining.disable);
        // Each linked OS must have a non-null executionPrevention, or building this cache throws.
        for (final OS os : User.this.os) {
          _cacheParentUserExecution.add(os.executionPrevention.disable);
        }
        for (final Windows windows : User.this.windows) {
          _cacheParentUserExecution.add(windows._powerShell);
        }
      }
      if (sample != null) {
        for (final AttackStep attackStep : _cacheParentUserExecution) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }
    
    @Override
    public void clearGraphCache() {
      _cacheChildrenUserExecution = null;
      _cacheParentUserExecution = null;
    }
  }
  
  @FAnnotations.Association(index = 7, name = "userTraining")
  @FAnnotations.Display
  public UserTraining userTraining;
  
  /**
   * A defense whose Disable step opens all three other steps of this user. Its enabled state comes
   * from the DefaultValue given to the outer constructor.
   */
  @FAnnotations.TypeName(name = "UserTraining")
  @FAnnotations.TypeDescription(text = "UserTraining")
  public class UserTraining extends LocalDefense {
    public UserTraining(final boolean enabled) {
      super(enabled);
      disable = new Disable();
    }
    
    /**
     * The copy gets a new Disable, so the Disable steps of the two users are never shared.
     */
    public UserTraining(final User.UserTraining other) {
      super(other);
      disable = new Disable();
    }
    
    /**
     * A Min step, which by the AttackStepMin naming is taken to be reached when its earliest
     * parent is. It reports its enclosing UserTraining as the defense that controls it.
     */
    public class Disable extends LocalAttackStepMin {
      public Disable() {
        super();
      }
      
      @Override
      public Defense getInfluencingDefense() {
        return UserTraining.this;
      }
      
      private Set<AttackStep> _cacheChildrenUserTraining;
      
      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenUserTraining == null) {
          final Set<AttackStep> tmpCache = new HashSet<>();
          tmpCache.add(User.this.spearphishingAttachmentDownload);
          tmpCache.add(User.this.spearphishingLinkClicked);
          tmpCache.add(User.this.userExecution);
          _cacheChildrenUserTraining = Set.copyOf(tmpCache);
        }
        return _cacheChildrenUserTraining;
      }
      
      @Override
      public void clearGraphCache() {
        _cacheChildrenUserTraining = null;
      }
    }
  }
  
  /**
   * Both sets are replaced, not changed, in initLists. Subclasses rely on this when they extend
   * them.
   */
  protected Set<AttackStep> attackSteps;
  
  protected Set<Defense> defenses;
  
  /**
   * fillElementMap is called last, after both sets have been rebuilt.
   */
  protected void initLists() {
    Set<AttackStep> attackSteps;
    attackSteps = new HashSet<>();
    attackSteps.add(this.spearphishingAttachmentDownload);
    attackSteps.add(this.spearphishingLinkClicked);
    attackSteps.add(this.userExecution);
    attackSteps.add(this.userTraining.disable);
    this.attackSteps = Set.copyOf(attackSteps);
    Set<Defense> defenses;
    defenses = new HashSet<>();
    defenses.add(this.userTraining);
    this.defenses = Set.copyOf(defenses);
    fillElementMap();
  }
  
  protected void initAttackSteps(final DefaultValue defaultValue) {
    this.spearphishingAttachmentDownload = new SpearphishingAttachmentDownload();
    this.spearphishingLinkClicked = new SpearphishingLinkClicked();
    this.userExecution = new UserExecution();
    this.userTraining = new UserTraining(defaultValue.get());
  }
  
  /**
   * Returns a new empty set on every call, so no element of this asset is used for coloring.
   */
  @Override
  public Set<ModelElement> getTTCColoringElements() {
    Set<ModelElement> elements;
    elements = new HashSet<>();
    return elements;
  }
  
  @Override
  public Set<AttackStep> getAttackSteps() {
    return this.attackSteps;
  }
  
  @Override
  public Set<Defense> getDefenses() {
    return this.defenses;
  }
  
  /**
   * This must reach every step that keeps a cache, userTraining.disable included. If one is missed
   * it keeps stale edges after the associations change.
   */
  @Override
  public void clearGraphCache() {
    this.spearphishingAttachmentDownload.clearGraphCache();
    this.spearphishingLinkClicked.clearGraphCache();
    this.userExecution.clearGraphCache();
    this.userTraining.disable.clearGraphCache();
  }
  
  /**
   * The Local* base classes tie each step or defense to this User as its container through
   * getContainerFClass.
   */
  public class LocalAttackStepMin extends AttackStepMin {
    LocalAttackStepMin() {
    }
    
    LocalAttackStepMin(final User.LocalAttackStepMin other) {
      super(other);
    }
    
    @Override
    public FClass getContainerFClass() {
      return User.this;
    }
  }
  
  public class LocalAttackStepMax extends AttackStepMax {
    LocalAttackStepMax() {
    }
    
    LocalAttackStepMax(final User.LocalAttackStepMax other) {
      super(other);
    }
    
    @Override
    public FClass getContainerFClass() {
      return User.this;
    }
  }
  
  public class LocalDefense extends Defense {
    LocalDefense() {
    }
    
    LocalDefense(final User.LocalDefense other) {
      super(other);
    }
    
    LocalDefense(final boolean defaultValue) {
      super(Boolean.valueOf(defaultValue));
    }
    
    @Override
    public FClass getContainerFClass() {
      return User.this;
    }
  }
}
