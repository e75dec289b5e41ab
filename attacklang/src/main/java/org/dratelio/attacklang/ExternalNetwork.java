/*
 * Models an external network as a simulation asset: a fixed bundle of ten attack steps and five
 * defenses, each an inner class bound to one enclosing instance and linked to any number of Router
 * assets through the router association. Construction first creates every step and defense, then
 * freezes them into the unmodifiable sets returned by getAttackSteps and getDefenses. Each step
 * finds its graph edges lazily: setExpectedParents and getAttackStepChildren walk from router
 * through computer, OS, service, browser, account or internal network, keep the result in a
 * per-step cache, and reuse it until clearGraphCache resets every cache. Every child edge between
 * two steps of this same asset has a matching expected-parent entry on the target step, so both
 * sides must be edited together.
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
import com.foreseeti.simulator.MultiParentAsset;

import java.util.HashSet;
import java.util.Set;

/**
 * Steps and defenses below are non-static inner classes, so each one reads this asset's router
 * field and sibling steps through the enclosing instance, and none can exist without an
 * ExternalNetwork around it.
 */
@FAnnotations.DisplayClass(category = "Network")
@FAnnotations.TypeName(name = "ExternalNetwork")
public class ExternalNetwork extends MultiParentAsset {

	/**
	 * Unmodifiable set of the ten attack steps plus the disable step of each defense; assigned
	 * only by initLists, so it stays null until a constructor has called that method.
	 */
	protected Set<AttackStep> attackSteps;

	/**
	 * Unmodifiable set of the five defense objects themselves, also built in initLists.
	 */
	protected Set<Defense> defenses;

	/**
	 * Starting point of every traversal in this file: with an empty set, steps get only the edges
	 * they name on this asset directly. Its bounds are declared in registerAssociations.
	 */
	@FAnnotations.Association(index = 1, name = "router")
	public Set<Router> router = new HashSet<>();

	/**
	 * This and the step and defense fields below are created by initAttackSteps or the copy
	 * constructor and must all be non-null before initLists runs.
	 */
	@FAnnotations.Association(index = 2, name = "obfuscateNetworkTraffic")
	@FAnnotations.Display
	public ObfuscateNetworkTraffic obfuscateNetworkTraffic;

	@FAnnotations.Association(index = 3, name = "bypassFirewall")
	@FAnnotations.Display
	public BypassFirewall bypassFirewall;

	@FAnnotations.Association(index = 4, name = "bypassNetworkIntrusionDetection")
	@FAnnotations.Display
	public BypassNetworkIntrusionDetection bypassNetworkIntrusionDetection;

	@FAnnotations.Association(index = 5, name = "dataExfiltration")
	@FAnnotations.Display
	public DataExfiltration dataExfiltration;

	@FAnnotations.Association(index = 6, name = "attemptDefacement")
	public AttemptDefacement attemptDefacement;

	@FAnnotations.Association(index = 7, name = "defacement")
	@FAnnotations.Display
	public Defacement defacement;

	@FAnnotations.Association(index = 8, name = "exploitPublicFacingApplication")
	@FAnnotations.Display
	public ExploitPublicFacingApplication exploitPublicFacingApplication;

	@FAnnotations.Association(index = 9, name = "webService")
	@FAnnotations.Display
	public WebService webService;

	@FAnnotations.Association(index = 10, name = "attemptTransmittedDataManipulation")
	public AttemptTransmittedDataManipulation attemptTransmittedDataManipulation;

	@FAnnotations.Association(index = 11, name = "transmittedDataManipulation")
	@FAnnotations.Display
	public TransmittedDataManipulation transmittedDataManipulation;

	/**
	 * Each of the five defense fields owns a disable step that initLists adds to attackSteps and
	 * clearGraphCache resets.
	 */
	@FAnnotations.Association(index = 12, name = "encryptSensitiveInformation")
	@FAnnotations.Display
	public EncryptSensitiveInformation encryptSensitiveInformation;

	@FAnnotations.Association(index = 13, name = "filterNetworkTraffic")
	@FAnnotations.Display
	public FilterNetworkTraffic filterNetworkTraffic;

	@FAnnotations.Association(index = 14, name = "networkIntrusionPrevention")
	@FAnnotations.Display
	public NetworkIntrusionPrevention networkIntrusionPrevention;

	@FAnnotations.Association(index = 15, name = "networkSegmentation")
	@FAnnotations.Display
	public NetworkSegmentation networkSegmentation;

	@FAnnotations.Association(index = 16, name = "sSLOrTLSInspection")
	@FAnnotations.Display
	public SSLOrTLSInspection sSLOrTLSInspection;

	/**
	 * Delegates with DefaultValue.False, which sets the starting state of all five defenses.
	 */
	public ExternalNetwork() {
		this(DefaultValue.False);
	}

