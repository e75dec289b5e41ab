/*
 * Models one service asset for an attack-graph simulation: four association sets link it to other
 * assets, and 25 attack steps and six defenses are inner-class instances bound to this object.
 * Construction creates the steps and defenses first, through initAttackSteps or field-by-field
 * copies, and only then builds the unmodifiable step and defense lists and the element map in
 * initLists. Steps fill their child and expected-parent sets lazily by walking the associations,
 * and keep them until clearGraphCache, which Service.clearGraphCache fans out to every step and to
 * every defense's disable step. Several steps name each other as child and parent, so both sides
 * must change together.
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
 * The field annotations below number the associations, steps and defenses 1 to 35 in declaration
 * order: 1 to 4 for the association sets, 5 to 29 for the steps and 30 to 35 for the defenses.
 */
@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "Service")
public class Service extends MultiParentAsset { 

	// --- Associations ---
	@FAnnotations.Association(index = 1, name = "os")
	public Set<OS> os = new HashSet<OS>();

	/**
	 * Read only by ExploitationForPrivilegeEscalation, which adds the _useThirdpartySoftware step
	 * of each member as a child.
	 */
	@FAnnotations.Association(index = 2, name = "thirdpartySoftware")
	public Set<ThirdpartySoftware> thirdpartySoftware = new HashSet<ThirdpartySoftware>();

	@FAnnotations.Association(index = 3, name = "videoCallApplication")
	public Set<VideoCallApplication> videoCallApplication = new HashSet<VideoCallApplication>();

	/**
	 * Read only by SpearphishingViaService. Each browser gives it two children,
	 * spearphishingAttachment and spearphishingLink, and one parent,
	 * restrictWebBasedContent.disable.
	 */
	@FAnnotations.Association(index = 4, name = "browser")
	public Set<Browser> browser = new HashSet<Browser>();



	// --- Attack Steps---

	@FAnnotations.Association(index = 5, name = "applicationDeploymentSystems")
	@FAnnotations.Display
	public ApplicationDeploymentSystems applicationDeploymentSystems;

	@FAnnotations.Association(index = 6, name = "applicationVulnerability")
	@FAnnotations.Display
	public ApplicationVulnerability applicationVulnerability;

	@FAnnotations.Association(index = 7, name = "blockUserAccess")
	@FAnnotations.Display
	public BlockUserAccess blockUserAccess;

	@FAnnotations.Association(index = 8, name = "serviceInformation")
	@FAnnotations.Display
	public ServiceInformation serviceInformation;

	@FAnnotations.Association(index = 9, name = "userRemoteServicesLogin")
	@FAnnotations.Display
	public UserRemoteServicesLogin userRemoteServicesLogin;

	@FAnnotations.Association(index = 10, name = "adminRemoteServicesLogin")
	@FAnnotations.Display
	public AdminRemoteServicesLogin adminRemoteServicesLogin;

	@FAnnotations.Association(index = 11, name = "transmittedDataManipulation")
	@FAnnotations.Display
	public TransmittedDataManipulation transmittedDataManipulation;

	@FAnnotations.Association(index = 12, name = "informationRepositories")
	@FAnnotations.Display
	public InformationRepositories informationRepositories;

	@FAnnotations.Association(index = 13, name = "remoteAccessTools")
	@FAnnotations.Display
	public RemoteAccessTools remoteAccessTools;

	@FAnnotations.Association(index = 14, name = "serviceExhaustionFlood")
	@FAnnotations.Display
	public ServiceExhaustionFlood serviceExhaustionFlood;

	/**
	 * Not every step field carries Display. The three attempt steps and three of the four
	 * underscore-prefixed helpers lack it, while _exploitationOfRemoteServices has it.
	 */
	@FAnnotations.Association(index = 15, name = "attemptSpearphishingViaService")
	public AttemptSpearphishingViaService attemptSpearphishingViaService;

	@FAnnotations.Association(index = 16, name = "spearphishingViaService")
	@FAnnotations.Display
	public SpearphishingViaService spearphishingViaService;

	@FAnnotations.Association(index = 17, name = "attemptSupplyChainCompromise")
	public AttemptSupplyChainCompromise attemptSupplyChainCompromise;

	@FAnnotations.Association(index = 18, name = "supplyChainCompromise")
	@FAnnotations.Display
	public SupplyChainCompromise supplyChainCompromise;

	@FAnnotations.Association(index = 19, name = "exploitationForClientExecution")
	@FAnnotations.Display
	public ExploitationForClientExecution exploitationForClientExecution;

	@FAnnotations.Association(index = 20, name = "_exploitationForCredentialAccess")
	public _exploitationForCredentialAccess _exploitationForCredentialAccess;

	@FAnnotations.Association(index = 21, name = "exploitationForCredentialAccess")
	@FAnnotations.Display
	public ExploitationForCredentialAccess exploitationForCredentialAccess;

	@FAnnotations.Association(index = 22, name = "_exploitationForDefenseEvasion")
	public _exploitationForDefenseEvasion _exploitationForDefenseEvasion;

	@FAnnotations.Association(index = 23, name = "exploitationForDefenseEvasion")
	@FAnnotations.Display
	public ExploitationForDefenseEvasion exploitationForDefenseEvasion;

	@FAnnotations.Association(index = 24, name = "_exploitationForPrivilegeEscalation")
	public _exploitationForPrivilegeEscalation _exploitationForPrivilegeEscalation;

	@FAnnotations.Association(index = 25, name = "exploitationForPrivilegeEscalation")
	@FAnnotations.Display
	public ExploitationForPrivilegeEscalation exploitationForPrivilegeEscalation;

	@FAnnotations.Association(index = 26, name = "_exploitationOfRemoteServices")
	@FAnnotations.Display
	public _exploitationOfRemoteServices _exploitationOfRemoteServices;

	@FAnnotations.Association(index = 27, name = "exploitationOfRemoteServices")
	@FAnnotations.Display
	public ExploitationOfRemoteServices exploitationOfRemoteServices;

	@FAnnotations.Association(index = 28, name = "attemptExternalRemoteServices")
	public AttemptExternalRemoteServices attemptExternalRemoteServices;

	@FAnnotations.Association(index = 29, name = "externalRemoteServices")
	@FAnnotations.Display
	public ExternalRemoteServices externalRemoteServices;




	//Defenses
	@FAnnotations.Association(index = 30, name = "applicationIsolationAndSandboxing")
	@FAnnotations.Display
	public ApplicationIsolationAndSandboxing applicationIsolationAndSandboxing;

	/**
	 * Each defense field holds the Defense object. Steps in Service name its disable step, not the
	 * defense itself, as a parent or child.
	 */
	@FAnnotations.Association(index = 31, name = "applicationVetting")
	@FAnnotations.Display
	public ApplicationVetting applicationVetting;

	@FAnnotations.Association(index = 32, name = "encryptSensitiveInformation")
	@FAnnotations.Display
	public EncryptSensitiveInformation encryptSensitiveInformation;

	@FAnnotations.Association(index = 33, name = "executionPrevention")
	@FAnnotations.Display
	public ExecutionPrevention executionPrevention;

	@FAnnotations.Association(index = 34, name = "threatIntelligenceProgram")
	@FAnnotations.Display
	public ThreatIntelligenceProgram threatIntelligenceProgram;

	@FAnnotations.Association(index = 35, name = "updateSoftware")
	@FAnnotations.Display
	public UpdateSoftware updateSoftware;


	/* Constructors */

	public Service() {
		// The no-argument form starts every defense of this service disabled, because
		// DefaultValue.False is passed through to initAttackSteps.
		this(DefaultValue.False);
	}

	/**
	 * Order matters here: initLists reads every step and defense field, so initAttackSteps must
	 * have filled them all first. Set.copyOf rejects null elements, so a field left null would
	 * make initLists throw.
	 */
	public Service(DefaultValue value) {
		// initAttackSteps calls value.get() once for each of the six defenses, so every defense
		// starts from whatever that call yields.
		initAttackSteps(value);
		initLists();
	}

	/**
	 * Copy constructor. Each step and defense is rebuilt from its counterpart in orig, so the copy
	 * never shares step objects with the original. Association sets are not touched here; they
	 * keep whatever super(orig) and the field initializers give them.
	 */
	public Service(Service orig) {
		// Java runs field initializers after super(orig) returns. By the time the lines below run,
		// the copy's four association sets are therefore new empty HashSets.
		super(orig);

		// These steps are inner-class instances created on this object, so their container
		// (Service.this) is the copy, not orig.
		applicationDeploymentSystems = new ApplicationDeploymentSystems(orig.applicationDeploymentSystems);
		// Each step copy constructor only passes orig to super. The new step's private child and
		// parent caches therefore start null and are rebuilt from this copy's associations on
		// first use.
		applicationVulnerability = new ApplicationVulnerability(orig.applicationVulnerability);
		blockUserAccess = new BlockUserAccess(orig.blockUserAccess);
		serviceInformation = new ServiceInformation(orig.serviceInformation);
		userRemoteServicesLogin = new UserRemoteServicesLogin(orig.userRemoteServicesLogin);
		adminRemoteServicesLogin = new AdminRemoteServicesLogin(orig.adminRemoteServicesLogin);
		transmittedDataManipulation = new TransmittedDataManipulation(orig.transmittedDataManipulation);
		informationRepositories = new InformationRepositories(orig.informationRepositories);
		remoteAccessTools = new RemoteAccessTools(orig.remoteAccessTools);
		serviceExhaustionFlood = new ServiceExhaustionFlood(orig.serviceExhaustionFlood);
		attemptSpearphishingViaService = new AttemptSpearphishingViaService(orig.attemptSpearphishingViaService);
		spearphishingViaService = new SpearphishingViaService(orig.spearphishingViaService);
		attemptSupplyChainCompromise = new AttemptSupplyChainCompromise(orig.attemptSupplyChainCompromise);
		supplyChainCompromise = new SupplyChainCompromise(orig.supplyChainCompromise);
		exploitationForClientExecution = new ExploitationForClientExecution(orig.exploitationForClientExecution);
		_exploitationForCredentialAccess = new _exploitationForCredentialAccess(orig._exploitationForCredentialAccess);
		exploitationForCredentialAccess = new ExploitationForCredentialAccess(orig.exploitationForCredentialAccess);
		_exploitationForDefenseEvasion = new _exploitationForDefenseEvasion(orig._exploitationForDefenseEvasion);
		exploitationForDefenseEvasion = new ExploitationForDefenseEvasion(orig.exploitationForDefenseEvasion);
		_exploitationForPrivilegeEscalation = new _exploitationForPrivilegeEscalation(orig._exploitationForPrivilegeEscalation);
		exploitationForPrivilegeEscalation = new ExploitationForPrivilegeEscalation(orig.exploitationForPrivilegeEscalation);
		_exploitationOfRemoteServices = new _exploitationOfRemoteServices(orig._exploitationOfRemoteServices);
		exploitationOfRemoteServices = new ExploitationOfRemoteServices(orig.exploitationOfRemoteServices);
		attemptExternalRemoteServices = new AttemptExternalRemoteServices(orig.attemptExternalRemoteServices);
		externalRemoteServices = new ExternalRemoteServices(orig.externalRemoteServices);


		//Defenses
		applicationIsolationAndSandboxing = new ApplicationIsolationAndSandboxing(orig.applicationIsolationAndSandboxing);
		// Defense copy constructors take their enabled state through super(orig) and attach a new
		// Disable, so no DefaultValue is involved when copying.
		applicationVetting = new ApplicationVetting(orig.applicationVetting);
		encryptSensitiveInformation = new EncryptSensitiveInformation(orig.encryptSensitiveInformation);
		executionPrevention = new ExecutionPrevention(orig.executionPrevention);
		threatIntelligenceProgram = new ThreatIntelligenceProgram(orig.threatIntelligenceProgram);
		updateSoftware = new UpdateSoftware(orig.updateSoftware);


		// This has to come after every field above is assigned. The step and defense lists are
		// rebuilt from the new objects, so they point at this copy's steps and not at orig's. A
		// subclass copies its own steps after this, so it builds the lists itself.
		if (getClass() == Service.class) {
			// For a subclass instance, attackSteps and defenses are not rebuilt here.
			// getAttackSteps and getDefenses keep returning whatever those fields hold until the
			// subclass calls initLists.
			initLists();
		}
	}

