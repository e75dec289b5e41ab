/*
 * Models a microphone as a peripheral-device asset with one attack step, collectAudio, and wires
 * that step into the attack graph. Construction creates the step in initAttackSteps and then
 * merges it with the inherited steps into an unmodifiable set in initLists. The step's children
 * are the collectAudio steps of the computers the microphone is attached to. Its expected parents
 * are the microphoneExists.disable steps of computers reached through the microphone's own
 * peripheralDevice links. Both sets are computed lazily and stay cached until clearGraphCache,
 * which the asset forwards to its step.
 */
package org.dratelio.attacklang;

import com.foreseeti.corelib.AssociationManager;
import com.foreseeti.corelib.DefaultValue;
import com.foreseeti.corelib.FAnnotations;
import com.foreseeti.corelib.FClass;
import com.foreseeti.corelib.ModelElement;
import com.foreseeti.simulator.AttackStep;
import com.foreseeti.simulator.AttackStepMax;
import com.foreseeti.simulator.AttackStepMin;
import com.foreseeti.simulator.ConcreteSample;
import com.foreseeti.simulator.Defense;

import java.util.HashSet;
import java.util.Set;

@FAnnotations.DisplayClass(category = "Hardware")
@FAnnotations.TypeName(name = "Microphone")
public class Microphone extends PeripheralDevice {
  /**
   * Registered below with 0 to Integer.MAX_VALUE targets; setExpectedParents walks these links,
   * not the inherited computer set, to find parents.
   */
  @FAnnotations.Association(index = 1, name = "peripheralDevice")
  public Set<PeripheralDevice> peripheralDevice = new HashSet<PeripheralDevice>();

  @FAnnotations.Association(index = 2, name = "collectAudio")
  @FAnnotations.Display
  public CollectAudio collectAudio;

  public Microphone() {
    this(DefaultValue.False);
  }

  /**
   * The step is created before the lists are built: Set.copyOf rejects null elements, so initLists
   * with a null collectAudio would throw NullPointerException.
   */
  public Microphone(DefaultValue initDefaults) {
    this.initAttackSteps(initDefaults);
    this.initLists();
  }

  /**
   * Only the step is copied; the association set starts empty from its field initializer. The
   * superclass skips initLists for subclasses, so the call here builds the lists once collectAudio
   * is set.
   */
  public Microphone(Microphone other) {
    super(other);

    this.collectAudio = new CollectAudio(other.collectAudio);

    this.initLists();
  }

  public void registerAssociations() {
    super.registerAssociations();

    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "peripheralDevice",
        PeripheralDevice.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.peripheralDevice_microphone);
  }

  @Override
  protected void initLists() {
    super.initLists();

    // Merges the inherited steps, which super.initLists has just set, with this step into an
    // unmodifiable set; fillElementMap runs last so it sees the final sets.
    Set<AttackStep> attackStepSet = new HashSet<AttackStep>();
    attackStepSet.addAll(this.attackSteps);
    attackStepSet.add(this.collectAudio);
    this.attackSteps = Set.copyOf(attackStepSet);

    Set<Defense> defenseSet = new HashSet<Defense>();
    defenseSet.addAll(this.defenses);
    this.defenses = Set.copyOf(defenseSet);

    this.fillElementMap();
  }

  @Override
  protected void initAttackSteps(DefaultValue initDefaults) {
    super.initAttackSteps(initDefaults);

    this.collectAudio = new CollectAudio();
  }

  public Set<ModelElement> getTTCColoringElements() {
    return new HashSet<ModelElement>();
  }

  @Override
  public void clearGraphCache() {
    super.clearGraphCache();

    this.collectAudio.clearGraphCache();
  }

  public class LocalAttackStepMin extends AttackStepMin {
    LocalAttackStepMin() {
      super();
    }

    LocalAttackStepMin(LocalAttackStepMin other) {
      super(other);
    }

    public FClass getContainerFClass() {
      return Microphone.this;
    }
  }

  public class LocalAttackStepMax extends AttackStepMax {
    LocalAttackStepMax() {
      super();
    }

    LocalAttackStepMax(LocalAttackStepMax other) {
      super(other);
    }

    public FClass getContainerFClass() {
      return Microphone.this;
    }
  }

  public class LocalDefense extends Defense {
    LocalDefense() {
      super();
    }

    LocalDefense(LocalDefense other) {
      super(other);
    }

    LocalDefense(boolean enabled) {
      super(enabled);
    }

    public FClass getContainerFClass() {
      return Microphone.this;
    }
  }

  public class CollectAudio extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenCollectAudio;
    private Set<AttackStep> _cacheParentCollectAudio;

    public CollectAudio() {}

    public CollectAudio(CollectAudio other) {
      super(other);
    }

    public boolean isTrace() {
      return false;
    }

    public boolean isTraceLeft() {
      return false;
    }

    public boolean isTraceRight() {
      return false;
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      // Built once and cached, so links added afterwards are not seen until clearGraphCache.
      // Example: attached to computers A and B, the children are A.collectAudio and
      // B.collectAudio.
      if (this._cacheChildrenCollectAudio == null) {
        Set<AttackStep> set = new HashSet<AttackStep>();

        if (Microphone.this instanceof Microphone) {
          for (Computer computer : Microphone.this.computer) {
            set.add(computer.collectAudio);
          }
        }

        this._cacheChildrenCollectAudio = Set.copyOf(set);
      }

      return this._cacheChildrenCollectAudio;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);

      // Each computer of each linked device adds its microphoneExists.disable; a computer reached
      // through two devices counts once because the cache is a set.
      if (this._cacheParentCollectAudio == null) {
        this._cacheParentCollectAudio = new HashSet<AttackStep>();

        for (PeripheralDevice device : Microphone.this.peripheralDevice) {
          for (Computer computer : device.computer) {
            this._cacheParentCollectAudio.add(computer.microphoneExists.disable);
          }
        }
      }

      // With a null sample the call only fills the cache.
      if (sample != null) {
        for (AttackStep parent : this._cacheParentCollectAudio) {
          sample.addExpectedParent(this, parent);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      this._cacheChildrenCollectAudio = null;
      this._cacheParentCollectAudio = null;
    }
  }
}
