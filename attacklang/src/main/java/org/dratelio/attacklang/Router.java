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

/**
 * Router defines no attack steps or defenses of its own. It only links computers, firewalls and
 * networks.
 */
@FAnnotations.DisplayClass(category = "Network")
@FAnnotations.TypeName(name = "Router")
public class Router extends MultiParentAsset {

	/**
	 * These fields shadow any inherited ones and are what getAttackSteps and getDefenses return.
	 */
	protected Set<AttackStep> attackSteps;
	protected Set<Defense> defenses;

	@FAnnotations.Association(index = 1, name = "computer")
	public Set<Computer> computer = new HashSet<>();

	@FAnnotations.Association(index = 2, name = "firewall")
	public Set<Firewall> firewall = new HashSet<>();

	@FAnnotations.Association(index = 3, name = "internalNetwork")
	public Set<InternalNetwork> internalNetwork = new HashSet<>();

	@FAnnotations.Association(index = 4, name = "externalNetwork")
	public Set<ExternalNetwork> externalNetwork = new HashSet<>();

	public Router() {
		// value has no effect, since initAttackSteps creates nothing.
		this(DefaultValue.False);
	}

	public Router(DefaultValue value) {
		initAttackSteps(value);
		initLists();
	}

	public Router(Router other) {
		// No initAttackSteps call is needed, because Router has no steps to copy.
		super(other);
		initLists();
	}

	@Override
	public void registerAssociations() {
		// All four links allow zero to unlimited members. Each is paired with its AutoLangLink
		// constant.
		AssociationManager.addSupportedAssociationMultiple(
				getClass(),
				"computer",
				Computer.class,
				0,
				Integer.MAX_VALUE,
				AutoLangLink.computer_router);
		AssociationManager.addSupportedAssociationMultiple(
				getClass(),
				"firewall",
				Firewall.class,
				0,
				Integer.MAX_VALUE,
				AutoLangLink.router_firewall);
		AssociationManager.addSupportedAssociationMultiple(
				getClass(),
				"internalNetwork",
				InternalNetwork.class,
				0,
				Integer.MAX_VALUE,
				AutoLangLink.router_internalNetwork);
		AssociationManager.addSupportedAssociationMultiple(
				getClass(),
				"externalNetwork",
				ExternalNetwork.class,
				0,
				Integer.MAX_VALUE,
				AutoLangLink.router_externalNetwork);
	}

	/**
	 * Both sets always end up empty and unmodifiable, so callers cannot add to them.
	 */
	protected void initLists() {
		// Create a temp set for the attack steps
		Set<AttackStep> attackSteps = new HashSet<>();
		// Replace the attackSteps set with an immutable Set
		this.attackSteps = Set.copyOf(attackSteps);

		// Create a temp set for the defenses
		Set<Defense> defenses = new HashSet<>();
		// Replace the defenses set with an immutable Set
		this.defenses = Set.copyOf(defenses);

		// This runs after both sets are assigned, so it sees the final, empty sets.
		fillElementMap();
	}

	/**
	 * Intentionally empty: Router declares no attack steps.
	 */
	protected void initAttackSteps(final DefaultValue value) {}

	@Override
	public Set<ModelElement> getTTCColoringElements() {
		return new HashSet<>();
	}

	@Override
	public Set<AttackStep> getAttackSteps() {
		return this.attackSteps;
	}

	@Override
	public Set<Defense> getDefenses() {
		return this.defenses;
	}

	public class LocalAttackStepMin extends AttackStepMin {
		LocalAttackStepMin() {}

		LocalAttackStepMin(final LocalAttackStepMin other) {
			super(other);
		}

		@Override
		public FClass getContainerFClass() {
			// Ties the step to the enclosing Router instance.
			return Router.this;
		}
	}

	public class LocalAttackStepMax extends AttackStepMax {
		LocalAttackStepMax() {}

		LocalAttackStepMax(final LocalAttackStepMax other) {
			super(other);
		}

		@Override
		public FClass getContainerFClass() {
			return Router.this;
		}
	}

	public class LocalDefense extends Defense {
		LocalDefense() {}

		LocalDefense(final LocalDefense other) {
			super(other);
		}

		LocalDefense(final boolean enabled) {
			super(enabled);
		}

		@Override
		public FClass getContainerFClass() {
			return Router.this;
		}
	}
}