	/**
	 * Each association allows from zero to Integer.MAX_VALUE linked assets. An empty set is
	 * therefore valid, and every traversal below then adds nothing for that association.
	 */
	public void registerAssociations() {
		
		// this.getClass() is used rather than Service.class, so a subclass instance registers
		// these four associations under its own class. Each string name matches the Association
		// annotation name on the field, and each call passes its own AutoLangLink constant.
		AssociationManager.addSupportedAssociationMultiple(this.getClass(),
			"os",
			OS.class,
			0,
			Integer.MAX_VALUE,
			AutoLangLink.service_os);
		
		AssociationManager.addSupportedAssociationMultiple(this.getClass(),
			"thirdpartySoftware",
			ThirdpartySoftware.class,
			0,
			Integer.MAX_VALUE,
			AutoLangLink.service_thirdpartySoftware);
		
		AssociationManager.addSupportedAssociationMultiple(this.getClass(),
			"videoCallApplication",
			VideoCallApplication.class,
			0,
			Integer.MAX_VALUE,
			AutoLangLink.service_videoCallApplication);
		
		AssociationManager.addSupportedAssociationMultiple(this.getClass(),
			"browser",
			Browser.class,
			0,
			Integer.MAX_VALUE,
			AutoLangLink.service_browser);

	}

	/* Lists */

	protected Set<AttackStep> attackSteps;

	/**
	 * attackSteps ends up holding the 25 steps plus the six defenses' disable steps, 31 objects
	 * added in all. defenses holds the six Defense objects themselves. Only initLists assigns
	 * either field.
	 */
	protected Set<Defense> defenses;

	/**
	 * Builds the fixed lists returned by getAttackSteps and getDefenses, then calls
	 * fillElementMap. Every step must already be non-null, because Set.copyOf throws on null
	 * elements.
	 */
	protected void initLists() {

		// The local set shadows the field. The field therefore only ever receives the finished
		// unmodifiable copy and is never seen half-filled.
		final Set<AttackStep> attackSteps = new HashSet<AttackStep>();
		attackSteps.add(applicationDeploymentSystems);
		attackSteps.add(applicationVulnerability);
		attackSteps.add(blockUserAccess);
		attackSteps.add(serviceInformation);
		attackSteps.add(userRemoteServicesLogin);
		attackSteps.add(adminRemoteServicesLogin);
		attackSteps.add(transmittedDataManipulation);
		attackSteps.add(informationRepositories);
		attackSteps.add(remoteAccessTools);
		attackSteps.add(serviceExhaustionFlood);
		attackSteps.add(attemptSpearphishingViaService);
		attackSteps.add(spearphishingViaService);
		attackSteps.add(attemptSupplyChainCompromise);
		attackSteps.add(supplyChainCompromise);
		attackSteps.add(exploitationForClientExecution);
		attackSteps.add(_exploitationForCredentialAccess);
		attackSteps.add(exploitationForCredentialAccess);
		attackSteps.add(_exploitationForDefenseEvasion);
		attackSteps.add(exploitationForDefenseEvasion);
		attackSteps.add(_exploitationForPrivilegeEscalation);
		attackSteps.add(exploitationForPrivilegeEscalation);
		attackSteps.add(_exploitationOfRemoteServices);
		attackSteps.add(exploitationOfRemoteServices);
		attackSteps.add(attemptExternalRemoteServices);
		attackSteps.add(externalRemoteServices);

		//Defenses
		attackSteps.add(applicationIsolationAndSandboxing.disable);
		// Defenses enter the step list only through their disable steps. The Defense objects go
		// into the separate defenses list below.
		attackSteps.add(applicationVetting.disable);
		attackSteps.add(encryptSensitiveInformation.disable);
		attackSteps.add(executionPrevention.disable);
		attackSteps.add(threatIntelligenceProgram.disable);
		attackSteps.add(updateSoftware.disable);

		// Set.copyOf gives an unmodifiable set. Callers of getAttackSteps cannot add or remove
		// steps; rebuilding them means calling initLists again.
		this.attackSteps = Set.copyOf(attackSteps);

		final Set<Defense> defenses = new HashSet<Defense>();
		defenses.add(applicationIsolationAndSandboxing);
		defenses.add(applicationVetting);
		defenses.add(encryptSensitiveInformation);
		defenses.add(executionPrevention);
		defenses.add(threatIntelligenceProgram);
		defenses.add(updateSoftware);

		// Like attackSteps, this set is unmodifiable. Every getDefenses call returns this same
		// object until initLists runs again.
		this.defenses = Set.copyOf(defenses);

		// Runs last so that the element map sees the finished step and defense lists.
		fillElementMap();
	}
	
	/* Initialize attack steps */

	protected void initAttackSteps(DefaultValue value) {
		// Steps use no-argument constructors. Each is an inner-class instance of this Service, so
		// getContainerFClass on it returns this object. Step objects already held in these fields
		// are replaced, not reused.
		applicationDeploymentSystems = new ApplicationDeploymentSystems();
		applicationVulnerability = new ApplicationVulnerability();
		blockUserAccess = new BlockUserAccess();
		serviceInformation = new ServiceInformation();
		userRemoteServicesLogin = new UserRemoteServicesLogin();
		adminRemoteServicesLogin = new AdminRemoteServicesLogin();
		transmittedDataManipulation = new TransmittedDataManipulation();
		informationRepositories = new InformationRepositories();
		remoteAccessTools = new RemoteAccessTools();
		serviceExhaustionFlood = new ServiceExhaustionFlood();
		attemptSpearphishingViaService = new AttemptSpearphishingViaService();
		spearphishingViaService = new SpearphishingViaService();
		attemptSupplyChainCompromise = new AttemptSupplyChainCompromise();
		supplyChainCompromise = new SupplyChainCompromise();
		exploitationForClientExecution = new ExploitationForClientExecution();
		_exploitationForCredentialAccess = new _exploitationForCredentialAccess();
		exploitationForCredentialAccess = new ExploitationForCredentialAccess();
		_exploitationForDefenseEvasion = new _exploitationForDefenseEvasion();
		exploitationForDefenseEvasion = new ExploitationForDefenseEvasion();
		_exploitationForPrivilegeEscalation = new _exploitationForPrivilegeEscalation();
		exploitationForPrivilegeEscalation = new ExploitationForPrivilegeEscalation();
		_exploitationOfRemoteServices = new _exploitationOfRemoteServices();
		exploitationOfRemoteServices = new ExploitationOfRemoteServices();
		attemptExternalRemoteServices = new AttemptExternalRemoteServices();
		externalRemoteServices = new ExternalRemoteServices();



		//Defenses
		applicationIsolationAndSandboxing = new ApplicationIsolationAndSandboxing(value.get());
		// Each defense constructor takes value.get() as its enabled flag and creates its own
		// Disable step, which initLists later adds to the step list.
		applicationVetting = new ApplicationVetting(value.get());
		encryptSensitiveInformation = new EncryptSensitiveInformation(value.get());
		executionPrevention = new ExecutionPrevention(value.get());
		threatIntelligenceProgram = new ThreatIntelligenceProgram(value.get());
		updateSoftware = new UpdateSoftware(value.get());

	}
	
	/**
	 * Always returns a new, empty, mutable set, so this asset adds no elements of its own.
	 */
	public Set<ModelElement> getTTCColoringElements() {
		return new HashSet<ModelElement>();
	}

	/* Accessor methods */

	public Set<AttackStep> getAttackSteps() {
		// The unmodifiable set built by initLists; it stays null until initLists has run.
		return attackSteps;
	}

	/**
	 * Null until initLists has run. After that, it is the unmodifiable set of the six defenses.
	 */
	public Set<Defense> getDefenses() {
		return defenses;
	}

	/* Clear graph cache */

	@Override
	public void clearGraphCache() {
		// Only step caches are reset here; the association sets and the attackSteps and defenses
		// lists are left untouched. Call this after changing associations, because each step
		// otherwise keeps the child and parent sets it built from the old links.
		applicationDeploymentSystems.clearGraphCache();
		applicationVulnerability.clearGraphCache();
		blockUserAccess.clearGraphCache();
		serviceInformation.clearGraphCache();
		userRemoteServicesLogin.clearGraphCache();
		adminRemoteServicesLogin.clearGraphCache();
		transmittedDataManipulation.clearGraphCache();
		informationRepositories.clearGraphCache();
		remoteAccessTools.clearGraphCache();
		serviceExhaustionFlood.clearGraphCache();
		attemptSpearphishingViaService.clearGraphCache();
		spearphishingViaService.clearGraphCache();
		attemptSupplyChainCompromise.clearGraphCache();
		supplyChainCompromise.clearGraphCache();
		exploitationForClientExecution.clearGraphCache();
		_exploitationForCredentialAccess.clearGraphCache();
		exploitationForCredentialAccess.clearGraphCache();
		_exploitationForDefenseEvasion.clearGraphCache();
		exploitationForDefenseEvasion.clearGraphCache();
		_exploitationForPrivilegeEscalation.clearGraphCache();
		exploitationForPrivilegeEscalation.clearGraphCache();
		_exploitationOfRemoteServices.clearGraphCache();
		exploitationOfRemoteServices.clearGraphCache();
		attemptExternalRemoteServices.clearGraphCache();
		externalRemoteServices.clearGraphCache();




		//Defense
		applicationIsolationAndSandboxing.disable.clearGraphCache();
		// The Defense objects themselves keep no cache in Service; their disable steps do, so
		// those are what get cleared.
		applicationVetting.disable.clearGraphCache();
		encryptSensitiveInformation.disable.clearGraphCache();
		executionPrevention.disable.clearGraphCache();
		threatIntelligenceProgram.disable.clearGraphCache();
		updateSoftware.disable.clearGraphCache();
	}

