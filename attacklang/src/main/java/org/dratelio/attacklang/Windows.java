/*
 * Adds Windows-specific attack steps to the OS model element and replaces three inherited OS
 * defenses with Windows subclasses, for use by an attack-graph simulator. Every constructor first
 * fills the step and defense fields, through initAttackSteps or the copy constructor, and only
 * then calls initLists. initLists gathers those fields into unmodifiable attackSteps and defenses
 * sets and refills the element map. Each step is an inner class that reads this instance's
 * association sets (windowsUser, os, sysAdmin and inherited ones such as userAccount, service and
 * computer) to work out its child steps and its expected parents. Both are cached lazily on first
 * use, and the Windows-level clearGraphCache drops the caches of every step declared here so later
 * queries see current links.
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

/**
 * A User-side OS with a _powerShell step that opens userExecution on every linked user.
 */
@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "Windows")
public class Windows extends OS {
  /**
   * Passes DefaultValue.False on, so initAttackSteps builds the three Windows defenses from
   * DefaultValue.False.get().
   */
  public Windows() {
    this(DefaultValue.False);
  }
  
  /**
   * The call to initAttackSteps dispatches to the override below, which builds the OS steps and
   * then the Windows steps. initLists then reads all of them.
   */
  public Windows(final DefaultValue defaultValue) {
    // The step fields must be set before initLists runs. initLists adds each field to a HashSet
    // and then calls Set.copyOf, which throws NullPointerException if any field is still null.
    initAttackSteps(defaultValue);
    initLists();
  }
  
  /**
   * After super(other) copies the OS part, the Windows steps are copied here. The lists are built again
   * so that they include it.
   */
  public Windows(final Windows other) {
    super(other);
    // Each step is a new object built from the matching step of other, so the two Windows
    // instances never share a step object. These copy constructors only call super(other), so
    // whatever state the base step classes copy is carried over. The new step's enclosing instance
    // is this Windows, not other, because the new expression is evaluated here.
    this._powerShell = new _powerShell(other._powerShell);
    this.applicationShimming = new ApplicationShimming(other.applicationShimming);
    this.groupPolicyModification = new GroupPolicyModification(other.groupPolicyModification);
    this.accountManipulation = new AccountManipulation(other.accountManipulation);
    this.modifyRegistry = new ModifyRegistry(other.modifyRegistry);
    this.passTheTicket = new PassTheTicket(other.passTheTicket);
    this.powerShell = new PowerShell(other.powerShell);
    this.remoteDesktopProtocol = new RemoteDesktopProtocol(other.remoteDesktopProtocol);
    this.serviceExecution = new ServiceExecution(other.serviceExecution);
    this.serverSoftwareComponent = new ServerSoftwareComponent(other.serverSoftwareComponent);
    this.signedBinaryProxyExecution = new SignedBinaryProxyExecution(other.signedBinaryProxyExecution);
    this.sharedWebroot = new SharedWebroot(other.sharedWebroot);
    this.systemFirmware = new SystemFirmware(other.systemFirmware);
    this.userAccessTokenManipulation = new UserAccessTokenManipulation(other.userAccessTokenManipulation);
    this.adminAccessTokenManipulation = new AdminAccessTokenManipulation(other.adminAccessTokenManipulation);
    this.windowsAdminShares = new WindowsAdminShares(other.windowsAdminShares);
    this.windowsManagementInstrumentation = new WindowsManagementInstrumentation(other.windowsManagementInstrumentation);
    this.windowsManagementInstrumentationEventSubscription = new WindowsManagementInstrumentationEventSubscription(other.windowsManagementInstrumentationEventSubscription);
    this.windowsRemoteManagement = new WindowsRemoteManagement(other.windowsRemoteManagement);
    this.attemptPowerShell = new AttemptPowerShell(other.attemptPowerShell);
    this.dynamicDataExchange = new DynamicDataExchange(other.dynamicDataExchange);
    // executeCode is an inherited field. This replaces whatever super(other) left there with the
    // Windows ExecuteCode, whose children add this instance's computer and service steps to the OS
    // ones.
    this.executeCode = new ExecuteCode(other.executeCode);
    this.commandExecution = new CommandExecution(other.commandExecution);
    this.peripheralDeviceDiscovery = new PeripheralDeviceDiscovery(other.peripheralDeviceDiscovery);
    this.videoCapture = new VideoCapture(other.videoCapture);
    this.deobfuscateOrDecodeFilesOrInformation = new DeobfuscateOrDecodeFilesOrInformation(other.deobfuscateOrDecodeFilesOrInformation);
    this.bITSJobs = new BITSJobs(other.bITSJobs);
    this.adminServiceStop = new AdminServiceStop(other.adminServiceStop);
    this.userServiceStop = new UserServiceStop(other.userServiceStop);
    this.systemServiceStop = new SystemServiceStop(other.systemServiceStop);
    this._taintSharedContent = new _taintSharedContent(other._taintSharedContent);
    this.replicationThroughRemovableMedia = new ReplicationThroughRemovableMedia(other.replicationThroughRemovableMedia);
    this.systemServiceDiscovery = new SystemServiceDiscovery(other.systemServiceDiscovery);
    this.sIDHistoryInjection = new SIDHistoryInjection(other.sIDHistoryInjection);
    this.registryRunKeysOrStartupFolder = new RegistryRunKeysOrStartupFolder(other.registryRunKeysOrStartupFolder);
    this.imageFileExecutionOptionsInjection = new ImageFileExecutionOptionsInjection(other.imageFileExecutionOptionsInjection);
    this.kerberoasting = new Kerberoasting(other.kerberoasting);
    this.newService = new NewService(other.newService);
    this.parentPIDSpoofing = new ParentPIDSpoofing(other.parentPIDSpoofing);
    this.powerShellProfile = new PowerShellProfile(other.powerShellProfile);
    this._serviceRegistryPermissionsWeakness = new _serviceRegistryPermissionsWeakness(other._serviceRegistryPermissionsWeakness);
    this.dLLSideLoading = new DLLSideLoading(other.dLLSideLoading);
    this._appCertDLLs = new _appCertDLLs(other._appCertDLLs);
    this._bITSJobs = new _bITSJobs(other._bITSJobs);
    this.changeDefaultFileAssociation = new ChangeDefaultFileAssociation(other.changeDefaultFileAssociation);
    this._componentObjectModelAndDistributedCOM = new _componentObjectModelAndDistributedCOM(other._componentObjectModelAndDistributedCOM);
    this.controlPanelItems = new ControlPanelItems(other.controlPanelItems);
    this.distributedComponentObjectModel = new DistributedComponentObjectModel(other.distributedComponentObjectModel);
    this._dLLSearchOrderHijacking = new _dLLSearchOrderHijacking(other._dLLSearchOrderHijacking);
    this.executionThroughAPI = new ExecutionThroughAPI(other.executionThroughAPI);
    this.extraWindowMemoryInjection = new ExtraWindowMemoryInjection(other.extraWindowMemoryInjection);
    this.hooking = new Hooking(other.hooking);
    this.hypervisor = new Hypervisor(other.hypervisor);
    this.lSASS_Driver = new LSASS_Driver(other.lSASS_Driver);
    this.manInTheBrowser = new ManInTheBrowser(other.manInTheBrowser);
    this.modifyExistingService = new ModifyExistingService(other.modifyExistingService);
    this.netshHelperDLL = new NetshHelperDLL(other.netshHelperDLL);
    this.passwordFilterDLL = new PasswordFilterDLL(other.passwordFilterDLL);
    this.pathInterception = new PathInterception(other.pathInterception);
    this.portMonitors = new PortMonitors(other.portMonitors);
    this.processDoppelganging = new ProcessDoppelganging(other.processDoppelganging);
    this.serviceRegistryPermissionsWeakness = new ServiceRegistryPermissionsWeakness(other.serviceRegistryPermissionsWeakness);
    this.sIPAndTrustProviderHijacking = new SIPAndTrustProviderHijacking(other.sIPAndTrustProviderHijacking);
    this.timeProviders = new TimeProviders(other.timeProviders);
    this.timestomp = new Timestomp(other.timestomp);
    this.winlogonHelperDLL = new WinlogonHelperDLL(other.winlogonHelperDLL);
    this.appCertDLLs = new AppCertDLLs(other.appCertDLLs);
    this.accessibilityFeatures = new AccessibilityFeatures(other.accessibilityFeatures);
    this.dLLSearchOrderHijacking = new DLLSearchOrderHijacking(other.dLLSearchOrderHijacking);
    this.fileSystemPermissionsWeakness = new FileSystemPermissionsWeakness(other.fileSystemPermissionsWeakness);
    this._remoteDesktopProtocol = new _remoteDesktopProtocol(other._remoteDesktopProtocol);
    this.compiledHTMLFile = new CompiledHTMLFile(other.compiledHTMLFile);
    this.bypassUserAccountControl = new BypassUserAccountControl(other.bypassUserAccountControl);
    this.cmstp = new Cmstp(other.cmstp);
    this.componentObjectModelHijacking = new ComponentObjectModelHijacking(other.componentObjectModelHijacking);
    this.domainTrustDiscovery = new DomainTrustDiscovery(other.domainTrustDiscovery);
    this.emailStorageCollection = new EmailStorageCollection(other.emailStorageCollection);
    this.executeMshta = new ExecuteMshta(other.executeMshta);
    this.executionThroughModuleLoad = new ExecutionThroughModuleLoad(other.executionThroughModuleLoad);
    this._fileSystemPermissionsWeakness = new _fileSystemPermissionsWeakness(other._fileSystemPermissionsWeakness);
    this.forcedAuthentication = new ForcedAuthentication(other.forcedAuthentication);
    this.indirectCommandExecution = new IndirectCommandExecution(other.indirectCommandExecution);
    this.inputPrompt = new InputPrompt(other.inputPrompt);
    this.installUtil = new InstallUtil(other.installUtil);
    this.lLMNR_NBT_NS_PoisoningAndRelay = new LLMNR_NBT_NS_PoisoningAndRelay(other.lLMNR_NBT_NS_PoisoningAndRelay);
    this.logonScripts = new LogonScripts(other.logonScripts);
    this.networkShareConnectionRemoval = new NetworkShareConnectionRemoval(other.networkShareConnectionRemoval);
    this.networkShareDiscovery = new NetworkShareDiscovery(other.networkShareDiscovery);
    this.officeApplicationStartup = new OfficeApplicationStartup(other.officeApplicationStartup);
    this.processHollowing = new ProcessHollowing(other.processHollowing);
    this.regsvcsOrRegasm = new RegsvcsOrRegasm(other.regsvcsOrRegasm);
    this.regsvr32 = new Regsvr32(other.regsvr32);
    this.rundll32 = new Rundll32(other.rundll32);
    this.screensaver = new Screensaver(other.screensaver);
    this.shortcutModification = new ShortcutModification(other.shortcutModification);
    this.signedScriptProxyExecution = new SignedScriptProxyExecution(other.signedScriptProxyExecution);
    this.templateInjection = new TemplateInjection(other.templateInjection);
    this.trustedDeveloperUtilities = new TrustedDeveloperUtilities(other.trustedDeveloperUtilities);
    this.userSecuritySoftwareDiscovery = new UserSecuritySoftwareDiscovery(other.userSecuritySoftwareDiscovery);
    this.xslScriptProcessing = new XslScriptProcessing(other.xslScriptProcessing);
    this.outlookEmailCollection = new OutlookEmailCollection(other.outlookEmailCollection);
    this.indicatorBlocking = new IndicatorBlocking(other.indicatorBlocking);
    this.passTheHash = new PassTheHash(other.passTheHash);
    // The three inherited defense fields are replaced the same way. Each Windows defense copy
    // constructor installs its own Disable step after copying, so the copies do not reuse other's
    // Disable objects.
    this.executionPrevention = new ExecutionPrevention(other.executionPrevention);
    this.exploitProtection = new ExploitProtection(other.exploitProtection);
    this.restrictFileAndDirectoryPermissions = new RestrictFileAndDirectoryPermissions(other.restrictFileAndDirectoryPermissions);
    // initLists comes last so that the sets it builds hold the new objects assigned above and not
    // those belonging to other.
    initLists();
  }
  
  @Override
  public void registerAssociations() {
    // The superclass registration runs first, so this class gets the inherited OS associations as
    // well as the three added below.
    super.registerAssociations();
    // The link shares AutoLangLink.windows_windowsUser with User's "windows" association, so the
    // two sides of one link are paired.
    AssociationManager.addSupportedAssociationMultiple(this.getClass(), "windowsUser", User.class, 0, Integer.MAX_VALUE, AutoLangLink.windows_windowsUser);
    // this.getClass() registers against the runtime class, so a subclass of Windows gets these
    // entries under its own class. The bounds 0 and Integer.MAX_VALUE allow a Windows with no
    // linked OS or with any number of them.
    AssociationManager.addSupportedAssociationMultiple(this.getClass(), "os", OS.class, 0, Integer.MAX_VALUE, AutoLangLink.windows_os);
    // Uses the same unbounded range for sysAdmin. Each SysAdmin linked here supplies its
    // systemRights to many steps below, as an expected parent for most and as a child for a few.
    AssociationManager.addSupportedAssociationMultiple(this.getClass(), "sysAdmin", SysAdmin.class, 0, Integer.MAX_VALUE, AutoLangLink.windows_sysAdmin);
  }
  
  /**
   * Among the steps in this class, only _powerShell reads this set: its children are the
   * userExecution steps of these users. While the set is empty, that step has no children.
   */
  @FAnnotations.Association(index = 1, name = "windowsUser")
  public Set<User> windowsUser = new HashSet<>();
  
  /**
   * Like every underscore-prefixed step field in this class, this one has no Display annotation.
   * It is a different class from the powerShell field at index 10, with other children and no
   * parent rule of its own.
   */
  @FAnnotations.Association(index = 2, name = "_powerShell")
  public _powerShell _powerShell;
  
  /**
   * Parent caches walk each OS in this set and that OS's userAccount, adminAccount, computer or
   * service links. Most child caches instead read this instance's own inherited sets, so the two
   * sides can see different accounts, computers or services.
   */
  @FAnnotations.Association(index = 3, name = "os")
  public Set<OS> os = new HashSet<>();
  
  /**
   * Read directly rather than through the linked OS objects. Its members' systemRights are
   * expected parents of many steps, and children of AppCertDLLs, AccessibilityFeatures,
   * DLLSearchOrderHijacking, _remoteDesktopProtocol and the step at index 72.
   */
  @FAnnotations.Association(index = 4, name = "sysAdmin")
  public Set<SysAdmin> sysAdmin = new HashSet<>();
  
  /**
   * From index 5 to 105, step fields are numbered in declaration order without gaps. Each step is
   * handled in four places: created in initAttackSteps, copied in the copy constructor, added in
   * initLists and reset in clearGraphCache. A step left out of any of these places is skipped at
   * that stage.
   */
  @FAnnotations.Association(index = 5, name = "applicationShimming")
  @FAnnotations.Display
  public ApplicationShimming applicationShimming;
  
  @FAnnotations.Association(index = 6, name = "groupPolicyModification")
  @FAnnotations.Display
  public GroupPolicyModification groupPolicyModification;
  
  @FAnnotations.Association(index = 7, name = "accountManipulation")
  @FAnnotations.Display
  public AccountManipulation accountManipulation;
  
  @FAnnotations.Association(index = 8, name = "modifyRegistry")
  @FAnnotations.Display
  public ModifyRegistry modifyRegistry;
  
  @FAnnotations.Association(index = 9, name = "passTheTicket")
  @FAnnotations.Display
  public PassTheTicket passTheTicket;
  
  @FAnnotations.Association(index = 10, name = "powerShell")
  @FAnnotations.Display
  public PowerShell powerShell;
  
  @FAnnotations.Association(index = 11, name = "remoteDesktopProtocol")
  @FAnnotations.Display
  public RemoteDesktopProtocol remoteDesktopProtocol;
  
  @FAnnotations.Association(index = 12, name = "serviceExecution")
  @FAnnotations.Display
  public ServiceExecution serviceExecution;
  
  @FAnnotations.Association(index = 13, name = "serverSoftwareComponent")
  @FAnnotations.Display
  public ServerSoftwareComponent serverSoftwareComponent;
  
  @FAnnotations.Association(index = 14, name = "signedBinaryProxyExecution")
  @FAnnotations.Display
  public SignedBinaryProxyExecution signedBinaryProxyExecution;
  
  @FAnnotations.Association(index = 15, name = "sharedWebroot")
  @FAnnotations.Display
  public SharedWebroot sharedWebroot;
  
  @FAnnotations.Association(index = 16, name = "systemFirmware")
  @FAnnotations.Display
  public SystemFirmware systemFirmware;
  
  @FAnnotations.Association(index = 17, name = "userAccessTokenManipulation")
  @FAnnotations.Display
  public UserAccessTokenManipulation userAccessTokenManipulation;
  
  @FAnnotations.Association(index = 18, name = "adminAccessTokenManipulation")
  @FAnnotations.Display
  public AdminAccessTokenManipulation adminAccessTokenManipulation;
  
  @FAnnotations.Association(index = 19, name = "windowsAdminShares")
  @FAnnotations.Display
  public WindowsAdminShares windowsAdminShares;
  
  @FAnnotations.Association(index = 20, name = "windowsManagementInstrumentation")
  @FAnnotations.Display
  public WindowsManagementInstrumentation windowsManagementInstrumentation;
  
