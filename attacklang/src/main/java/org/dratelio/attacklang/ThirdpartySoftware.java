/*
 * Models third-party software as a Service whose seven attack steps form part of a simulated
 * attack graph. Each step is an inner class tied to its enclosing instance, and it finds its graph
 * neighbours by walking this object's associations, mainly the service set, down through operating
 * systems, accounts, computers and browsers. Children and expected parents are computed on first
 * use and cached, so clearGraphCache must run after associations change. Construction runs
 * initAttackSteps before initLists, because initLists puts every step field into an immutable set,
 * and Set.copyOf rejects null elements.
 */
package org.dratelio.attacklang;

import com.foreseeti.corelib.AssociationManager;
import com.foreseeti.corelib.DefaultValue;
import com.foreseeti.corelib.FAnnotations.Association;
import com.foreseeti.corelib.FAnnotations.Display;
import com.foreseeti.corelib.FAnnotations.DisplayClass;
import com.foreseeti.corelib.FAnnotations.MetaInfo;
import com.foreseeti.corelib.FAnnotations.TypeName;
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
 * Category and type name are read from these annotations, so renaming the Java class alone does
 * not change the name the model uses.
 */
@DisplayClass(category = "Software")
@TypeName(name = "ThirdpartySoftware")
public class ThirdpartySoftware extends Service {

	/**
	 * Services linked to this software; most expected-parent lookups below start from this set, so
	 * an empty set leaves only the local parents.
	 */
	@Association(index = 1, name = "service")
	public Set<Service> service = new HashSet<Service>();

	@Association(index = 2, name = "applicationAccessToken")
	@Display
	public ApplicationAccessToken applicationAccessToken;

	@Association(index = 3, name = "bypassLogonCredentials")
	@Display
	public BypassLogonCredentials bypassLogonCredentials;

	@Association(index = 4, name = "bypassMultiFactorAuthentication")
	@Display
	public BypassMultiFactorAuthentication bypassMultiFactorAuthentication;

	@Association(index = 5, name = "stealApplicationAccessToken")
	@Display
	public StealApplicationAccessToken stealApplicationAccessToken;

	@Association(index = 6, name = "trustedRelationship")
	@Display
	public TrustedRelationship trustedRelationship;

	/**
	 * Intermediate step whose only child is useThirdpartySoftware, so reaching it always leads on
	 * to that step.
	 */
	@Association(index = 7, name = "_useThirdpartySoftware")
	public _useThirdpartySoftware _useThirdpartySoftware;

	@Association(index = 8, name = "useThirdpartySoftware")
	@Display
	public UseThirdpartySoftware useThirdpartySoftware;

	/**
	 * Delegates with DefaultValue.False, so a plain instance gets the same setup as the value
	 * constructor.
	 */
	public ThirdpartySoftware() {
		this(DefaultValue.False);
	}

	/**
	 * Order matters: initLists reads the step fields that initAttackSteps assigns.
	 */
	public ThirdpartySoftware(DefaultValue value) {
		this.initAttackSteps(value);
		this.initLists();
	}

	/**
	 * Each step is rebuilt through its copy constructor and not shared, so the new steps report
	 * this instance, not other, as their container.
	 */
	public ThirdpartySoftware(ThirdpartySoftware other) {
		super(other);
		this.applicationAccessToken = new ApplicationAccessToken(other.applicationAccessToken);
		this.bypassLogonCredentials = new BypassLogonCredentials(other.bypassLogonCredentials);
		this.bypassMultiFactorAuthentication = new BypassMultiFactorAuthentication(other.bypassMultiFactorAuthentication);
		this.stealApplicationAccessToken = new StealApplicationAccessToken(other.stealApplicationAccessToken);
		this.trustedRelationship = new TrustedRelationship(other.trustedRelationship);
		this._useThirdpartySoftware = new _useThirdpartySoftware(other._useThirdpartySoftware);
		this.useThirdpartySoftware = new UseThirdpartySoftware(other.useThirdpartySoftware);
		// Rebuilds the step and defense sets from the freshly copied steps; without this the sets
		// would still refer to whatever the super copy left.
		this.initLists();
	}

	/**
	 * Registers the service link as a many-valued association with zero as the lower bound and
	 * Integer.MAX_VALUE as the upper bound, on top of the associations the superclass registers.
	 */
	public void registerAssociations() {
		super.registerAssociations();

		AssociationManager.addSupportedAssociationMultiple(this.getClass(), "service", Service.class, 0, Integer.MAX_VALUE, AutoLangLink.service_thirdpartySoftware);
	}

