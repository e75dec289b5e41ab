/*
 * Models a remote desktop user account as a UserAccount that adds a MultiFactorAuthentication
 * defense and a reworked UserRights step to the simulator's attack graph. Constructors create the
 * steps first and then call initLists, which merges them into the inherited attack-step and
 * defense sets and refreshes the element map. Both UserRights and the defense's Disable step lead
 * to the remoteDesktopProtocol step of every Windows entry under this account's OS associations.
 * Each caches that child set until clearGraphCache drops it.
 */
package org.dratelio.attacklang;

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

@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "RemoteDesktopUser")
public class RemoteDesktopUser extends UserAccount {

	@FAnnotations.Association(index = 1, name = "multiFactorAuthentication")
	@FAnnotations.Display
	public MultiFactorAuthentication multiFactorAuthentication;

	public RemoteDesktopUser() {
		this(DefaultValue.False);
	}

	/**
	 * initAttackSteps must run before initLists: initLists adds userRights and
	 * multiFactorAuthentication.disable to sets passed to Set.copyOf, which throws
	 * NullPointerException on a null element.
	 */
	public RemoteDesktopUser(DefaultValue value) {
		initAttackSteps(value);
		initLists();
	}

	/**
	 * Builds new step and defense objects from the other account's, so the copy's graph caches
	 * start empty; the copied MultiFactorAuthentication gets a newly made Disable step.
	 */
	public RemoteDesktopUser(RemoteDesktopUser other) {
		super(other);
		userRights = new RemoteDesktopUser.UserRights(other.userRights);
		multiFactorAuthentication = new MultiFactorAuthentication(other.multiFactorAuthentication);
		initLists();
	}

	@Override
	public void registerAssociations() {
		super.registerAssociations();
	}

	@Override
	protected void initLists() {
		super.initLists();
		Set<AttackStep> attackSteps = new HashSet<>();
		attackSteps.addAll(this.attackSteps);
		attackSteps.add(userRights);
		attackSteps.add(multiFactorAuthentication.disable);
		this.attackSteps = Set.copyOf(attackSteps);
		Set<Defense> defenses = new HashSet<>();
		defenses.addAll(this.defenses);
		defenses.add(multiFactorAuthentication);
		this.defenses = Set.copyOf(defenses);
		this.fillElementMap();
	}

	@Override
	protected void initAttackSteps(DefaultValue value) {
		super.initAttackSteps(value);
		userRights = new RemoteDesktopUser.UserRights();
		// The defense starts enabled or disabled according to the boolean from value.get().
		multiFactorAuthentication = new MultiFactorAuthentication(value.get());
	}

	@Override
	public Set<ModelElement> getTTCColoringElements() {
		return new HashSet<>();
	}

	@Override
	public void clearGraphCache() {
		super.clearGraphCache();
		userRights.clearGraphCache();
		multiFactorAuthentication.disable.clearGraphCache();
	}

	/**
	 * Base classes whose getContainerFClass returns the enclosing account, tying each step or
	 * defense to its owner.
	 */
	public class LocalAttackStepMin extends AttackStepMin {

		LocalAttackStepMin() {
			super();
		}

		LocalAttackStepMin(RemoteDesktopUser.LocalAttackStepMin other) {
			super(other);
		}

		public FClass getContainerFClass() {
			return RemoteDesktopUser.this;
		}
	}

	public class LocalAttackStepMax extends AttackStepMax {

		LocalAttackStepMax() {
			super();
		}

		LocalAttackStepMax(RemoteDesktopUser.LocalAttackStepMax other) {
			super(other);
		}

		public FClass getContainerFClass() {
			return RemoteDesktopUser.this;
		}
	}

	public class LocalDefense extends Defense {

		LocalDefense() {
			super();
		}

		LocalDefense(RemoteDesktopUser.LocalDefense other) {
			super(other);
		}

		LocalDefense(boolean enabled) {
			super(enabled);
		}

		public FClass getContainerFClass() {
			return RemoteDesktopUser.this;
		}
	}

	public class UserRights extends UserAccount.UserRights {

		private Set<AttackStep> _cacheChildrenUserRights;

		public UserRights() {
			super();
		}

		public UserRights(UserAccount.UserRights other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenUserRights == null) {
				Set<AttackStep> tmpCache = new HashSet<>(super.getAttackStepChildren());
				if (RemoteDesktopUser.this instanceof RemoteDesktopUser) {
					for (OS operatingSystem : RemoteDesktopUser.this.os) {
						for (Windows windows : operatingSystem.windows) {
							tmpCache.add(windows.remoteDesktopProtocol);
						}
					}
				}
				_cacheChildrenUserRights = Set.copyOf(tmpCache);
			}
			return _cacheChildrenUserRights;
		}

		@Override
		public void clearGraphCache() {
			// Calls the inherited reset and clears this level's cache too, since the cached set
			// includes the inherited children.
			super.clearGraphCache();
			_cacheChildrenUserRights = null;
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

	@FAnnotations.TypeName(name = "MultiFactorAuthentication")
	@FAnnotations.TypeDescription(text = "MultiFactorAuthentication")
	public class MultiFactorAuthentication extends RemoteDesktopUser.LocalDefense {

		public MultiFactorAuthentication(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public MultiFactorAuthentication(MultiFactorAuthentication other) {
			super(other);
			disable = new Disable();
		}

		/**
		 * Attack step whose influencing defense is the enclosing MultiFactorAuthentication; its
		 * children are the same Windows remoteDesktopProtocol steps as UserRights, without any
		 * inherited children.
		 */
		public class Disable extends RemoteDesktopUser.LocalAttackStepMin {

			private Set<AttackStep> _cacheChildrenMultiFactorAuthentication;

			public Disable() {
				super();
			}

			public Defense getInfluencingDefense() {
				return MultiFactorAuthentication.this;
			}

			@Override
			public Set<AttackStep> getAttackStepChildren() {
				if (_cacheChildrenMultiFactorAuthentication == null) {
					Set<AttackStep> tmpCache = new HashSet<>();
					if (RemoteDesktopUser.this instanceof RemoteDesktopUser) {
						for (OS operatingSystem : RemoteDesktopUser.this.os) {
							for (Windows windows : operatingSystem.windows) {
								tmpCache.add(windows.remoteDesktopProtocol);
							}
						}
					}
					_cacheChildrenMultiFactorAuthentication = Set.copyOf(tmpCache);
				}
				return _cacheChildrenMultiFactorAuthentication;
			}

			@Override
			public void clearGraphCache() {
				_cacheChildrenMultiFactorAuthentication = null;
			}
		}
	}
}