  @FAnnotations.Association(index = 21, name = "windowsManagementInstrumentationEventSubscription")
  @FAnnotations.Display
  public WindowsManagementInstrumentationEventSubscription windowsManagementInstrumentationEventSubscription;
  
  @FAnnotations.Association(index = 22, name = "windowsRemoteManagement")
  @FAnnotations.Display
  public WindowsRemoteManagement windowsRemoteManagement;
  
  @FAnnotations.Association(index = 23, name = "attemptPowerShell")
  @FAnnotations.Display
  public AttemptPowerShell attemptPowerShell;
  
  @FAnnotations.Association(index = 24, name = "dynamicDataExchange")
  @FAnnotations.Display
  public DynamicDataExchange dynamicDataExchange;
  
  /**
   * initAttackSteps assigns an executeCode step between these two, but executeCode is an inherited
   * field, so it has no association entry in this class.
   */
  @FAnnotations.Association(index = 25, name = "commandExecution")
  @FAnnotations.Display
  public CommandExecution commandExecution;
  
  @FAnnotations.Association(index = 26, name = "peripheralDeviceDiscovery")
  @FAnnotations.Display
  public PeripheralDeviceDiscovery peripheralDeviceDiscovery;
  
  @FAnnotations.Association(index = 27, name = "videoCapture")
  @FAnnotations.Display
  public VideoCapture videoCapture;
  
  @FAnnotations.Association(index = 28, name = "deobfuscateOrDecodeFilesOrInformation")
  @FAnnotations.Display
  public DeobfuscateOrDecodeFilesOrInformation deobfuscateOrDecodeFilesOrInformation;
  
  @FAnnotations.Association(index = 29, name = "bITSJobs")
  @FAnnotations.Display
  public BITSJobs bITSJobs;
  
  @FAnnotations.Association(index = 30, name = "adminServiceStop")
  @FAnnotations.Display
  public AdminServiceStop adminServiceStop;
  
  @FAnnotations.Association(index = 31, name = "userServiceStop")
  @FAnnotations.Display
  public UserServiceStop userServiceStop;
  
  @FAnnotations.Association(index = 32, name = "systemServiceStop")
  @FAnnotations.Display
  public SystemServiceStop systemServiceStop;
  
  /**
   * This is a separate step from the taintSharedContent steps on shared drives: those drive steps
   * are this step's children.
   */
  @FAnnotations.Association(index = 33, name = "_taintSharedContent")
  public _taintSharedContent _taintSharedContent;
  
  @FAnnotations.Association(index = 34, name = "replicationThroughRemovableMedia")
  @FAnnotations.Display
  public ReplicationThroughRemovableMedia replicationThroughRemovableMedia;
  
  @FAnnotations.Association(index = 35, name = "systemServiceDiscovery")
  @FAnnotations.Display
  public SystemServiceDiscovery systemServiceDiscovery;
  
  @FAnnotations.Association(index = 36, name = "sIDHistoryInjection")
  @FAnnotations.Display
  public SIDHistoryInjection sIDHistoryInjection;
  
  @FAnnotations.Association(index = 37, name = "registryRunKeysOrStartupFolder")
  @FAnnotations.Display
  public RegistryRunKeysOrStartupFolder registryRunKeysOrStartupFolder;
  
  @FAnnotations.Association(index = 38, name = "imageFileExecutionOptionsInjection")
  @FAnnotations.Display
  public ImageFileExecutionOptionsInjection imageFileExecutionOptionsInjection;
  
  @FAnnotations.Association(index = 39, name = "kerberoasting")
  @FAnnotations.Display
  public Kerberoasting kerberoasting;
  
  @FAnnotations.Association(index = 40, name = "newService")
  @FAnnotations.Display
  public NewService newService;
  
  @FAnnotations.Association(index = 41, name = "parentPIDSpoofing")
  @FAnnotations.Display
  public ParentPIDSpoofing parentPIDSpoofing;
  
  @FAnnotations.Association(index = 42, name = "powerShellProfile")
  @FAnnotations.Display
  public PowerShellProfile powerShellProfile;
  
  /**
   * Supplies only children, the _exploitationForPrivilegeEscalation step of each inherited
   * service. The field at index 64 is a different class that supplies only expected parents.
   */
  @FAnnotations.Association(index = 43, name = "_serviceRegistryPermissionsWeakness")
  public _serviceRegistryPermissionsWeakness _serviceRegistryPermissionsWeakness;
  
  @FAnnotations.Association(index = 44, name = "dLLSideLoading")
  @FAnnotations.Display
  public DLLSideLoading dLLSideLoading;
  
  /**
   * _appCertDLLs only registers systemRights as expected parents. appCertDLLs at index 69 does the
   * reverse and only returns systemRights as children.
   */
  @FAnnotations.Association(index = 45, name = "_appCertDLLs")
  public _appCertDLLs _appCertDLLs;
  
  /**
   * _bITSJobs takes its parents from system rights, user rights and account-management disables.
   * bITSJobs at index 29 takes its parents from external-network traffic-filter disables instead.
   */
  @FAnnotations.Association(index = 46, name = "_bITSJobs")
  public _bITSJobs _bITSJobs;
  
  @FAnnotations.Association(index = 47, name = "changeDefaultFileAssociation")
  @FAnnotations.Display
  public ChangeDefaultFileAssociation changeDefaultFileAssociation;
  
  /**
   * Its parents are the systemRights of linked SysAdmins plus the userRights of every user account
   * on the linked OS objects. distributedComponentObjectModel at index 50 uses systemRights alone.
   */
  @FAnnotations.Association(index = 48, name = "_componentObjectModelAndDistributedCOM")
  public _componentObjectModelAndDistributedCOM _componentObjectModelAndDistributedCOM;
  
  @FAnnotations.Association(index = 49, name = "controlPanelItems")
  @FAnnotations.Display
  public ControlPanelItems controlPanelItems;
  
  @FAnnotations.Association(index = 50, name = "distributedComponentObjectModel")
  @FAnnotations.Display
  public DistributedComponentObjectModel distributedComponentObjectModel;
  
  /**
   * _dLLSearchOrderHijacking registers system and user rights as expected parents.
   * dLLSearchOrderHijacking at index 71 returns the same kinds of steps as children instead.
   */
  @FAnnotations.Association(index = 51, name = "_dLLSearchOrderHijacking")
  public _dLLSearchOrderHijacking _dLLSearchOrderHijacking;
  
  @FAnnotations.Association(index = 52, name = "executionThroughAPI")
  @FAnnotations.Display
  public ExecutionThroughAPI executionThroughAPI;
  
  @FAnnotations.Association(index = 53, name = "extraWindowMemoryInjection")
  @FAnnotations.Display
  public ExtraWindowMemoryInjection extraWindowMemoryInjection;
  
  @FAnnotations.Association(index = 54, name = "hooking")
  @FAnnotations.Display
  public Hooking hooking;
  
  @FAnnotations.Association(index = 55, name = "hypervisor")
  @FAnnotations.Display
  public Hypervisor hypervisor;
  
  @FAnnotations.Association(index = 56, name = "lSASS_Driver")
  @FAnnotations.Display
  public LSASS_Driver lSASS_Driver;
  
  @FAnnotations.Association(index = 57, name = "manInTheBrowser")
  @FAnnotations.Display
  public ManInTheBrowser manInTheBrowser;
  
  @FAnnotations.Association(index = 58, name = "modifyExistingService")
  @FAnnotations.Display
  public ModifyExistingService modifyExistingService;
  
  @FAnnotations.Association(index = 59, name = "netshHelperDLL")
  @FAnnotations.Display
  public NetshHelperDLL netshHelperDLL;
  
  @FAnnotations.Association(index = 60, name = "passwordFilterDLL")
  @FAnnotations.Display
  public PasswordFilterDLL passwordFilterDLL;
  
  @FAnnotations.Association(index = 61, name = "pathInterception")
  @FAnnotations.Display
  public PathInterception pathInterception;
  
  @FAnnotations.Association(index = 62, name = "portMonitors")
  @FAnnotations.Display
  public PortMonitors portMonitors;
  
  @FAnnotations.Association(index = 63, name = "processDoppelganging")
  @FAnnotations.Display
  public ProcessDoppelganging processDoppelganging;
  
  @FAnnotations.Association(index = 64, name = "serviceRegistryPermissionsWeakness")
  @FAnnotations.Display
  public ServiceRegistryPermissionsWeakness serviceRegistryPermissionsWeakness;
  
  @FAnnotations.Association(index = 65, name = "sIPAndTrustProviderHijacking")
  @FAnnotations.Display
  public SIPAndTrustProviderHijacking sIPAndTrustProviderHijacking;
  
  @FAnnotations.Association(index = 66, name = "timeProviders")
  @FAnnotations.Display
  public TimeProviders timeProviders;
  
  @FAnnotations.Association(index = 67, name = "timestomp")
  @FAnnotations.Display
  public Timestomp timestomp;
  
  @FAnnotations.Association(index = 68, name = "winlogonHelperDLL")
  @FAnnotations.Display
  public WinlogonHelperDLL winlogonHelperDLL;
  
  @FAnnotations.Association(index = 69, name = "appCertDLLs")
  @FAnnotations.Display
  public AppCertDLLs appCertDLLs;
  
  @FAnnotations.Association(index = 70, name = "accessibilityFeatures")
  @FAnnotations.Display
  public AccessibilityFeatures accessibilityFeatures;
  
  @FAnnotations.Association(index = 71, name = "dLLSearchOrderHijacking")
  @FAnnotations.Display
  public DLLSearchOrderHijacking dLLSearchOrderHijacking;
  
  @FAnnotations.Association(index = 72, name = "fileSystemPermissionsWeakness")
  @FAnnotations.Display
  public FileSystemPermissionsWeakness fileSystemPermissionsWeakness;
  
  /**
   * _remoteDesktopProtocol only lists systemRights as children. remoteDesktopProtocol at index 11
   * only builds expected parents.
   */
  @FAnnotations.Association(index = 73, name = "_remoteDesktopProtocol")
  public _remoteDesktopProtocol _remoteDesktopProtocol;
  
  @FAnnotations.Association(index = 74, name = "compiledHTMLFile")
  @FAnnotations.Display
  public CompiledHTMLFile compiledHTMLFile;
  
  @FAnnotations.Association(index = 75, name = "bypassUserAccountControl")
  @FAnnotations.Display
  public BypassUserAccountControl bypassUserAccountControl;
  
  @FAnnotations.Association(index = 76, name = "cmstp")
  @FAnnotations.Display
  public Cmstp cmstp;
  
  @FAnnotations.Association(index = 77, name = "componentObjectModelHijacking")
  @FAnnotations.Display
  public ComponentObjectModelHijacking componentObjectModelHijacking;
  
  @FAnnotations.Association(index = 78, name = "domainTrustDiscovery")
  @FAnnotations.Display
  public DomainTrustDiscovery domainTrustDiscovery;
  
  @FAnnotations.Association(index = 79, name = "emailStorageCollection")
  @FAnnotations.Display
  public EmailStorageCollection emailStorageCollection;
  
  @FAnnotations.Association(index = 80, name = "executeMshta")
  @FAnnotations.Display
  public ExecuteMshta executeMshta;
  
  @FAnnotations.Association(index = 81, name = "executionThroughModuleLoad")
  @FAnnotations.Display
  public ExecutionThroughModuleLoad executionThroughModuleLoad;
  
  /**
   * Registers userRights as expected parents and nothing else. The field at index 72 has
   * systemRights children and account-management parents.
   */
  @FAnnotations.Association(index = 82, name = "_fileSystemPermissionsWeakness")
  public _fileSystemPermissionsWeakness _fileSystemPermissionsWeakness;
  
  @FAnnotations.Association(index = 83, name = "forcedAuthentication")
  @FAnnotations.Display
  public ForcedAuthentication forcedAuthentication;
  
  @FAnnotations.Association(index = 84, name = "indirectCommandExecution")
  @FAnnotations.Display
  public IndirectCommandExecution indirectCommandExecution;
  
  @FAnnotations.Association(index = 85, name = "inputPrompt")
  @FAnnotations.Display
  public InputPrompt inputPrompt;
  
  @FAnnotations.Association(index = 86, name = "installUtil")
  @FAnnotations.Display
  public InstallUtil installUtil;
  
  @FAnnotations.Association(index = 87, name = "lLMNR_NBT_NS_PoisoningAndRelay")
  @FAnnotations.Display
  public LLMNR_NBT_NS_PoisoningAndRelay lLMNR_NBT_NS_PoisoningAndRelay;
  
  @FAnnotations.Association(index = 88, name = "logonScripts")
  @FAnnotations.Display
  public LogonScripts logonScripts;
  
  @FAnnotations.Association(index = 89, name = "networkShareConnectionRemoval")
  @FAnnotations.Display
  public NetworkShareConnectionRemoval networkShareConnectionRemoval;
  
  @FAnnotations.Association(index = 90, name = "networkShareDiscovery")
  @FAnnotations.Display
  public NetworkShareDiscovery networkShareDiscovery;
  
  @FAnnotations.Association(index = 91, name = "officeApplicationStartup")
  @FAnnotations.Display
  public OfficeApplicationStartup officeApplicationStartup;
  
  @FAnnotations.Association(index = 92, name = "processHollowing")
  @FAnnotations.Display
  public ProcessHollowing processHollowing;
  
  @FAnnotations.Association(index = 93, name = "regsvcsOrRegasm")
  @FAnnotations.Display
  public RegsvcsOrRegasm regsvcsOrRegasm;
  
  @FAnnotations.Association(index = 94, name = "regsvr32")
  @FAnnotations.Display
  public Regsvr32 regsvr32;
  
  @FAnnotations.Association(index = 95, name = "rundll32")
  @FAnnotations.Display
  public Rundll32 rundll32;
  
  @FAnnotations.Association(index = 96, name = "screensaver")
  @FAnnotations.Display
  public Screensaver screensaver;
  
  @FAnnotations.Association(index = 97, name = "shortcutModification")
  @FAnnotations.Display
  public ShortcutModification shortcutModification;
  
  @FAnnotations.Association(index = 98, name = "signedScriptProxyExecution")
  @FAnnotations.Display
  public SignedScriptProxyExecution signedScriptProxyExecution;
  
  @FAnnotations.Association(index = 99, name = "templateInjection")
  @FAnnotations.Display
  public TemplateInjection templateInjection;
  
  @FAnnotations.Association(index = 100, name = "trustedDeveloperUtilities")
  @FAnnotations.Display
  public TrustedDeveloperUtilities trustedDeveloperUtilities;
  
  @FAnnotations.Association(index = 101, name = "userSecuritySoftwareDiscovery")
  @FAnnotations.Display
  public UserSecuritySoftwareDiscovery userSecuritySoftwareDiscovery;
  
  @FAnnotations.Association(index = 102, name = "xslScriptProcessing")
  @FAnnotations.Display
  public XslScriptProcessing xslScriptProcessing;
  
  @FAnnotations.Association(index = 103, name = "outlookEmailCollection")
  @FAnnotations.Display
  public OutlookEmailCollection outlookEmailCollection;
  
  @FAnnotations.Association(index = 104, name = "indicatorBlocking")
  @FAnnotations.Display
  public IndicatorBlocking indicatorBlocking;
  
  @FAnnotations.Association(index = 105, name = "passTheHash")
  @FAnnotations.Display
  public PassTheHash passTheHash;
  
  /**
   * The MetaInfo text and the string returned by getDescription are separate literals, so editing
   * one leaves the other unchanged. The step extends LocalAttackStepMax, so its container is this
   * Windows.
   */
  @FAnnotations.MetaInfo(key = "user", value = "Adversaries can use PowerShell to perform a number of actions, including discovery of information and execution of code.")
  public class _powerShell extends LocalAttackStepMax {
    public _powerShell() {
      super();
    }
    
    public _powerShell(final Windows._powerShell other) {
      super(other);
    }
    