	public ExternalNetwork(DefaultValue value) {
		super();
		// Must come before initLists, which reads every field; Set.copyOf throws on a null
		// element, so reversing the two calls would fail.
		initAttackSteps(value);
		initLists();
	}

	/**
	 * Builds each step and defense from the matching field of other through its copy constructor,
	 * so other must be fully built. Router links are not copied here: the router initializer runs
	 * after super(other) and yields an empty set.
	 */
	public ExternalNetwork(ExternalNetwork other) {
		super(other);
		// Defense copies below create a fresh disable step instead of reusing the one in other, so
		// the copy shares no step objects with the original.
		obfuscateNetworkTraffic = new ObfuscateNetworkTraffic(other.obfuscateNetworkTraffic);
		bypassFirewall = new BypassFirewall(other.bypassFirewall);
		bypassNetworkIntrusionDetection = new BypassNetworkIntrusionDetection(other.bypassNetworkIntrusionDetection);
		dataExfiltration = new DataExfiltration(other.dataExfiltration);
		attemptDefacement = new AttemptDefacement(other.attemptDefacement);
		defacement = new Defacement(other.defacement);
		exploitPublicFacingApplication = new ExploitPublicFacingApplication(other.exploitPublicFacingApplication);
		webService = new WebService(other.webService);
		attemptTransmittedDataManipulation = new AttemptTransmittedDataManipulation(other.attemptTransmittedDataManipulation);
		transmittedDataManipulation = new TransmittedDataManipulation(other.transmittedDataManipulation);
		encryptSensitiveInformation = new EncryptSensitiveInformation(other.encryptSensitiveInformation);
		filterNetworkTraffic = new FilterNetworkTraffic(other.filterNetworkTraffic);
		networkIntrusionPrevention = new NetworkIntrusionPrevention(other.networkIntrusionPrevention);
		networkSegmentation = new NetworkSegmentation(other.networkSegmentation);
		sSLOrTLSInspection = new SSLOrTLSInspection(other.sSLOrTLSInspection);
		// Rebuilds both sets so they hold the new copies rather than the steps of other.
		initLists();
	}

	/**
	 * Declares router as a many-valued association with minimum 0 and maximum Integer.MAX_VALUE,
	 * so any number of routers, including none, is allowed, tied to the
	 * AutoLangLink.router_externalNetwork constant.
	 */
	public void registerAssociations() {

		AssociationManager.addSupportedAssociationMultiple(getClass(), "router", Router.class, 0, Integer.MAX_VALUE, AutoLangLink.router_externalNetwork);
	}

	/**
	 * Collects fifteen attack steps, the ten plain steps plus the five defense disable steps, and
	 * five defenses. A step added to the class but left out here is missing from getAttackSteps,
	 * and one missing from clearGraphCache keeps a stale cache.
	 */
	protected void initLists() {
		Set<AttackStep> attackSteps = new HashSet<>();
		attackSteps.add(obfuscateNetworkTraffic);
		attackSteps.add(bypassFirewall);
		attackSteps.add(bypassNetworkIntrusionDetection);
		attackSteps.add(dataExfiltration);
		attackSteps.add(attemptDefacement);
		attackSteps.add(defacement);
		attackSteps.add(exploitPublicFacingApplication);
		attackSteps.add(webService);
		attackSteps.add(attemptTransmittedDataManipulation);
		attackSteps.add(transmittedDataManipulation);
		attackSteps.add(encryptSensitiveInformation.disable);
		attackSteps.add(filterNetworkTraffic.disable);
		attackSteps.add(networkIntrusionPrevention.disable);
		attackSteps.add(networkSegmentation.disable);
		attackSteps.add(sSLOrTLSInspection.disable);
		// Set.copyOf gives an unmodifiable set, so getAttackSteps can hand it out without callers
		// changing this asset's contents.
		this.attackSteps = Set.copyOf(attackSteps);

		Set<Defense> defenses = new HashSet<>();
		defenses.add(encryptSensitiveInformation);
		defenses.add(filterNetworkTraffic);
		defenses.add(networkIntrusionPrevention);
		defenses.add(networkSegmentation);
		defenses.add(sSLOrTLSInspection);
		this.defenses = Set.copyOf(defenses);

		// Called last, once both sets are in place.
		fillElementMap();
	}

	/**
	 * Creates steps with empty caches; only the defenses take the starting value, read once per
	 * defense through value.get().
	 */
	protected void initAttackSteps(DefaultValue value) {
		obfuscateNetworkTraffic = new ObfuscateNetworkTraffic();
		bypassFirewall = new BypassFirewall();
		bypassNetworkIntrusionDetection = new BypassNetworkIntrusionDetection();
		dataExfiltration = new DataExfiltration();
		attemptDefacement = new AttemptDefacement();
		defacement = new Defacement();
		exploitPublicFacingApplication = new ExploitPublicFacingApplication();
		webService = new WebService();
		attemptTransmittedDataManipulation = new AttemptTransmittedDataManipulation();
		transmittedDataManipulation = new TransmittedDataManipulation();
		encryptSensitiveInformation = new EncryptSensitiveInformation(value.get());
		filterNetworkTraffic = new FilterNetworkTraffic(value.get());
		networkIntrusionPrevention = new NetworkIntrusionPrevention(value.get());
		networkSegmentation = new NetworkSegmentation(value.get());
		sSLOrTLSInspection = new SSLOrTLSInspection(value.get());
	}

