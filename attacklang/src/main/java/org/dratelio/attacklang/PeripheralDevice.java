/*
 * Base asset for hardware peripherals. It holds the links to computers, microphones, webcams and
 * removable media, along with the attack-step and defense sets that subclasses extend. It defines
 * no steps of its own, so its initLists builds empty sets and initAttackSteps does nothing.
 * Subclasses override both, call super first, and merge their own steps in. getAttackSteps and
 * getDefenses hand out whichever unmodifiable sets the most derived initLists produced.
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
import com.foreseeti.simulator.Defense;
import com.foreseeti.simulator.MultiParentAsset;

import java.util.HashSet;
import java.util.Set;

@FAnnotations.DisplayClass(category = "Hardware")
@FAnnotations.TypeName(name = "PeripheralDevice")
public class PeripheralDevice extends MultiParentAsset {
  /**
   * Each initLists replaces these sets rather than changing them; Set.copyOf makes them
   * unmodifiable, so a subclass builds a new HashSet, adds to it and copies again.
   */
  protected Set<AttackStep> attackSteps;
  protected Set<Defense> defenses;

  @FAnnotations.Association(index = 1, name = "computer")
  public Set<Computer> computer = new HashSet<Computer>();

  @FAnnotations.Association(index = 2, name = "microphone")
  public Set<Microphone> microphone = new HashSet<Microphone>();

  @FAnnotations.Association(index = 3, name = "webcam")
  public Set<Webcam> webcam = new HashSet<Webcam>();

  @FAnnotations.Association(index = 4, name = "removableMedia")
  public Set<RemovableMedia> removableMedia = new HashSet<RemovableMedia>();

  public PeripheralDevice() {
    this(DefaultValue.False);
  }

  /**
   * Both calls dispatch to a subclass's overrides and run before that subclass's own field
   * initializers, so those overrides must not rely on such fields being set.
   */
  public PeripheralDevice(DefaultValue initDefaults) {
    this.initAttackSteps(initDefaults);
    this.initLists();
  }

  public PeripheralDevice(PeripheralDevice other) {
    super(other);

    // A subclass still has its own steps to copy, so it builds the lists itself once all are set.
    if (getClass() == PeripheralDevice.class) {
      this.initLists();
    }
  }

  /**
   * Each link accepts 0 to Integer.MAX_VALUE targets; Microphone calls this first and then adds
   * its own link.
   */
  public void registerAssociations() {
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "computer",
        Computer.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.peripheralDevice_computer);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "microphone",
        Microphone.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.peripheralDevice_microphone);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "webcam",
        Webcam.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.peripheralDevice_webcam);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "removableMedia",
        RemovableMedia.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.peripheralDevice_removableMedia);
  }

  /**
   * With no local steps or defenses, both sets are empty; fillElementMap is called only after they
   * are assigned.
   */
  protected void initLists() {
    Set<AttackStep> attackStepSet = new HashSet<AttackStep>();
    this.attackSteps = Set.copyOf(attackStepSet);

    Set<Defense> defenseSet = new HashSet<Defense>();
    this.defenses = Set.copyOf(defenseSet);

    this.fillElementMap();
  }

  /**
   * Empty hook: subclasses create their steps here, before initLists reads them.
   */
  protected void initAttackSteps(DefaultValue initDefaults) {}

  public Set<ModelElement> getTTCColoringElements() {
    return new HashSet<ModelElement>();
  }

  public Set<AttackStep> getAttackSteps() {
    return this.attackSteps;
  }

  public Set<Defense> getDefenses() {
    return this.defenses;
  }

  /**
   * These nested bases return the owning device from getContainerFClass; subclasses declare their
   * own same-named classes for their steps.
   */
  public class LocalAttackStepMin extends AttackStepMin {
    LocalAttackStepMin() {
      super();
    }

    LocalAttackStepMin(LocalAttackStepMin other) {
      super(other);
    }

    public FClass getContainerFClass() {
      return PeripheralDevice.this;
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
      return PeripheralDevice.this;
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
      return PeripheralDevice.this;
    }
  }
}
