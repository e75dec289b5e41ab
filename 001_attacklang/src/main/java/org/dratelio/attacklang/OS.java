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
import com.foreseeti.simulator.MultiParentAsset;

import java.util.HashSet;
import java.util.Set;

@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "OS")
public class OS extends MultiParentAsset {

  public void registerAssociations() {
    // Registers "user1" as zero to unbounded User links, so an empty user1 set is valid.
    AssociationManager.addSupportedAssociationMultiple(
        ((Object) this).getClass(),
        "user1",
        org.dratelio.attacklang.User.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.os_user1);
  }

  public OS() {
    this(DefaultValue.False);
  }

  public OS(DefaultValue value) {
    initAttackSteps(value);
    initLists();
  }

  public OS(OS other) {
    super(other);
    // The copied defense gets a new Disable step; the step state is not copied from the other.
    this.executionPrevention = new ExecutionPrevention(other.executionPrevention);
    // A subclass copies its own steps first, so it builds the lists itself once they are all set.
    if (getClass() == OS.class) {
      initLists();
    }
  }

  // ==========
  // HELPER CREATION: Start
  // ==========

  protected void initLists() {
    Set<AttackStep> aS = new HashSet<>();
    // The defense's disable step is listed as an attack step, while the defense itself goes in the
    // defense set.
    aS.add(this.executionPrevention.disable);
    attackSteps = Set.copyOf(aS);

    Set<Defense> d = new HashSet<>();
    d.add(executionPrevention);
    defenses = Set.copyOf(d);

    fillElementMap();
  }

  protected void initAttackSteps(DefaultValue value) {
    // The default value sets the initial state passed to the defense.
    this.executionPrevention = new ExecutionPrevention(value.get());
  }

  // ==========
  // HELPER CREATION: Stop
  // ==========

  @Override
  public Set<ModelElement> getTTCColoringElements() {
    Set<ModelElement> mE = new HashSet<>();

    return mE;
  }

  @Override
  public Set<AttackStep> getAttackSteps() {
    return this.attackSteps;
  }

  @Override
  public Set<Defense> getDefenses() {
    return this.defenses;
  }

  @Override
  public void clearGraphCache() {
    // Only the disable step caches graph data, so clearing it clears the whole asset.
    this.executionPrevention.disable.clearGraphCache();
  }

  // ==========
  // FIELD DECLARATION: Start
  // ==========
  protected Set<AttackStep> attackSteps;
  protected Set<Defense> defenses;

  /**
   * Each User here gets its userExecution step added as a child of executionPrevention.disable.
   */
  @FAnnotations.Association(name = "user1", index = 1)
  public Set<org.dratelio.attacklang.User> user1 = new HashSet<>();

  @FAnnotations.Association(name = "executionPrevention", index = 2)
  @FAnnotations.Display()
  public ExecutionPrevention executionPrevention;

  // ==========
  // FIELD DECLARATION: Stop
  // ==========

  // ==========
  // INNER CLASS: Start
  // ==========
  public class LocalAttackStepMin extends AttackStepMin {

    LocalAttackStepMin() {
      super();
    }

    LocalAttackStepMin(LocalAttackStepMin other) {
      super(other);
    }

    @Override
    public FClass getContainerFClass() {
      return OS.this;
    }
  }

  // ==========
  // INNER CLASS: Stop
  // ==========

  // ==========
  // INNER CLASS: Start
  // ==========
  public class LocalAttackStepMax extends AttackStepMax {

    LocalAttackStepMax() {
      super();
    }

    LocalAttackStepMax(LocalAttackStepMax other) {
      super(other);
    }

    @Override
    public FClass getContainerFClass() {
      return OS.this;
    }
  }

  // ==========
  // INNER CLASS: Stop
  // ==========

  // ==========
  // INNER CLASS: Start
  // ==========

  public class LocalDefense extends Defense {

    LocalDefense() {
      super();
    }

    LocalDefense(LocalDefense other) {
      super(other);
    }

    LocalDefense(boolean other) {
      super(other);
    }

    @Override
    public FClass getContainerFClass() {
      return OS.this;
    }
  }

  // ==========
  // INNER CLASS: Stop
  // ==========

  // ==========
  // INNER CLASS DECLARATION: Start
  // ==========
  @FAnnotations.TypeName(name = "ExecutionPrevention")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1038/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1038/")
  public class ExecutionPrevention extends LocalDefense {
    /**
     * Disabling the defense leads to the userExecution step of every associated user.
     */
    public class Disable extends LocalAttackStepMin {
      // Children are the userExecution steps of all associated users; cached until clearGraphCache
      private Set<AttackStep> _cacheChildrenExecutionPrevention;

      @Override
      public Defense getInfluencingDefense() {
        return ExecutionPrevention.this;
      }

      public Disable() {
        super();
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        // Built once from user1 and kept until clearGraphCache; later user1 changes are not seen
        // before then.
        if (_cacheChildrenExecutionPrevention == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (User user : OS.this.user1) {
            tmpCache.add(user.userExecution);
          }
          // Frozen so callers cannot change the cached child set.
          _cacheChildrenExecutionPrevention = Set.copyOf(tmpCache);
        }
        return _cacheChildrenExecutionPrevention;
      }

      @Override
      public void clearGraphCache() {
        // Resetting to null makes the next getAttackStepChildren rebuild from the current user1.
        _cacheChildrenExecutionPrevention = null;
      }
    }

    public Disable disable;

    public ExecutionPrevention(boolean tTC) {
      super(tTC);
      this.disable = new Disable();
    }

    public ExecutionPrevention(ExecutionPrevention other) {
      super(other);
      // A new Disable is created rather than copied, so it is bound to this defense instance.
      this.disable = new Disable();
    }
  }
  // ==========
  // INNER CLASS DECLARATION: Stop
  // ==========
}