	/* Attack Step Classes */

	public class LocalAttackStepMin extends AttackStepMin {
		/**
		 * The constructors are package-private. The step classes below reach them through super(),
		 * and each step copy constructor reaches the copy form through super(orig).
		 */
		LocalAttackStepMin() {super();}
		LocalAttackStepMin(LocalAttackStepMin orig) { super(orig);}

		/**
		 * Service.this is the Service that created the step. This also holds for each defense's
		 * Disable step, which extends this class and is created inside a defense that belongs to
		 * this Service.
		 */
		public FClass getContainerFClass() {
			return Service.this;
		}
	}

	/**
	 * Base for max-type steps of this asset. Like the min variant, it reports the enclosing
	 * Service as its container.
	 */
	public class LocalAttackStepMax extends AttackStepMax {

		LocalAttackStepMax() {super();}
		LocalAttackStepMax(LocalAttackStepMax orig) {super(orig);}

		public FClass getContainerFClass() {
			return Service.this;
		}
	}

	/**
	 * Base for this asset's defenses. The boolean constructor sets the initial enabled state.
	 */
	public class LocalDefense extends Defense {
		
		/**
		 * The defenses in Service use only the boolean form and the copy form.
		 */
		LocalDefense() {super();}
		LocalDefense(LocalDefense orig) {super(orig);}
		LocalDefense(boolean enabled) {super(enabled);}

		/**
		 * A defense built in the copy constructor belongs to the new Service, so it reports the
		 * copy and not orig.
		 */
		public FClass getContainerFClass() {
			return Service.this;
		}
	}


	/**
	 * Has no child step of its own here. It only declares expected parents, which are reached
	 * through os -> adminAccount.
	 */
	public class ApplicationDeploymentSystems extends LocalAttackStepMax {
		
		
		public ApplicationDeploymentSystems() {
			super();
		}

		public ApplicationDeploymentSystems(ApplicationDeploymentSystems orig) {
			super(orig);
		}

		/**
		 * Null means the set has not been built yet or was cleared. An empty set means it was
		 * built with no parents, and it is not rebuilt until cleared.
		 */
		private Set<AttackStep> _cacheParentApplicationDeploymentSystems;

		/**
		 * The parent set is built once and kept until clearGraphCache resets it. It is built even
		 * when sample is null, so the first call with a null sample only primes the cache.
		 */
		@Override
		public void setExpectedParents(ConcreteSample sample) {

			// super runs first so that inherited expectations are registered before this step adds
			// its own parents.
			super.setExpectedParents(sample);

			// Unlike the child caches, the parent set is assigned to the field before it is
			// filled, and it stays a mutable HashSet.
			if (_cacheParentApplicationDeploymentSystems == null) {
				_cacheParentApplicationDeploymentSystems = new HashSet<AttackStep>();

				// This walks os and its adminAccount twice, once for adminRights and once for the
				// privilegedAccountManagement disable step. With two OS objects each holding one
				// admin account, four entries are added.
				for(OS os : os)
					for(AdminAccount adminAccount : os.adminAccount)
						_cacheParentApplicationDeploymentSystems.add(adminAccount.adminRights);

				// In for(OS os : os), the loop variable is in scope only inside the loop body, so
				// the os after the colon is still the field. The inner loop then reads
				// adminAccount from the loop variable.
				for(OS os : os)
					for(AdminAccount adminAccount : os.adminAccount)
						_cacheParentApplicationDeploymentSystems.add(adminAccount.privilegedAccountManagement.disable);
			}

			// A null sample is allowed: the cache is still built, and nothing is recorded.
			if (sample != null)
				for (AttackStep attackStep : _cacheParentApplicationDeploymentSystems)
					sample.addExpectedParent(this, attackStep);



		}

		/**
		 * This step overrides only setExpectedParents, so a parent cache is the only cache there
		 * is to clear.
		 */
		@Override
		public void clearGraphCache() {
			_cacheParentApplicationDeploymentSystems = null;
		}




		/**
		 * All three trace flags return false here, as in every step class in Service that defines
		 * them.
		 */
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
	 * The MetaInfo text repeats getDescription word for word, so a wording change has to be made
	 * in both places.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "The use of software, data, or commands to take advantage of a weakness in an Internet-facing computer system or program in order to cause unintended or unanticipated behavior.")
	public class ApplicationVulnerability extends LocalAttackStepMin {
		
		
		public ApplicationVulnerability() {
			super();
		}

		public ApplicationVulnerability(ApplicationVulnerability orig) {
			super(orig);
		}

		/**
		 * The child set is computed lazily from the current associations and reused until
		 * clearGraphCache. It is unmodifiable once built.
		 */
		private Set<AttackStep> _cacheChildrenApplicationVulnerability;

