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
import com.foreseeti.simulator.MultiParentAsset;

import java.util.HashSet;
import java.util.Set;

@FAnnotations.DisplayClass(category = "Hardware")
@FAnnotations.TypeName(name = "Computer")
public class Computer extends MultiParentAsset {

    public void registerAssociations() {
        // Registers "user2" as zero to unbounded User links, so an empty user2 set is valid.
        AssociationManager.addSupportedAssociationMultiple(((Object) this).getClass(), "user2", org.dratelio.attacklang.User.class, 0, Integer.MAX_VALUE, AutoLangLink.computer_user2);
    }

    public Computer() {
        this(DefaultValue.False);
    }

    /**
     * Attack steps must exist before initLists, which copies them into the immutable step and
     * defense sets.
     */
    public Computer(DefaultValue value) {
        initAttackSteps(value);
        initLists();
    }

    /**
     * The copied step is built from the other's step before initLists, so the new sets hold this
     * copy's steps, not the other's.
     */
    public Computer(Computer other) {
        super(other);
        this.infectedComputer = new InfectedComputer(other.infectedComputer);
        initLists();
    }

    // ==========
    // HELPER CREATION: Start
    // ==========


    protected void initLists() {
        // The set is frozen with Set.copyOf, so later changes to attackSteps need a new set, not
        // add.
        Set<AttackStep> aS = new HashSet<>();
        aS.add(this.infectedComputer);
        attackSteps = Set.copyOf(aS);

        Set<Defense> d = new HashSet<>();
        // Computer has no defenses, so this set is always empty.
        defenses = Set.copyOf(d);

        // Runs last because it reads the step fields and sets built above.
        fillElementMap();
    }

    protected void initAttackSteps(DefaultValue value) {
        this.infectedComputer = new InfectedComputer();
    }

    // ==========
    // HELPER CREATION: Stop
    // ==========

    @Override
    public Set<ModelElement> getTTCColoringElements() {
        // No element of this asset is chosen for TTC coloring.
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
      // Only this step caches graph data, so clearing it clears the whole asset.
      this.infectedComputer.clearGraphCache();
    }

    // ==========
    // FIELD DECLARATION: Start
    // ==========
    protected Set<AttackStep> attackSteps;
    protected Set<Defense> defenses;

    /**
     * Users named here become parents of infectedComputer the next time its parent cache is built.
     */
    @FAnnotations.Association(name = "user2", index = 1)
    public Set<org.dratelio.attacklang.User> user2 = new HashSet<>();

    @FAnnotations.Association(name = "infectedComputer", index = 2)
    @FAnnotations.Display()
    public InfectedComputer infectedComputer;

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
            return Computer.this;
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
            return Computer.this;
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
            return Computer.this;
        }

    }

    // ==========
    // INNER CLASS: Stop
    // ==========

    // ==========
    // INNER CLASS DECLARATION: Start
    // ==========
    public class InfectedComputer extends LocalAttackStepMin {
        // Parents are the userExecution steps of all associated users; cached until clearGraphCache
        private Set<AttackStep> _cacheParentInfectedComputer;

        @Override
        public void setExpectedParents(ConcreteSample sM) {
            super.setExpectedParents(sM);

            // The cache is filled on first call and is not refreshed when user2 changes until
            // clearGraphCache runs.
            if (this._cacheParentInfectedComputer == null) {
              this._cacheParentInfectedComputer = new HashSet<>();
              for (User user : Computer.this.user2) {
                this._cacheParentInfectedComputer.add(user.userExecution);
              }
            }
            // A null sample still builds the cache but records no parents.
            if (sM != null) {
              for (AttackStep attackStep : this._cacheParentInfectedComputer) {
                sM.addExpectedParent(this, attackStep);
              }
            }
        }

        @Override
        public void clearGraphCache() {
            // Resetting to null makes the next setExpectedParents rebuild from the current user2.
            _cacheParentInfectedComputer = null;
        }

        public InfectedComputer() {
            super();
        }

        /**
         * Copies only the base step state; the parent cache starts null and is rebuilt on demand.
         */
        public InfectedComputer(InfectedComputer other) {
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
    }

    // ==========
    // INNER CLASS DECLARATION: Stop
    // ==========
}