    /**
     * All three trace flags return a constant false here. The same holds in every other
     * attack-step class in this file, while the defense Disable classes keep the versions they
     * inherit.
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
    
    private Set<AttackStep> _cacheChildren_powerShell;
    
    @Override
    public Set<AttackStep> getAttackStepChildren() {
      // A null field means the set has not been built yet or was reset by clearGraphCache. In
      // either case the loop runs again against the current windowsUser links.
      if (_cacheChildren_powerShell == null) {
        final Set<AttackStep> tmpCache = new HashSet<>();
        // Only users in windowsUser at the time of the first call are included. clearGraphCache
        // must be called to pick up later links.
        for (final User user : Windows.this.windowsUser) {
          // Example: two users in windowsUser give two children. A user cannot appear twice,
          // because windowsUser is a HashSet. A null userExecution would make the Set.copyOf call
          // below throw.
          tmpCache.add(user.userExecution);
        }
        // Set.copyOf returns an unmodifiable set, so a caller that tries to add or remove a child
        // gets UnsupportedOperationException and the cache cannot drift.
        _cacheChildren_powerShell = Set.copyOf(tmpCache);
      }
      return _cacheChildren_powerShell;
    }
    
    @Override
    public void clearGraphCache() {
      // This step keeps no parent cache, so nulling the children cache resets it completely.
      _cacheChildren_powerShell = null;
    }
    
    public String getDescription() {
      return "Adversaries can use PowerShell to perform a number of actions, including discovery of information and execution of code.";
    }
  }
  
  /**
   * This runs after the superclass version, which has already called fillElementMap. The sets are
   * widened with the Windows steps and the map is filled again. No defenses are added beyond the
   * inherited ones.
   */
  @Override
  protected void initLists() {
    super.initLists();
    Set<AttackStep> attackSteps;
    attackSteps = new HashSet<>();
    // The local attackSteps shadows the field, so this.attackSteps is needed to read the set
    // super.initLists stored there.
    attackSteps.addAll(this.attackSteps);
    attackSteps.add(this._powerShell);
    attackSteps.add(this.applicationShimming);
    attackSteps.add(this.groupPolicyModification);
    attackSteps.add(this.accountManipulation);
    attackSteps.add(this.modifyRegistry);
    attackSteps.add(this.passTheTicket);
    attackSteps.add(this.powerShell);
    attackSteps.add(this.remoteDesktopProtocol);
    attackSteps.add(this.serviceExecution);
    attackSteps.add(this.serverSoftwareComponent);
    attackSteps.add(this.signedBinaryProxyExecution);
    attackSteps.add(this.sharedWebroot);
    attackSteps.add(this.systemFirmware);
    attackSteps.add(this.userAccessTokenManipulation);
    attackSteps.add(this.adminAccessTokenManipulation);
    attackSteps.add(this.windowsAdminShares);
    attackSteps.add(this.windowsManagementInstrumentation);
    attackSteps.add(this.windowsManagementInstrumentationEventSubscription);
    attackSteps.add(this.windowsRemoteManagement);
    attackSteps.add(this.attemptPowerShell);
    attackSteps.add(this.dynamicDataExchange);
    attackSteps.add(this.commandExecution);
    attackSteps.add(this.peripheralDeviceDiscovery);
    attackSteps.add(this.videoCapture);
    attackSteps.add(this.deobfuscateOrDecodeFilesOrInformation);
    attackSteps.add(this.bITSJobs);
    attackSteps.add(this.adminServiceStop);
    attackSteps.add(this.userServiceStop);
    attackSteps.add(this.systemServiceStop);
    attackSteps.add(this._taintSharedContent);
    attackSteps.add(this.replicationThroughRemovableMedia);
    attackSteps.add(this.systemServiceDiscovery);
    attackSteps.add(this.sIDHistoryInjection);
    attackSteps.add(this.registryRunKeysOrStartupFolder);
    attackSteps.add(this.imageFileExecutionOptionsInjection);
    attackSteps.add(this.kerberoasting);
    attackSteps.add(this.newService);
    attackSteps.add(this.parentPIDSpoofing);
    attackSteps.add(this.powerShellProfile);
    attackSteps.add(this._serviceRegistryPermissionsWeakness);
    attackSteps.add(this.dLLSideLoading);
    attackSteps.add(this._appCertDLLs);
    attackSteps.add(this._bITSJobs);
    attackSteps.add(this.changeDefaultFileAssociation);
    attackSteps.add(this._componentObjectModelAndDistributedCOM);
    attackSteps.add(this.controlPanelItems);
    attackSteps.add(this.distributedComponentObjectModel);
    attackSteps.add(this._dLLSearchOrderHijacking);
    attackSteps.add(this.executionThroughAPI);
    attackSteps.add(this.extraWindowMemoryInjection);
    attackSteps.add(this.hooking);
    attackSteps.add(this.hypervisor);
    attackSteps.add(this.lSASS_Driver);
    attackSteps.add(this.manInTheBrowser);
    attackSteps.add(this.modifyExistingService);
    attackSteps.add(this.netshHelperDLL);
    attackSteps.add(this.passwordFilterDLL);
    attackSteps.add(this.pathInterception);
    attackSteps.add(this.portMonitors);
    attackSteps.add(this.processDoppelganging);
    attackSteps.add(this.serviceRegistryPermissionsWeakness);
    attackSteps.add(this.sIPAndTrustProviderHijacking);
    attackSteps.add(this.timeProviders);
    attackSteps.add(this.timestomp);
    attackSteps.add(this.winlogonHelperDLL);
    attackSteps.add(this.appCertDLLs);
    attackSteps.add(this.accessibilityFeatures);
    attackSteps.add(this.dLLSearchOrderHijacking);
    attackSteps.add(this.fileSystemPermissionsWeakness);
    attackSteps.add(this._remoteDesktopProtocol);
    attackSteps.add(this.compiledHTMLFile);
    attackSteps.add(this.bypassUserAccountControl);
    attackSteps.add(this.cmstp);
    attackSteps.add(this.componentObjectModelHijacking);
    attackSteps.add(this.domainTrustDiscovery);
    attackSteps.add(this.emailStorageCollection);
    attackSteps.add(this.executeMshta);
    attackSteps.add(this.executionThroughModuleLoad);
    attackSteps.add(this._fileSystemPermissionsWeakness);
    attackSteps.add(this.forcedAuthentication);
    attackSteps.add(this.indirectCommandExecution);
    attackSteps.add(this.inputPrompt);
    attackSteps.add(this.installUtil);
    attackSteps.add(this.lLMNR_NBT_NS_PoisoningAndRelay);
    attackSteps.add(this.logonScripts);
    attackSteps.add(this.networkShareConnectionRemoval);
    attackSteps.add(this.networkShareDiscovery);
    attackSteps.add(this.officeApplicationStartup);
    attackSteps.add(this.processHollowing);
    attackSteps.add(this.regsvcsOrRegasm);
    attackSteps.add(this.regsvr32);
    attackSteps.add(this.rundll32);
    attackSteps.add(this.screensaver);
    attackSteps.add(this.shortcutModification);
    attackSteps.add(this.signedScriptProxyExecution);
    attackSteps.add(this.templateInjection);
    attackSteps.add(this.trustedDeveloperUtilities);
    attackSteps.add(this.userSecuritySoftwareDiscovery);
    attackSteps.add(this.xslScriptProcessing);
    attackSteps.add(this.outlookEmailCollection);
    attackSteps.add(this.indicatorBlocking);
    attackSteps.add(this.passTheHash);
    // The 102 add calls above may overlap with inherited members, but the set keeps one of each.
    // Set.copyOf then freezes the result, so later attempts to change the field's contents fail.
    this.attackSteps = Set.copyOf(attackSteps);
    Set<Defense> defenses;
    defenses = new HashSet<>();
    // Copying into a new HashSet and back through Set.copyOf keeps the same defense members but
    // gives the field a fresh unmodifiable set.
    defenses.addAll(this.defenses);
    this.defenses = Set.copyOf(defenses);
    fillElementMap();
  }
  
  @Override
  protected void initAttackSteps(final DefaultValue defaultValue) {
    // super.initAttackSteps runs first, so the assignments below overwrite any OS value in a field
    // of the same name. This is how executeCode and the three defense fields become Windows
    // subclasses.
    super.initAttackSteps(defaultValue);
    this._powerShell = new _powerShell();
    this.applicationShimming = new ApplicationShimming();
    this.groupPolicyModification = new GroupPolicyModification();
    this.accountManipulation = new AccountManipulation();
    this.modifyRegistry = new ModifyRegistry();
    this.passTheTicket = new PassTheTicket();
    this.powerShell = new PowerShell();
    this.remoteDesktopProtocol = new RemoteDesktopProtocol();
    this.serviceExecution = new ServiceExecution();
    this.serverSoftwareComponent = new ServerSoftwareComponent();
    this.signedBinaryProxyExecution = new SignedBinaryProxyExecution();
    this.sharedWebroot = new SharedWebroot();
    this.systemFirmware = new SystemFirmware();
    this.userAccessTokenManipulation = new UserAccessTokenManipulation();
    this.adminAccessTokenManipulation = new AdminAccessTokenManipulation();
    this.windowsAdminShares = new WindowsAdminShares();
    this.windowsManagementInstrumentation = new WindowsManagementInstrumentation();
    this.windowsManagementInstrumentationEventSubscription = new WindowsManagementInstrumentationEventSubscription();
    this.windowsRemoteManagement = new WindowsRemoteManagement();
    this.attemptPowerShell = new AttemptPowerShell();
    this.dynamicDataExchange = new DynamicDataExchange();
    // Replaces the OS.ExecuteCode that super.initAttackSteps may have put in this inherited field
    // with the Windows subclass defined further down.
    this.executeCode = new ExecuteCode();
    this.commandExecution = new CommandExecution();
    this.peripheralDeviceDiscovery = new PeripheralDeviceDiscovery();
    this.videoCapture = new VideoCapture();
    this.deobfuscateOrDecodeFilesOrInformation = new DeobfuscateOrDecodeFilesOrInformation();
    this.bITSJobs = new BITSJobs();
    this.adminServiceStop = new AdminServiceStop();
    this.userServiceStop = new UserServiceStop();
    this.systemServiceStop = new SystemServiceStop();
    this._taintSharedContent = new _taintSharedContent();
    this.replicationThroughRemovableMedia = new ReplicationThroughRemovableMedia();
    this.systemServiceDiscovery = new SystemServiceDiscovery();
    this.sIDHistoryInjection = new SIDHistoryInjection();
    this.registryRunKeysOrStartupFolder = new RegistryRunKeysOrStartupFolder();
    this.imageFileExecutionOptionsInjection = new ImageFileExecutionOptionsInjection();
    this.kerberoasting = new Kerberoasting();
    this.newService = new NewService();
    this.parentPIDSpoofing = new ParentPIDSpoofing();
    this.powerShellProfile = new PowerShellProfile();
    this._serviceRegistryPermissionsWeakness = new _serviceRegistryPermissionsWeakness();
    this.dLLSideLoading = new DLLSideLoading();
    this._appCertDLLs = new _appCertDLLs();
    this._bITSJobs = new _bITSJobs();
    this.changeDefaultFileAssociation = new ChangeDefaultFileAssociation();
    this._componentObjectModelAndDistributedCOM = new _componentObjectModelAndDistributedCOM();
    this.controlPanelItems = new ControlPanelItems();
    this.distributedComponentObjectModel = new DistributedComponentObjectModel();
    this._dLLSearchOrderHijacking = new _dLLSearchOrderHijacking();
    this.executionThroughAPI = new ExecutionThroughAPI();
    this.extraWindowMemoryInjection = new ExtraWindowMemoryInjection();
    this.hooking = new Hooking();
    this.hypervisor = new Hypervisor();
    this.lSASS_Driver = new LSASS_Driver();
    this.manInTheBrowser = new ManInTheBrowser();
    this.modifyExistingService = new ModifyExistingService();
    this.netshHelperDLL = new NetshHelperDLL();
    this.passwordFilterDLL = new PasswordFilterDLL();
    this.pathInterception = new PathInterception();
    this.portMonitors = new PortMonitors();
    this.processDoppelganging = new ProcessDoppelganging();
    this.serviceRegistryPermissionsWeakness = new ServiceRegistryPermissionsWeakness();
    this.sIPAndTrustProviderHijacking = new SIPAndTrustProviderHijacking();
    this.timeProviders = new TimeProviders();
    this.timestomp = new Timestomp();
    this.winlogonHelperDLL = new WinlogonHelperDLL();
    this.appCertDLLs = new AppCertDLLs();
    this.accessibilityFeatures = new AccessibilityFeatures();
    this.dLLSearchOrderHijacking = new DLLSearchOrderHijacking();
    this.fileSystemPermissionsWeakness = new FileSystemPermissionsWeakness();
    this._remoteDesktopProtocol = new _remoteDesktopProtocol();
    this.compiledHTMLFile = new CompiledHTMLFile();
    this.bypassUserAccountControl = new BypassUserAccountControl();
    this.cmstp = new Cmstp();
    this.componentObjectModelHijacking = new ComponentObjectModelHijacking();
    this.domainTrustDiscovery = new DomainTrustDiscovery();
    this.emailStorageCollection = new EmailStorageCollection();
    this.executeMshta = new ExecuteMshta();
    this.executionThroughModuleLoad = new ExecutionThroughModuleLoad();
    this._fileSystemPermissionsWeakness = new _fileSystemPermissionsWeakness();
    this.forcedAuthentication = new ForcedAuthentication();
    this.indirectCommandExecution = new IndirectCommandExecution();
    this.inputPrompt = new InputPrompt();
    this.installUtil = new InstallUtil();
    this.lLMNR_NBT_NS_PoisoningAndRelay = new LLMNR_NBT_NS_PoisoningAndRelay();
    this.logonScripts = new LogonScripts();
    this.networkShareConnectionRemoval = new NetworkShareConnectionRemoval();
    this.networkShareDiscovery = new NetworkShareDiscovery();
    this.officeApplicationStartup = new OfficeApplicationStartup();
    this.processHollowing = new ProcessHollowing();
    this.regsvcsOrRegasm = new RegsvcsOrRegasm();
    this.regsvr32 = new Regsvr32();
    this.rundll32 = new Rundll32();
    this.screensaver = new Screensaver();
    this.shortcutModification = new ShortcutModification();
    this.signedScriptProxyExecution = new SignedScriptProxyExecution();
    this.templateInjection = new TemplateInjection();
    this.trustedDeveloperUtilities = new TrustedDeveloperUtilities();
    this.userSecuritySoftwareDiscovery = new UserSecuritySoftwareDiscovery();
    this.xslScriptProcessing = new XslScriptProcessing();
    this.outlookEmailCollection = new OutlookEmailCollection();
    this.indicatorBlocking = new IndicatorBlocking();
    this.passTheHash = new PassTheHash();
    // defaultValue.get() yields the boolean that each defense constructor takes, so all three
    // Windows defenses start from the same value.
    this.executionPrevention = new ExecutionPrevention(defaultValue.get());
    this.exploitProtection = new ExploitProtection(defaultValue.get());
    this.restrictFileAndDirectoryPermissions = new RestrictFileAndDirectoryPermissions(defaultValue.get());
  }
  
  @Override
  public Set<ModelElement> getTTCColoringElements() {
    // Returns a fresh empty HashSet on every call, so nothing in this class is offered for
    // coloring. A caller may change the result without affecting later calls.
    return new HashSet<>();
  }
  
  /**
   * Clears the inherited caches first, then clears the caches of the steps added here.
   */
  @Override
  public void clearGraphCache() {
    super.clearGraphCache();
    // Each call resets that step's lazy caches. A step left out here would keep serving parents
    // and children built from links that have since changed.
    this._powerShell.clearGraphCache();
    this.applicationShimming.clearGraphCache();
    this.groupPolicyModification.clearGraphCache();
    this.accountManipulation.clearGraphCache();
    this.modifyRegistry.clearGraphCache();
    this.passTheTicket.clearGraphCache();
    this.powerShell.clearGraphCache();
    this.remoteDesktopProtocol.clearGraphCache();
    this.serviceExecution.clearGraphCache();
    this.serverSoftwareComponent.clearGraphCache();
    this.signedBinaryProxyExecution.clearGraphCache();
    this.sharedWebroot.clearGraphCache();
    this.systemFirmware.clearGraphCache();
    this.userAccessTokenManipulation.clearGraphCache();
    this.adminAccessTokenManipulation.clearGraphCache();
    this.windowsAdminShares.clearGraphCache();
    this.windowsManagementInstrumentation.clearGraphCache();
    this.windowsManagementInstrumentationEventSubscription.clearGraphCache();
    this.windowsRemoteManagement.clearGraphCache();
    this.attemptPowerShell.clearGraphCache();
    this.dynamicDataExchange.clearGraphCache();
    this.commandExecution.clearGraphCache();
    this.peripheralDeviceDiscovery.clearGraphCache();
    this.videoCapture.clearGraphCache();
    this.deobfuscateOrDecodeFilesOrInformation.clearGraphCache();
    this.bITSJobs.clearGraphCache();
    this.adminServiceStop.clearGraphCache();
    this.userServiceStop.clearGraphCache();
    this.systemServiceStop.clearGraphCache();
    this._taintSharedContent.clearGraphCache();
    this.replicationThroughRemovableMedia.clearGraphCache();
    this.systemServiceDiscovery.clearGraphCache();
    this.sIDHistoryInjection.clearGraphCache();
    this.registryRunKeysOrStartupFolder.clearGraphCache();
    this.imageFileExecutionOptionsInjection.clearGraphCache();
    this.kerberoasting.clearGraphCache();
    this.newService.clearGraphCache();
    this.parentPIDSpoofing.clearGraphCache();
    this.powerShellProfile.clearGraphCache();
    this._serviceRegistryPermissionsWeakness.clearGraphCache();
    this.dLLSideLoading.clearGraphCache();
    this._appCertDLLs.clearGraphCache();
    this._bITSJobs.clearGraphCache();
    this.changeDefaultFileAssociation.clearGraphCache();
    this._componentObjectModelAndDistributedCOM.clearGraphCache();
    this.controlPanelItems.clearGraphCache();
    this.distributedComponentObjectModel.clearGraphCache();
    this._dLLSearchOrderHijacking.clearGraphCache();
    this.executionThroughAPI.clearGraphCache();
    this.extraWindowMemoryInjection.clearGraphCache();
    this.hooking.clearGraphCache();
    this.hypervisor.clearGraphCache();
    this.lSASS_Driver.clearGraphCache();
    this.manInTheBrowser.clearGraphCache();
    this.modifyExistingService.clearGraphCache();
    this.netshHelperDLL.clearGraphCache();
    this.passwordFilterDLL.clearGraphCache();
    this.pathInterception.clearGraphCache();
    this.portMonitors.clearGraphCache();
    this.processDoppelganging.clearGraphCache();
    this.serviceRegistryPermissionsWeakness.clearGraphCache();
    this.sIPAndTrustProviderHijacking.clearGraphCache();
    this.timeProviders.clearGraphCache();
    this.timestomp.clearGraphCache();
    this.winlogonHelperDLL.clearGraphCache();
    this.appCertDLLs.clearGraphCache();
    this.accessibilityFeatures.clearGraphCache();
    this.dLLSearchOrderHijacking.clearGraphCache();
    this.fileSystemPermissionsWeakness.clearGraphCache();
    this._remoteDesktopProtocol.clearGraphCache();
    this.compiledHTMLFile.clearGraphCache();
    this.bypassUserAccountControl.clearGraphCache();
    this.cmstp.clearGraphCache();
    this.componentObjectModelHijacking.clearGraphCache();
    this.domainTrustDiscovery.clearGraphCache();
    this.emailStorageCollection.clearGraphCache();
    this.executeMshta.clearGraphCache();
    this.executionThroughModuleLoad.clearGraphCache();
    this._fileSystemPermissionsWeakness.clearGraphCache();
    this.forcedAuthentication.clearGraphCache();
    this.indirectCommandExecution.clearGraphCache();
    this.inputPrompt.clearGraphCache();
    this.installUtil.clearGraphCache();
    this.lLMNR_NBT_NS_PoisoningAndRelay.clearGraphCache();
    this.logonScripts.clearGraphCache();
    this.networkShareConnectionRemoval.clearGraphCache();
    this.networkShareDiscovery.clearGraphCache();
    this.officeApplicationStartup.clearGraphCache();
    this.processHollowing.clearGraphCache();
    this.regsvcsOrRegasm.clearGraphCache();
    this.regsvr32.clearGraphCache();
    this.rundll32.clearGraphCache();
    this.screensaver.clearGraphCache();
    this.shortcutModification.clearGraphCache();
    this.signedScriptProxyExecution.clearGraphCache();
    this.templateInjection.clearGraphCache();
    this.trustedDeveloperUtilities.clearGraphCache();
    this.userSecuritySoftwareDiscovery.clearGraphCache();
    this.xslScriptProcessing.clearGraphCache();
    this.outlookEmailCollection.clearGraphCache();
    this.indicatorBlocking.clearGraphCache();
    this.passTheHash.clearGraphCache();
  }
  