		/**
		 * Only children are computed for this step; it has no setExpectedParents override.
		 */
		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenApplicationVulnerability == null) {
				// tmpCache collects the entries first. The field is set only once the final copy
				// exists, so a second call never sees a partial set.
				final Set<AttackStep> tmpCache = new HashSet<AttackStep>();

				// Four-level walk os -> computer -> router -> internalNetwork. If any link set is
				// empty, that branch contributes nothing. The set removes duplicates, so a network
				// reached through two routers appears once.
				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(InternalNetwork internalNetwork : router.internalNetwork)
								tmpCache.add(internalNetwork.exploitPublicFacingApplication);

				// This walk is the same as the one above but ends at externalNetwork. A router
				// linked to one internal and one external network therefore contributes two
				// children.
				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(ExternalNetwork externalNetwork : router.externalNetwork)
								tmpCache.add(externalNetwork.exploitPublicFacingApplication);

				// Set.copyOf throws if any collected step is null, so every reached network must
				// have its exploitPublicFacingApplication assigned.
				_cacheChildrenApplicationVulnerability = Set.copyOf(tmpCache);
			}
			return _cacheChildrenApplicationVulnerability;
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenApplicationVulnerability = null;
		}


		/**
		 * Returns the same sentence as the MetaInfo annotation above, split across concatenated
		 * literals.
		 */
		public String getDescription() {
			return "The use of software, data, or commands to take advantage of a weakness in an "
					+ "Internet-facing computer system or program in order to cause unintended or "
					+ "unanticipated behavior.";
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
	 * Min step with parents only: one applicationExhaustionFlood per linked OS, and no children
	 * override here.
	 */
	public class BlockUserAccess extends LocalAttackStepMin {
		
		
		public BlockUserAccess() {
			super();
		}

		public BlockUserAccess(BlockUserAccess orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheParentBlockUserAccess;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentBlockUserAccess == null) {
				_cacheParentBlockUserAccess = new HashSet<AttackStep>();

				// An empty os set leaves the cache empty but non-null, so linking an OS later has
				// no effect until clearGraphCache runs. With three OS objects, up to three
				// applicationExhaustionFlood parents are added.
				for(OS os : os)
					_cacheParentBlockUserAccess.add(os.applicationExhaustionFlood);
			}

			// Recording happens on every call with a non-null sample, even though the set itself
			// is built only once.
			if (sample != null)
				for (AttackStep attackStep : _cacheParentBlockUserAccess)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheParentBlockUserAccess = null;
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

	public class ServiceInformation extends LocalAttackStepMin {
		
		
		public ServiceInformation() {
			super();
		}

		public ServiceInformation(ServiceInformation orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheParentServiceInformation;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentServiceInformation == null) {
				_cacheParentServiceInformation = new HashSet<AttackStep>();

				// Only Windows instances contribute a parent here. Other OS types are skipped, so
				// a service with only non-Windows OS objects has an empty parent set.
				for(OS os : os)
					if(os instanceof Windows)
						_cacheParentServiceInformation.add(((Windows)os).systemServiceDiscovery);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentServiceInformation)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheParentServiceInformation = null;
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
	 * The MetaInfo text and description here are identical to those of AdminRemoteServicesLogin.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "An adversary may use Valid Accounts to log into a service specifically designed to accept remote connections.")
	public class UserRemoteServicesLogin extends LocalAttackStepMax {
		
		
		public UserRemoteServicesLogin() {
			super();
		}

		public UserRemoteServicesLogin(UserRemoteServicesLogin orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenUserRemoteServicesLogin;

		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenUserRemoteServicesLogin == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Children are the c2Connected steps of internal networks reached through os,
				// computer and router. External networks contribute nothing here.
				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(InternalNetwork internalNetwork : router.internalNetwork)
								tmpCache.add(internalNetwork.c2Connected);

				_cacheChildrenUserRemoteServicesLogin = Set.copyOf(tmpCache);
			}

			return _cacheChildrenUserRemoteServicesLogin;
		} 
		private Set<AttackStep> _cacheParentUserRemoteServicesLogin;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentUserRemoteServicesLogin == null) {
				_cacheParentUserRemoteServicesLogin = new HashSet<AttackStep>();

				// Each loop adds one kind of parent per OS or per account. Order of adding does
				// not matter, since the result is a set.
				for(OS os : os)
					for(UserAccount userAccount : os.userAccount)
						_cacheParentUserRemoteServicesLogin.add(userAccount.userCredentials);

				// A second pass over the same user accounts adds their userAccountManagement
				// disable steps. An OS with two user accounts therefore yields four account-based
				// parents.
				for(OS os : os)
					for(UserAccount userAccount : os.userAccount)
						_cacheParentUserRemoteServicesLogin.add(userAccount.userAccountManagement.disable);

				// Requires every linked OS to have privateKeys, validAccounts and
				// multiFactorAuthentication set. Otherwise a null is placed in the set, or the
				// disable lookup throws.
				for(OS os : os)
					_cacheParentUserRemoteServicesLogin.add(os.privateKeys);

				for(OS os : os)
					_cacheParentUserRemoteServicesLogin.add(os.validAccounts);

				for(OS os : os)
					_cacheParentUserRemoteServicesLogin.add(os.multiFactorAuthentication.disable);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentUserRemoteServicesLogin)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			// Both the child and the parent cache must be reset together, or one would keep
			// reflecting the old associations.
			_cacheChildrenUserRemoteServicesLogin = null;
			_cacheParentUserRemoteServicesLogin = null;
		}


		public String getDescription() {
			return "An adversary may use Valid Accounts to log into a service specifically designed to "
					+ "accept remote connections.";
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
	 * Shares its text and its children with UserRemoteServicesLogin; only the parent lists of the
	 * two steps differ.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "An adversary may use Valid Accounts to log into a service specifically designed to accept remote connections.")
	public class AdminRemoteServicesLogin extends LocalAttackStepMax {
		
		
		public AdminRemoteServicesLogin() {
			super();
		}

		public AdminRemoteServicesLogin(AdminRemoteServicesLogin orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenAdminRemoteServicesLogin;

		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenAdminRemoteServicesLogin == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Same walk as the children of UserRemoteServicesLogin, so both remote-login steps
				// lead to the same c2Connected steps.
				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(InternalNetwork internalNetwork : router.internalNetwork)
								tmpCache.add(internalNetwork.c2Connected);

				_cacheChildrenAdminRemoteServicesLogin = Set.copyOf(tmpCache);
			}

			return _cacheChildrenAdminRemoteServicesLogin;
		} 
		private Set<AttackStep> _cacheParentAdminRemoteServicesLogin;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentAdminRemoteServicesLogin == null) {
				_cacheParentAdminRemoteServicesLogin = new HashSet<AttackStep>();

				// Unlike UserRemoteServicesLogin, the parents here include adminCredentials and
				// the Windows-only sIDHistoryInjection, but not userCredentials or privateKeys.
				for(OS os : os)
					for(UserAccount userAccount : os.userAccount)
						_cacheParentAdminRemoteServicesLogin.add(userAccount.userAccountManagement.disable);

				// Admin accounts give their adminCredentials here. The user accounts above
				// contribute only their userAccountManagement disable step.
				for(OS os : os)
					for(AdminAccount adminAccount : os.adminAccount)
						_cacheParentAdminRemoteServicesLogin.add(adminAccount.adminCredentials);

				for(OS os : os)
					_cacheParentAdminRemoteServicesLogin.add(os.validAccounts);

				for(OS os : os)
					_cacheParentAdminRemoteServicesLogin.add(os.multiFactorAuthentication.disable);

				// Only Windows instances pass the instanceof test, so the cast that follows cannot
				// throw ClassCastException.
				for(OS os : os)
					if(os instanceof Windows)
						_cacheParentAdminRemoteServicesLogin.add(((Windows)os).sIDHistoryInjection);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentAdminRemoteServicesLogin)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenAdminRemoteServicesLogin = null;
			_cacheParentAdminRemoteServicesLogin = null;
		}


		public String getDescription() {
			return "An adversary may use Valid Accounts to log into a service specifically designed to "
					+ "accept remote connections.";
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

	@FAnnotations.MetaInfo(key = "user", value = "By manipulating transmitted data, adversaries may attempt to affect a business process, organizational understanding, and decision making.")
	public class TransmittedDataManipulation extends LocalAttackStepMax {
		
		
		public TransmittedDataManipulation() {
			super();
		}

		public TransmittedDataManipulation(TransmittedDataManipulation orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheParentTransmittedDataManipulation;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentTransmittedDataManipulation == null) {
				_cacheParentTransmittedDataManipulation = new HashSet<AttackStep>();

				// Each admin account's adminRights is a parent here;
				// ExploitationForPrivilegeEscalation lists the same adminRights steps as children.
				for(OS os : os)
					for(AdminAccount adminAccount : os.adminAccount)
						_cacheParentTransmittedDataManipulation.add(adminAccount.adminRights);

				// Links this service's own encryptSensitiveInformation disable step as a parent.
				// It mirrors that defense's child list, which holds transmittedDataManipulation.
				_cacheParentTransmittedDataManipulation.add(encryptSensitiveInformation.disable);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentTransmittedDataManipulation)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheParentTransmittedDataManipulation = null;
		}


		public String getDescription() {
			return "By manipulating transmitted data, adversaries may attempt to affect a business process, "
					+ "organizational understanding, and decision making.";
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
	 * Children come from dataCollected and parents from dataFromInformationRepositories, one of
	 * each per linked OS.
	 */
	public class InformationRepositories extends LocalAttackStepMin {
		
		
		public InformationRepositories() {
			super();
		}

		public InformationRepositories(InformationRepositories orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenInformationRepositories;

		@Override 
		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenInformationRepositories == null) {
				// Built in a local set and published only as the unmodifiable copy, as in the
				// other child caches.
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// One dataCollected child per linked OS; with no OS the step has no children.
				for(OS os : os)
					tmpCache.add(os.dataCollected);

				// Set.copyOf throws on a null element, so every linked OS must have dataCollected
				// assigned before this runs.
				_cacheChildrenInformationRepositories = Set.copyOf(tmpCache);
			}

			return _cacheChildrenInformationRepositories;
		} 
		private Set<AttackStep> _cacheParentInformationRepositories;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentInformationRepositories == null) {
				_cacheParentInformationRepositories = new HashSet<AttackStep>();

				for(OS os : os)
					_cacheParentInformationRepositories.add(os.dataFromInformationRepositories);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentInformationRepositories)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenInformationRepositories = null;
			_cacheParentInformationRepositories = null;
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

	public class RemoteAccessTools extends LocalAttackStepMin {
		
		
		public RemoteAccessTools() {
			super();
		}

		public RemoteAccessTools(RemoteAccessTools orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenRemoteAccessTools;

		@Override 
		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenRemoteAccessTools == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// The child field here is c2Connexion, not the c2Connected used by the two
				// remote-login steps.
				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(InternalNetwork internalNetwork : router.internalNetwork)
								tmpCache.add(internalNetwork.c2Connexion);

				_cacheChildrenRemoteAccessTools = Set.copyOf(tmpCache);
			}

			return _cacheChildrenRemoteAccessTools;
		} 
		private Set<AttackStep> _cacheParentRemoteAccessTools;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentRemoteAccessTools == null) {
				_cacheParentRemoteAccessTools = new HashSet<AttackStep>();

				// The userRights of each user account is a parent here, as it is for several steps
				// below.
				for(OS os : os)
					for(UserAccount userAccount : os.userAccount)
						_cacheParentRemoteAccessTools.add(userAccount.userRights);

				// The service-level executionPrevention disable step is a parent. Its Disable step
				// lists remoteAccessTools as a child, so the two sides agree.
				_cacheParentRemoteAccessTools.add(executionPrevention.disable);

				// Windows-only parent; the instanceof check guards the cast.
				for(OS os : os)
					if(os instanceof Windows)
						_cacheParentRemoteAccessTools.add(((Windows)os).registryRunKeysOrStartupFolder);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentRemoteAccessTools)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenRemoteAccessTools = null;
			_cacheParentRemoteAccessTools = null;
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

	public class ServiceExhaustionFlood extends LocalAttackStepMin {
		
		
		public ServiceExhaustionFlood() {
			super();
		}

		public ServiceExhaustionFlood(ServiceExhaustionFlood orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheParentServiceExhaustionFlood;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentServiceExhaustionFlood == null) {
				_cacheParentServiceExhaustionFlood = new HashSet<AttackStep>();

				// One networkDenialOfService parent per linked OS. No children are defined for
				// this step here.
				for(OS os : os)
					_cacheParentServiceExhaustionFlood.add(os.networkDenialOfService);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentServiceExhaustionFlood)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheParentServiceExhaustionFlood = null;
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
	 * This step has children only, with no setExpectedParents override. Its only link is to
	 * spearphishingViaService, whose parent list names it in return.
	 */
	public class AttemptSpearphishingViaService extends LocalAttackStepMin {
		
		
		public AttemptSpearphishingViaService() {
			super();
		}

		public AttemptSpearphishingViaService(AttemptSpearphishingViaService orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenAttemptSpearphishingViaService;

		@Override 
		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenAttemptSpearphishingViaService == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// The attempt step leads only to its paired step on this same service, and that
				// step lists it back as a parent.
				tmpCache.add(spearphishingViaService);

				// A one-element unmodifiable set. The same object is returned until
				// clearGraphCache.
				_cacheChildrenAttemptSpearphishingViaService = Set.copyOf(tmpCache);
			}

			return _cacheChildrenAttemptSpearphishingViaService;
		} 




		/**
		 * Only a child cache exists, so only that cache is cleared.
		 */
		@Override
		public void clearGraphCache() {
			_cacheChildrenAttemptSpearphishingViaService = null;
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

	@FAnnotations.MetaInfo(key = "user", value = "Adversaries send messages through various social media services, personal webmail, and other non-enterprise controlled services.")
	public class SpearphishingViaService extends LocalAttackStepMax {
		
		
		public SpearphishingViaService() {
			super();
		}

		public SpearphishingViaService(SpearphishingViaService orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenSpearphishingViaService;

		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenSpearphishingViaService == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Two separate passes over browser, one per child kind. With n browsers this adds
				// up to 2n children.
				for(Browser browser : browser)
					tmpCache.add(browser.spearphishingAttachment);

				// As with os, the browser after the colon is the field, and the loop variable
				// shadows it only inside the body. With two browsers, the two passes add four
				// children.
				for(Browser browser : browser)
					tmpCache.add(browser.spearphishingLink);

				_cacheChildrenSpearphishingViaService = Set.copyOf(tmpCache);
			}

			return _cacheChildrenSpearphishingViaService;
		} 
		private Set<AttackStep> _cacheParentSpearphishingViaService;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentSpearphishingViaService == null) {
				_cacheParentSpearphishingViaService = new HashSet<AttackStep>();

				// Each user account's userTraining disable step is a parent. An OS with no user
				// accounts adds none here.
				for(OS os : os)
					for(UserAccount userAccount : os.userAccount)
						_cacheParentSpearphishingViaService.add(userAccount.userTraining.disable);

										// Same-asset parent: the attempt step, whose only child is
										// this step.
										_cacheParentSpearphishingViaService.add(attemptSpearphishingViaService);

				// One restrictWebBasedContent disable step per browser. With no browsers, only the
				// OS-based and attempt-step parents remain.
				for(Browser browser : browser)
					_cacheParentSpearphishingViaService.add(browser.restrictWebBasedContent.disable);

				// Every linked OS must have antivirus set, since .disable is read from it
				// directly.
				for(OS os : os)
					_cacheParentSpearphishingViaService.add(os.antivirus.disable);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentSpearphishingViaService)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenSpearphishingViaService = null;
			_cacheParentSpearphishingViaService = null;
		}


		public String getDescription() {
			return "Adversaries send messages through various social media services, personal webmail, "
					+ "and other non-enterprise controlled services.";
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

	public class AttemptSupplyChainCompromise extends LocalAttackStepMin {
		
		
		public AttemptSupplyChainCompromise() {
			super();
		}

		public AttemptSupplyChainCompromise(AttemptSupplyChainCompromise orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenAttemptSupplyChainCompromise;

		@Override 
		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenAttemptSupplyChainCompromise == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Leads only to this service's supplyChainCompromise step, which names this step
				// as a parent in return.
				tmpCache.add(supplyChainCompromise);

				_cacheChildrenAttemptSupplyChainCompromise = Set.copyOf(tmpCache);
			}

			return _cacheChildrenAttemptSupplyChainCompromise;
		} 




		@Override
		public void clearGraphCache() {
			_cacheChildrenAttemptSupplyChainCompromise = null;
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

	@FAnnotations.MetaInfo(key = "user", value = "Supply chain compromise is the manipulation of products or product delivery mechanisms prior to receipt by a final consumer for the purpose of data or system compromise.")
	public class SupplyChainCompromise extends LocalAttackStepMax {
		
		
		public SupplyChainCompromise() {
			super();
		}

		public SupplyChainCompromise(SupplyChainCompromise orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenSupplyChainCompromise;

		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenSupplyChainCompromise == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// One compromisedSystems child per linked OS; with no OS this step has no
				// children.
				for(OS os : os)
					tmpCache.add(os.compromisedSystems);

				_cacheChildrenSupplyChainCompromise = Set.copyOf(tmpCache);
			}

			return _cacheChildrenSupplyChainCompromise;
		} 
		private Set<AttackStep> _cacheParentSupplyChainCompromise;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentSupplyChainCompromise == null) {
				_cacheParentSupplyChainCompromise = new HashSet<AttackStep>();

										// The parents combine the attempt step, the service-level
										// updateSoftware disable step, and network defenses
										// reached through Windows OS objects.
										_cacheParentSupplyChainCompromise.add(attemptSupplyChainCompromise);

				// This Service's own updateSoftware disable step. Its Disable class lists
				// supplyChainCompromise as a child.
				_cacheParentSupplyChainCompromise.add(updateSoftware.disable);

				// The walk goes from each Windows instance through its own os association before
				// reaching computer, router and internalNetwork. Non-Windows OS objects add
				// nothing here.
				for(OS os : os)
					if(os instanceof Windows)
						for(OS windowsOs : ((Windows)os).os)
							for(Computer computer : windowsOs.computer)
								for(Router router : computer.router)
									for(InternalNetwork internalNetwork : router.internalNetwork)
										_cacheParentSupplyChainCompromise.add(internalNetwork.vulnerabilityScanning.disable);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentSupplyChainCompromise)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenSupplyChainCompromise = null;
			_cacheParentSupplyChainCompromise = null;
		}


		public String getDescription() {
			return "Supply chain compromise is the manipulation of products or product delivery "
					+ "mechanisms prior to receipt by a final consumer for the purpose of data or system "
					+ "compromise.";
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
	 * Max step leading to the users' attemptUserExecution steps. Its parents mix this service's
	 * sandboxing disable step with steps read from each OS.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Adversaries can take advantage of certain vulnerabilities through targeted exploitation for the purpose of arbitrary code execution.")
	public class ExploitationForClientExecution extends LocalAttackStepMax {
		
		
		public ExploitationForClientExecution() {
			super();
		}

		public ExploitationForClientExecution(ExploitationForClientExecution orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenExploitationForClientExecution;

		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenExploitationForClientExecution == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Walks os, then computer, then user; each user's attemptUserExecution is a child,
				// and a computer with no users adds nothing.
				for(OS os : os)
					for(Computer computer : os.computer)
						for(User user : computer.user)
							tmpCache.add(user.attemptUserExecution);

				_cacheChildrenExploitationForClientExecution = Set.copyOf(tmpCache);
			}

			return _cacheChildrenExploitationForClientExecution;
		} 
		private Set<AttackStep> _cacheParentExploitationForClientExecution;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentExploitationForClientExecution == null) {
				_cacheParentExploitationForClientExecution = new HashSet<AttackStep>();

				// The sandboxing disable step is a parent here and also lists this step as a
				// child, so the two lists must be edited together.
				_cacheParentExploitationForClientExecution.add(applicationIsolationAndSandboxing.disable);

				// antivirusCheck and scripting are plain steps read from each OS, while
				// exploitProtection below contributes its disable step.
				for(OS os : os)
					_cacheParentExploitationForClientExecution.add(os.antivirusCheck);

				for(OS os : os)
					_cacheParentExploitationForClientExecution.add(os.scripting);

				for(OS os : os)
					_cacheParentExploitationForClientExecution.add(os.exploitProtection.disable);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentExploitationForClientExecution)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenExploitationForClientExecution = null;
			_cacheParentExploitationForClientExecution = null;
		}


		public String getDescription() {
			return "Adversaries can take advantage of certain vulnerabilities through targeted exploitation "
					+ "for the purpose of arbitrary code execution.";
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

	public class _exploitationForCredentialAccess extends LocalAttackStepMin {
		
		
		public _exploitationForCredentialAccess() {
			super();
		}

		public _exploitationForCredentialAccess(_exploitationForCredentialAccess orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildren_exploitationForCredentialAccess;

		@Override 
		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildren_exploitationForCredentialAccess == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// The helper step's only child is the exploitationForCredentialAccess step on this
				// same service. That step takes it back as a parent.
				tmpCache.add(exploitationForCredentialAccess);

				_cacheChildren_exploitationForCredentialAccess = Set.copyOf(tmpCache);
			}

			return _cacheChildren_exploitationForCredentialAccess;
		} 
		private Set<AttackStep> _cacheParent_exploitationForCredentialAccess;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParent_exploitationForCredentialAccess == null) {
				_cacheParent_exploitationForCredentialAccess = new HashSet<AttackStep>();

				// The userRights of each user account is the only kind of parent for this helper.
				// With no user accounts it has none here.
				for(OS os : os)
					for(UserAccount userAccount : os.userAccount)
						_cacheParent_exploitationForCredentialAccess.add(userAccount.userRights);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParent_exploitationForCredentialAccess)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildren_exploitationForCredentialAccess = null;
			_cacheParent_exploitationForCredentialAccess = null;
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

	@FAnnotations.MetaInfo(key = "user", value = "Exploitation of a software vulnerability occurs when an adversary takes advantage of a programming error in a program, service, or within the operating system software or kernel itself to execute adversary-controlled code. Exploitation for credential access may also result in Privilege Escalation depending on the process targeted or credentials obtained.")
	public class ExploitationForCredentialAccess extends LocalAttackStepMax {
		
		
		public ExploitationForCredentialAccess() {
			super();
		}

		public ExploitationForCredentialAccess(ExploitationForCredentialAccess orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenExploitationForCredentialAccess;

		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenExploitationForCredentialAccess == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// executeCode of each OS is a child. The helper below is added once no matter how
				// many OS objects exist, so with no OS the set holds just that one step.
				for(OS os : os)
					tmpCache.add(os.executeCode);

				// This feeds _exploitationForPrivilegeEscalation, which in turn lists this step
				// among its parents. Removing either side breaks the pairing.
				tmpCache.add(_exploitationForPrivilegeEscalation);

				_cacheChildrenExploitationForCredentialAccess = Set.copyOf(tmpCache);
			}

			return _cacheChildrenExploitationForCredentialAccess;
		} 
		private Set<AttackStep> _cacheParentExploitationForCredentialAccess;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentExploitationForCredentialAccess == null) {
				_cacheParentExploitationForCredentialAccess = new HashSet<AttackStep>();

				// Each service-level defense disable step added here also names this step in its
				// own child list (sandboxing, threat intelligence).
				_cacheParentExploitationForCredentialAccess.add(_exploitationForCredentialAccess);

				_cacheParentExploitationForCredentialAccess.add(applicationIsolationAndSandboxing.disable);

				_cacheParentExploitationForCredentialAccess.add(threatIntelligenceProgram.disable);

				// These loops read os.updateSoftware and os.exploitProtection from each OS. Those
				// are separate from this Service's own updateSoftware field.
				for(OS os : os)
					_cacheParentExploitationForCredentialAccess.add(os.updateSoftware.disable);

				for(OS os : os)
					_cacheParentExploitationForCredentialAccess.add(os.exploitProtection.disable);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentExploitationForCredentialAccess)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenExploitationForCredentialAccess = null;
			_cacheParentExploitationForCredentialAccess = null;
		}


		public String getDescription() {
			return "Exploitation of a software vulnerability occurs when an adversary takes advantage of "
					+ "a programming error in a program, service, or within the operating system software "
					+ "or kernel itself to execute adversary-controlled code. Exploitation for credential "
					+ "access may also result in Privilege Escalation depending on the process targeted "
					+ "or credentials obtained.";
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

	public class _exploitationForDefenseEvasion extends LocalAttackStepMin {
		
		
		public _exploitationForDefenseEvasion() {
			super();
		}

		public _exploitationForDefenseEvasion(_exploitationForDefenseEvasion orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildren_exploitationForDefenseEvasion;

		@Override 
		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildren_exploitationForDefenseEvasion == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Single child, the paired max step, which lists this helper among its parents.
				tmpCache.add(exploitationForDefenseEvasion);

				_cacheChildren_exploitationForDefenseEvasion = Set.copyOf(tmpCache);
			}

			return _cacheChildren_exploitationForDefenseEvasion;
		} 
		private Set<AttackStep> _cacheParent_exploitationForDefenseEvasion;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParent_exploitationForDefenseEvasion == null) {
				_cacheParent_exploitationForDefenseEvasion = new HashSet<AttackStep>();

				for(OS os : os)
					for(UserAccount userAccount : os.userAccount)
						_cacheParent_exploitationForDefenseEvasion.add(userAccount.userRights);

				// Only MacOS instances contribute the two discovery parents. Other OS types add
				// only userRights through the loop above.
				for(OS os : os)
					if(os instanceof MacOS)
						_cacheParent_exploitationForDefenseEvasion.add(((MacOS)os).userSecuritySoftwareDiscovery);

				for(OS os : os)
					if(os instanceof MacOS)
						_cacheParent_exploitationForDefenseEvasion.add(((MacOS)os).adminSecuritySoftwareDiscovery);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParent_exploitationForDefenseEvasion)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildren_exploitationForDefenseEvasion = null;
			_cacheParent_exploitationForDefenseEvasion = null;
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

	public class ExploitationForDefenseEvasion extends LocalAttackStepMax {
		
		
		public ExploitationForDefenseEvasion() {
			super();
		}

		public ExploitationForDefenseEvasion(ExploitationForDefenseEvasion orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenExploitationForDefenseEvasion;

		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenExploitationForDefenseEvasion == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Two passes over os, one for bypassAntivirus and one for
				// bypassSystemAccessControls, so n OS objects give up to 2n children.
				for(OS os : os)
					tmpCache.add(os.bypassAntivirus);

				for(OS os : os)
					tmpCache.add(os.bypassSystemAccessControls);

				_cacheChildrenExploitationForDefenseEvasion = Set.copyOf(tmpCache);
			}

			return _cacheChildrenExploitationForDefenseEvasion;
		} 
		private Set<AttackStep> _cacheParentExploitationForDefenseEvasion;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentExploitationForDefenseEvasion == null) {
				_cacheParentExploitationForDefenseEvasion = new HashSet<AttackStep>();

				// The parents are the helper step, two service-level disable steps, and both
				// internal and external exploitPublicFacingApplication steps reached through os,
				// computer and router.
				_cacheParentExploitationForDefenseEvasion.add(_exploitationForDefenseEvasion);

				// Both service-level disable steps added here also list
				// exploitationForDefenseEvasion among their own children.
				_cacheParentExploitationForDefenseEvasion.add(applicationIsolationAndSandboxing.disable);

				_cacheParentExploitationForDefenseEvasion.add(updateSoftware.disable);

				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(InternalNetwork internalNetwork : router.internalNetwork)
								_cacheParentExploitationForDefenseEvasion.add(internalNetwork.exploitPublicFacingApplication);

				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(ExternalNetwork externalNetwork : router.externalNetwork)
								_cacheParentExploitationForDefenseEvasion.add(externalNetwork.exploitPublicFacingApplication);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentExploitationForDefenseEvasion)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenExploitationForDefenseEvasion = null;
			_cacheParentExploitationForDefenseEvasion = null;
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

	public class _exploitationForPrivilegeEscalation extends LocalAttackStepMin {
		
		
		public _exploitationForPrivilegeEscalation() {
			super();
		}

		public _exploitationForPrivilegeEscalation(_exploitationForPrivilegeEscalation orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildren_exploitationForPrivilegeEscalation;

		@Override 
		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildren_exploitationForPrivilegeEscalation == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Single child. The paired max step names this helper first among its parents.
				tmpCache.add(exploitationForPrivilegeEscalation);

				_cacheChildren_exploitationForPrivilegeEscalation = Set.copyOf(tmpCache);
			}

			return _cacheChildren_exploitationForPrivilegeEscalation;
		} 
		private Set<AttackStep> _cacheParent_exploitationForPrivilegeEscalation;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParent_exploitationForPrivilegeEscalation == null) {
				_cacheParent_exploitationForPrivilegeEscalation = new HashSet<AttackStep>();

				for(OS os : os)
					for(UserAccount userAccount : os.userAccount)
						_cacheParent_exploitationForPrivilegeEscalation.add(userAccount.userRights);

				// Two same-service steps, exploitationForCredentialAccess and
				// exploitationOfRemoteServices, are parents. Both list this step among their
				// children.
				_cacheParent_exploitationForPrivilegeEscalation.add(exploitationForCredentialAccess);

				_cacheParent_exploitationForPrivilegeEscalation.add(exploitationOfRemoteServices);

				// Each platform block checks the runtime type before casting, so a mixed os set
				// contributes only the matching members. Linux and MacOS each add their own
				// setuid, sudo and sudoCaching steps.
				for(OS os : os)
					if(os instanceof Windows)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Windows)os).executeCode);

				for(OS os : os)
					if(os instanceof Windows)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Windows)os).imageFileExecutionOptionsInjection);

				for(OS os : os)
					if(os instanceof Windows)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Windows)os).kerberoasting);

				for(OS os : os)
					if(os instanceof Windows)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Windows)os).newService);

				for(OS os : os)
					if(os instanceof Windows)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Windows)os).parentPIDSpoofing);

				for(OS os : os)
					if(os instanceof Windows)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Windows)os).powerShellProfile);

				for(OS os : os)
					if(os instanceof Windows)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Windows)os)._serviceRegistryPermissionsWeakness);

				for(OS os : os)
					if(os instanceof Windows)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Windows)os).userAccessTokenManipulation);

				for(OS os : os)
					if(os instanceof Windows)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Windows)os).adminAccessTokenManipulation);

				// Linux gives three parents and MacOS seven. With one Windows and one Linux OS and
				// no user accounts, the set holds the two same-service steps plus 9 Windows and 3
				// Linux parents, 14 entries if all are distinct objects.
				for(OS os : os)
					if(os instanceof Linux)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Linux)os).setuidAndSetgid);

				for(OS os : os)
					if(os instanceof Linux)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Linux)os).sudo);

				for(OS os : os)
					if(os instanceof Linux)
						_cacheParent_exploitationForPrivilegeEscalation.add(((Linux)os).sudoCaching);

				// setuidAndSetgid, sudo and sudoCaching are read from the MacOS type here,
				// separately from the Linux fields of the same names above.
				for(OS os : os)
					if(os instanceof MacOS)
						_cacheParent_exploitationForPrivilegeEscalation.add(((MacOS)os).dylibHijacking);

				for(OS os : os)
					if(os instanceof MacOS)
						_cacheParent_exploitationForPrivilegeEscalation.add(((MacOS)os).emond);

				for(OS os : os)
					if(os instanceof MacOS)
						_cacheParent_exploitationForPrivilegeEscalation.add(((MacOS)os).launchDaemon);

				for(OS os : os)
					if(os instanceof MacOS)
						_cacheParent_exploitationForPrivilegeEscalation.add(((MacOS)os).setuidAndSetgid);

				for(OS os : os)
					if(os instanceof MacOS)
						_cacheParent_exploitationForPrivilegeEscalation.add(((MacOS)os).sudo);

				for(OS os : os)
					if(os instanceof MacOS)
						_cacheParent_exploitationForPrivilegeEscalation.add(((MacOS)os).sudoCaching);

				for(OS os : os)
					if(os instanceof MacOS)
						_cacheParent_exploitationForPrivilegeEscalation.add(((MacOS)os).startupItems);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParent_exploitationForPrivilegeEscalation)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildren_exploitationForPrivilegeEscalation = null;
			_cacheParent_exploitationForPrivilegeEscalation = null;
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
	 * Max step whose children cover admin rights, system rights through Windows sysAdmin, and
	 * third-party software. Its parents include the helper and disable steps from five defenses.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "This could enable someone to move from unprivileged or user level permissions to SYSTEM or root permissions depending on the component that is vulnerable.")
	public class ExploitationForPrivilegeEscalation extends LocalAttackStepMax {
		
		
		public ExploitationForPrivilegeEscalation() {
			super();
		}

		public ExploitationForPrivilegeEscalation(ExploitationForPrivilegeEscalation orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenExploitationForPrivilegeEscalation;

		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenExploitationForPrivilegeEscalation == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Children go to admin rights, then to system rights reached through os -> windows
				// -> sysAdmin, then to every linked third-party software. Empty associations
				// simply contribute nothing.
				for(OS os : os)
					for(AdminAccount adminAccount : os.adminAccount)
						tmpCache.add(adminAccount.adminRights);

				// os.windows is an association read from each OS and walked to reach the sysAdmin
				// systemRights steps. It is not an instanceof test on the OS itself.
				for(OS os : os)
					for(Windows windows : os.windows)
						for(SysAdmin sysAdmin : windows.sysAdmin)
							tmpCache.add(sysAdmin.systemRights);

				// Here the field thirdpartySoftware is the collection, and the loop variable
				// shadows it only inside the body.
				for(ThirdpartySoftware thirdpartySoftware : thirdpartySoftware)
					tmpCache.add(thirdpartySoftware._useThirdpartySoftware);

				// A null adminRights, systemRights or _useThirdpartySoftware reached above would
				// make Set.copyOf throw here.
				_cacheChildrenExploitationForPrivilegeEscalation = Set.copyOf(tmpCache);
			}

			return _cacheChildrenExploitationForPrivilegeEscalation;
		} 
		private Set<AttackStep> _cacheParentExploitationForPrivilegeEscalation;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentExploitationForPrivilegeEscalation == null) {
				_cacheParentExploitationForPrivilegeEscalation = new HashSet<AttackStep>();

				// The helper step plus three service-level disable steps (sandboxing, threat
				// intelligence, update software). Each of those disable steps lists this step as a
				// child.
				_cacheParentExploitationForPrivilegeEscalation.add(_exploitationForPrivilegeEscalation);

				_cacheParentExploitationForPrivilegeEscalation.add(applicationIsolationAndSandboxing.disable);

				_cacheParentExploitationForPrivilegeEscalation.add(threatIntelligenceProgram.disable);

				_cacheParentExploitationForPrivilegeEscalation.add(updateSoftware.disable);

				// As in ExploitationForCredentialAccess, os.updateSoftware is a defense read from
				// the OS. Both the service-level and the OS-level update defenses are therefore
				// parents.
				for(OS os : os)
					_cacheParentExploitationForPrivilegeEscalation.add(os.updateSoftware.disable);

				for(OS os : os)
					_cacheParentExploitationForPrivilegeEscalation.add(os.exploitProtection.disable);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentExploitationForPrivilegeEscalation)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenExploitationForPrivilegeEscalation = null;
			_cacheParentExploitationForPrivilegeEscalation = null;
		}


		public String getDescription() {
			return "This could enable someone to move from unprivileged or user level permissions to "
					+ "SYSTEM or root permissions depending on the component that is vulnerable.";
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
	 * Unlike the other underscore helpers, this one has a MetaInfo text, a description and a
	 * Display annotation on its field.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "An adversary may need to determine if the remote system is in a vulnerable state, which may be done through Network Service Scanning or other Discovery methods.")
	public class _exploitationOfRemoteServices extends LocalAttackStepMin {
		
		
		public _exploitationOfRemoteServices() {
			super();
		}

		public _exploitationOfRemoteServices(_exploitationOfRemoteServices orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildren_exploitationOfRemoteServices;

		@Override 
		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildren_exploitationOfRemoteServices == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Single child, the paired max step, which lists this helper as a parent.
				tmpCache.add(exploitationOfRemoteServices);

				_cacheChildren_exploitationOfRemoteServices = Set.copyOf(tmpCache);
			}

			return _cacheChildren_exploitationOfRemoteServices;
		} 
		private Set<AttackStep> _cacheParent_exploitationOfRemoteServices;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParent_exploitationOfRemoteServices == null) {
				_cacheParent_exploitationOfRemoteServices = new HashSet<AttackStep>();

				for(OS os : os)
					for(UserAccount userAccount : os.userAccount)
						_cacheParent_exploitationOfRemoteServices.add(userAccount.userRights);

				// Each admin account adds its privilegedAccountManagement disable step, the same
				// step that ApplicationDeploymentSystems takes as a parent.
				for(OS os : os)
					for(AdminAccount adminAccount : os.adminAccount)
						_cacheParent_exploitationOfRemoteServices.add(adminAccount.privilegedAccountManagement.disable);

				// externalRemoteServices is a parent here and also lists this step among its
				// children.
				_cacheParent_exploitationOfRemoteServices.add(externalRemoteServices);

				// networkServiceScan of each OS completes the parent set. With no OS, only
				// externalRemoteServices remains.
				for(OS os : os)
					_cacheParent_exploitationOfRemoteServices.add(os.networkServiceScan);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParent_exploitationOfRemoteServices)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildren_exploitationOfRemoteServices = null;
			_cacheParent_exploitationOfRemoteServices = null;
		}


		public String getDescription() {
			return "An adversary may need to determine if the remote system is in a vulnerable state, "
					+ "which may be done through Network Service Scanning or other Discovery methods.";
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
	 * Max step without a MetaInfo text or getDescription, like ExploitationForDefenseEvasion.
	 */
	public class ExploitationOfRemoteServices extends LocalAttackStepMax {
		
		
		public ExploitationOfRemoteServices() {
			super();
		}

		public ExploitationOfRemoteServices(ExploitationOfRemoteServices orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenExploitationOfRemoteServices;

		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenExploitationOfRemoteServices == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// This child is also a parent of this step's own helper chain:
				// _exploitationForPrivilegeEscalation names exploitationOfRemoteServices as a
				// parent.
				tmpCache.add(_exploitationForPrivilegeEscalation);

				// One infectedComputer child per computer reached through os.
				// AttemptExternalRemoteServices uses these same steps as its parents.
				for(OS os : os)
					for(Computer computer : os.computer)
						tmpCache.add(computer.infectedComputer);

				_cacheChildrenExploitationOfRemoteServices = Set.copyOf(tmpCache);
			}

			return _cacheChildrenExploitationOfRemoteServices;
		} 
		private Set<AttackStep> _cacheParentExploitationOfRemoteServices;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentExploitationOfRemoteServices == null) {
				_cacheParentExploitationOfRemoteServices = new HashSet<AttackStep>();

				// The helper, plus this service's sandboxing and threat-intelligence disable
				// steps, each of which names this step as a child.
				_cacheParentExploitationOfRemoteServices.add(_exploitationOfRemoteServices);

				_cacheParentExploitationOfRemoteServices.add(applicationIsolationAndSandboxing.disable);

				_cacheParentExploitationOfRemoteServices.add(threatIntelligenceProgram.disable);

				// disableOrRemoveFeatureOrProgram, updateSoftware and exploitProtection are read
				// from each OS. All three must be set, because .disable is read from them without
				// a null check.
				for(OS os : os)
					_cacheParentExploitationOfRemoteServices.add(os.disableOrRemoveFeatureOrProgram.disable);

				for(OS os : os)
					_cacheParentExploitationOfRemoteServices.add(os.updateSoftware.disable);

				for(OS os : os)
					_cacheParentExploitationOfRemoteServices.add(os.exploitProtection.disable);

				// networkSegmentation.disable of internal networks is collected here for every OS,
				// and again below only for networks reached from Windows objects. The set keeps
				// one entry for a step reached both ways.
				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(InternalNetwork internalNetwork : router.internalNetwork)
								_cacheParentExploitationOfRemoteServices.add(internalNetwork.networkSegmentation.disable);

				// This only reaches networks by going from Windows OS objects through their os
				// association. Non-Windows OS objects add no vulnerabilityScanning parents.
				for(OS os : os)
					if(os instanceof Windows)
						for(OS windowsOs : ((Windows)os).os)
							for(Computer computer : windowsOs.computer)
								for(Router router : computer.router)
									for(InternalNetwork internalNetwork : router.internalNetwork)
										_cacheParentExploitationOfRemoteServices.add(internalNetwork.vulnerabilityScanning.disable);

				// External networks contribute their networkSegmentation disable steps through the
				// same os, computer and router walk.
				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(ExternalNetwork externalNetwork : router.externalNetwork)
								_cacheParentExploitationOfRemoteServices.add(externalNetwork.networkSegmentation.disable);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentExploitationOfRemoteServices)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenExploitationOfRemoteServices = null;
			_cacheParentExploitationOfRemoteServices = null;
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

	public class AttemptExternalRemoteServices extends LocalAttackStepMin {
		
		
		public AttemptExternalRemoteServices() {
			super();
		}

		public AttemptExternalRemoteServices(AttemptExternalRemoteServices orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenAttemptExternalRemoteServices;

		@Override 
		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenAttemptExternalRemoteServices == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Single child, externalRemoteServices, which names this attempt step as a parent.
				tmpCache.add(externalRemoteServices);

				_cacheChildrenAttemptExternalRemoteServices = Set.copyOf(tmpCache);
			}

			return _cacheChildrenAttemptExternalRemoteServices;
		} 
		private Set<AttackStep> _cacheParentAttemptExternalRemoteServices;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentAttemptExternalRemoteServices == null) {
				_cacheParentAttemptExternalRemoteServices = new HashSet<AttackStep>();

				// One parent per computer reached through os. exploitationOfRemoteServices lists
				// the same infectedComputer steps as children.
				for(OS os : os)
					for(Computer computer : os.computer)
						_cacheParentAttemptExternalRemoteServices.add(computer.infectedComputer);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentAttemptExternalRemoteServices)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenAttemptExternalRemoteServices = null;
			_cacheParentAttemptExternalRemoteServices = null;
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

	@FAnnotations.MetaInfo(key = "user", value = "Adversaries may use remote services to initially access and/or persist within a network.")
	public class ExternalRemoteServices extends LocalAttackStepMax {
		
		
		public ExternalRemoteServices() {
			super();
		}

		public ExternalRemoteServices(ExternalRemoteServices orig) {
			super(orig);
		}

		private Set<AttackStep> _cacheChildrenExternalRemoteServices;

		public Set<AttackStep> getAttackStepChildren() { 
			
			if (_cacheChildrenExternalRemoteServices == null) {
				Set<AttackStep>tmpCache=new HashSet<AttackStep>();
				
				// Two internal-network walks, one for persistence and one for remoteAccess. With
				// one reachable internal network they add two children.
				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(InternalNetwork internalNetwork : router.internalNetwork)
								tmpCache.add(internalNetwork.persistence);

				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(InternalNetwork internalNetwork : router.internalNetwork)
								tmpCache.add(internalNetwork.remoteAccess);

				// The validAccounts of each OS is a child here, as well as a parent of the
				// remote-login steps.
				for(OS os : os)
					tmpCache.add(os.validAccounts);

				// This child lists this step back as a parent, so the two lists must stay in step.
				tmpCache.add(_exploitationOfRemoteServices);

				_cacheChildrenExternalRemoteServices = Set.copyOf(tmpCache);
			}

			// With one OS reaching one internal network, the set holds persistence, remoteAccess,
			// validAccounts and _exploitationOfRemoteServices, four children.
			return _cacheChildrenExternalRemoteServices;
		} 
		private Set<AttackStep> _cacheParentExternalRemoteServices;

		@Override
		public void setExpectedParents(ConcreteSample sample) {

			super.setExpectedParents(sample);

			if (_cacheParentExternalRemoteServices == null) {
				_cacheParentExternalRemoteServices = new HashSet<AttackStep>();

				for(OS os : os)
					for(UserAccount userAccount : os.userAccount)
						_cacheParentExternalRemoteServices.add(userAccount.userRights);

				// The attempt step is added once, regardless of the associations.
				_cacheParentExternalRemoteServices.add(attemptExternalRemoteServices);

				for(OS os : os)
					_cacheParentExternalRemoteServices.add(os.disableOrRemoveFeatureOrProgram.disable);

				// windowsRemoteManagement is read only from OS objects that are Windows instances.
				for(OS os : os)
					if(os instanceof Windows)
						_cacheParentExternalRemoteServices.add(((Windows)os).windowsRemoteManagement);

				// limitAccessToResourceOverNetwork and multiFactorAuthentication are read from
				// each reachable internal network, and each contributes its disable step.
				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(InternalNetwork internalNetwork : router.internalNetwork)
								_cacheParentExternalRemoteServices.add(internalNetwork.limitAccessToResourceOverNetwork.disable);

				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(InternalNetwork internalNetwork : router.internalNetwork)
								_cacheParentExternalRemoteServices.add(internalNetwork.multiFactorAuthentication.disable);

				// As in other steps, this networkSegmentation source comes only from Windows OS
				// objects through their os association. Firewall-based disable steps below are
				// gathered for every OS.
				for(OS os : os)
					if(os instanceof Windows)
						for(OS windowsOs : ((Windows)os).os)
							for(Computer computer : windowsOs.computer)
								for(Router router : computer.router)
									for(InternalNetwork internalNetwork : router.internalNetwork)
										_cacheParentExternalRemoteServices.add(internalNetwork.networkSegmentation.disable);

				// Firewalls are reached from routers in the same way as networks. Each firewall
				// contributes two disable steps: limitAccessToResourceOverNetwork here and
				// networkSegmentation below.
				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(Firewall firewall : router.firewall)
								_cacheParentExternalRemoteServices.add(firewall.limitAccessToResourceOverNetwork.disable);

				for(OS os : os)
					for(Computer computer : os.computer)
						for(Router router : computer.router)
							for(Firewall firewall : router.firewall)
								_cacheParentExternalRemoteServices.add(firewall.networkSegmentation.disable);
			}

			if (sample != null)
				for (AttackStep attackStep : _cacheParentExternalRemoteServices)
					sample.addExpectedParent(this, attackStep);



		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenExternalRemoteServices = null;
			_cacheParentExternalRemoteServices = null;
		}


		public String getDescription() {
			return "Adversaries may use remote services to initially access and/or persist within a network.";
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



	/* Defenses */

	@FAnnotations.TypeName( name = "ApplicationIsolationAndSandboxing" )
	@FAnnotations.TypeDescription( text = "https://attack.mitre.org/mitigations/M1048/" )
	@FAnnotations.MetaInfo( key = "user", value = "https://attack.mitre.org/mitigations/M1048/" )
	public class ApplicationIsolationAndSandboxing extends LocalDefense {

		/**
		 * disable is created after super so that the Disable inner instance belongs to this
		 * defense. getInfluencingDefense then returns this defense.
		 */
		public ApplicationIsolationAndSandboxing(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}
		
		
		/**
		 * The copy gets a new Disable step rather than the one in orig, so caches and links are
		 * not shared with the original.
		 */
		public ApplicationIsolationAndSandboxing(ApplicationIsolationAndSandboxing orig) {
			super(orig);
			disable = new Disable();
		}


		/* Defense Steps */

		public class Disable extends LocalAttackStepMin {

			/**
			 * The only Disable constructor. Each defense constructor creates exactly one Disable
			 * for its own instance.
			 */
			public Disable() {super();}


			/**
			 * Returns the defense whose constructor created this step.
			 */
			public Defense getInfluencingDefense() {
				return ApplicationIsolationAndSandboxing.this;
			}

			/**
			 * Only a child cache exists; Disable has no setExpectedParents override here.
			 */
			private Set<AttackStep> _cacheChildrenApplicationIsolationAndSandboxing;

			@Override 
			public Set<AttackStep> getAttackStepChildren() { 
				
				// These children must match the parent lists of the steps named here. Each of
				// those steps adds applicationIsolationAndSandboxing.disable as a parent.
				if (_cacheChildrenApplicationIsolationAndSandboxing == null) {
					Set<AttackStep>tmpCache=new HashSet<AttackStep>();
					
					tmpCache.add(exploitationForClientExecution);

					tmpCache.add(exploitationForCredentialAccess);

					tmpCache.add(exploitationForDefenseEvasion);

					tmpCache.add(exploitationForPrivilegeEscalation);

					tmpCache.add(exploitationOfRemoteServices);

					// os here is the enclosing Service's association set, two class levels out, so
					// disable steps see the same links as the ordinary steps.
					for(OS os : os)
						for(Computer computer : os.computer)
							for(Router router : computer.router)
								for(InternalNetwork internalNetwork : router.internalNetwork)
									tmpCache.add(internalNetwork.exploitPublicFacingApplication);

					for(OS os : os)
						for(Computer computer : os.computer)
							for(Router router : computer.router)
								for(ExternalNetwork externalNetwork : router.externalNetwork)
									tmpCache.add(externalNetwork.exploitPublicFacingApplication);

					// As elsewhere, a null step reached by any of these loops makes Set.copyOf
					// throw.
					_cacheChildrenApplicationIsolationAndSandboxing = Set.copyOf(tmpCache);
				}

				return _cacheChildrenApplicationIsolationAndSandboxing;
			} 


			@Override
			public void clearGraphCache() {
				_cacheChildrenApplicationIsolationAndSandboxing = null;
			}

		}
	}

	@FAnnotations.TypeName( name = "ApplicationVetting" )
	@FAnnotations.TypeDescription( text = "https://attack.mitre.org/mitigations/M1005/" )
	@FAnnotations.MetaInfo( key = "user", value = "https://attack.mitre.org/mitigations/M1005/" )
	public class ApplicationVetting extends LocalDefense {

		/**
		 * Same pattern as the other defenses: super sets the enabled state, and a fresh Disable is
		 * attached.
		 */
		public ApplicationVetting(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}
		
		
		public ApplicationVetting(ApplicationVetting orig) {
			super(orig);
			disable = new Disable();
		}


		/* Defense Steps */

		public class Disable extends LocalAttackStepMin {

			public Disable() {super();}


			public Defense getInfluencingDefense() {
				return ApplicationVetting.this;
			}

			private Set<AttackStep> _cacheChildrenApplicationVetting;

			@Override 
			public Set<AttackStep> getAttackStepChildren() { 
				
				if (_cacheChildrenApplicationVetting == null) {
					Set<AttackStep>tmpCache=new HashSet<AttackStep>();
					
					// One child per linked OS; with no OS, disabling this defense reaches nothing.
					for(OS os : os)
						tmpCache.add(os.obfuscatedFilesOrInformation);

					_cacheChildrenApplicationVetting = Set.copyOf(tmpCache);
				}

				return _cacheChildrenApplicationVetting;
			} 


			@Override
			public void clearGraphCache() {
				_cacheChildrenApplicationVetting = null;
			}

		}
	}

	@FAnnotations.TypeName( name = "EncryptSensitiveInformation" )
	@FAnnotations.TypeDescription( text = "https://attack.mitre.org/mitigations/M1041/" )
	@FAnnotations.MetaInfo( key = "user", value = "https://attack.mitre.org/mitigations/M1041/" )
	public class EncryptSensitiveInformation extends LocalDefense {

		public EncryptSensitiveInformation(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}
		
		
		public EncryptSensitiveInformation(EncryptSensitiveInformation orig) {
			super(orig);
			disable = new Disable();
		}


		/* Defense Steps */

		public class Disable extends LocalAttackStepMin {

			public Disable() {super();}


			public Defense getInfluencingDefense() {
				return EncryptSensitiveInformation.this;
			}

			private Set<AttackStep> _cacheChildrenEncryptSensitiveInformation;

			@Override 
			public Set<AttackStep> getAttackStepChildren() { 
				
				if (_cacheChildrenEncryptSensitiveInformation == null) {
					Set<AttackStep>tmpCache=new HashSet<AttackStep>();
					
					// Single child; TransmittedDataManipulation names this disable step among its
					// parents.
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

	@FAnnotations.TypeName( name = "ExecutionPrevention" )
	@FAnnotations.TypeDescription( text = "https://attack.mitre.org/mitigations/M1038/" )
	@FAnnotations.MetaInfo( key = "user", value = "https://attack.mitre.org/mitigations/M1038/" )
	public class ExecutionPrevention extends LocalDefense {

		public ExecutionPrevention(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}
		
		
		public ExecutionPrevention(ExecutionPrevention orig) {
			super(orig);
			disable = new Disable();
		}


		/* Defense Steps */

		public class Disable extends LocalAttackStepMin {

			public Disable() {super();}


			public Defense getInfluencingDefense() {
				return ExecutionPrevention.this;
			}

			private Set<AttackStep> _cacheChildrenExecutionPrevention;

			@Override 
			public Set<AttackStep> getAttackStepChildren() { 
				
				if (_cacheChildrenExecutionPrevention == null) {
					Set<AttackStep>tmpCache=new HashSet<AttackStep>();
					
					// Single child; RemoteAccessTools names this disable step among its parents.
					tmpCache.add(remoteAccessTools);

					_cacheChildrenExecutionPrevention = Set.copyOf(tmpCache);
				}

				return _cacheChildrenExecutionPrevention;
			} 


			@Override
			public void clearGraphCache() {
				_cacheChildrenExecutionPrevention = null;
			}

		}
	}

	@FAnnotations.TypeName( name = "ThreatIntelligenceProgram" )
	@FAnnotations.TypeDescription( text = "https://attack.mitre.org/mitigations/M1019/" )
	@FAnnotations.MetaInfo( key = "user", value = "https://attack.mitre.org/mitigations/M1019/" )
	public class ThreatIntelligenceProgram extends LocalDefense {

		public ThreatIntelligenceProgram(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}
		
		
		public ThreatIntelligenceProgram(ThreatIntelligenceProgram orig) {
			super(orig);
			disable = new Disable();
		}


		/* Defense Steps */

		public class Disable extends LocalAttackStepMin {

			public Disable() {super();}


			public Defense getInfluencingDefense() {
				return ThreatIntelligenceProgram.this;
			}

			private Set<AttackStep> _cacheChildrenThreatIntelligenceProgram;

			@Override 
			public Set<AttackStep> getAttackStepChildren() { 
				
				if (_cacheChildrenThreatIntelligenceProgram == null) {
					Set<AttackStep>tmpCache=new HashSet<AttackStep>();
					
					// Three same-service children, each of which adds
					// threatIntelligenceProgram.disable as a parent.
					tmpCache.add(exploitationForCredentialAccess);

					tmpCache.add(exploitationForPrivilegeEscalation);

					tmpCache.add(exploitationOfRemoteServices);

					_cacheChildrenThreatIntelligenceProgram = Set.copyOf(tmpCache);
				}

				return _cacheChildrenThreatIntelligenceProgram;
			} 


			@Override
			public void clearGraphCache() {
				_cacheChildrenThreatIntelligenceProgram = null;
			}

		}
	}

	@FAnnotations.TypeName( name = "UpdateSoftware" )
	@FAnnotations.TypeDescription( text = "https://attack.mitre.org/mitigations/M1051/" )
	@FAnnotations.MetaInfo( key = "user", value = "https://attack.mitre.org/mitigations/M1051/" )
	public class UpdateSoftware extends LocalDefense {

		public UpdateSoftware(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}
		
		
		public UpdateSoftware(UpdateSoftware orig) {
			super(orig);
			disable = new Disable();
		}


		/* Defense Steps */

		public class Disable extends LocalAttackStepMin {

			public Disable() {super();}


			public Defense getInfluencingDefense() {
				return UpdateSoftware.this;
			}

			private Set<AttackStep> _cacheChildrenUpdateSoftware;

			@Override 
			public Set<AttackStep> getAttackStepChildren() { 
				
				if (_cacheChildrenUpdateSoftware == null) {
					Set<AttackStep>tmpCache=new HashSet<AttackStep>();
					
					// The same-service children (defense evasion, privilege escalation, supply
					// chain) name updateSoftware.disable as a parent. The network and Windows
					// children are reached through os associations.
					tmpCache.add(exploitationForDefenseEvasion);

					tmpCache.add(exploitationForPrivilegeEscalation);

					tmpCache.add(supplyChainCompromise);

					// The remoteAccess step of each reachable internal network is a child here;
					// ExternalRemoteServices lists the same steps as children.
					for(OS os : os)
						for(Computer computer : os.computer)
							for(Router router : computer.router)
								for(InternalNetwork internalNetwork : router.internalNetwork)
									tmpCache.add(internalNetwork.remoteAccess);

					// Same exploitPublicFacingApplication walk as in the sandboxing Disable step,
					// over both internal and external networks.
					for(OS os : os)
						for(Computer computer : os.computer)
							for(Router router : computer.router)
								for(InternalNetwork internalNetwork : router.internalNetwork)
									tmpCache.add(internalNetwork.exploitPublicFacingApplication);

					for(OS os : os)
						for(Computer computer : os.computer)
							for(Router router : computer.router)
								for(ExternalNetwork externalNetwork : router.externalNetwork)
									tmpCache.add(externalNetwork.exploitPublicFacingApplication);

					// os.windows is walked separately for systemFirmware and for dLLSideLoading.
					// With one OS holding two Windows entries, four children are added.
					for(OS os : os)
						for(Windows windows : os.windows)
							tmpCache.add(windows.systemFirmware);

					for(OS os : os)
						for(Windows windows : os.windows)
							tmpCache.add(windows.dLLSideLoading);

					// With one OS, one computer, one router, one internal and one external network
					// and one Windows entry, the set holds 3 + 1 + 1 + 1 + 2 = 8 children if all
					// are distinct.
					_cacheChildrenUpdateSoftware = Set.copyOf(tmpCache);
				}

				return _cacheChildrenUpdateSoftware;
			} 


			@Override
			public void clearGraphCache() {
				// Only the child cache exists, so clearing it is all that Service.clearGraphCache
				// does for this defense.
				_cacheChildrenUpdateSoftware = null;
			}

		}
	}

}