	/**
	 * Returns a new empty set on every call, so no element of this asset is returned here.
	 */
	public Set<ModelElement> getTTCColoringElements() {
		return new HashSet<>();
	}

	/**
	 * Returns the set from the latest initLists call; it is the same unmodifiable instance on
	 * every call.
	 */
	public Set<AttackStep> getAttackSteps() {
		return attackSteps;
	}

	public Set<Defense> getDefenses() {
		return defenses;
	}

	/**
	 * Resets the edge caches of all fifteen steps so the next setExpectedParents or
	 * getAttackStepChildren call rebuilds them from the current router graph. Call it after
	 * associations change; until then steps keep edges from the old graph. Defense objects have no
	 * cache here; only their disable steps are reset.
	 */
	public void clearGraphCache() {
		obfuscateNetworkTraffic.clearGraphCache();
		bypassFirewall.clearGraphCache();
		bypassNetworkIntrusionDetection.clearGraphCache();
		dataExfiltration.clearGraphCache();
		attemptDefacement.clearGraphCache();
		defacement.clearGraphCache();
		exploitPublicFacingApplication.clearGraphCache();
		webService.clearGraphCache();
		attemptTransmittedDataManipulation.clearGraphCache();
		transmittedDataManipulation.clearGraphCache();
		encryptSensitiveInformation.disable.clearGraphCache();
		filterNetworkTraffic.disable.clearGraphCache();
		networkIntrusionPrevention.disable.clearGraphCache();
		networkSegmentation.disable.clearGraphCache();
		sSLOrTLSInspection.disable.clearGraphCache();
	}

	/**
	 * Base for this asset's steps that extend AttackStepMin; getContainerFClass returns the
	 * enclosing network, so each step knows which asset it belongs to.
	 */
	public class LocalAttackStepMin extends AttackStepMin {

		LocalAttackStepMin() {
		}

		LocalAttackStepMin(LocalAttackStepMin other) {
			super(other);
		}

		public FClass getContainerFClass() {
			return ExternalNetwork.this;
		}

	}

	/**
	 * Same as LocalAttackStepMin but extending AttackStepMax; the two bases differ only in the
	 * simulator class they extend.
	 */
	public class LocalAttackStepMax extends AttackStepMax {

		LocalAttackStepMax() {
		}

		LocalAttackStepMax(LocalAttackStepMax other) {
			super(other);
		}

		public FClass getContainerFClass() {
			return ExternalNetwork.this;
		}

	}

	/**
	 * Base for the five defenses; the boolean constructor passes the starting enabled state to
	 * Defense, and getContainerFClass returns the enclosing network.
	 */
	public class LocalDefense extends Defense {

		LocalDefense() {
		}

		LocalDefense(LocalDefense other) {
			super(other);
		}

		LocalDefense(boolean enabled) {
			super(enabled);
		}

		public FClass getContainerFClass() {
			return ExternalNetwork.this;
		}

	}

	/**
	 * Overrides only the parent side: its expected parents are the domainFronting step of each OS
	 * reachable through router and computer, plus sSLOrTLSInspection.disable.
	 */
	public class ObfuscateNetworkTraffic extends LocalAttackStepMin {

		public ObfuscateNetworkTraffic() {
			super();
		}

		public ObfuscateNetworkTraffic(ObfuscateNetworkTraffic other) {
			super(other);
		}