	@Override
	protected void initLists() {
		// The superclass fills attackSteps and defenses first; this override then widens both
		// sets.
		super.initLists();

		// A mutable working set is needed because the inherited set may already be immutable after
		// an earlier Set.copyOf.
		Set<AttackStep> attackSteps = new HashSet<AttackStep>();
		attackSteps.addAll(this.attackSteps);
		attackSteps.add(this.applicationAccessToken);
		attackSteps.add(this.bypassLogonCredentials);
		attackSteps.add(this.bypassMultiFactorAuthentication);
		attackSteps.add(this.stealApplicationAccessToken);
		attackSteps.add(this.trustedRelationship);
		attackSteps.add(this._useThirdpartySoftware);
		attackSteps.add(this.useThirdpartySoftware);
		// Set.copyOf stores an unmodifiable set and throws NullPointerException if any step field
		// is still null.
		this.attackSteps = Set.copyOf(attackSteps);

		// No defenses are declared here, so this only re-copies the inherited defenses into a
		// fresh unmodifiable set.
		Set<Defense> defenses = new HashSet<Defense>();
		defenses.addAll(this.defenses);
		this.defenses = Set.copyOf(defenses);

		// Runs last so the element map is built from the final step and defense sets.
		fillElementMap();
	}

	/**
	 * The value argument only reaches the superclass; the seven local steps always use their
	 * no-argument constructors.
	 */
	@Override
	protected void initAttackSteps(DefaultValue value) {
		super.initAttackSteps(value);

		this.applicationAccessToken = new ApplicationAccessToken();
		this.bypassLogonCredentials = new BypassLogonCredentials();
		this.bypassMultiFactorAuthentication = new BypassMultiFactorAuthentication();
		this.stealApplicationAccessToken = new StealApplicationAccessToken();
		this.trustedRelationship = new TrustedRelationship();
		this._useThirdpartySoftware = new _useThirdpartySoftware();
		this.useThirdpartySoftware = new UseThirdpartySoftware();
	}

	/**
	 * Returns a new empty set on each call, so no element of this type is offered for coloring.
	 */
	@Override
	public Set<ModelElement> getTTCColoringElements() {
		return new HashSet<ModelElement>();
	}

	/**
	 * Clears the inherited caches and then every local step, so the next graph query rebuilds
	 * children and parents from the current associations.
	 */
	@Override
	public void clearGraphCache() {
		super.clearGraphCache();
		this.applicationAccessToken.clearGraphCache();
		this.bypassLogonCredentials.clearGraphCache();
		this.bypassMultiFactorAuthentication.clearGraphCache();
		this.stealApplicationAccessToken.clearGraphCache();
		this.trustedRelationship.clearGraphCache();
		this._useThirdpartySoftware.clearGraphCache();
		this.useThirdpartySoftware.clearGraphCache();
	}

	/**
	 * Base for local steps built on AttackStepMin; its only addition is reporting the enclosing
	 * ThirdpartySoftware as the step's container.
	 */
	public class LocalAttackStepMin extends AttackStepMin {

		LocalAttackStepMin() {
		}

		LocalAttackStepMin(LocalAttackStepMin other) {
			super(other);
		}

		/**
		 * ThirdpartySoftware.this is the instance that created the step, which is why copies must
		 * build new steps.
		 */
		public FClass getContainerFClass() {
			return ThirdpartySoftware.this;
		}
	}

	/**
	 * Same role as LocalAttackStepMin, but built on AttackStepMax.
	 */
	public class LocalAttackStepMax extends AttackStepMax {

		LocalAttackStepMax() {
		}

		LocalAttackStepMax(LocalAttackStepMax other) {
			super(other);
		}

		public FClass getContainerFClass() {
			return ThirdpartySoftware.this;
		}
	}

	/**
	 * Defense base bound to this instance; no defense in this class is built from it.
	 */
	public class LocalDefense extends Defense {

		LocalDefense() {
		}

		LocalDefense(LocalDefense other) {
			super(other);
		}

		/**
		 * Passes the initial enabled flag straight to Defense.
		 */
		LocalDefense(boolean enabled) {
			super(enabled);
		}

