/*
 * Models a hardware item as a kind of Computer that adds one attack step, HardwareAdditions, to
 * the steps and defenses it inherits. The constructors call initAttackSteps before initLists, so
 * the step exists before it is merged into the attack step set and the element map is filled. The
 * step's children are the executeCode steps of the operating systems in the inherited os field.
 * Its expected parents are the disable steps of defenses reached through linked computers, their
 * operating systems and their routers' internal networks. Both relations are cached per step and
 * dropped by clearGraphCache.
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

@FAnnotations.DisplayClass(
    category = "Hardware"
)
@FAnnotations.TypeName(name = "HardwareAddition")
public class HardwareAddition extends Computer {
    /**
     * Filled through the computer_hardwareAddition link, which allows from zero to
     * Integer.MAX_VALUE entries; HardwareAdditions walks these computers to find its parents.
     */
    @FAnnotations.Association(
        index = 1,
        name = "computer"
    )
    public Set<Computer> computer = new HashSet<>();
    @FAnnotations.Display
    @FAnnotations.Association(
        index = 2,
        name = "hardwareAdditions"
    )
    public HardwareAdditions hardwareAdditions;

    public HardwareAddition() {
        this(DefaultValue.False);
    }

    /**
     * The order matters: if initLists ran first, the null step would reach Set.copyOf, which
     * throws NullPointerException on null elements.
     */
    public HardwareAddition(DefaultValue defaultValue) {
        this.initAttackSteps(defaultValue);
        this.initLists();
    }

    /**
     * This constructor does not call initAttackSteps, so the step is copied from the other
     * instance's step before initLists rebuilds the sets around it.
     */
    public HardwareAddition(HardwareAddition other) {
        super(other);
        this.hardwareAdditions = new HardwareAdditions(other.hardwareAdditions);
        this.initLists();
    }

    public void registerAssociations() {
        super.registerAssociations();
        AssociationManager.addSupportedAssociationMultiple(this.getClass(), "computer", Computer.class, 0, Integer.MAX_VALUE, AutoLangLink.computer_hardwareAddition);
    }

    /**
     * Merges the inherited steps with this class's step into a new set, and Set.copyOf makes it
     * unmodifiable; the element map is refilled afterwards so that it matches the new sets.
     */
    protected void initLists() {
        super.initLists();
        Set<AttackStep> attackStepSet = new HashSet<>();
        attackStepSet.addAll(this.attackSteps);
        attackStepSet.add(this.hardwareAdditions);
        this.attackSteps = Set.copyOf(attackStepSet);
        Set<Defense> defenseSet = new HashSet<>();
        defenseSet.addAll(this.defenses);
        this.defenses = Set.copyOf(defenseSet);
        this.fillElementMap();
    }

    protected void initAttackSteps(DefaultValue defaultValue) {
        super.initAttackSteps(defaultValue);
        this.hardwareAdditions = new HardwareAdditions();
    }

    /**
     * Returns a new empty set on each call.
     */
    public Set<ModelElement> getTTCColoringElements() {
        return new HashSet<>();
    }

    /**
     * Clears the inherited caches and then this step's caches, so both are rebuilt on their next
     * use.
     */
    public void clearGraphCache() {
        super.clearGraphCache();
        this.hardwareAdditions.clearGraphCache();
    }

    /**
     * Each local step or defense reports the enclosing HardwareAddition as its container, which
     * ties it to the instance that owns it.
     */
    public class LocalDefense extends Defense {
        LocalDefense() {
        }

        LocalDefense(LocalDefense other) {
            super(other);
        }

        LocalDefense(boolean value) {
            super(value);
        }

        public FClass getContainerFClass() {
            return HardwareAddition.this;
        }
    }

    public class LocalAttackStepMax extends AttackStepMax {
        LocalAttackStepMax() {
        }

        LocalAttackStepMax(LocalAttackStepMax other) {
            super(other);
        }

        public FClass getContainerFClass() {
            return HardwareAddition.this;
        }
    }

    public class LocalAttackStepMin extends AttackStepMin {
        LocalAttackStepMin() {
        }

        LocalAttackStepMin(LocalAttackStepMin other) {
            super(other);
        }

        public FClass getContainerFClass() {
            return HardwareAddition.this;
        }
    }

    @FAnnotations.MetaInfo(
        key = "user",
        value = "Computer accessories, computers, or networking hardware may be introduced into a system as a vector to gain execution."
    )
    public class HardwareAdditions extends LocalAttackStepMax {
        /**
         * Null means not computed yet; each getter fills its cache on first use, and
         * clearGraphCache resets both.
         */
        private Set<AttackStep> _cacheChildrenHardwareAdditions;
        private Set<AttackStep> _cacheParentHardwareAdditions;

        public HardwareAdditions() {
        }

        public HardwareAdditions(HardwareAdditions other) {
            super(other);
        }

        public String getDescription() {
            return "Computer accessories, computers, or networking hardware may be introduced into a system as a vector to gain execution.";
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

        /**
         * Computed once and then reused until the cache is cleared; for example, two linked
         * operating systems give a set of their two executeCode steps, and no operating system
         * gives an empty unmodifiable set.
         */
        public Set<AttackStep> getAttackStepChildren() {
            if (this._cacheChildrenHardwareAdditions == null) {
                Set<AttackStep> tmpCache = new HashSet<>();
                if (HardwareAddition.this instanceof HardwareAddition) {
                    for (OS operatingSystem : HardwareAddition.this.os) {
                        tmpCache.add(operatingSystem.executeCode);
                    }
                }

                this._cacheChildrenHardwareAdditions = Set.copyOf(tmpCache);
            }

            return this._cacheChildrenHardwareAdditions;
        }

        /**
         * The parent set is built only on the first call, while each call with a non-null sample
         * registers every cached parent with it; for example, one computer with one OS and one
         * router with two internal networks gives three parents, if they are distinct.
         */
        public void setExpectedParents(ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (this._cacheParentHardwareAdditions == null) {
                // Parents are the disable steps of the defenses guarding this attack step
                this._cacheParentHardwareAdditions = new HashSet<>();
                for (Computer computer : HardwareAddition.this.computer) {
                    for (OS os : computer.os) {
                        this._cacheParentHardwareAdditions.add(os.limitHardwareInstallation.disable);
                    }
                }

                for (Computer computer : HardwareAddition.this.computer) {
                    for (Router router : computer.router) {
                        for (InternalNetwork internalNetwork : router.internalNetwork) {
                            this._cacheParentHardwareAdditions.add(internalNetwork.limitAccessToResourceOverNetwork.disable);
                        }
                    }
                }
            }

            // A null sample only fills the cache and registers nothing.
            if (sample != null) {
                for (AttackStep parent : this._cacheParentHardwareAdditions) {
                    sample.addExpectedParent(this, parent);
                }
            }

        }

        /**
         * Must be called after links change, because both getters would otherwise keep returning
         * sets built from the old model.
         */
        public void clearGraphCache() {
            this._cacheChildrenHardwareAdditions = null;
            this._cacheParentHardwareAdditions = null;
        }
    }
}
