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

/**
 * Root is an AdminAccount whose AdminRights step gains extra children from the Linux and MacOS
 * entries of its OS, and extra parents from associated admin accounts.
 */
@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "Root")
public class Root extends AdminAccount {

	/**
	 * Zero or more admin accounts. The steps feeding this account's AdminRights are collected
	 * through this link.
	 */
	@FAnnotations.Association(index = 1, name = "adminAccount")
	public Set<AdminAccount> adminAccount = new HashSet<>();

	public Root() {
		this(DefaultValue.False);
	}

	/**
	 * initAttackSteps must run before initLists, because initLists adds adminRights to the step
	 * set.
	 */
	public Root(DefaultValue value) {
		initAttackSteps(value);
		initLists();
	}

	public Root(Root other) {
		// super(other) runs first, then adminRights is replaced by a copy of this class's
		// AdminRights. This must happen before initLists, which puts adminRights into the set.
		super(other);
		adminRights = new AdminRights(other.adminRights);
		initLists();
	}

	@Override
	public void registerAssociations() {
		// Parent associations are registered first; this adds only the adminAccount link, with no
		// upper bound.
		super.registerAssociations();
		AssociationManager.addSupportedAssociationMultiple(
				getClass(),
				"adminAccount",
				AdminAccount.class,
				0,
				Integer.MAX_VALUE,
				AutoLangLink.adminAccount_rootAdmin);
	}

	protected void initLists() {
		// The parent's lists are built first, so this.attackSteps already holds the inherited
		// steps when adminRights is added.
		super.initLists();

		// Create a temp set for the attack steps
		Set<AttackStep> attackSteps = new HashSet<>();
		// Add all own attack steps from this class and all parents
		attackSteps.addAll(this.attackSteps);
		// adminRights must be non-null here, since Set.copyOf throws NullPointerException on a
		// null element.
		attackSteps.add(adminRights);

		// Replace the attackSteps set with an immutable Set
		this.attackSteps = Set.copyOf(attackSteps);

		// Create a temp set for the defenses
		Set<Defense> defenses = new HashSet<>();
		// Add all own defenses from this class and all parents
		defenses.addAll(this.defenses);

		// Replace the defenses set with an immutable Set
		this.defenses = Set.copyOf(defenses);

		// This runs last so that it sees the final, unmodifiable step and defense sets.
		fillElementMap();
	}

	protected void initAttackSteps(final DefaultValue value) {
		super.initAttackSteps(value);
		adminRights = new AdminRights();
	}

	@Override
	public Set<ModelElement> getTTCColoringElements() {
		// No coloring elements are contributed; a new empty set is returned on each call.
		return new HashSet<>();
	}

	@Override
	public void clearGraphCache() {
		// The nested step is cleared too. Its cached children and parents point at associated
		// assets and would go stale after links change.
		super.clearGraphCache();
		adminRights.clearGraphCache();
	}

	public class LocalAttackStepMin extends AttackStepMin {
		LocalAttackStepMin() {}

		LocalAttackStepMin(final LocalAttackStepMin other) {
			super(other);
		}

		@Override
		public FClass getContainerFClass() {
			// Ties the step to the enclosing Root instance.
			return Root.this;
		}
	}

	public class LocalAttackStepMax extends AttackStepMax {
		LocalAttackStepMax() {}

		LocalAttackStepMax(final LocalAttackStepMax other) {
			super(other);
		}

		@Override
		public FClass getContainerFClass() {
			return Root.this;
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
			return Root.this;
		}
	}

	@FAnnotations.MetaInfo(key = "user", value = "Unix Root account is equivalent to WindowsAdmin account.")
	public class AdminRights extends AdminAccount.AdminRights {
		private Set<AttackStep> _cacheChildrenAdminRights;
		private Set<AttackStep> _cacheParentAdminRights;

		public AdminRights() {
			super();
		}