  /**
   * Base for the Windows steps that extend AttackStepMin. getContainerFClass returns the enclosing
   * Windows, so each such step reports this instance as its container.
   */
  public class LocalAttackStepMin extends AttackStepMin {
    /**
     * Package-private constructors, so only code in this package can create these steps directly.
     */
    LocalAttackStepMin() {
    }
    
    /**
     * Passes other to AttackStepMin. The new step's enclosing Windows is still the instance that
     * evaluates the new expression, not other's.
     */
    LocalAttackStepMin(final Windows.LocalAttackStepMin other) {
      super(other);
    }
    
    @Override
    public FClass getContainerFClass() {
      return Windows.this;
    }
  }
  
  /**
   * These shadow the OS classes of the same name, so the Windows steps report this Windows instance
   * as their container.
   */
  public class LocalAttackStepMax extends AttackStepMax {
    LocalAttackStepMax() {
    }
    
    LocalAttackStepMax(final Windows.LocalAttackStepMax other) {
      super(other);
    }
    
    @Override
    public FClass getContainerFClass() {
      return Windows.this;
    }
  }
  
  /**
   * Defense base whose getContainerFClass also returns the enclosing Windows. The boolean
   * constructor passes its value straight to Defense.
   */
  public class LocalDefense extends Defense {
    LocalDefense() {
    }
    
    LocalDefense(final Windows.LocalDefense other) {
      super(other);
    }
    
    LocalDefense(final boolean defaultValue) {
      super(defaultValue);
    }
    
    @Override
    public FClass getContainerFClass() {
      return Windows.this;
    }
  }

  /**
   * Extends LocalAttackStepMin and defines only children: the adminRights of each admin account
   * and the userRights of each user account in this instance's inherited sets. It keeps no parent
   * cache, so setExpectedParents is left to the base class.
   */
  public class ApplicationShimming extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenApplicationShimming;

    public ApplicationShimming() {
      super();
    }

    public ApplicationShimming(ApplicationShimming other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenApplicationShimming == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        // Reads this instance's own account sets, not those of the linked OS objects. Example: one
        // admin account and two user accounts give three children.
        for (AdminAccount adminAccount : Windows.this.adminAccount) {
          tmpCache.add(adminAccount.adminRights);
        }
        for (UserAccount userAccount : Windows.this.userAccount) {
          tmpCache.add(userAccount.userRights);
        }
        _cacheChildrenApplicationShimming = Set.copyOf(tmpCache);
      }
      return _cacheChildrenApplicationShimming;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenApplicationShimming = null;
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
   * Extends LocalAttackStepMin and keeps both caches. Children are the createUserAccount step of
   * each admin account on this instance. Expected parents are the userRights of each user account
   * on each linked OS.
   */
  public class GroupPolicyModification extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenGroupPolicyModification;
    private Set<AttackStep> _cacheParentGroupPolicyModification;

    public GroupPolicyModification() {
      super();
    }