		/**
		 * Null means not yet built; filled on the first setExpectedParents call and reset to null
		 * by clearGraphCache.
		 */
		private Set<AttackStep> _cacheParentObfuscateNetworkTraffic;

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			// Delegates to the base implementation before adding this asset's parents.
			super.setExpectedParents(sample);
			if (_cacheParentObfuscateNetworkTraffic == null) {
				_cacheParentObfuscateNetworkTraffic = new HashSet<>();
				// In for (Router router : router) the expression is the field, because the loop
				// variable's scope begins only in the body; inside the loop router names the
				// current element.
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							// Example: two routers with three distinct computers each, one OS per
							// computer, give six entries, and the disable step makes seven. A
							// computer reachable from both routers would be added twice but kept
							// once by the HashSet.
							_cacheParentObfuscateNetworkTraffic.add(os.domainFronting);
						}
					}
				}
				// Mirrors sSLOrTLSInspection.disable, which lists this step among its children.
				_cacheParentObfuscateNetworkTraffic.add(sSLOrTLSInspection.disable);
			}
			// A null sample only builds the cache and registers nothing.
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentObfuscateNetworkTraffic) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheParentObfuscateNetworkTraffic = null;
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

	}

	/**
	 * Expected parents are the connectionProxy and multibandCommunication steps of every reachable
	 * OS, plus this asset's webService.
	 */
	public class BypassFirewall extends LocalAttackStepMin {

		public BypassFirewall() {
			super();
		}

		public BypassFirewall(BypassFirewall other) {
			super(other);
		}

		private Set<AttackStep> _cacheParentBypassFirewall;

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (_cacheParentBypassFirewall == null) {
				_cacheParentBypassFirewall = new HashSet<>();
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							_cacheParentBypassFirewall.add(os.connectionProxy);
						}
					}
				}
				// A second pass over the same routers for another OS step; merging the passes
				// would give the same set, since the HashSet ignores order and duplicates.
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							_cacheParentBypassFirewall.add(os.multibandCommunication);
						}
					}
				}
				// Mirrors WebService.getAttackStepChildren, which names this step as a child.
				_cacheParentBypassFirewall.add(webService);
			}
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentBypassFirewall) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheParentBypassFirewall = null;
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

	}

	/**
	 * Collects expected parents from three kinds of OS step, reached through router and computer,
	 * and from two kinds of internal-network step, reached through router directly.
	 */
	public class BypassNetworkIntrusionDetection extends LocalAttackStepMin {

		public BypassNetworkIntrusionDetection() {
			super();
		}

		public BypassNetworkIntrusionDetection(BypassNetworkIntrusionDetection other) {
			super(other);
		}

		private Set<AttackStep> _cacheParentBypassNetworkIntrusionDetection;

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (_cacheParentBypassNetworkIntrusionDetection == null) {
				_cacheParentBypassNetworkIntrusionDetection = new HashSet<>();
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							_cacheParentBypassNetworkIntrusionDetection.add(os.commonlyUsedPortsConnection);
						}
					}
				}
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							_cacheParentBypassNetworkIntrusionDetection.add(os.redundantAccess);
						}
					}
				}
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							if (os instanceof Windows) {
								_cacheParentBypassNetworkIntrusionDetection.add(((Windows) os).deobfuscateOrDecodeFilesOrInformation);
							}
						}
					}
				}
				// These passes go from router straight to internalNetwork, skipping computers.
				for (Router router : router) {
					for (InternalNetwork internalNetwork : router.internalNetwork) {
						_cacheParentBypassNetworkIntrusionDetection.add(internalNetwork.applicationLayerConnexion);
					}
				}
				for (Router router : router) {
					for (InternalNetwork internalNetwork : router.internalNetwork) {
						_cacheParentBypassNetworkIntrusionDetection.add(internalNetwork.dataObfuscation);
					}
				}
			}
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentBypassNetworkIntrusionDetection) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheParentBypassNetworkIntrusionDetection = null;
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

	}

	/**
	 * Its only expected parents are the dataExfiltration steps of internal networks behind each
	 * router; with no routers or no internal networks the cache is empty and nothing is
	 * registered.
	 */
	public class DataExfiltration extends LocalAttackStepMin {

		public DataExfiltration() {
			super();
		}

		public DataExfiltration(DataExfiltration other) {
			super(other);
		}

		/**
		 * Null until the first setExpectedParents call, and again after clearGraphCache.
		 */
		private Set<AttackStep> _cacheParentDataExfiltration;

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (_cacheParentDataExfiltration == null) {
				_cacheParentDataExfiltration = new HashSet<>();
				for (Router router : router) {
					for (InternalNetwork internalNetwork : router.internalNetwork) {
						_cacheParentDataExfiltration.add(internalNetwork.dataExfiltration);
					}
				}
			}
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentDataExfiltration) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheParentDataExfiltration = null;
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

	}

	/**
	 * Overrides only the child side: defacement is its one child, and Defacement lists this step
	 * as an expected parent in turn.
	 */
	public class AttemptDefacement extends LocalAttackStepMin {

		public AttemptDefacement() {
			super();
		}

		public AttemptDefacement(AttemptDefacement other) {
			super(other);
		}

		private Set<AttackStep> _cacheChildrenAttemptDefacement;

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			// Built once and frozen with Set.copyOf, so every caller gets the same unmodifiable
			// set until clearGraphCache.
			if (_cacheChildrenAttemptDefacement == null) {
				Set<AttackStep> tmpCache = new HashSet<>();
				tmpCache.add(defacement);
				_cacheChildrenAttemptDefacement = Set.copyOf(tmpCache);
			}
			return _cacheChildrenAttemptDefacement;
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenAttemptDefacement = null;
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

	}

	/**
	 * getDescription returns the same text as the MetaInfo annotation, so change both together.
	 * Keeps both a child cache and a parent cache.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Websites are a common victim of defacement that often targeted by adversary and hacktivist groups in order to push a political message or spread propaganda.")
	public class Defacement extends LocalAttackStepMax {

		public Defacement() {
			super();
		}

		public Defacement(Defacement other) {
			super(other);
		}

		private Set<AttackStep> _cacheChildrenDefacement;

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenDefacement == null) {
				Set<AttackStep> tmpCache = new HashSet<>();
				// Five-level walk from router through computer, OS and service to browser; each
				// browser's _websiteDefacement is stored once, however many paths reach it.
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							for (Service service : os.service) {
								for (Browser browser : service.browser) {
									tmpCache.add(browser._websiteDefacement);
								}
							}
						}
					}
				}
				_cacheChildrenDefacement = Set.copyOf(tmpCache);
			}
			return _cacheChildrenDefacement;
		}

		private Set<AttackStep> _cacheParentDefacement;

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (_cacheParentDefacement == null) {
				_cacheParentDefacement = new HashSet<>();
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							// Each reachable OS contributes the disable step of its dataBackup
							// defense.
							_cacheParentDefacement.add(os.dataBackup.disable);
						}
					}
				}
				// Mirrors AttemptDefacement.getAttackStepChildren.
				_cacheParentDefacement.add(attemptDefacement);
			}
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentDefacement) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			// Resets both caches, since this step keeps children and parents.
			_cacheChildrenDefacement = null;
			_cacheParentDefacement = null;
		}

		/**
		 * Must match the MetaInfo text on the class.
		 */
		public String getDescription() {
			return "Websites are a common victim of defacement that often targeted by adversary and hacktivist groups in order to push a political message or spread propaganda.";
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

	}

	/**
	 * Children are exploitationForDefenseEvasion of every reachable service and systemAccess of
	 * every reachable OS. Parents are disable steps of defenses on admin accounts, services and
	 * OSes, each service's applicationVulnerability, and networkSegmentation.disable.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "When exploiting Public-Facing Application, depending on the flaw being exploited it may include Exploitation for Defense Evasion.")
	public class ExploitPublicFacingApplication extends LocalAttackStepMax {

		public ExploitPublicFacingApplication() {
			super();
		}

		public ExploitPublicFacingApplication(ExploitPublicFacingApplication other) {
			super(other);
		}

		private Set<AttackStep> _cacheChildrenExploitPublicFacingApplication;

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			// Like every child cache here, it is built from the routers present on the first call
			// and kept until clearGraphCache.
			if (_cacheChildrenExploitPublicFacingApplication == null) {
				Set<AttackStep> tmpCache = new HashSet<>();
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							for (Service service : os.service) {
								tmpCache.add(service.exploitationForDefenseEvasion);
							}
						}
					}
				}
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							tmpCache.add(os.systemAccess);
						}
					}
				}
				_cacheChildrenExploitPublicFacingApplication = Set.copyOf(tmpCache);
			}
			return _cacheChildrenExploitPublicFacingApplication;
		}

		private Set<AttackStep> _cacheParentExploitPublicFacingApplication;

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			// Example: one router, one computer, one OS with two services and one admin account
			// gives 1 admin disable, 2 applicationVulnerability, 2 sandboxing disables, 2
			// updateSoftware disables, 1 exploitProtection disable and
			// networkSegmentation.disable, 9 parents in all.
			if (_cacheParentExploitPublicFacingApplication == null) {
				_cacheParentExploitPublicFacingApplication = new HashSet<>();
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							for (AdminAccount adminAccount : os.adminAccount) {
								_cacheParentExploitPublicFacingApplication.add(adminAccount.privilegedAccountManagement.disable);
							}
						}
					}
				}
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							for (Service service : os.service) {
								_cacheParentExploitPublicFacingApplication.add(service.applicationVulnerability);
							}
						}
					}
				}
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							for (Service service : os.service) {
								_cacheParentExploitPublicFacingApplication.add(service.applicationIsolationAndSandboxing.disable);
							}
						}
					}
				}
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							for (Service service : os.service) {
								_cacheParentExploitPublicFacingApplication.add(service.updateSoftware.disable);
							}
						}
					}
				}
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							_cacheParentExploitPublicFacingApplication.add(os.exploitProtection.disable);
						}
					}
				}
				// Mirrors NetworkSegmentation.Disable, which lists this step among its children.
				_cacheParentExploitPublicFacingApplication.add(networkSegmentation.disable);
			}
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentExploitPublicFacingApplication) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenExploitPublicFacingApplication = null;
			_cacheParentExploitPublicFacingApplication = null;
		}

		/**
		 * Must match the MetaInfo text on the class.
		 */
		public String getDescription() {
			return "When exploiting Public-Facing Application, depending on the flaw being exploited it may include Exploitation for Defense Evasion.";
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

	}

	/**
	 * Children span OS bypass steps, this asset's bypassFirewall and steps of internal networks.
	 * Parents are user rights, each browser's restrictWebBasedContent disable step, and
	 * networkIntrusionPrevention.disable.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Adversaries may use an existing, legitimate external Web service as a means for relaying commands to a compromised system.")
	public class WebService extends LocalAttackStepMax {

		public WebService() {
			super();
		}

		public WebService(WebService other) {
			super(other);
		}

		private Set<AttackStep> _cacheChildrenWebService;

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenWebService == null) {
				Set<AttackStep> tmpCache = new HashSet<>();
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							tmpCache.add(os.bypassBinaryAnalysis);
						}
					}
				}
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							tmpCache.add(os.bypassLogAnalysis);
						}
					}
				}
				// This asset's own bypassFirewall, which lists webService as a parent;
				// internalNetwork.bypassFirewall below is a separate step on each internal
				// network.
				tmpCache.add(bypassFirewall);
				for (Router router : router) {
					for (InternalNetwork internalNetwork : router.internalNetwork) {
						tmpCache.add(internalNetwork.bypassFirewall);
					}
				}
				for (Router router : router) {
					for (InternalNetwork internalNetwork : router.internalNetwork) {
						tmpCache.add(internalNetwork.c2Connected);
					}
				}
				_cacheChildrenWebService = Set.copyOf(tmpCache);
			}
			return _cacheChildrenWebService;
		}

		private Set<AttackStep> _cacheParentWebService;

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (_cacheParentWebService == null) {
				_cacheParentWebService = new HashSet<>();
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							// Each user account on each reachable OS adds its userRights step.
							for (UserAccount userAccount : os.userAccount) {
								_cacheParentWebService.add(userAccount.userRights);
							}
						}
					}
				}
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							for (Service service : os.service) {
								for (Browser browser : service.browser) {
									_cacheParentWebService.add(browser.restrictWebBasedContent.disable);
								}
							}
						}
					}
				}
				// Mirrors NetworkIntrusionPrevention.Disable, which lists this step among its
				// children.
				_cacheParentWebService.add(networkIntrusionPrevention.disable);
			}
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentWebService) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenWebService = null;
			_cacheParentWebService = null;
		}

		/**
		 * Must match the MetaInfo text on the class.
		 */
		public String getDescription() {
			return "Adversaries may use an existing, legitimate external Web service as a means for relaying commands to a compromised system.";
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

	}

	/**
	 * Its one child is transmittedDataManipulation; its expected parents are the powerShell steps
	 * of Windows objects linked to reachable OSes.
	 */
	public class AttemptTransmittedDataManipulation extends LocalAttackStepMin {

		public AttemptTransmittedDataManipulation() {
			super();
		}

		public AttemptTransmittedDataManipulation(AttemptTransmittedDataManipulation other) {
			super(other);
		}

		private Set<AttackStep> _cacheChildrenAttemptTransmittedDataManipulation;

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenAttemptTransmittedDataManipulation == null) {
				Set<AttackStep> tmpCache = new HashSet<>();
				tmpCache.add(transmittedDataManipulation);
				_cacheChildrenAttemptTransmittedDataManipulation = Set.copyOf(tmpCache);
			}
			return _cacheChildrenAttemptTransmittedDataManipulation;
		}

		private Set<AttackStep> _cacheParentAttemptTransmittedDataManipulation;

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (_cacheParentAttemptTransmittedDataManipulation == null) {
				_cacheParentAttemptTransmittedDataManipulation = new HashSet<>();
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							// Windows is reached here through the os.windows association, not by
							// an instanceof test as in BypassNetworkIntrusionDetection, so only
							// Windows objects linked to an OS count.
							for (Windows windows : os.windows) {
								_cacheParentAttemptTransmittedDataManipulation.add(windows.powerShell);
							}
						}
					}
				}
			}
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentAttemptTransmittedDataManipulation) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenAttemptTransmittedDataManipulation = null;
			_cacheParentAttemptTransmittedDataManipulation = null;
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

	}

	/**
	 * Parent side only. Example: one OS with two user accounts and one admin account gives two
	 * userRights, one adminRights, attemptTransmittedDataManipulation and
	 * encryptSensitiveInformation.disable, five parents.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "By manipulating transmitted data, adversaries may attempt to affect a business process, organizational understanding, and decision making. ")
	public class TransmittedDataManipulation extends LocalAttackStepMax {

		public TransmittedDataManipulation() {
			super();
		}

		public TransmittedDataManipulation(TransmittedDataManipulation other) {
			super(other);
		}

		private Set<AttackStep> _cacheParentTransmittedDataManipulation;

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (_cacheParentTransmittedDataManipulation == null) {
				_cacheParentTransmittedDataManipulation = new HashSet<>();
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							for (UserAccount userAccount : os.userAccount) {
								_cacheParentTransmittedDataManipulation.add(userAccount.userRights);
							}
						}
					}
				}
				for (Router router : router) {
					for (Computer computer : router.computer) {
						for (OS os : computer.os) {
							for (AdminAccount adminAccount : os.adminAccount) {
								_cacheParentTransmittedDataManipulation.add(adminAccount.adminRights);
							}
						}
					}
				}
				// Both entries mirror child lists in this asset:
				// AttemptTransmittedDataManipulation and EncryptSensitiveInformation.Disable each
				// name this step as a child.
				_cacheParentTransmittedDataManipulation.add(attemptTransmittedDataManipulation);
				_cacheParentTransmittedDataManipulation.add(encryptSensitiveInformation.disable);
			}
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentTransmittedDataManipulation) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheParentTransmittedDataManipulation = null;
		}

		public String getDescription() {
			// Must match the MetaInfo text on the class.
			return "By manipulating transmitted data, adversaries may attempt to affect a business process, organizational understanding, and decision making. ";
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

	}

	/**
	 * Defense whose disable step has transmittedDataManipulation as its only child. Both
	 * constructors create a new disable step, and the copy constructor does not copy the
	 * original's.
	 */
	@FAnnotations.TypeName(name = "EncryptSensitiveInformation")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1041/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1041/")
	public class EncryptSensitiveInformation extends LocalDefense {
		public EncryptSensitiveInformation(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public EncryptSensitiveInformation(EncryptSensitiveInformation other) {
			super(other);
			disable = new Disable();
		}

		/**
		 * Disable step of the enclosing defense; getInfluencingDefense links it back to that
		 * defense. It has no copy constructor and overrides only the child side.
		 */
		public class Disable extends LocalAttackStepMin {

			public Disable() {
				super();
			}

			public Defense getInfluencingDefense() {
				return EncryptSensitiveInformation.this;
			}

			private Set<AttackStep> _cacheChildrenEncryptSensitiveInformation;

			@Override
			public Set<AttackStep> getAttackStepChildren() {
				if (_cacheChildrenEncryptSensitiveInformation == null) {
					Set<AttackStep> tmpCache = new HashSet<>();
					tmpCache.add(transmittedDataManipulation);
					_cacheChildrenEncryptSensitiveInformation = Set.copyOf(tmpCache);
				}
				return _cacheChildrenEncryptSensitiveInformation;
			}

			@Override
			public void clearGraphCache() {
				_cacheChildrenEncryptSensitiveInformation = null;
			}

		}
	}

	/**
	 * Defense whose disable step fans out to four OS steps on every reachable OS and to bITSJobs
	 * on each linked Windows object.
	 */
	@FAnnotations.TypeName(name = "FilterNetworkTraffic")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1037/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1037/")
	public class FilterNetworkTraffic extends LocalDefense {
		public FilterNetworkTraffic(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public FilterNetworkTraffic(FilterNetworkTraffic other) {
			super(other);
			disable = new Disable();
		}

		public class Disable extends LocalAttackStepMin {

			public Disable() {
				super();
			}

			public Defense getInfluencingDefense() {
				return FilterNetworkTraffic.this;
			}

			private Set<AttackStep> _cacheChildrenFilterNetworkTraffic;

			@Override
			public Set<AttackStep> getAttackStepChildren() {
				// Example: one router, one computer and one OS linked to one Windows object give
				// four OS entries plus one bITSJobs, five children.
				if (_cacheChildrenFilterNetworkTraffic == null) {
					Set<AttackStep> tmpCache = new HashSet<>();
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.endpointDenialOfService);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.multiHopProxy);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.networkDenialOfService);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.standardNonApplicationLayerProtocol);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								for (Windows windows : os.windows) {
									tmpCache.add(windows.bITSJobs);
								}
							}
						}
					}
					_cacheChildrenFilterNetworkTraffic = Set.copyOf(tmpCache);
				}
				return _cacheChildrenFilterNetworkTraffic;
			}

			@Override
			public void clearGraphCache() {
				_cacheChildrenFilterNetworkTraffic = null;
			}

		}
	}

	/**
	 * Defense with the widest fan-out here: its disable step reaches this asset's webService and
	 * steps on browsers, internal networks and every reachable OS.
	 */
	@FAnnotations.TypeName(name = "NetworkIntrusionPrevention")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1031/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1031/")
	public class NetworkIntrusionPrevention extends LocalDefense {
		public NetworkIntrusionPrevention(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public NetworkIntrusionPrevention(NetworkIntrusionPrevention other) {
			super(other);
			disable = new Disable();
		}

		public class Disable extends LocalAttackStepMin {

			public Disable() {
				super();
			}

			public Defense getInfluencingDefense() {
				return NetworkIntrusionPrevention.this;
			}

			private Set<AttackStep> _cacheChildrenNetworkIntrusionPrevention;

			@Override
			public Set<AttackStep> getAttackStepChildren() {
				if (_cacheChildrenNetworkIntrusionPrevention == null) {
					// Mirrored by WebService.setExpectedParents; the other entries point at steps
					// of linked assets.
					Set<AttackStep> tmpCache = new HashSet<>();
					tmpCache.add(webService);
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								for (Service service : os.service) {
									for (Browser browser : service.browser) {
										tmpCache.add(browser.spearphishingAttachment);
									}
								}
							}
						}
					}
					for (Router router : router) {
						for (InternalNetwork internalNetwork : router.internalNetwork) {
							tmpCache.add(internalNetwork.dataObfuscation);
						}
					}
					for (Router router : router) {
						for (InternalNetwork internalNetwork : router.internalNetwork) {
							tmpCache.add(internalNetwork.generateDomainNames);
						}
					}
					// Each following pass adds one OS step for every reachable OS; an OS reached
					// through several routers or computers still gives one entry per step.
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.commonlyUsedPortsConnection);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.uncommonlyUsedPortsConnection);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.connectionProxy);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.dataEncoding);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.fallbackChannels);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.multibandCommunication);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.multilayerEncryption);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.multiStageChannels);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.redundantAccess);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.remoteFileCopy);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.standardCryptographicProtocol);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.standardNonApplicationLayerProtocol);
							}
						}
					}
					_cacheChildrenNetworkIntrusionPrevention = Set.copyOf(tmpCache);
				}
				return _cacheChildrenNetworkIntrusionPrevention;
			}

			@Override
			public void clearGraphCache() {
				_cacheChildrenNetworkIntrusionPrevention = null;
			}

		}
	}

	/**
	 * Defense whose disable step has this asset's exploitPublicFacingApplication as a child, plus
	 * steps on services, OSes and Windows objects reached through router and computer.
	 */
	@FAnnotations.TypeName(name = "NetworkSegmentation")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1030/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1030/")
	public class NetworkSegmentation extends LocalDefense {
		public NetworkSegmentation(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public NetworkSegmentation(NetworkSegmentation other) {
			super(other);
			disable = new Disable();
		}

		public class Disable extends LocalAttackStepMin {

			public Disable() {
				super();
			}

			public Defense getInfluencingDefense() {
				return NetworkSegmentation.this;
			}

			private Set<AttackStep> _cacheChildrenNetworkSegmentation;

			@Override
			public Set<AttackStep> getAttackStepChildren() {
				if (_cacheChildrenNetworkSegmentation == null) {
					Set<AttackStep> tmpCache = new HashSet<>();
					// Mirrored by ExploitPublicFacingApplication.setExpectedParents.
					tmpCache.add(exploitPublicFacingApplication);
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								for (Service service : os.service) {
									tmpCache.add(service.exploitationOfRemoteServices);
								}
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.commonlyUsedPortsConnection);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.uncommonlyUsedPortsConnection);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.privateKeys);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.runtimeDataManipulation);
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.standardNonApplicationLayerProtocol);
							}
						}
					}
					// The last four passes reach Windows objects through the os.windows
					// association, each adding one step per Windows object.
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								for (Windows windows : os.windows) {
									tmpCache.add(windows.accountManipulation);
								}
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								for (Windows windows : os.windows) {
									tmpCache.add(windows.adminServiceStop);
								}
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								for (Windows windows : os.windows) {
									tmpCache.add(windows.userServiceStop);
								}
							}
						}
					}
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								for (Windows windows : os.windows) {
									tmpCache.add(windows.systemServiceStop);
								}
							}
						}
					}
					_cacheChildrenNetworkSegmentation = Set.copyOf(tmpCache);
				}
				return _cacheChildrenNetworkSegmentation;
			}

			@Override
			public void clearGraphCache() {
				_cacheChildrenNetworkSegmentation = null;
			}

		}
	}

	@FAnnotations.TypeName(name = "SSLOrTLSInspection")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1020/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1020/")
	public class SSLOrTLSInspection extends LocalDefense {
		public SSLOrTLSInspection(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public SSLOrTLSInspection(SSLOrTLSInspection other) {
			super(other);
			disable = new Disable();
		}

		public class Disable extends LocalAttackStepMin {

			public Disable() {
				super();
			}

			public Defense getInfluencingDefense() {
				return SSLOrTLSInspection.this;
			}

			private Set<AttackStep> _cacheChildrenSSLOrTLSInspection;

			@Override
			public Set<AttackStep> getAttackStepChildren() {
				if (_cacheChildrenSSLOrTLSInspection == null) {
					Set<AttackStep> tmpCache = new HashSet<>();
					tmpCache.add(obfuscateNetworkTraffic);
					for (Router router : router) {
						for (Computer computer : router.computer) {
							for (OS os : computer.os) {
								tmpCache.add(os.standardCryptographicProtocol);
							}
						}
					}
					_cacheChildrenSSLOrTLSInspection = Set.copyOf(tmpCache);
				}
				return _cacheChildrenSSLOrTLSInspection;
			}

			@Override
			public void clearGraphCache() {
				_cacheChildrenSSLOrTLSInspection = null;
			}

		}
	}

}