		public AdminRights(final AdminAccount.AdminRights other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			// The set is built once and reused. With no OS, or no Linux or MacOS entries, it
			// equals the inherited children.
			if (_cacheChildrenAdminRights == null) {
				final Set<AttackStep> tmpCache = new HashSet<>(super.getAttackStepChildren());
				if (Root.this instanceof Root) {
					// Each Linux entry contributes 9 steps and each MacOS entry 17. For example,
					// one OS with one Linux and one MacOS adds 26 distinct steps.
					for (final OS os : Root.this.os) {
						for (final Linux linux : os.linux) {
							tmpCache.add(linux.kernelModulesAndExtensions);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final Linux linux : os.linux) {
							tmpCache.add(linux.serverSoftwareComponent);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final Linux linux : os.linux) {
							tmpCache.add(linux._systemdService);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final Linux linux : os.linux) {
							tmpCache.add(linux.sshHijacking);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final Linux linux : os.linux) {
							tmpCache.add(linux.timestomp);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final Linux linux : os.linux) {
							tmpCache.add(linux.trap);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final Linux linux : os.linux) {
							tmpCache.add(linux._bash_profileAndBashrc);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final Linux linux : os.linux) {
							tmpCache.add(linux.bootkit);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final Linux linux : os.linux) {
							tmpCache.add(linux.localJobScheduling);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.adminSecuritySoftwareDiscovery);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS._bash_profileAndBashrc);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.emond);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.keychainCollection);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.localJobScheduling);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.gatekeeperBypass);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.hiddenUsers);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.kernelModulesAndExtensions);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.launchAgent);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.launchctl);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.launchDaemon);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.plistModification);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.rc_common);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.securitydMemory);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.sshHijacking);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS._startupItems);
						}
					}
				}
				if (Root.this instanceof Root) {
					for (final OS os : Root.this.os) {
						for (final MacOS macOS : os.macOS) {
							tmpCache.add(macOS.trap);
						}
					}
				}
				// The cache is frozen with Set.copyOf, so every referenced step must be non-null
				// and callers cannot modify it.
				_cacheChildrenAdminRights = Set.copyOf(tmpCache);
			}
			return _cacheChildrenAdminRights;
		}

		@Override
		public void setExpectedParents(final ConcreteSample sample) {
			super.setExpectedParents(sample);
			// Parents come from the adminAccount link. Each linked account's OS objects are tested
			// by type, unlike the children, which follow the linux and macOS links.
			if (_cacheParentAdminRights == null) {
				_cacheParentAdminRights = new HashSet<>();
				for (final AdminAccount adminAccount : Root.this.adminAccount) {
					for (final OS os : adminAccount.os) {
						if (os instanceof Linux) {
							_cacheParentAdminRights.add(((Linux) os).localJobScheduling);
						}
					}
				}
				for (final AdminAccount adminAccount : Root.this.adminAccount) {
					for (final OS os : adminAccount.os) {
						if (os instanceof MacOS) {
							_cacheParentAdminRights.add(((MacOS) os).elevatedExecutionWithPrompt);
						}
					}
				}
				for (final AdminAccount adminAccount : Root.this.adminAccount) {
					for (final OS os : adminAccount.os) {
						if (os instanceof MacOS) {
							_cacheParentAdminRights.add(((MacOS) os).localJobScheduling);
						}
					}
				}
				for (final AdminAccount adminAccount : Root.this.adminAccount) {
					for (final OS os : adminAccount.os) {
						if (os instanceof MacOS) {
							_cacheParentAdminRights.add(((MacOS) os).logonScripts);
						}
					}
				}
			}
			// A null sample only fills the cache. Otherwise every cached parent is registered on
			// every call.
			if (sample != null) {
				for (final AttackStep attackStep : _cacheParentAdminRights) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			super.clearGraphCache();
			// Resetting both caches forces a full rebuild from the current associations on next
			// use.
			_cacheChildrenAdminRights = null;
			_cacheParentAdminRights = null;
		}

		@Override
		public String getDescription() {
			// Same text as the MetaInfo value on the class.
			return "Unix Root account is equivalent to WindowsAdmin account.";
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
}