		public FClass getContainerFClass() {
			return ThirdpartySoftware.this;
		}
	}

	@MetaInfo(key = "user", value = "Adversaries may use application access tokens to bypass "
			+ "the typical authentication process and access restricted accounts, information, or services on remote systems. "
			+ "These tokens are typically stolen from users and used in lieu of login credentials.")
	public class ApplicationAccessToken extends LocalAttackStepMax {

		/**
		 * Both caches stay null until first use and go back to null in clearGraphCache.
		 */
		private Set<AttackStep> _cacheChildrenApplicationAccessToken;
		private Set<AttackStep> _cacheParentApplicationAccessToken;

		public ApplicationAccessToken() {
		}

		public ApplicationAccessToken(ApplicationAccessToken other) {
			super(other);
		}

		/**
		 * The two bypass steps each list this step as their sole expected parent, which keeps the
		 * child and parent views in agreement.
		 */
		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (this._cacheChildrenApplicationAccessToken == null) {
				Set<AttackStep> tmpCache = new HashSet<AttackStep>();

				tmpCache.add(ThirdpartySoftware.this.bypassLogonCredentials);
				tmpCache.add(ThirdpartySoftware.this.bypassMultiFactorAuthentication);

				// Stored as an unmodifiable set, so callers cannot change the cached children.
				this._cacheChildrenApplicationAccessToken = Set.copyOf(tmpCache);
			}
			return this._cacheChildrenApplicationAccessToken;
		}