    public GroupPolicyModification(GroupPolicyModification other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenGroupPolicyModification == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (AdminAccount adminAccount : Windows.this.adminAccount) {
          tmpCache.add(adminAccount.createUserAccount);
        }
        _cacheChildrenGroupPolicyModification = Set.copyOf(tmpCache);
      }
      return _cacheChildrenGroupPolicyModification;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      // super.setExpectedParents runs first, so whatever the base class does with the sample
      // happens before the parents below are added.
      super.setExpectedParents(sample);
      // The parent set is built once and kept as a plain HashSet, unlike the frozen children
      // cache. Later calls with other samples reuse it until clearGraphCache.
      if (_cacheParentGroupPolicyModification == null) {
        _cacheParentGroupPolicyModification = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two linked OS objects that share one user account give a single parent,
            // because the set holds that userRights only once.
            _cacheParentGroupPolicyModification.add(userAccount.userRights);
          }
        }
      }
      // A null sample still builds the cache but records nothing. Otherwise each cached step is
      // registered as an expected parent of this step.
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentGroupPolicyModification) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      // Both caches are dropped together, so children and parents are rebuilt from the same links.
      _cacheChildrenGroupPolicyModification = null;
      _cacheParentGroupPolicyModification = null;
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
   * Extends LocalAttackStepMax. Children are the userCredentials of each user account on this
   * instance. Expected parents come from four walks over the linked OS objects, all merged into
   * one set.
   */
  public class AccountManipulation extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenAccountManipulation;
    private Set<AttackStep> _cacheParentAccountManipulation;

    public AccountManipulation() {
      super();
    }

    public AccountManipulation(AccountManipulation other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenAccountManipulation == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (UserAccount userAccount : Windows.this.userAccount) {
          tmpCache.add(userAccount.userCredentials);
        }
        _cacheChildrenAccountManipulation = Set.copyOf(tmpCache);
      }
      return _cacheChildrenAccountManipulation;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentAccountManipulation == null) {
        _cacheParentAccountManipulation = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            // First walk: the privilegedAccountManagement disable step of every admin account on
            // every linked OS.
            _cacheParentAccountManipulation.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (OS os : Windows.this.os) {
          for (Computer computer : os.computer) {
            // Second walk: the infectedComputer step of every computer on a linked OS.
            _cacheParentAccountManipulation.add(computer.infectedComputer);
          }
        }
        for (OS os : Windows.this.os) {
          for (Computer computer : os.computer) {
            for (Router router : computer.router) {
              for (ExternalNetwork externalNetwork : router.externalNetwork) {
                // Third walk goes OS, computer, router, external network. Example: one computer
                // behind a router that reaches two external networks adds two networkSegmentation
                // disables. A network reached through two routers is added once.
                _cacheParentAccountManipulation.add(externalNetwork.networkSegmentation.disable);
              }
            }
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Fourth walk adds userRights. With one admin account, one computer, the two networks
            // and one user account, the cache holds 1 + 1 + 2 + 1 = 5 steps.
            _cacheParentAccountManipulation.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentAccountManipulation) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenAccountManipulation = null;
      _cacheParentAccountManipulation = null;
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
   * Extends LocalAttackStepMax and builds only expected parents, with no children override.
   * Parents are the privilegedAccountManagement disables from linked OS admin accounts, the
   * systemRights of each SysAdmin on this Windows and the userRights from linked OS user accounts.
   */
  public class ModifyRegistry extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentModifyRegistry;

    public ModifyRegistry() {
      super();
    }

    public ModifyRegistry(ModifyRegistry other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentModifyRegistry == null) {
        _cacheParentModifyRegistry = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentModifyRegistry.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // SysAdmin objects come from this instance's own sysAdmin set, while the two account
          // walks go through the linked OS objects. Example: one admin account, two SysAdmins and
          // three user accounts give six parents.
          _cacheParentModifyRegistry.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentModifyRegistry.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentModifyRegistry) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentModifyRegistry = null;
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
   * Extends LocalAttackStepMax and has only expected parents, all defense disable steps:
   * privilegedAccountManagement on admin accounts and userAccountManagement on user accounts of
   * the linked OS objects.
   */
  public class PassTheTicket extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentPassTheTicket;

    public PassTheTicket() {
      super();
    }

    public PassTheTicket(PassTheTicket other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPassTheTicket == null) {
        _cacheParentPassTheTicket = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentPassTheTicket.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one linked OS with two admin accounts and one user account gives three
            // parents. With no linked OS the cache is empty and a sample gets nothing from this
            // override.
            _cacheParentPassTheTicket.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPassTheTicket) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentPassTheTicket = null;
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
   * Extends LocalAttackStepMax. Unlike most child caches here, its children are reached through
   * the linked OS objects: the attemptTransmittedDataManipulation step of each external network
   * behind each router of each computer on those OSes.
   */
  public class PowerShell extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenPowerShell;
    private Set<AttackStep> _cacheParentPowerShell;

    public PowerShell() {
      super();
    }

    public PowerShell(PowerShell other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenPowerShell == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (Computer computer : os.computer) {
            for (Router router : computer.router) {
              for (ExternalNetwork externalNetwork : router.externalNetwork) {
                // Example: two linked OSes that share one computer with one router to one external
                // network give a single child, because the same step is added twice to one set.
                tmpCache.add(externalNetwork.attemptTransmittedDataManipulation);
              }
            }
          }
        }
        _cacheChildrenPowerShell = Set.copyOf(tmpCache);
      }
      return _cacheChildrenPowerShell;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPowerShell == null) {
        _cacheParentPowerShell = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            // Parents pair the privilegedAccountManagement disables of linked OS admin accounts
            // with the userRights of their user accounts. One admin account and two user accounts
            // give three parents.
            _cacheParentPowerShell.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentPowerShell.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPowerShell) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenPowerShell = null;
      _cacheParentPowerShell = null;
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
   * Extends LocalAttackStepMax and has parents only. They come from three walks:
   * privilegedAccountManagement disables; userRights and the multiFactorAuthentication disable of
   * accounts that are RemoteDesktopUser; and the userAccountManagement disable of every user
   * account.
   */
  public class RemoteDesktopProtocol extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentRemoteDesktopProtocol;

    public RemoteDesktopProtocol() {
      super();
    }

    public RemoteDesktopProtocol(RemoteDesktopProtocol other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRemoteDesktopProtocol == null) {
        _cacheParentRemoteDesktopProtocol = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentRemoteDesktopProtocol.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Only RemoteDesktopUser accounts reach the cast. Plain user accounts add nothing in
            // this loop, but the next loop still picks them up.
            if (userAccount instanceof RemoteDesktopUser) {
              _cacheParentRemoteDesktopProtocol.add(((RemoteDesktopUser) userAccount).userRights);
              _cacheParentRemoteDesktopProtocol.add(((RemoteDesktopUser) userAccount).multiFactorAuthentication.disable);
            }
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one admin account, account A of type RemoteDesktopUser and plain account B
            // give 1 + 2 + 2 = 5 parents.
            _cacheParentRemoteDesktopProtocol.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRemoteDesktopProtocol) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentRemoteDesktopProtocol = null;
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
   * Extends LocalAttackStepMax and has parents only: the privilegedAccountManagement disables of
   * admin accounts on the linked OS objects and the systemRights of each SysAdmin linked to this
   * Windows.
   */
  public class ServiceExecution extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentServiceExecution;

    public ServiceExecution() {
      super();
    }

    public ServiceExecution(ServiceExecution other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentServiceExecution == null) {
        _cacheParentServiceExecution = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentServiceExecution.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: two admin accounts on one OS and one SysAdmin give three parents. If both
          // sets are empty, this override adds no parents.
          _cacheParentServiceExecution.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentServiceExecution) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentServiceExecution = null;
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
   * Uses the same parent rule as ServiceExecution (privilegedAccountManagement disables plus
   * SysAdmin systemRights) but keeps its own cache. The MetaInfo text and the getDescription
   * literal are separate copies.
   */
  @FAnnotations.MetaInfo(key = "user", value = "Adversaries may abuse legitimate extensible development features of server applications to establish persistent access to systems.")
  public class ServerSoftwareComponent extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentServerSoftwareComponent;

    public ServerSoftwareComponent() {
      super();
    }

    public ServerSoftwareComponent(ServerSoftwareComponent other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentServerSoftwareComponent == null) {
        _cacheParentServerSoftwareComponent = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentServerSoftwareComponent.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentServerSoftwareComponent.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentServerSoftwareComponent) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentServerSoftwareComponent = null;
    }

    @Override
    public String getDescription() {
      return "Adversaries may abuse legitimate extensible development features of server applications to establish persistent access to systems.";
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
   * Extends LocalAttackStepMax and has parents only: the privilegedAccountManagement disables of
   * linked OS admin accounts and the userRights of their user accounts.
   */
  public class SignedBinaryProxyExecution extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentSignedBinaryProxyExecution;

    public SignedBinaryProxyExecution() {
      super();
    }

    public SignedBinaryProxyExecution(SignedBinaryProxyExecution other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSignedBinaryProxyExecution == null) {
        _cacheParentSignedBinaryProxyExecution = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentSignedBinaryProxyExecution.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: an OS with one admin account and three user accounts gives four parents. A
            // second linked OS that shares those accounts adds none.
            _cacheParentSignedBinaryProxyExecution.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSignedBinaryProxyExecution) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSignedBinaryProxyExecution = null;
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
   * Parents only, both defense disables: privilegedAccountManagement on each admin account and
   * userAccountManagement on each user account of the linked OS objects. PassTheTicket uses the
   * same rule.
   */
  public class SharedWebroot extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentSharedWebroot;

    public SharedWebroot() {
      super();
    }

    public SharedWebroot(SharedWebroot other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSharedWebroot == null) {
        _cacheParentSharedWebroot = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentSharedWebroot.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one OS with one admin account and no user accounts gives a single parent.
            _cacheParentSharedWebroot.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSharedWebroot) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSharedWebroot = null;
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
   * Parents only: the privilegedAccountManagement disables of linked OS admin accounts and the
   * updateSoftware disable of each service on those OS objects.
   */
  public class SystemFirmware extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentSystemFirmware;

    public SystemFirmware() {
      super();
    }

    public SystemFirmware(SystemFirmware other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemFirmware == null) {
        _cacheParentSystemFirmware = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentSystemFirmware.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (OS os : Windows.this.os) {
          for (Service service : os.service) {
            // Services here come from os.service on each linked OS, not from this instance's own
            // service set, which other steps use for children. Example: two services and one admin
            // account give three parents.
            _cacheParentSystemFirmware.add(service.updateSoftware.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSystemFirmware) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSystemFirmware = null;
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
   * Extends LocalAttackStepMax and keeps both caches. Children are the
   * _exploitationForPrivilegeEscalation step of each service on this instance. Parents are the
   * privilegedAccountManagement disables and userRights found through the linked OS objects.
   */
  public class UserAccessTokenManipulation extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenUserAccessTokenManipulation;
    private Set<AttackStep> _cacheParentUserAccessTokenManipulation;

    public UserAccessTokenManipulation() {
      super();
    }

    public UserAccessTokenManipulation(UserAccessTokenManipulation other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenUserAccessTokenManipulation == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          // Example: three services give three children. With no services the children set is
          // empty but stays cached until clearGraphCache.
          tmpCache.add(service._exploitationForPrivilegeEscalation);
        }
        _cacheChildrenUserAccessTokenManipulation = Set.copyOf(tmpCache);
      }
      return _cacheChildrenUserAccessTokenManipulation;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentUserAccessTokenManipulation == null) {
        _cacheParentUserAccessTokenManipulation = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentUserAccessTokenManipulation.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentUserAccessTokenManipulation.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentUserAccessTokenManipulation) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenUserAccessTokenManipulation = null;
      _cacheParentUserAccessTokenManipulation = null;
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
   * Has the same children rule as UserAccessTokenManipulation, but its only parents are the
   * privilegedAccountManagement disables; user accounts play no part.
   */
  public class AdminAccessTokenManipulation extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenAdminAccessTokenManipulation;
    private Set<AttackStep> _cacheParentAdminAccessTokenManipulation;

    public AdminAccessTokenManipulation() {
      super();
    }

    public AdminAccessTokenManipulation(AdminAccessTokenManipulation other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenAdminAccessTokenManipulation == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          tmpCache.add(service._exploitationForPrivilegeEscalation);
        }
        _cacheChildrenAdminAccessTokenManipulation = Set.copyOf(tmpCache);
      }
      return _cacheChildrenAdminAccessTokenManipulation;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentAdminAccessTokenManipulation == null) {
        _cacheParentAdminAccessTokenManipulation = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            // Example: one linked OS with two admin accounts gives two parents.
            _cacheParentAdminAccessTokenManipulation.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentAdminAccessTokenManipulation) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenAdminAccessTokenManipulation = null;
      _cacheParentAdminAccessTokenManipulation = null;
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
   * Has parents only, all of one kind: the privilegedAccountManagement disable of each admin
   * account on each linked OS. There is no children override.
   */
  public class WindowsAdminShares extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentWindowsAdminShares;

    public WindowsAdminShares() {
      super();
    }

    public WindowsAdminShares(WindowsAdminShares other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentWindowsAdminShares == null) {
        _cacheParentWindowsAdminShares = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            // Example: two OSes with one admin account each give two parents, or one if they share
            // the account.
            _cacheParentWindowsAdminShares.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentWindowsAdminShares) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentWindowsAdminShares = null;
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
   * Has parents only: the privilegedAccountManagement disables, plus both the userRights and the
   * userAccountManagement disable of each user account on the linked OS objects.
   */
  public class WindowsManagementInstrumentation extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentWindowsManagementInstrumentation;

    public WindowsManagementInstrumentation() {
      super();
    }

    public WindowsManagementInstrumentation(WindowsManagementInstrumentation other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentWindowsManagementInstrumentation == null) {
        _cacheParentWindowsManagementInstrumentation = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentWindowsManagementInstrumentation.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentWindowsManagementInstrumentation.add(userAccount.userRights);
            // Each user account adds two steps. Example: one admin account and two user accounts
            // give 1 + 2 × 2 = 5 parents.
            _cacheParentWindowsManagementInstrumentation.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentWindowsManagementInstrumentation) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentWindowsManagementInstrumentation = null;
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
   * Has parents only: privilegedAccountManagement disables from linked OS admin accounts,
   * systemRights from the SysAdmins on this Windows and userAccountManagement disables from linked
   * OS user accounts. userRights is not included.
   */
  public class WindowsManagementInstrumentationEventSubscription extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentWindowsManagementInstrumentationEventSubscription;

    public WindowsManagementInstrumentationEventSubscription() {
      super();
    }

    public WindowsManagementInstrumentationEventSubscription(WindowsManagementInstrumentationEventSubscription other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentWindowsManagementInstrumentationEventSubscription == null) {
        _cacheParentWindowsManagementInstrumentationEventSubscription = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentWindowsManagementInstrumentationEventSubscription.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentWindowsManagementInstrumentationEventSubscription.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one admin account, one SysAdmin and two user accounts give four parents.
            _cacheParentWindowsManagementInstrumentationEventSubscription.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentWindowsManagementInstrumentationEventSubscription) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentWindowsManagementInstrumentationEventSubscription = null;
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
   * Extends LocalAttackStepMax. Children are the externalRemoteServices step of each service on
   * this instance. Parents are the privilegedAccountManagement disables plus userRights reached
   * through the linked OS objects.
   */
  public class WindowsRemoteManagement extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenWindowsRemoteManagement;
    private Set<AttackStep> _cacheParentWindowsRemoteManagement;

    public WindowsRemoteManagement() {
      super();
    }

    public WindowsRemoteManagement(WindowsRemoteManagement other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenWindowsRemoteManagement == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          // Example: two services give two children; a service linked twice is impossible, as the
          // inherited set dedupes it.
          tmpCache.add(service.externalRemoteServices);
        }
        _cacheChildrenWindowsRemoteManagement = Set.copyOf(tmpCache);
      }
      return _cacheChildrenWindowsRemoteManagement;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentWindowsRemoteManagement == null) {
        _cacheParentWindowsRemoteManagement = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (AdminAccount adminAccount : os.adminAccount) {
            _cacheParentWindowsRemoteManagement.add(adminAccount.privilegedAccountManagement.disable);
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentWindowsRemoteManagement.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentWindowsRemoteManagement) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenWindowsRemoteManagement = null;
      _cacheParentWindowsRemoteManagement = null;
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
   * Extends LocalAttackStepMin. Children go two levels down this instance's computers, to the
   * attemptUserExecution of every user on each computer. Parents are the infectedComputer step of
   * each computer on the linked OS objects.
   */
  public class AttemptPowerShell extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenAttemptPowerShell;
    private Set<AttackStep> _cacheParentAttemptPowerShell;

    public AttemptPowerShell() {
      super();
    }

    public AttemptPowerShell(AttemptPowerShell other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenAttemptPowerShell == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : Windows.this.computer) {
          for (User user : computer.user) {
            // Example: one computer with three users gives three children. A user on two computers
            // is added once.
            tmpCache.add(user.attemptUserExecution);
          }
        }
        _cacheChildrenAttemptPowerShell = Set.copyOf(tmpCache);
      }
      return _cacheChildrenAttemptPowerShell;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentAttemptPowerShell == null) {
        _cacheParentAttemptPowerShell = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (Computer computer : os.computer) {
            // Parents read os.computer on each linked OS, while children read this instance's own
            // computer set.
            _cacheParentAttemptPowerShell.add(computer.infectedComputer);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentAttemptPowerShell) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenAttemptPowerShell = null;
      _cacheParentAttemptPowerShell = null;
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
   * Extends LocalAttackStepMin and has parents only: the infectedWindowsComputer step of each
   * computer on the linked OS objects and the userRights of their user accounts.
   */
  public class DynamicDataExchange extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentDynamicDataExchange;

    public DynamicDataExchange() {
      super();
    }

    public DynamicDataExchange(DynamicDataExchange other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDynamicDataExchange == null) {
        _cacheParentDynamicDataExchange = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (Computer computer : os.computer) {
            _cacheParentDynamicDataExchange.add(computer.infectedWindowsComputer);
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one OS with two computers and one user account gives three parents.
            _cacheParentDynamicDataExchange.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDynamicDataExchange) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentDynamicDataExchange = null;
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
   * Windows version of the inherited OS step, assigned over the executeCode field. Its OS.this
   * enclosing instance is this same Windows object, so inherited code reads this instance's
   * fields. It widens both the children and the expected parents of the OS step, and resets both
   * levels of cache together.
   */
  public class ExecuteCode extends OS.ExecuteCode {
    private Set<AttackStep> _cacheChildrenExecuteCode;
    private Set<AttackStep> _cacheParentExecuteCode;

    public ExecuteCode() {
      super();
    }

    /**
     * Takes OS.ExecuteCode so that the copy constructor can pass other.executeCode, whose declared
     * type is the inherited one.
     */
    public ExecuteCode(OS.ExecuteCode other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenExecuteCode == null) {
        // Seeding the set with super.getAttackStepChildren keeps the OS children. The base result
        // is read once and then frozen into this class's cache.
        Set<AttackStep> tmpCache = new HashSet<>(super.getAttackStepChildren());
        for (Computer computer : Windows.this.computer) {
          tmpCache.add(computer.infectedWindowsComputer);
        }
        for (Service service : Windows.this.service) {
          // Example: one computer and two services add three steps on top of the OS children.
          tmpCache.add(service._exploitationForPrivilegeEscalation);
        }
        _cacheChildrenExecuteCode = Set.copyOf(tmpCache);
      }
      return _cacheChildrenExecuteCode;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentExecuteCode == null) {
        _cacheParentExecuteCode = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (Computer computer : os.computer) {
            for (Router router : computer.router) {
              for (InternalNetwork internalNetwork : router.internalNetwork) {
                // Only internal networks that are NetworkSharedDrive instances contribute; a plain
                // internal network adds nothing. _taintSharedContent follows the
                // networkSharedDrive association instead.
                if (internalNetwork instanceof NetworkSharedDrive) {
                  _cacheParentExecuteCode.add(((NetworkSharedDrive) internalNetwork).taintSharedContent);
                }
              }
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentExecuteCode) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      // super.clearGraphCache also runs, so any cache kept by OS.ExecuteCode is reset along with
      // the two here. The seed taken from super stays current only if both levels are cleared.
      super.clearGraphCache();
      _cacheChildrenExecuteCode = null;
      _cacheParentExecuteCode = null;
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
   * Extends LocalAttackStepMin and has children only: the infectedWindowsComputer step of each
   * computer on this instance. There is no parent override.
   */
  public class CommandExecution extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenCommandExecution;

    public CommandExecution() {
      super();
    }

    public CommandExecution(CommandExecution other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenCommandExecution == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : Windows.this.computer) {
          // Example: two computers give two children. No computers give an empty cached set.
          tmpCache.add(computer.infectedWindowsComputer);
        }
        _cacheChildrenCommandExecution = Set.copyOf(tmpCache);
      }
      return _cacheChildrenCommandExecution;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenCommandExecution = null;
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
   * Extends LocalAttackStepMin. Its children are the step of the same name on each computer on
   * this instance. Its parents are the userRights of each user account on the linked OS objects.
   */
  public class PeripheralDeviceDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenPeripheralDeviceDiscovery;
    private Set<AttackStep> _cacheParentPeripheralDeviceDiscovery;

    public PeripheralDeviceDiscovery() {
      super();
    }

    public PeripheralDeviceDiscovery(PeripheralDeviceDiscovery other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenPeripheralDeviceDiscovery == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : Windows.this.computer) {
          tmpCache.add(computer.peripheralDeviceDiscovery);
        }
        _cacheChildrenPeripheralDeviceDiscovery = Set.copyOf(tmpCache);
      }
      return _cacheChildrenPeripheralDeviceDiscovery;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPeripheralDeviceDiscovery == null) {
        _cacheParentPeripheralDeviceDiscovery = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two linked OSes with one distinct user account each give two parents.
            _cacheParentPeripheralDeviceDiscovery.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPeripheralDeviceDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenPeripheralDeviceDiscovery = null;
      _cacheParentPeripheralDeviceDiscovery = null;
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
   * Extends LocalAttackStepMin. Children are the collectVideo step of each computer on this
   * instance. Parents are the userRights of each user account on the linked OS objects.
   */
  public class VideoCapture extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenVideoCapture;
    private Set<AttackStep> _cacheParentVideoCapture;

    public VideoCapture() {
      super();
    }

    public VideoCapture(VideoCapture other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenVideoCapture == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : Windows.this.computer) {
          // Example: one computer gives one child, regardless of how many user accounts feed the
          // parent side.
          tmpCache.add(computer.collectVideo);
        }
        _cacheChildrenVideoCapture = Set.copyOf(tmpCache);
      }
      return _cacheChildrenVideoCapture;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentVideoCapture == null) {
        _cacheParentVideoCapture = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentVideoCapture.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentVideoCapture) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenVideoCapture = null;
      _cacheParentVideoCapture = null;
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
   * Extends LocalAttackStepMin. Children are the bypassNetworkIntrusionDetection step of each
   * external network behind each router of each computer on this instance. Parents are userRights
   * from the linked OS user accounts.
   */
  public class DeobfuscateOrDecodeFilesOrInformation extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenDeobfuscateOrDecodeFilesOrInformation;
    private Set<AttackStep> _cacheParentDeobfuscateOrDecodeFilesOrInformation;

    public DeobfuscateOrDecodeFilesOrInformation() {
      super();
    }

    public DeobfuscateOrDecodeFilesOrInformation(DeobfuscateOrDecodeFilesOrInformation other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenDeobfuscateOrDecodeFilesOrInformation == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : Windows.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              // Unlike PowerShell, this walk starts from this instance's computer set, not from
              // the linked OS objects. Example: one computer with two routers to the same external
              // network gives one child.
              tmpCache.add(externalNetwork.bypassNetworkIntrusionDetection);
            }
          }
        }
        _cacheChildrenDeobfuscateOrDecodeFilesOrInformation = Set.copyOf(tmpCache);
      }
      return _cacheChildrenDeobfuscateOrDecodeFilesOrInformation;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDeobfuscateOrDecodeFilesOrInformation == null) {
        _cacheParentDeobfuscateOrDecodeFilesOrInformation = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentDeobfuscateOrDecodeFilesOrInformation.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDeobfuscateOrDecodeFilesOrInformation) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenDeobfuscateOrDecodeFilesOrInformation = null;
      _cacheParentDeobfuscateOrDecodeFilesOrInformation = null;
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
   * Extends LocalAttackStepMax and has parents only: the filterNetworkTraffic disable of each
   * external network reached from the linked OS objects through computer and router.
   */
  public class BITSJobs extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentBITSJobs;

    public BITSJobs() {
      super();
    }

    public BITSJobs(BITSJobs other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBITSJobs == null) {
        _cacheParentBITSJobs = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (Computer computer : os.computer) {
            for (Router router : computer.router) {
              for (ExternalNetwork externalNetwork : router.externalNetwork) {
                // Example: one OS, one computer, one router and three external networks give three
                // parents.
                _cacheParentBITSJobs.add(externalNetwork.filterNetworkTraffic.disable);
              }
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBITSJobs) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBITSJobs = null;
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
   * Has parents only: the networkSegmentation disables of external networks reached through the
   * linked OS computers and routers, plus the userAccountManagement disables of linked OS user
   * accounts.
   */
  public class AdminServiceStop extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentAdminServiceStop;

    public AdminServiceStop() {
      super();
    }

    public AdminServiceStop(AdminServiceStop other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentAdminServiceStop == null) {
        _cacheParentAdminServiceStop = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (Computer computer : os.computer) {
            for (Router router : computer.router) {
              for (ExternalNetwork externalNetwork : router.externalNetwork) {
                _cacheParentAdminServiceStop.add(externalNetwork.networkSegmentation.disable);
              }
            }
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one external network and two user accounts give three parents.
            _cacheParentAdminServiceStop.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentAdminServiceStop) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentAdminServiceStop = null;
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
   * Works like AdminServiceStop, except that each user account also adds its userRights. Parents
   * are networkSegmentation disables, userRights and userAccountManagement disables.
   */
  public class UserServiceStop extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentUserServiceStop;

    public UserServiceStop() {
      super();
    }

    public UserServiceStop(UserServiceStop other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentUserServiceStop == null) {
        _cacheParentUserServiceStop = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (Computer computer : os.computer) {
            for (Router router : computer.router) {
              for (ExternalNetwork externalNetwork : router.externalNetwork) {
                _cacheParentUserServiceStop.add(externalNetwork.networkSegmentation.disable);
              }
            }
          }
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentUserServiceStop.add(userAccount.userRights);
            // Example: one external network and two user accounts give 1 + 2 × 2 = 5 parents.
            _cacheParentUserServiceStop.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentUserServiceStop) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentUserServiceStop = null;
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
   * Has parents only: networkSegmentation disables reached through the linked OS computers and
   * routers, plus the systemRights of each SysAdmin on this Windows.
   */
  public class SystemServiceStop extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentSystemServiceStop;

    public SystemServiceStop() {
      super();
    }

    public SystemServiceStop(SystemServiceStop other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemServiceStop == null) {
        _cacheParentSystemServiceStop = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (Computer computer : os.computer) {
            for (Router router : computer.router) {
              for (ExternalNetwork externalNetwork : router.externalNetwork) {
                _cacheParentSystemServiceStop.add(externalNetwork.networkSegmentation.disable);
              }
            }
          }
        }
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: two external networks and one SysAdmin give three parents.
          _cacheParentSystemServiceStop.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSystemServiceStop) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSystemServiceStop = null;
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
   * Extends LocalAttackStepMin. Children follow this instance's computers, their routers, their
   * internal networks and each network's networkSharedDrive association, ending at each drive's
   * taintSharedContent step. Parents are the userRights of linked OS user accounts.
   */
  public class _taintSharedContent extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildren_taintSharedContent;
    private Set<AttackStep> _cacheParent_taintSharedContent;

    public _taintSharedContent() {
      super();
    }

    public _taintSharedContent(_taintSharedContent other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildren_taintSharedContent == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : Windows.this.computer) {
          for (Router router : computer.router) {
            for (InternalNetwork internalNetwork : router.internalNetwork) {
              for (NetworkSharedDrive networkSharedDrive : internalNetwork.networkSharedDrive) {
                // Example: one computer, one router and one internal network holding two shared
                // drives give two children. A drive reached on two paths is added once.
                tmpCache.add(networkSharedDrive.taintSharedContent);
              }
            }
          }
        }
        _cacheChildren_taintSharedContent = Set.copyOf(tmpCache);
      }
      return _cacheChildren_taintSharedContent;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_taintSharedContent == null) {
        _cacheParent_taintSharedContent = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParent_taintSharedContent.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_taintSharedContent) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildren_taintSharedContent = null;
      _cacheParent_taintSharedContent = null;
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
   * Extends LocalAttackStepMin and has children only: the infectedMedia step of each removable
   * medium on each peripheral device of each computer on this instance.
   */
  public class ReplicationThroughRemovableMedia extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenReplicationThroughRemovableMedia;

    public ReplicationThroughRemovableMedia() {
      super();
    }

    public ReplicationThroughRemovableMedia(ReplicationThroughRemovableMedia other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenReplicationThroughRemovableMedia == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : Windows.this.computer) {
          for (PeripheralDevice peripheralDevice : computer.peripheralDevice) {
            for (RemovableMedia removableMedia : peripheralDevice.removableMedia) {
              // Example: one computer with two peripheral devices, only one of which holds a
              // removable medium, gives one child.
              tmpCache.add(removableMedia.infectedMedia);
            }
          }
        }
        _cacheChildrenReplicationThroughRemovableMedia = Set.copyOf(tmpCache);
      }
      return _cacheChildrenReplicationThroughRemovableMedia;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenReplicationThroughRemovableMedia = null;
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
   * Extends LocalAttackStepMin. Children are the serviceInformation step of each service on this
   * instance. Parents are SysAdmin systemRights plus user account userRights.
   */
  public class SystemServiceDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenSystemServiceDiscovery;
    private Set<AttackStep> _cacheParentSystemServiceDiscovery;

    public SystemServiceDiscovery() {
      super();
    }

    public SystemServiceDiscovery(SystemServiceDiscovery other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenSystemServiceDiscovery == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          // Example: four services give four children.
          tmpCache.add(service.serviceInformation);
        }
        _cacheChildrenSystemServiceDiscovery = Set.copyOf(tmpCache);
      }
      return _cacheChildrenSystemServiceDiscovery;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemServiceDiscovery == null) {
        _cacheParentSystemServiceDiscovery = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentSystemServiceDiscovery.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one SysAdmin and two user accounts give three parents.
            _cacheParentSystemServiceDiscovery.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSystemServiceDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenSystemServiceDiscovery = null;
      _cacheParentSystemServiceDiscovery = null;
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
   * Extends LocalAttackStepMin. Children are the adminRemoteServicesLogin step of each service on
   * this instance. The only parents are the systemRights of the SysAdmins on this Windows.
   */
  public class SIDHistoryInjection extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenSIDHistoryInjection;
    private Set<AttackStep> _cacheParentSIDHistoryInjection;

    public SIDHistoryInjection() {
      super();
    }

    public SIDHistoryInjection(SIDHistoryInjection other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenSIDHistoryInjection == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          tmpCache.add(service.adminRemoteServicesLogin);
        }
        _cacheChildrenSIDHistoryInjection = Set.copyOf(tmpCache);
      }
      return _cacheChildrenSIDHistoryInjection;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSIDHistoryInjection == null) {
        _cacheParentSIDHistoryInjection = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // With no SysAdmin linked, the parent set is empty and a non-null sample gets nothing
          // recorded for this step.
          _cacheParentSIDHistoryInjection.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSIDHistoryInjection) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenSIDHistoryInjection = null;
      _cacheParentSIDHistoryInjection = null;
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
   * Extends LocalAttackStepMin. Children are the remoteAccessTools step of each service on this
   * instance. Parents are the userRights of each user account on the linked OS objects.
   */
  public class RegistryRunKeysOrStartupFolder extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenRegistryRunKeysOrStartupFolder;
    private Set<AttackStep> _cacheParentRegistryRunKeysOrStartupFolder;

    public RegistryRunKeysOrStartupFolder() {
      super();
    }

    public RegistryRunKeysOrStartupFolder(RegistryRunKeysOrStartupFolder other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenRegistryRunKeysOrStartupFolder == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          // Example: two services give two children.
          tmpCache.add(service.remoteAccessTools);
        }
        _cacheChildrenRegistryRunKeysOrStartupFolder = Set.copyOf(tmpCache);
      }
      return _cacheChildrenRegistryRunKeysOrStartupFolder;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRegistryRunKeysOrStartupFolder == null) {
        _cacheParentRegistryRunKeysOrStartupFolder = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentRegistryRunKeysOrStartupFolder.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRegistryRunKeysOrStartupFolder) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenRegistryRunKeysOrStartupFolder = null;
      _cacheParentRegistryRunKeysOrStartupFolder = null;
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
   * Extends LocalAttackStepMin. Children are the _exploitationForPrivilegeEscalation step of each
   * service on this instance. Parents are the systemRights of each SysAdmin on this Windows.
   */
  public class ImageFileExecutionOptionsInjection extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenImageFileExecutionOptionsInjection;
    private Set<AttackStep> _cacheParentImageFileExecutionOptionsInjection;

    public ImageFileExecutionOptionsInjection() {
      super();
    }

    public ImageFileExecutionOptionsInjection(ImageFileExecutionOptionsInjection other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenImageFileExecutionOptionsInjection == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          tmpCache.add(service._exploitationForPrivilegeEscalation);
        }
        _cacheChildrenImageFileExecutionOptionsInjection = Set.copyOf(tmpCache);
      }
      return _cacheChildrenImageFileExecutionOptionsInjection;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentImageFileExecutionOptionsInjection == null) {
        _cacheParentImageFileExecutionOptionsInjection = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: one SysAdmin gives one parent.
          _cacheParentImageFileExecutionOptionsInjection.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentImageFileExecutionOptionsInjection) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenImageFileExecutionOptionsInjection = null;
      _cacheParentImageFileExecutionOptionsInjection = null;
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
   * Extends LocalAttackStepMin and has the same children as ImageFileExecutionOptionsInjection,
   * the privilege-escalation step of each service on this instance. Its parents, though, are the
   * user account userRights on the linked OS objects.
   */
  public class Kerberoasting extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenKerberoasting;
    private Set<AttackStep> _cacheParentKerberoasting;

    public Kerberoasting() {
      super();
    }

    public Kerberoasting(Kerberoasting other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenKerberoasting == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          tmpCache.add(service._exploitationForPrivilegeEscalation);
        }
        _cacheChildrenKerberoasting = Set.copyOf(tmpCache);
      }
      return _cacheChildrenKerberoasting;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentKerberoasting == null) {
        _cacheParentKerberoasting = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: three distinct user accounts spread over two OSes give three parents.
            _cacheParentKerberoasting.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentKerberoasting) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenKerberoasting = null;
      _cacheParentKerberoasting = null;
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
   * Extends LocalAttackStepMax. Children are the privilege-escalation step of each service on this
   * instance. Parents are only the userAccountManagement disables of linked OS user accounts.
   */
  public class NewService extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenNewService;
    private Set<AttackStep> _cacheParentNewService;

    public NewService() {
      super();
    }

    public NewService(NewService other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenNewService == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          tmpCache.add(service._exploitationForPrivilegeEscalation);
        }
        _cacheChildrenNewService = Set.copyOf(tmpCache);
      }
      return _cacheChildrenNewService;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentNewService == null) {
        _cacheParentNewService = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two user accounts give two parents; userRights is not among them.
            _cacheParentNewService.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentNewService) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenNewService = null;
      _cacheParentNewService = null;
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
   * Extends LocalAttackStepMin with the same two rules as Kerberoasting: privilege-escalation
   * children from this instance's services and userRights parents from the linked OS accounts,
   * each held in its own cache.
   */
  public class ParentPIDSpoofing extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenParentPIDSpoofing;
    private Set<AttackStep> _cacheParentParentPIDSpoofing;

    public ParentPIDSpoofing() {
      super();
    }

    public ParentPIDSpoofing(ParentPIDSpoofing other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenParentPIDSpoofing == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          tmpCache.add(service._exploitationForPrivilegeEscalation);
        }
        _cacheChildrenParentPIDSpoofing = Set.copyOf(tmpCache);
      }
      return _cacheChildrenParentPIDSpoofing;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentParentPIDSpoofing == null) {
        _cacheParentParentPIDSpoofing = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: an OS with one user account gives one parent.
            _cacheParentParentPIDSpoofing.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentParentPIDSpoofing) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenParentPIDSpoofing = null;
      _cacheParentParentPIDSpoofing = null;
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
   * Extends LocalAttackStepMin and again pairs privilege-escalation children from this instance's
   * services with userRights parents from the linked OS user accounts.
   */
  public class PowerShellProfile extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenPowerShellProfile;
    private Set<AttackStep> _cacheParentPowerShellProfile;

    public PowerShellProfile() {
      super();
    }

    public PowerShellProfile(PowerShellProfile other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenPowerShellProfile == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          // Example: with no services, the children set is empty but stays cached until
          // clearGraphCache.
          tmpCache.add(service._exploitationForPrivilegeEscalation);
        }
        _cacheChildrenPowerShellProfile = Set.copyOf(tmpCache);
      }
      return _cacheChildrenPowerShellProfile;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPowerShellProfile == null) {
        _cacheParentPowerShellProfile = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentPowerShellProfile.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPowerShellProfile) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenPowerShellProfile = null;
      _cacheParentPowerShellProfile = null;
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
   * Extends LocalAttackStepMin and has children only: the _exploitationForPrivilegeEscalation step
   * of each service on this instance. It adds no expected parents of its own.
   */
  public class _serviceRegistryPermissionsWeakness extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildren_serviceRegistryPermissionsWeakness;

    public _serviceRegistryPermissionsWeakness() {
      super();
    }

    public _serviceRegistryPermissionsWeakness(_serviceRegistryPermissionsWeakness other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildren_serviceRegistryPermissionsWeakness == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Windows.this.service) {
          // Example: two services give two children.
          tmpCache.add(service._exploitationForPrivilegeEscalation);
        }
        _cacheChildren_serviceRegistryPermissionsWeakness = Set.copyOf(tmpCache);
      }
      return _cacheChildren_serviceRegistryPermissionsWeakness;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildren_serviceRegistryPermissionsWeakness = null;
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
   * Extends LocalAttackStepMax and has parents only: the updateSoftware disable of each service on
   * each linked OS. SystemFirmware uses the same service walk, but this step leaves out the
   * admin-account part.
   */
  public class DLLSideLoading extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentDLLSideLoading;

    public DLLSideLoading() {
      super();
    }

    public DLLSideLoading(DLLSideLoading other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDLLSideLoading == null) {
        _cacheParentDLLSideLoading = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (Service service : os.service) {
            // Example: one OS with three services gives three parents.
            _cacheParentDLLSideLoading.add(service.updateSoftware.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDLLSideLoading) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentDLLSideLoading = null;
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
   * Extends LocalAttackStepMin and has parents only: the systemRights of each SysAdmin linked to
   * this Windows.
   */
  public class _appCertDLLs extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParent_appCertDLLs;

    public _appCertDLLs() {
      super();
    }

    public _appCertDLLs(_appCertDLLs other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_appCertDLLs == null) {
        _cacheParent_appCertDLLs = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: two SysAdmins give two parents.
          _cacheParent_appCertDLLs.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_appCertDLLs) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParent_appCertDLLs = null;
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
   * Extends LocalAttackStepMax and has parents only: the systemRights of linked SysAdmins, plus
   * the userRights and userAccountManagement disable of each user account on the linked OS
   * objects.
   */
  public class _bITSJobs extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParent_bITSJobs;

    public _bITSJobs() {
      super();
    }

    public _bITSJobs(_bITSJobs other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_bITSJobs == null) {
        _cacheParent_bITSJobs = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParent_bITSJobs.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParent_bITSJobs.add(userAccount.userRights);
            // Example: one SysAdmin and two user accounts give 1 + 2 × 2 = 5 parents.
            _cacheParent_bITSJobs.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_bITSJobs) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParent_bITSJobs = null;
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
   * Extends LocalAttackStepMin and has parents only: the systemRights of linked SysAdmins and the
   * userRights of linked OS user accounts.
   */
  public class ChangeDefaultFileAssociation extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentChangeDefaultFileAssociation;

    public ChangeDefaultFileAssociation() {
      super();
    }

    public ChangeDefaultFileAssociation(ChangeDefaultFileAssociation other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentChangeDefaultFileAssociation == null) {
        _cacheParentChangeDefaultFileAssociation = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentChangeDefaultFileAssociation.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one SysAdmin and one user account give two parents.
            _cacheParentChangeDefaultFileAssociation.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentChangeDefaultFileAssociation) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentChangeDefaultFileAssociation = null;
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
   * Extends LocalAttackStepMin with the same parent rule as ChangeDefaultFileAssociation (SysAdmin
   * systemRights plus user account userRights), kept in its own cache.
   */
  public class _componentObjectModelAndDistributedCOM extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParent_componentObjectModelAndDistributedCOM;

    public _componentObjectModelAndDistributedCOM() {
      super();
    }

    public _componentObjectModelAndDistributedCOM(_componentObjectModelAndDistributedCOM other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_componentObjectModelAndDistributedCOM == null) {
        _cacheParent_componentObjectModelAndDistributedCOM = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParent_componentObjectModelAndDistributedCOM.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: no SysAdmin and three user accounts give three parents.
            _cacheParent_componentObjectModelAndDistributedCOM.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_componentObjectModelAndDistributedCOM) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParent_componentObjectModelAndDistributedCOM = null;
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
   * Extends LocalAttackStepMin and has parents only, taken from SysAdmin systemRights and linked
   * OS user account userRights.
   */
  public class ControlPanelItems extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentControlPanelItems;

    public ControlPanelItems() {
      super();
    }

    public ControlPanelItems(ControlPanelItems other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentControlPanelItems == null) {
        _cacheParentControlPanelItems = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentControlPanelItems.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two SysAdmins and no user accounts give two parents.
            _cacheParentControlPanelItems.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentControlPanelItems) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentControlPanelItems = null;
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
   * Extends LocalAttackStepMin and has parents only: the systemRights of each SysAdmin linked
   * here. User accounts are not consulted.
   */
  public class DistributedComponentObjectModel extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentDistributedComponentObjectModel;

    public DistributedComponentObjectModel() {
      super();
    }

    public DistributedComponentObjectModel(DistributedComponentObjectModel other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDistributedComponentObjectModel == null) {
        _cacheParentDistributedComponentObjectModel = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: three SysAdmins give three parents. With none, the cache stays empty until
          // links change and clearGraphCache runs.
          _cacheParentDistributedComponentObjectModel.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDistributedComponentObjectModel) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentDistributedComponentObjectModel = null;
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
   * Extends LocalAttackStepMin and has parents only: SysAdmin systemRights and linked OS user
   * account userRights.
   */
  public class _dLLSearchOrderHijacking extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParent_dLLSearchOrderHijacking;

    public _dLLSearchOrderHijacking() {
      super();
    }

    public _dLLSearchOrderHijacking(_dLLSearchOrderHijacking other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_dLLSearchOrderHijacking == null) {
        _cacheParent_dLLSearchOrderHijacking = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParent_dLLSearchOrderHijacking.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one SysAdmin plus two OSes sharing one user account give two parents.
            _cacheParent_dLLSearchOrderHijacking.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_dLLSearchOrderHijacking) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParent_dLLSearchOrderHijacking = null;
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
   * Extends LocalAttackStepMin and has parents only: SysAdmin systemRights and the userRights of
   * user accounts on the linked OS objects.
   */
  public class ExecutionThroughAPI extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentExecutionThroughAPI;

    public ExecutionThroughAPI() {
      super();
    }

    public ExecutionThroughAPI(ExecutionThroughAPI other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentExecutionThroughAPI == null) {
        _cacheParentExecutionThroughAPI = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentExecutionThroughAPI.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two SysAdmins and two user accounts give four parents.
            _cacheParentExecutionThroughAPI.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentExecutionThroughAPI) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentExecutionThroughAPI = null;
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
   * Extends LocalAttackStepMin and has parents only: the systemRights of each SysAdmin on this
   * Windows.
   */
  public class ExtraWindowMemoryInjection extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentExtraWindowMemoryInjection;

    public ExtraWindowMemoryInjection() {
      super();
    }

    public ExtraWindowMemoryInjection(ExtraWindowMemoryInjection other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentExtraWindowMemoryInjection == null) {
        _cacheParentExtraWindowMemoryInjection = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: one SysAdmin gives one parent; account links make no difference.
          _cacheParentExtraWindowMemoryInjection.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentExtraWindowMemoryInjection) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentExtraWindowMemoryInjection = null;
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
   * Extends LocalAttackStepMin and has parents only, drawn solely from the systemRights of the
   * SysAdmins on this Windows.
   */
  public class Hooking extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentHooking;

    public Hooking() {
      super();
    }

    public Hooking(Hooking other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentHooking == null) {
        _cacheParentHooking = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: two SysAdmins give two parents.
          _cacheParentHooking.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentHooking) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentHooking = null;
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
   * Extends LocalAttackStepMin and has parents only: SysAdmin systemRights. Linked OS objects are
   * not read at all.
   */
  public class Hypervisor extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentHypervisor;

    public Hypervisor() {
      super();
    }

    public Hypervisor(Hypervisor other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentHypervisor == null) {
        _cacheParentHypervisor = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: with no SysAdmin linked, a non-null sample receives no parents from this
          // override.
          _cacheParentHypervisor.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentHypervisor) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentHypervisor = null;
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
   * Extends LocalAttackStepMin and has parents only, the systemRights of the SysAdmins on this
   * Windows.
   */
  public class LSASS_Driver extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentLSASS_Driver;

    public LSASS_Driver() {
      super();
    }

    public LSASS_Driver(LSASS_Driver other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentLSASS_Driver == null) {
        _cacheParentLSASS_Driver = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: one SysAdmin gives one parent.
          _cacheParentLSASS_Driver.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentLSASS_Driver) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentLSASS_Driver = null;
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
   * Extends LocalAttackStepMax and has parents only: SysAdmin systemRights, plus the userTraining
   * and userAccountManagement disables of each user account on the linked OS objects. userRights
   * is not included.
   */
  public class ManInTheBrowser extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentManInTheBrowser;

    public ManInTheBrowser() {
      super();
    }

    public ManInTheBrowser(ManInTheBrowser other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentManInTheBrowser == null) {
        _cacheParentManInTheBrowser = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentManInTheBrowser.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentManInTheBrowser.add(userAccount.userTraining.disable);
            // Example: one SysAdmin and two user accounts give 1 + 2 × 2 = 5 parents.
            _cacheParentManInTheBrowser.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentManInTheBrowser) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentManInTheBrowser = null;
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
   * Extends LocalAttackStepMax and has parents only: SysAdmin systemRights and the
   * userAccountManagement disable of each linked OS user account.
   */
  public class ModifyExistingService extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentModifyExistingService;

    public ModifyExistingService() {
      super();
    }

    public ModifyExistingService(ModifyExistingService other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentModifyExistingService == null) {
        _cacheParentModifyExistingService = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentModifyExistingService.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one SysAdmin and three user accounts give four parents.
            _cacheParentModifyExistingService.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentModifyExistingService) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentModifyExistingService = null;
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
   * Extends LocalAttackStepMin and has parents only, the systemRights of the SysAdmins on this
   * Windows.
   */
  public class NetshHelperDLL extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentNetshHelperDLL;

    public NetshHelperDLL() {
      super();
    }

    public NetshHelperDLL(NetshHelperDLL other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentNetshHelperDLL == null) {
        _cacheParentNetshHelperDLL = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: two SysAdmins give two parents.
          _cacheParentNetshHelperDLL.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentNetshHelperDLL) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentNetshHelperDLL = null;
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
   * Extends LocalAttackStepMin and reads the linked SysAdmins on both sides: children are their
   * systemCredentials and parents are their systemRights.
   */
  public class PasswordFilterDLL extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenPasswordFilterDLL;
    private Set<AttackStep> _cacheParentPasswordFilterDLL;

    public PasswordFilterDLL() {
      super();
    }

    public PasswordFilterDLL(PasswordFilterDLL other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenPasswordFilterDLL == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: two SysAdmins give two children here, and the parent cache later holds two
          // parents from the same objects.
          tmpCache.add(sysAdmin.systemCredentials);
        }
        _cacheChildrenPasswordFilterDLL = Set.copyOf(tmpCache);
      }
      return _cacheChildrenPasswordFilterDLL;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPasswordFilterDLL == null) {
        _cacheParentPasswordFilterDLL = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentPasswordFilterDLL.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPasswordFilterDLL) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenPasswordFilterDLL = null;
      _cacheParentPasswordFilterDLL = null;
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
   * Extends LocalAttackStepMax and has parents only: SysAdmin systemRights, plus the userRights
   * and userAccountManagement disable of each linked OS user account.
   */
  public class PathInterception extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentPathInterception;

    public PathInterception() {
      super();
    }

    public PathInterception(PathInterception other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPathInterception == null) {
        _cacheParentPathInterception = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentPathInterception.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentPathInterception.add(userAccount.userRights);
            // Example: one SysAdmin and one user account give three parents.
            _cacheParentPathInterception.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPathInterception) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentPathInterception = null;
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
   * Extends LocalAttackStepMin and has parents only, the systemRights of each SysAdmin on this
   * Windows.
   */
  public class PortMonitors extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentPortMonitors;

    public PortMonitors() {
      super();
    }

    public PortMonitors(PortMonitors other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPortMonitors == null) {
        _cacheParentPortMonitors = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: one SysAdmin gives one parent.
          _cacheParentPortMonitors.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPortMonitors) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentPortMonitors = null;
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
   * Extends LocalAttackStepMin and has parents only: SysAdmin systemRights and the userRights of
   * linked OS user accounts.
   */
  public class ProcessDoppelganging extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentProcessDoppelganging;

    public ProcessDoppelganging() {
      super();
    }

    public ProcessDoppelganging(ProcessDoppelganging other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentProcessDoppelganging == null) {
        _cacheParentProcessDoppelganging = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentProcessDoppelganging.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: no SysAdmin and two user accounts give two parents.
            _cacheParentProcessDoppelganging.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentProcessDoppelganging) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentProcessDoppelganging = null;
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
   * Extends LocalAttackStepMin and has parents only: the systemRights of each SysAdmin linked to
   * this Windows. It defines no children, unlike the index-43 step, which defines children only.
   */
  public class ServiceRegistryPermissionsWeakness extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentServiceRegistryPermissionsWeakness;

    public ServiceRegistryPermissionsWeakness() {
      super();
    }

    public ServiceRegistryPermissionsWeakness(ServiceRegistryPermissionsWeakness other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentServiceRegistryPermissionsWeakness == null) {
        _cacheParentServiceRegistryPermissionsWeakness = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: two SysAdmins give two parents.
          _cacheParentServiceRegistryPermissionsWeakness.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentServiceRegistryPermissionsWeakness) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentServiceRegistryPermissionsWeakness = null;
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
   * Extends LocalAttackStepMin and has parents only: SysAdmin systemRights and the userRights of
   * linked OS user accounts.
   */
  public class SIPAndTrustProviderHijacking extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentSIPAndTrustProviderHijacking;

    public SIPAndTrustProviderHijacking() {
      super();
    }

    public SIPAndTrustProviderHijacking(SIPAndTrustProviderHijacking other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSIPAndTrustProviderHijacking == null) {
        _cacheParentSIPAndTrustProviderHijacking = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentSIPAndTrustProviderHijacking.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one SysAdmin and four user accounts give five parents.
            _cacheParentSIPAndTrustProviderHijacking.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSIPAndTrustProviderHijacking) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSIPAndTrustProviderHijacking = null;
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
   * Extends LocalAttackStepMin and has parents only, taken from the systemRights of the SysAdmins
   * on this Windows.
   */
  public class TimeProviders extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentTimeProviders;

    public TimeProviders() {
      super();
    }

    public TimeProviders(TimeProviders other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentTimeProviders == null) {
        _cacheParentTimeProviders = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: one SysAdmin gives one parent.
          _cacheParentTimeProviders.add(sysAdmin.systemRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentTimeProviders) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentTimeProviders = null;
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
   * Extends LocalAttackStepMin. Its parents are SysAdmin systemRights and linked OS user account
   * userRights. The MetaInfo text and the getDescription literal are kept as two separate strings.
   */
  @FAnnotations.MetaInfo(key = "user", value = "Timestomp is done on files that have been modified or created by the adversary so that they do not appear conspicuous to forensic investigators or file analysis tools.")
  public class Timestomp extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentTimestomp;

    public Timestomp() {
      super();
    }

    public Timestomp(Timestomp other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentTimestomp == null) {
        _cacheParentTimestomp = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentTimestomp.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one SysAdmin and one user account give two parents.
            _cacheParentTimestomp.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentTimestomp) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentTimestomp = null;
    }

    @Override
    public String getDescription() {
      return "Timestomp is done on files that have been modified or created by the adversary so that they do not appear conspicuous to forensic investigators or file analysis tools.";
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
   * Extends LocalAttackStepMax and has parents only: SysAdmin systemRights and the
   * userAccountManagement disable of each linked OS user account.
   */
  public class WinlogonHelperDLL extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentWinlogonHelperDLL;

    public WinlogonHelperDLL() {
      super();
    }

    public WinlogonHelperDLL(WinlogonHelperDLL other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentWinlogonHelperDLL == null) {
        _cacheParentWinlogonHelperDLL = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          _cacheParentWinlogonHelperDLL.add(sysAdmin.systemRights);
        }
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one SysAdmin and two user accounts give three parents.
            _cacheParentWinlogonHelperDLL.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentWinlogonHelperDLL) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentWinlogonHelperDLL = null;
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
   * Extends LocalAttackStepMin and has children only: the systemRights of each SysAdmin on this
   * Windows. There is no parent override.
   */
  public class AppCertDLLs extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenAppCertDLLs;

    public AppCertDLLs() {
      super();
    }

    public AppCertDLLs(AppCertDLLs other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenAppCertDLLs == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: two SysAdmins give two children.
          tmpCache.add(sysAdmin.systemRights);
        }
        _cacheChildrenAppCertDLLs = Set.copyOf(tmpCache);
      }
      return _cacheChildrenAppCertDLLs;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenAppCertDLLs = null;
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
   * Extends LocalAttackStepMin and has children only, the systemRights of the SysAdmins linked
   * here.
   */
  public class AccessibilityFeatures extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenAccessibilityFeatures;

    public AccessibilityFeatures() {
      super();
    }

    public AccessibilityFeatures(AccessibilityFeatures other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenAccessibilityFeatures == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: one SysAdmin gives one child.
          tmpCache.add(sysAdmin.systemRights);
        }
        _cacheChildrenAccessibilityFeatures = Set.copyOf(tmpCache);
      }
      return _cacheChildrenAccessibilityFeatures;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenAccessibilityFeatures = null;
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
   * Extends LocalAttackStepMin and has children only: SysAdmin systemRights plus the userRights of
   * each user account in this instance's inherited userAccount set.
   */
  public class DLLSearchOrderHijacking extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenDLLSearchOrderHijacking;

    public DLLSearchOrderHijacking() {
      super();
    }

    public DLLSearchOrderHijacking(DLLSearchOrderHijacking other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenDLLSearchOrderHijacking == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          tmpCache.add(sysAdmin.systemRights);
        }
        for (UserAccount userAccount : Windows.this.userAccount) {
          // Example: one SysAdmin and two user accounts give three children.
          tmpCache.add(userAccount.userRights);
        }
        _cacheChildrenDLLSearchOrderHijacking = Set.copyOf(tmpCache);
      }
      return _cacheChildrenDLLSearchOrderHijacking;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenDLLSearchOrderHijacking = null;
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
   * Extends LocalAttackStepMax. Children are the systemRights of each SysAdmin on this Windows.
   * Parents are the userAccountManagement disables of the linked OS user accounts.
   */
  public class FileSystemPermissionsWeakness extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenFileSystemPermissionsWeakness;
    private Set<AttackStep> _cacheParentFileSystemPermissionsWeakness;

    public FileSystemPermissionsWeakness() {
      super();
    }

    public FileSystemPermissionsWeakness(FileSystemPermissionsWeakness other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenFileSystemPermissionsWeakness == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: one SysAdmin gives one child.
          tmpCache.add(sysAdmin.systemRights);
        }
        _cacheChildrenFileSystemPermissionsWeakness = Set.copyOf(tmpCache);
      }
      return _cacheChildrenFileSystemPermissionsWeakness;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentFileSystemPermissionsWeakness == null) {
        _cacheParentFileSystemPermissionsWeakness = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two user accounts give two parents.
            _cacheParentFileSystemPermissionsWeakness.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentFileSystemPermissionsWeakness) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenFileSystemPermissionsWeakness = null;
      _cacheParentFileSystemPermissionsWeakness = null;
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
   * Extends LocalAttackStepMin and has children only, the systemRights of each SysAdmin linked to
   * this Windows.
   */
  public class _remoteDesktopProtocol extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildren_remoteDesktopProtocol;

    public _remoteDesktopProtocol() {
      super();
    }

    public _remoteDesktopProtocol(_remoteDesktopProtocol other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildren_remoteDesktopProtocol == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (SysAdmin sysAdmin : Windows.this.sysAdmin) {
          // Example: two SysAdmins give two children.
          tmpCache.add(sysAdmin.systemRights);
        }
        _cacheChildren_remoteDesktopProtocol = Set.copyOf(tmpCache);
      }
      return _cacheChildren_remoteDesktopProtocol;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildren_remoteDesktopProtocol = null;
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
   * Extends LocalAttackStepMin. Children are the attemptUserExecution step of each user on each
   * computer of this instance. Parents are the userRights of linked OS user accounts.
   */
  public class CompiledHTMLFile extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenCompiledHTMLFile;
    private Set<AttackStep> _cacheParentCompiledHTMLFile;

    public CompiledHTMLFile() {
      super();
    }

    public CompiledHTMLFile(CompiledHTMLFile other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenCompiledHTMLFile == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : Windows.this.computer) {
          for (User user : computer.user) {
            // Example: two computers sharing one user give one child.
            tmpCache.add(user.attemptUserExecution);
          }
        }
        _cacheChildrenCompiledHTMLFile = Set.copyOf(tmpCache);
      }
      return _cacheChildrenCompiledHTMLFile;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentCompiledHTMLFile == null) {
        _cacheParentCompiledHTMLFile = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentCompiledHTMLFile.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentCompiledHTMLFile) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenCompiledHTMLFile = null;
      _cacheParentCompiledHTMLFile = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights of each user account on each
   * linked OS.
   */
  public class BypassUserAccountControl extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassUserAccountControl;

    public BypassUserAccountControl() {
      super();
    }

    public BypassUserAccountControl(BypassUserAccountControl other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassUserAccountControl == null) {
        _cacheParentBypassUserAccountControl = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one OS with two user accounts gives two parents.
            _cacheParentBypassUserAccountControl.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassUserAccountControl) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassUserAccountControl = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights from the linked OS user
   * accounts.
   */
  public class Cmstp extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentCmstp;

    public Cmstp() {
      super();
    }

    public Cmstp(Cmstp other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentCmstp == null) {
        _cacheParentCmstp = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: an account on two linked OSes still gives one parent.
            _cacheParentCmstp.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentCmstp) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentCmstp = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights of each user account on the
   * linked OS objects.
   */
  public class ComponentObjectModelHijacking extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentComponentObjectModelHijacking;

    public ComponentObjectModelHijacking() {
      super();
    }

    public ComponentObjectModelHijacking(ComponentObjectModelHijacking other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentComponentObjectModelHijacking == null) {
        _cacheParentComponentObjectModelHijacking = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: three user accounts give three parents.
            _cacheParentComponentObjectModelHijacking.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentComponentObjectModelHijacking) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentComponentObjectModelHijacking = null;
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
   * Extends LocalAttackStepMin and has parents only, drawn from the userRights of user accounts on
   * the linked OS objects.
   */
  public class DomainTrustDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentDomainTrustDiscovery;

    public DomainTrustDiscovery() {
      super();
    }

    public DomainTrustDiscovery(DomainTrustDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDomainTrustDiscovery == null) {
        _cacheParentDomainTrustDiscovery = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: no linked OS means no parents from this override.
            _cacheParentDomainTrustDiscovery.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDomainTrustDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentDomainTrustDiscovery = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights of each user account on the
   * linked OS objects.
   */
  public class EmailStorageCollection extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentEmailStorageCollection;

    public EmailStorageCollection() {
      super();
    }

    public EmailStorageCollection(EmailStorageCollection other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentEmailStorageCollection == null) {
        _cacheParentEmailStorageCollection = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one user account gives one parent.
            _cacheParentEmailStorageCollection.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentEmailStorageCollection) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentEmailStorageCollection = null;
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
   * Extends LocalAttackStepMin and has parents only, the userRights of linked OS user accounts.
   */
  public class ExecuteMshta extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentExecuteMshta;

    public ExecuteMshta() {
      super();
    }

    public ExecuteMshta(ExecuteMshta other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentExecuteMshta == null) {
        _cacheParentExecuteMshta = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two OSes with one distinct account each give two parents.
            _cacheParentExecuteMshta.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentExecuteMshta) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentExecuteMshta = null;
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
   * Extends LocalAttackStepMin and has parents only: userRights from the linked OS user accounts.
   */
  public class ExecutionThroughModuleLoad extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentExecutionThroughModuleLoad;

    public ExecutionThroughModuleLoad() {
      super();
    }

    public ExecutionThroughModuleLoad(ExecutionThroughModuleLoad other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentExecutionThroughModuleLoad == null) {
        _cacheParentExecutionThroughModuleLoad = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: four user accounts give four parents.
            _cacheParentExecutionThroughModuleLoad.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentExecutionThroughModuleLoad) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentExecutionThroughModuleLoad = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights of each user account on the
   * linked OS objects.
   */
  public class _fileSystemPermissionsWeakness extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParent_fileSystemPermissionsWeakness;

    public _fileSystemPermissionsWeakness() {
      super();
    }

    public _fileSystemPermissionsWeakness(_fileSystemPermissionsWeakness other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_fileSystemPermissionsWeakness == null) {
        _cacheParent_fileSystemPermissionsWeakness = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one account gives one parent.
            _cacheParent_fileSystemPermissionsWeakness.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_fileSystemPermissionsWeakness) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParent_fileSystemPermissionsWeakness = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights from the linked OS user
   * accounts.
   */
  public class ForcedAuthentication extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentForcedAuthentication;

    public ForcedAuthentication() {
      super();
    }

    public ForcedAuthentication(ForcedAuthentication other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentForcedAuthentication == null) {
        _cacheParentForcedAuthentication = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two accounts give two parents.
            _cacheParentForcedAuthentication.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentForcedAuthentication) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentForcedAuthentication = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights of user accounts on the linked
   * OS objects.
   */
  public class IndirectCommandExecution extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentIndirectCommandExecution;

    public IndirectCommandExecution() {
      super();
    }

    public IndirectCommandExecution(IndirectCommandExecution other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentIndirectCommandExecution == null) {
        _cacheParentIndirectCommandExecution = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one OS with one account gives one parent.
            _cacheParentIndirectCommandExecution.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentIndirectCommandExecution) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentIndirectCommandExecution = null;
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
   * Extends LocalAttackStepMax. Children are the userCredentials of each user account on this
   * instance. Parents are the userRights and userTraining disable of each linked OS user account.
   */
  public class InputPrompt extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenInputPrompt;
    private Set<AttackStep> _cacheParentInputPrompt;

    public InputPrompt() {
      super();
    }

    public InputPrompt(InputPrompt other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenInputPrompt == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (UserAccount userAccount : Windows.this.userAccount) {
          // Example: two user accounts give two children.
          tmpCache.add(userAccount.userCredentials);
        }
        _cacheChildrenInputPrompt = Set.copyOf(tmpCache);
      }
      return _cacheChildrenInputPrompt;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentInputPrompt == null) {
        _cacheParentInputPrompt = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentInputPrompt.add(userAccount.userRights);
            // Example: two user accounts give 2 × 2 = 4 parents.
            _cacheParentInputPrompt.add(userAccount.userTraining.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentInputPrompt) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenInputPrompt = null;
      _cacheParentInputPrompt = null;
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
   * Extends LocalAttackStepMin and has parents only, the userRights of linked OS user accounts.
   */
  public class InstallUtil extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentInstallUtil;

    public InstallUtil() {
      super();
    }

    public InstallUtil(InstallUtil other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentInstallUtil == null) {
        _cacheParentInstallUtil = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: three accounts give three parents.
            _cacheParentInstallUtil.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentInstallUtil) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentInstallUtil = null;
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
   * Extends LocalAttackStepMin and has parents only: userRights from each user account on the
   * linked OS objects.
   */
  public class LLMNR_NBT_NS_PoisoningAndRelay extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentLLMNR_NBT_NS_PoisoningAndRelay;

    public LLMNR_NBT_NS_PoisoningAndRelay() {
      super();
    }

    public LLMNR_NBT_NS_PoisoningAndRelay(LLMNR_NBT_NS_PoisoningAndRelay other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentLLMNR_NBT_NS_PoisoningAndRelay == null) {
        _cacheParentLLMNR_NBT_NS_PoisoningAndRelay = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one account gives one parent.
            _cacheParentLLMNR_NBT_NS_PoisoningAndRelay.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentLLMNR_NBT_NS_PoisoningAndRelay) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentLLMNR_NBT_NS_PoisoningAndRelay = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights of linked OS user accounts.
   */
  public class LogonScripts extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentLogonScripts;

    public LogonScripts() {
      super();
    }

    public LogonScripts(LogonScripts other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentLogonScripts == null) {
        _cacheParentLogonScripts = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two accounts give two parents.
            _cacheParentLogonScripts.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentLogonScripts) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentLogonScripts = null;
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
   * Extends LocalAttackStepMin and has parents only, the userRights from the linked OS user
   * accounts.
   */
  public class NetworkShareConnectionRemoval extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentNetworkShareConnectionRemoval;

    public NetworkShareConnectionRemoval() {
      super();
    }

    public NetworkShareConnectionRemoval(NetworkShareConnectionRemoval other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentNetworkShareConnectionRemoval == null) {
        _cacheParentNetworkShareConnectionRemoval = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one account shared by two OSes gives one parent.
            _cacheParentNetworkShareConnectionRemoval.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentNetworkShareConnectionRemoval) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentNetworkShareConnectionRemoval = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights of each user account on the
   * linked OS objects.
   */
  public class NetworkShareDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentNetworkShareDiscovery;

    public NetworkShareDiscovery() {
      super();
    }

    public NetworkShareDiscovery(NetworkShareDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentNetworkShareDiscovery == null) {
        _cacheParentNetworkShareDiscovery = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: five accounts give five parents.
            _cacheParentNetworkShareDiscovery.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentNetworkShareDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentNetworkShareDiscovery = null;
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
   * Extends LocalAttackStepMin and has parents only: userRights from the linked OS user accounts.
   */
  public class OfficeApplicationStartup extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentOfficeApplicationStartup;

    public OfficeApplicationStartup() {
      super();
    }

    public OfficeApplicationStartup(OfficeApplicationStartup other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentOfficeApplicationStartup == null) {
        _cacheParentOfficeApplicationStartup = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one account gives one parent.
            _cacheParentOfficeApplicationStartup.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentOfficeApplicationStartup) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentOfficeApplicationStartup = null;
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
   * Extends LocalAttackStepMin and has parents only, the userRights of user accounts on the linked
   * OS objects.
   */
  public class ProcessHollowing extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentProcessHollowing;

    public ProcessHollowing() {
      super();
    }

    public ProcessHollowing(ProcessHollowing other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentProcessHollowing == null) {
        _cacheParentProcessHollowing = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two accounts give two parents.
            _cacheParentProcessHollowing.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentProcessHollowing) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentProcessHollowing = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights of linked OS user accounts.
   */
  public class RegsvcsOrRegasm extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentRegsvcsOrRegasm;

    public RegsvcsOrRegasm() {
      super();
    }

    public RegsvcsOrRegasm(RegsvcsOrRegasm other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRegsvcsOrRegasm == null) {
        _cacheParentRegsvcsOrRegasm = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one account gives one parent.
            _cacheParentRegsvcsOrRegasm.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRegsvcsOrRegasm) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentRegsvcsOrRegasm = null;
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
   * Extends LocalAttackStepMin and has parents only: userRights from each linked OS user account.
   */
  public class Regsvr32 extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentRegsvr32;

    public Regsvr32() {
      super();
    }

    public Regsvr32(Regsvr32 other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRegsvr32 == null) {
        _cacheParentRegsvr32 = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: three accounts give three parents.
            _cacheParentRegsvr32.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRegsvr32) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentRegsvr32 = null;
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
   * Extends LocalAttackStepMin and has parents only, the userRights of the linked OS user
   * accounts.
   */
  public class Rundll32 extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentRundll32;

    public Rundll32() {
      super();
    }

    public Rundll32(Rundll32 other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRundll32 == null) {
        _cacheParentRundll32 = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two accounts give two parents.
            _cacheParentRundll32.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRundll32) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentRundll32 = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights of user accounts on the linked
   * OS objects.
   */
  public class Screensaver extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentScreensaver;

    public Screensaver() {
      super();
    }

    public Screensaver(Screensaver other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentScreensaver == null) {
        _cacheParentScreensaver = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one account gives one parent.
            _cacheParentScreensaver.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentScreensaver) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentScreensaver = null;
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
   * Extends LocalAttackStepMax and has parents only: the userRights and the userAccountManagement
   * disable of each linked OS user account.
   */
  public class ShortcutModification extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentShortcutModification;

    public ShortcutModification() {
      super();
    }

    public ShortcutModification(ShortcutModification other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentShortcutModification == null) {
        _cacheParentShortcutModification = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentShortcutModification.add(userAccount.userRights);
            // Example: two accounts give 2 × 2 = 4 parents.
            _cacheParentShortcutModification.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentShortcutModification) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentShortcutModification = null;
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
   * Extends LocalAttackStepMin and has parents only, the userRights of linked OS user accounts.
   */
  public class SignedScriptProxyExecution extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentSignedScriptProxyExecution;

    public SignedScriptProxyExecution() {
      super();
    }

    public SignedScriptProxyExecution(SignedScriptProxyExecution other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSignedScriptProxyExecution == null) {
        _cacheParentSignedScriptProxyExecution = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one account gives one parent.
            _cacheParentSignedScriptProxyExecution.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSignedScriptProxyExecution) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSignedScriptProxyExecution = null;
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
   * Extends LocalAttackStepMax and has parents only: the userRights and userTraining disable of
   * each linked OS user account.
   */
  public class TemplateInjection extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentTemplateInjection;

    public TemplateInjection() {
      super();
    }

    public TemplateInjection(TemplateInjection other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentTemplateInjection == null) {
        _cacheParentTemplateInjection = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            _cacheParentTemplateInjection.add(userAccount.userRights);
            // Example: three accounts give 3 × 2 = 6 parents.
            _cacheParentTemplateInjection.add(userAccount.userTraining.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentTemplateInjection) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentTemplateInjection = null;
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
   * Extends LocalAttackStepMin and has parents only: userRights from the linked OS user accounts.
   */
  public class TrustedDeveloperUtilities extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentTrustedDeveloperUtilities;

    public TrustedDeveloperUtilities() {
      super();
    }

    public TrustedDeveloperUtilities(TrustedDeveloperUtilities other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentTrustedDeveloperUtilities == null) {
        _cacheParentTrustedDeveloperUtilities = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two accounts give two parents.
            _cacheParentTrustedDeveloperUtilities.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentTrustedDeveloperUtilities) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentTrustedDeveloperUtilities = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights of user accounts on the linked
   * OS objects.
   */
  public class UserSecuritySoftwareDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentUserSecuritySoftwareDiscovery;

    public UserSecuritySoftwareDiscovery() {
      super();
    }

    public UserSecuritySoftwareDiscovery(UserSecuritySoftwareDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentUserSecuritySoftwareDiscovery == null) {
        _cacheParentUserSecuritySoftwareDiscovery = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one account gives one parent.
            _cacheParentUserSecuritySoftwareDiscovery.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentUserSecuritySoftwareDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentUserSecuritySoftwareDiscovery = null;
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
   * Extends LocalAttackStepMin and has parents only: the userRights of linked OS user accounts.
   */
  public class XslScriptProcessing extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentXslScriptProcessing;

    public XslScriptProcessing() {
      super();
    }

    public XslScriptProcessing(XslScriptProcessing other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentXslScriptProcessing == null) {
        _cacheParentXslScriptProcessing = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two accounts give two parents.
            _cacheParentXslScriptProcessing.add(userAccount.userRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentXslScriptProcessing) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentXslScriptProcessing = null;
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
   * Extends LocalAttackStepMin and has parents only. Unlike the steps around it, those parents are
   * the userCredentials of each linked OS user account, not their userRights.
   */
  public class OutlookEmailCollection extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentOutlookEmailCollection;

    public OutlookEmailCollection() {
      super();
    }

    public OutlookEmailCollection(OutlookEmailCollection other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentOutlookEmailCollection == null) {
        _cacheParentOutlookEmailCollection = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two accounts give two parents, both userCredentials steps.
            _cacheParentOutlookEmailCollection.add(userAccount.userCredentials);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentOutlookEmailCollection) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentOutlookEmailCollection = null;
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
   * Extends LocalAttackStepMax and has parents only: the userAccountManagement disable of each
   * linked OS user account.
   */
  public class IndicatorBlocking extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentIndicatorBlocking;

    public IndicatorBlocking() {
      super();
    }

    public IndicatorBlocking(IndicatorBlocking other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentIndicatorBlocking == null) {
        _cacheParentIndicatorBlocking = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: two accounts give two parents.
            _cacheParentIndicatorBlocking.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentIndicatorBlocking) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentIndicatorBlocking = null;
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
   * Extends LocalAttackStepMax and has parents only: the userAccountManagement disables of linked
   * OS user accounts. IndicatorBlocking uses the same rule.
   */
  public class PassTheHash extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentPassTheHash;

    public PassTheHash() {
      super();
    }

    public PassTheHash(PassTheHash other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPassTheHash == null) {
        _cacheParentPassTheHash = new HashSet<>();
        for (OS os : Windows.this.os) {
          for (UserAccount userAccount : os.userAccount) {
            // Example: one account gives one parent.
            _cacheParentPassTheHash.add(userAccount.userAccountManagement.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPassTheHash) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentPassTheHash = null;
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
   * Windows subclass of the OS defense. Both constructors swap in a Windows Disable step, so
   * switching this defense off also reaches shared-drive content.
   */
  @FAnnotations.TypeName(name = "ExecutionPrevention")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1038/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1038/")
  public class ExecutionPrevention extends OS.ExecutionPrevention {
    /**
     * getInfluencingDefense points back to the enclosing Windows defense. The children are the OS
     * Disable children plus the taintSharedContent step of each shared drive reached through this
     * instance's computers, routers and internal networks.
     */
    public class Disable extends OS.ExecutionPrevention.Disable {
      private Set<AttackStep> _cacheChildrenExecutionPrevention;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return ExecutionPrevention.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenExecutionPrevention == null) {
          // Seeded with the OS children and then frozen. Example: one computer, one router and one
          // internal network holding two shared drives add two steps.
          Set<AttackStep> tmpCache = new HashSet<>(super.getAttackStepChildren());
          for (Computer computer : Windows.this.computer) {
            for (Router router : computer.router) {
              for (InternalNetwork internalNetwork : router.internalNetwork) {
                for (NetworkSharedDrive networkSharedDrive : internalNetwork.networkSharedDrive) {
                  tmpCache.add(networkSharedDrive.taintSharedContent);
                }
              }
            }
          }
          _cacheChildrenExecutionPrevention = Set.copyOf(tmpCache);
        }
        return _cacheChildrenExecutionPrevention;
      }

      @Override
      public void clearGraphCache() {
        // The OS-level Disable caches are reset first, then this one, so the seed taken from super
        // is rebuilt too.
        super.clearGraphCache();
        _cacheChildrenExecutionPrevention = null;
      }
    }

    public ExecutionPrevention(boolean enabled) {
      super(enabled);
      // Java allows the assignment only after super(enabled). It overwrites the inherited disable
      // field with the Windows Disable, whose enclosing instance is this defense.
      disable = new Disable();
    }

    public ExecutionPrevention(OS.ExecutionPrevention other) {
      super(other);
      // The copy builds a new Disable rather than reusing other's, so the step belongs to this
      // defense and starts with an empty cache.
      disable = new Disable();
    }
  }

  /**
   * Windows subclass of the OS defense. Both constructors install a Disable step whose children
   * add shared-drive taintSharedContent to the OS ones.
   */
  @FAnnotations.TypeName(name = "ExploitProtection")
  @FAnnotations.TypeDescription(text = "ExploitProtection")
  public class ExploitProtection extends OS.ExploitProtection {
    /**
     * getInfluencingDefense returns the enclosing Windows defense, so the step is tied to this
     * object and not to a separate OS instance.
     */
    public class Disable extends OS.ExploitProtection.Disable {
      private Set<AttackStep> _cacheChildrenExploitProtection;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return ExploitProtection.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenExploitProtection == null) {
          // Example: two computers that reach the same shared drive add that drive's
          // taintSharedContent once.
          Set<AttackStep> tmpCache = new HashSet<>(super.getAttackStepChildren());
          for (Computer computer : Windows.this.computer) {
            for (Router router : computer.router) {
              for (InternalNetwork internalNetwork : router.internalNetwork) {
                for (NetworkSharedDrive networkSharedDrive : internalNetwork.networkSharedDrive) {
                  tmpCache.add(networkSharedDrive.taintSharedContent);
                }
              }
            }
          }
          _cacheChildrenExploitProtection = Set.copyOf(tmpCache);
        }
        return _cacheChildrenExploitProtection;
      }

      @Override
      public void clearGraphCache() {
        // Clears the inherited caches before its own, keeping both levels in step.
        super.clearGraphCache();
        _cacheChildrenExploitProtection = null;
      }
    }

    public ExploitProtection(boolean enabled) {
      super(enabled);
      // Replaces whatever disable super(enabled) set with the Windows Disable.
      disable = new Disable();
    }

    public ExploitProtection(OS.ExploitProtection other) {
      super(other);
      // The copy gets a fresh Disable tied to this defense, with an empty cache.
      disable = new Disable();
    }
  }

  /**
   * Windows subclass of the OS defense, built the same way as the other two. Its Disable step adds
   * shared-drive taintSharedContent children.
   */
  @FAnnotations.TypeName(name = "RestrictFileAndDirectoryPermissions")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1022/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1022/")
  public class RestrictFileAndDirectoryPermissions extends OS.RestrictFileAndDirectoryPermissions {
    /**
     * getInfluencingDefense points to the enclosing Windows defense, and the children walk this
     * instance's computers, routers, internal networks and shared drives.
     */
    public class Disable extends OS.RestrictFileAndDirectoryPermissions.Disable {
      private Set<AttackStep> _cacheChildrenRestrictFileAndDirectoryPermissions;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return RestrictFileAndDirectoryPermissions.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenRestrictFileAndDirectoryPermissions == null) {
          // Example: a computer with no routers adds nothing beyond the OS children.
          Set<AttackStep> tmpCache = new HashSet<>(super.getAttackStepChildren());
          for (Computer computer : Windows.this.computer) {
            for (Router router : computer.router) {
              for (InternalNetwork internalNetwork : router.internalNetwork) {
                for (NetworkSharedDrive networkSharedDrive : internalNetwork.networkSharedDrive) {
                  tmpCache.add(networkSharedDrive.taintSharedContent);
                }
              }
            }
          }
          _cacheChildrenRestrictFileAndDirectoryPermissions = Set.copyOf(tmpCache);
        }
        return _cacheChildrenRestrictFileAndDirectoryPermissions;
      }

      @Override
      public void clearGraphCache() {
        // super.clearGraphCache runs first, so the seed from the OS level is rebuilt on the next
        // query.
        super.clearGraphCache();
        _cacheChildrenRestrictFileAndDirectoryPermissions = null;
      }
    }

    public RestrictFileAndDirectoryPermissions(boolean enabled) {
      super(enabled);
      // Overwrites the inherited disable field after super(enabled), so the Windows Disable is the
      // one in use.
      disable = new Disable();
    }

    public RestrictFileAndDirectoryPermissions(OS.RestrictFileAndDirectoryPermissions other) {
      super(other);
      // The copy also builds a new Disable tied to this defense rather than sharing other's.
      disable = new Disable();
    }
  }
}