		/**
		 * The parent cache is filled even when sample is null; only the registration with the
		 * sample is skipped.
		 */
		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (this._cacheParentApplicationAccessToken == null) {
				this._cacheParentApplicationAccessToken = new HashSet<AttackStep>();

				// Walks service to os to computer to user; duplicates reached by several paths
				// collapse in the HashSet. Example: one service, one OS, one computer with two
				// users gives two spearphishingLinkClicked steps plus stealApplicationAccessToken,
				// three parents in all.
				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						for (Computer computer : os.computer) {
							for (User user : computer.user) {
								this._cacheParentApplicationAccessToken.add(user.spearphishingLinkClicked);
							}
						}
					}
				}

				// Added outside the loops, so it stays a parent even with no linked services.
				this._cacheParentApplicationAccessToken.add(ThirdpartySoftware.this.stealApplicationAccessToken);
			}
			// Each cached parent is recorded against this step in the sample.
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentApplicationAccessToken)
					sample.addExpectedParent(this, attackStep);
		}

		/**
		 * Drops both caches; the next call to getAttackStepChildren or setExpectedParents rebuilds
		 * them.
		 */
		@Override
		public void clearGraphCache() {
			this._cacheChildrenApplicationAccessToken = null;
			this._cacheParentApplicationAccessToken = null;
		}

		public String getDescription() {
			return "Adversaries may use application access tokens to bypass the typical authentication process and access restricted accounts, information, or services on remote systems. These tokens are typically stolen from users and used in lieu of login credentials.";
		}

		/**
		 * All three trace flags return false for this step.
		 */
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

	/**
	 * Has no children override here; its only expected parent is applicationAccessToken.
	 */
	public class BypassLogonCredentials extends LocalAttackStepMin {

		private Set<AttackStep> _cacheParentBypassLogonCredentials;

		public BypassLogonCredentials() {
		}

		public BypassLogonCredentials(BypassLogonCredentials other) {
			super(other);
		}

		/**
		 * Same lazy pattern as the other steps: build the parent set once and register it when a
		 * sample is given.
		 */
		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (this._cacheParentBypassLogonCredentials == null) {
				this._cacheParentBypassLogonCredentials = new HashSet<AttackStep>();

				this._cacheParentBypassLogonCredentials.add(ThirdpartySoftware.this.applicationAccessToken);
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentBypassLogonCredentials)
					sample.addExpectedParent(this, attackStep);
		}

		/**
		 * Only a parent cache exists here, so it is the only field reset.
		 */
		@Override
		public void clearGraphCache() {
			this._cacheParentBypassLogonCredentials = null;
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

	/**
	 * Mirrors BypassLogonCredentials: one expected parent, applicationAccessToken, and no children
	 * override.
	 */
	public class BypassMultiFactorAuthentication extends LocalAttackStepMin {

		private Set<AttackStep> _cacheParentBypassMultiFactorAuthentication;

		public BypassMultiFactorAuthentication() {
		}

		public BypassMultiFactorAuthentication(BypassMultiFactorAuthentication other) {
			super(other);
		}

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (this._cacheParentBypassMultiFactorAuthentication == null) {
				this._cacheParentBypassMultiFactorAuthentication = new HashSet<AttackStep>();

				this._cacheParentBypassMultiFactorAuthentication.add(ThirdpartySoftware.this.applicationAccessToken);
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentBypassMultiFactorAuthentication)
					sample.addExpectedParent(this, attackStep);
		}

		@Override
		public void clearGraphCache() {
			this._cacheParentBypassMultiFactorAuthentication = null;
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

	@MetaInfo(key = "user", value = "Adversaries may gain access to "
			+ "and use third-party application deployment systems installed within an enterprise network.")
	public class StealApplicationAccessToken extends LocalAttackStepMax {

		/**
		 * Children come from this object's own browser set, while parents come from the linked
		 * services, so the two sides can cover different browsers.
		 */
		private Set<AttackStep> _cacheChildrenStealApplicationAccessToken;
		private Set<AttackStep> _cacheParentStealApplicationAccessToken;

		public StealApplicationAccessToken() {
		}

		public StealApplicationAccessToken(StealApplicationAccessToken other) {
			super(other);
		}

		/**
		 * Children are each spearphishingLink of this object's browsers plus
		 * applicationAccessToken.
		 */
		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (this._cacheChildrenStealApplicationAccessToken == null) {
				Set<AttackStep> tmpCache = new HashSet<AttackStep>();
				if (ThirdpartySoftware.this instanceof ThirdpartySoftware) {
					for (Browser browser : ThirdpartySoftware.this.browser) {
						tmpCache.add(browser.spearphishingLink);
					}
				}

				// Added unconditionally, so this step always has at least one child even with no
				// browsers.
				tmpCache.add(ThirdpartySoftware.this.applicationAccessToken);

				this._cacheChildrenStealApplicationAccessToken = Set.copyOf(tmpCache);
			}
			return this._cacheChildrenStealApplicationAccessToken;
		}

		/**
		 * Gathers parents in five passes over the linked services; the HashSet merges any repeats.
		 */
		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (this._cacheParentStealApplicationAccessToken == null) {
				this._cacheParentStealApplicationAccessToken = new HashSet<AttackStep>();

				// For every user account under every OS of every linked service, three parents are
				// added across the first three passes: userRights, userTraining.disable and
				// userAccountManagement.disable. Example: one service, one OS with two accounts
				// and one browser gives 2+2+2 account entries, one driveByCompromise and one
				// audit.disable, eight parents.
				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						for (UserAccount userAccount : os.userAccount) {
							this._cacheParentStealApplicationAccessToken.add(userAccount.userRights);
						}
					}
				}

				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						for (UserAccount userAccount : os.userAccount) {
							this._cacheParentStealApplicationAccessToken.add(userAccount.userTraining.disable);
						}
					}
				}

				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						for (UserAccount userAccount : os.userAccount) {
							this._cacheParentStealApplicationAccessToken.add(userAccount.userAccountManagement.disable);
						}
					}
				}

				// This pass uses the browsers of the linked services, not this object's own
				// browsers.
				for (Service svc : ThirdpartySoftware.this.service) {
					for (Browser browser : svc.browser) {
						this._cacheParentStealApplicationAccessToken.add(browser.driveByCompromise);
					}
				}

				// One audit.disable parent per OS reached through the linked services.
				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						this._cacheParentStealApplicationAccessToken.add(os.audit.disable);
					}
				}
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentStealApplicationAccessToken)
					sample.addExpectedParent(this, attackStep);
		}

		/**
		 * Resets both caches so changed browser, OS or service links are seen on the next query.
		 */
		@Override
		public void clearGraphCache() {
			this._cacheChildrenStealApplicationAccessToken = null;
			this._cacheParentStealApplicationAccessToken = null;
		}

		public String getDescription() {
			return "Adversaries may gain access to and use third-party application deployment systems installed within an enterprise network.";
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

	@MetaInfo(key = "user", value = "Access through trusted third party relationship exploits an existing connection that may not be protected or receives less scrutiny than standard mechanisms of gaining access to a network.")
	public class TrustedRelationship extends LocalAttackStepMax {

		/**
		 * Children use this object's own OS set; parents use the OS sets of linked services.
		 */
		private Set<AttackStep> _cacheChildrenTrustedRelationship;
		private Set<AttackStep> _cacheParentTrustedRelationship;

		public TrustedRelationship() {
		}

		public TrustedRelationship(TrustedRelationship other) {
			super(other);
		}

		/**
		 * One _validAccounts child per OS of this object; with no OS the cached set is empty.
		 */
		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (this._cacheChildrenTrustedRelationship == null) {
				Set<AttackStep> tmpCache = new HashSet<AttackStep>();
				if (ThirdpartySoftware.this instanceof ThirdpartySoftware) {
					for (OS os : ThirdpartySoftware.this.os) {
						tmpCache.add(os._validAccounts);
					}
				}

				this._cacheChildrenTrustedRelationship = Set.copyOf(tmpCache);
			}
			return this._cacheChildrenTrustedRelationship;
		}

		/**
		 * Parents come from three passes over the linked services' operating systems.
		 */
		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (this._cacheParentTrustedRelationship == null) {
				this._cacheParentTrustedRelationship = new HashSet<AttackStep>();

				// Each OS adds compromisedSystems here and userAccountControl.disable in the next
				// pass.
				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						this._cacheParentTrustedRelationship.add(os.compromisedSystems);
					}
				}

				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						this._cacheParentTrustedRelationship.add(os.userAccountControl.disable);
					}
				}

				// Only OS instances that are Windows contribute here, through the Windows os
				// association, then computers, routers and internal networks, adding each
				// network's networkSegmentation.disable.
				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						// Other OS types skip this pass but still added their parents in the two
						// passes above.
						if (os instanceof Windows) {
							for (OS windowsOs : ((Windows) os).os) {
								for (Computer computer : windowsOs.computer) {
									for (Router router : computer.router) {
										for (InternalNetwork internalNetwork : router.internalNetwork) {
											this._cacheParentTrustedRelationship.add(internalNetwork.networkSegmentation.disable);
										}
									}
								}
							}
						}
					}
				}
			}
			// With an empty service set only the super call's parents reach the sample.
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentTrustedRelationship)
					sample.addExpectedParent(this, attackStep);
		}

		@Override
		public void clearGraphCache() {
			this._cacheChildrenTrustedRelationship = null;
			this._cacheParentTrustedRelationship = null;
		}

		public String getDescription() {
			return "Access through trusted third party relationship exploits an existing connection that may not be protected or receives less scrutiny than standard mechanisms of gaining access to a network.";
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

	@MetaInfo(key = "user", value = "Adversaries may gain access to "
			+ "and use third-party application deployment systems installed within an enterprise network.")
	public class _useThirdpartySoftware extends LocalAttackStepMax {

		/**
		 * Children hold one fixed step, while parents depend on the linked services and are
		 * rebuilt after clearGraphCache.
		 */
		private Set<AttackStep> _cacheChildren_useThirdpartySoftware;
		private Set<AttackStep> _cacheParent_useThirdpartySoftware;

		public _useThirdpartySoftware() {
		}

		public _useThirdpartySoftware(_useThirdpartySoftware other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (this._cacheChildren_useThirdpartySoftware == null) {
				Set<AttackStep> tmpCache = new HashSet<AttackStep>();

				// The single child; UseThirdpartySoftware in turn lists this step as one of its
				// parents.
				tmpCache.add(ThirdpartySoftware.this.useThirdpartySoftware);

				this._cacheChildren_useThirdpartySoftware = Set.copyOf(tmpCache);
			}
			return this._cacheChildren_useThirdpartySoftware;
		}

		/**
		 * Collects account rights, management defenses, privilege escalation and system rights
		 * reached through the linked services.
		 */
		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (this._cacheParent_useThirdpartySoftware == null) {
				this._cacheParent_useThirdpartySoftware = new HashSet<AttackStep>();

				// One userRights parent per user account under each OS of each linked service; the
				// next pass adds that account's userAccountManagement.disable.
				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						for (UserAccount userAccount : os.userAccount) {
							this._cacheParent_useThirdpartySoftware.add(userAccount.userRights);
						}
					}
				}

				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						for (UserAccount userAccount : os.userAccount) {
							this._cacheParent_useThirdpartySoftware.add(userAccount.userAccountManagement.disable);
						}
					}
				}

				// Admin accounts add adminRights here and privilegedAccountManagement.disable in
				// the following pass.
				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						for (AdminAccount adminAccount : os.adminAccount) {
							this._cacheParent_useThirdpartySoftware.add(adminAccount.adminRights);
						}
					}
				}

				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						for (AdminAccount adminAccount : os.adminAccount) {
							this._cacheParent_useThirdpartySoftware.add(adminAccount.privilegedAccountManagement.disable);
						}
					}
				}

				// Taken directly from each linked service, with no OS traversal.
				for (Service svc : ThirdpartySoftware.this.service) {
					this._cacheParent_useThirdpartySoftware.add(svc.exploitationForPrivilegeEscalation);
				}

				// Walks the windows association of each OS, then each SysAdmin, adding
				// systemRights.
				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						for (Windows windows : os.windows) {
							for (SysAdmin sysAdmin : windows.sysAdmin) {
								this._cacheParent_useThirdpartySoftware.add(sysAdmin.systemRights);
							}
						}
					}
				}
			}
			// Registration happens on every call; only the set construction is cached.
			if (sample != null)
				for (AttackStep attackStep : this._cacheParent_useThirdpartySoftware)
					sample.addExpectedParent(this, attackStep);
		}

		@Override
		public void clearGraphCache() {
			this._cacheChildren_useThirdpartySoftware = null;
			this._cacheParent_useThirdpartySoftware = null;
		}

		public String getDescription() {
			return "Adversaries may gain access to and use third-party application deployment systems installed within an enterprise network.";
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

	/**
	 * End of the chain that starts at _useThirdpartySoftware; its children are the code-execution
	 * steps of this object's operating systems.
	 */
	public class UseThirdpartySoftware extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenUseThirdpartySoftware;
		private Set<AttackStep> _cacheParentUseThirdpartySoftware;

		public UseThirdpartySoftware() {
		}

		public UseThirdpartySoftware(UseThirdpartySoftware other) {
			super(other);
		}

		/**
		 * One executeCode child per OS of this object; the set is cached until clearGraphCache.
		 */
		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (this._cacheChildrenUseThirdpartySoftware == null) {
				Set<AttackStep> tmpCache = new HashSet<AttackStep>();
				if (ThirdpartySoftware.this instanceof ThirdpartySoftware) {
					for (OS os : ThirdpartySoftware.this.os) {
						tmpCache.add(os.executeCode);
					}
				}

				this._cacheChildrenUseThirdpartySoftware = Set.copyOf(tmpCache);
			}
			return this._cacheChildrenUseThirdpartySoftware;
		}

		/**
		 * Parents mix defenses on accounts and OS settings of the linked services with the local
		 * _useThirdpartySoftware step.
		 */
		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (this._cacheParentUseThirdpartySoftware == null) {
				this._cacheParentUseThirdpartySoftware = new HashSet<AttackStep>();

				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						for (UserAccount userAccount : os.userAccount) {
							this._cacheParentUseThirdpartySoftware.add(userAccount.userTraining.disable);
						}
					}
				}

				// Added outside the loops, so the link from _useThirdpartySoftware holds even with
				// no linked services.
				this._cacheParentUseThirdpartySoftware.add(ThirdpartySoftware.this._useThirdpartySoftware);

				// Each OS of each linked service adds four defense parents across this pass and
				// the next three: multiFactorAuthentication, passwordPolicies,
				// activeDirectoryConfiguration and remoteDataStorage, each through its disable
				// step.
				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						this._cacheParentUseThirdpartySoftware.add(os.multiFactorAuthentication.disable);
					}
				}

				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						this._cacheParentUseThirdpartySoftware.add(os.passwordPolicies.disable);
					}
				}

				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						this._cacheParentUseThirdpartySoftware.add(os.activeDirectoryConfiguration.disable);
					}
				}

				for (Service svc : ThirdpartySoftware.this.service) {
					for (OS os : svc.os) {
						this._cacheParentUseThirdpartySoftware.add(os.remoteDataStorage.disable);
					}
				}
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentUseThirdpartySoftware)
					sample.addExpectedParent(this, attackStep);
		}

		/**
		 * Both caches must be reset together so children and parents are rebuilt from the same
		 * association state.
		 */
		@Override
		public void clearGraphCache() {
			this._cacheChildrenUseThirdpartySoftware = null;
			this._cacheParentUseThirdpartySoftware = null;
		}

		/**
		 * All three trace flags return false for this step.
		 */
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
