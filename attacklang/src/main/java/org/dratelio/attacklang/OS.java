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

@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "OS")
public class OS extends MultiParentAsset {

  public void registerAssociations() {
    // Registers "user1" as zero to unbounded User links, so an empty user1 set is valid.
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "user1",
        User.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.os_user1);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "userAccount",
        UserAccount.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.os_userAccount);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "adminAccount",
        AdminAccount.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.os_adminAccount);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "windows",
        Windows.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.windows_os);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "linux",
        Linux.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.linux_os);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "macOS",
        MacOS.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.macOS_os);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "service",
        Service.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.service_os);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "computer",
        Computer.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.os_computer);
  }

  public OS() {
    this(DefaultValue.False);
  }

  public OS(DefaultValue value) {
    initAttackSteps(value);
    initLists();
  }

  public OS(OS other) {
    super(other);
    // The copied defense gets a new Disable step; the step state is not copied from the other.
    this.executionPrevention = new ExecutionPrevention(other.executionPrevention);
    this.accountAccessRemoval = new AccountAccessRemoval(other.accountAccessRemoval);
    this._automatedCollection = new _automatedCollection(other._automatedCollection);
    this.adminCommandLineInterface = new AdminCommandLineInterface(other.adminCommandLineInterface);
    this.adminDataDestruction = new AdminDataDestruction(other.adminDataDestruction);
    this.adminDataEncryptedForImpact = new AdminDataEncryptedForImpact(other.adminDataEncryptedForImpact);
    this.adminDiskWiped = new AdminDiskWiped(other.adminDiskWiped);
    this._credentialDumping = new _credentialDumping(other._credentialDumping);
    this._credentialsInFiles = new _credentialsInFiles(other._credentialsInFiles);
    this._credentialsInRegistry = new _credentialsInRegistry(other._credentialsInRegistry);
    this.detailedRunningProcessDiscovery = new DetailedRunningProcessDiscovery(other.detailedRunningProcessDiscovery);
    this.detailedRemoteSystemDiscovery = new DetailedRemoteSystemDiscovery(other.detailedRemoteSystemDiscovery);
    this.diskStructureWipe = new DiskStructureWipe(other.diskStructureWipe);
    this.fileAndDirectoryDiscovery = new FileAndDirectoryDiscovery(other.fileAndDirectoryDiscovery);
    this.fileAndDirectoryPermissionsModification = new FileAndDirectoryPermissionsModification(other.fileAndDirectoryPermissionsModification);
    this.firmwareCorruption = new FirmwareCorruption(other.firmwareCorruption);
    this.graphicalUserInterface = new GraphicalUserInterface(other.graphicalUserInterface);
    this.inhibitSystemRecovery = new InhibitSystemRecovery(other.inhibitSystemRecovery);
    this.inputCapture = new InputCapture(other.inputCapture);
    this.installRootCertificate = new InstallRootCertificate(other.installRootCertificate);
    this.networkServiceScan = new NetworkServiceScan(other.networkServiceScan);
    this.networkSniffing = new NetworkSniffing(other.networkSniffing);
    this.redundantAccess = new RedundantAccess(other.redundantAccess);
    this.resourceHijacking = new ResourceHijacking(other.resourceHijacking);
    this.runtimeDataManipulation = new RuntimeDataManipulation(other.runtimeDataManipulation);
    this.softwareDiscovery = new SoftwareDiscovery(other.softwareDiscovery);
    this.storedDataManipulation = new StoredDataManipulation(other.storedDataManipulation);
    this.systemNetworkConnectionsDiscovery = new SystemNetworkConnectionsDiscovery(other.systemNetworkConnectionsDiscovery);
    this.systemOwnerOrUserDiscovery = new SystemOwnerOrUserDiscovery(other.systemOwnerOrUserDiscovery);
    this.systemShutdownOrReboot = new SystemShutdownOrReboot(other.systemShutdownOrReboot);
    this.twoFactorAuthenticationInterception = new TwoFactorAuthenticationInterception(other.twoFactorAuthenticationInterception);
    this.processInjection = new ProcessInjection(other.processInjection);
    this._validAccounts = new _validAccounts(other._validAccounts);
    this.clipboardData = new ClipboardData(other.clipboardData);
    this.credentialsInFiles = new CredentialsInFiles(other.credentialsInFiles);
    this.credentialsInRegistry = new CredentialsInRegistry(other.credentialsInRegistry);
    this.persistence = new Persistence(other.persistence);
    this.commonlyUsedPortsConnection = new CommonlyUsedPortsConnection(other.commonlyUsedPortsConnection);
    this.uncommonlyUsedPortsConnection = new UncommonlyUsedPortsConnection(other.uncommonlyUsedPortsConnection);
    this.fileDeletion = new FileDeletion(other.fileDeletion);
    this.infectedOS = new InfectedOS(other.infectedOS);
    this.executeCode = new ExecuteCode(other.executeCode);
    this.sensitiveDataCollected = new SensitiveDataCollected(other.sensitiveDataCollected);
    this.dataCollected = new DataCollected(other.dataCollected);
    this.dataEncrypted = new DataEncrypted(other.dataEncrypted);
    this.dataStaged = new DataStaged(other.dataStaged);
    this.dataCompressed = new DataCompressed(other.dataCompressed);
    this.domainFronting = new DomainFronting(other.domainFronting);
    this.connectionProxy = new ConnectionProxy(other.connectionProxy);
    this.multibandCommunication = new MultibandCommunication(other.multibandCommunication);
    this.systemAccess = new SystemAccess(other.systemAccess);
    this.bypassBinaryAnalysis = new BypassBinaryAnalysis(other.bypassBinaryAnalysis);
    this.bypassLogAnalysis = new BypassLogAnalysis(other.bypassLogAnalysis);
    this.endpointDenialOfService = new EndpointDenialOfService(other.endpointDenialOfService);
    this.multiHopProxy = new MultiHopProxy(other.multiHopProxy);
    this.networkDenialOfService = new NetworkDenialOfService(other.networkDenialOfService);
    this.standardNonApplicationLayerProtocol = new StandardNonApplicationLayerProtocol(other.standardNonApplicationLayerProtocol);
    this.dataEncoding = new DataEncoding(other.dataEncoding);
    this.fallbackChannels = new FallbackChannels(other.fallbackChannels);
    this.multilayerEncryption = new MultilayerEncryption(other.multilayerEncryption);
    this.multiStageChannels = new MultiStageChannels(other.multiStageChannels);
    this.remoteFileCopy = new RemoteFileCopy(other.remoteFileCopy);
    this.standardCryptographicProtocol = new StandardCryptographicProtocol(other.standardCryptographicProtocol);
    this.privateKeys = new PrivateKeys(other.privateKeys);
    this.bypassHostForensicAnalysis = new BypassHostForensicAnalysis(other.bypassHostForensicAnalysis);
    this.indicatorRemovalOnHost = new IndicatorRemovalOnHost(other.indicatorRemovalOnHost);
    this.rootkit = new Rootkit(other.rootkit);
    this.bypassDefensiveNetworkServiceScanning = new BypassDefensiveNetworkServiceScanning(other.bypassDefensiveNetworkServiceScanning);
    this.sSHCredentialInterception = new SSHCredentialInterception(other.sSHCredentialInterception);
    this.masquerading = new Masquerading(other.masquerading);
    this.bypassApplicationWhitelisting = new BypassApplicationWhitelisting(other.bypassApplicationWhitelisting);
    this.bypassAntivirus = new BypassAntivirus(other.bypassAntivirus);
    this.bypassProcessWhitelisting = new BypassProcessWhitelisting(other.bypassProcessWhitelisting);
    this.bypassFileOrPathWhitelisting = new BypassFileOrPathWhitelisting(other.bypassFileOrPathWhitelisting);
    this.scripting = new Scripting(other.scripting);
    this.compromisedSystems = new CompromisedSystems(other.compromisedSystems);
    this.applicationExhaustionFlood = new ApplicationExhaustionFlood(other.applicationExhaustionFlood);
    this.validAccounts = new ValidAccounts(other.validAccounts);
    this.dataFromInformationRepositories = new DataFromInformationRepositories(other.dataFromInformationRepositories);
    this.antivirusCheck = new AntivirusCheck(other.antivirusCheck);
    this.bypassSystemAccessControls = new BypassSystemAccessControls(other.bypassSystemAccessControls);
    this.obfuscatedFilesOrInformation = new ObfuscatedFilesOrInformation(other.obfuscatedFilesOrInformation);
    this.systemDataDestruction = new SystemDataDestruction(other.systemDataDestruction);
    this.systemDataEncryptedForImpact = new SystemDataEncryptedForImpact(other.systemDataEncryptedForImpact);
    this.accountDiscovery = new AccountDiscovery(other.accountDiscovery);
    this.applicationWindowDiscovery = new ApplicationWindowDiscovery(other.applicationWindowDiscovery);
    this.bruteForce = new BruteForce(other.bruteForce);
    this.compileAfterDelivery = new CompileAfterDelivery(other.compileAfterDelivery);
    this._dataEncoding = new _dataEncoding(other._dataEncoding);
    this.domainDiscovery = new DomainDiscovery(other.domainDiscovery);
    this.domainGenerationAlgorithms = new DomainGenerationAlgorithms(other.domainGenerationAlgorithms);
    this.executionGuardrails = new ExecutionGuardrails(other.executionGuardrails);
    this.hiddenFilesAndDirectories = new HiddenFilesAndDirectories(other.hiddenFilesAndDirectories);
    this.internalSpearphishing = new InternalSpearphishing(other.internalSpearphishing);
    this.passwordPolicyDiscovery = new PasswordPolicyDiscovery(other.passwordPolicyDiscovery);
    this.permissionGroupsDiscovery = new PermissionGroupsDiscovery(other.permissionGroupsDiscovery);
    this.runningProcessDiscovery = new RunningProcessDiscovery(other.runningProcessDiscovery);
    this.remoteSystemDiscovery = new RemoteSystemDiscovery(other.remoteSystemDiscovery);
    this.systemInformationDiscovery = new SystemInformationDiscovery(other.systemInformationDiscovery);
    this.systemNetworkConfigurationDiscovery = new SystemNetworkConfigurationDiscovery(other.systemNetworkConfigurationDiscovery);
    this.userCommandLineInterface = new UserCommandLineInterface(other.userCommandLineInterface);
    this.userDataDestruction = new UserDataDestruction(other.userDataDestruction);
    this.userDataEncryptedForImpact = new UserDataEncryptedForImpact(other.userDataEncryptedForImpact);
    this.userDiskWiped = new UserDiskWiped(other.userDiskWiped);
    this.bruteForceWithPasswordPolicy = new BruteForceWithPasswordPolicy(other.bruteForceWithPasswordPolicy);
    this.disablingSecurityTools = new DisablingSecurityTools(other.disablingSecurityTools);
    this.activeDirectoryConfiguration = new ActiveDirectoryConfiguration(other.activeDirectoryConfiguration);
    this.antivirus = new Antivirus(other.antivirus);
    this.audit = new Audit(other.audit);
    this.bootIntegrity = new BootIntegrity(other.bootIntegrity);
    this.codeSigning = new CodeSigning(other.codeSigning);
    this.dataBackup = new DataBackup(other.dataBackup);
    this.disableOrRemoveFeatureOrProgram = new DisableOrRemoveFeatureOrProgram(other.disableOrRemoveFeatureOrProgram);
    this.exploitProtection = new ExploitProtection(other.exploitProtection);
    this.limitHardwareInstallation = new LimitHardwareInstallation(other.limitHardwareInstallation);
    this.limitSoftwareInstallation = new LimitSoftwareInstallation(other.limitSoftwareInstallation);
    this.multiFactorAuthentication = new MultiFactorAuthentication(other.multiFactorAuthentication);
    this.operatingSystemConfiguration = new OperatingSystemConfiguration(other.operatingSystemConfiguration);
    this.passwordPolicies = new PasswordPolicies(other.passwordPolicies);
    this.privilegedAccountManagement = new PrivilegedAccountManagement(other.privilegedAccountManagement);
    this.remoteDataStorage = new RemoteDataStorage(other.remoteDataStorage);
    this.restrictFileAndDirectoryPermissions = new RestrictFileAndDirectoryPermissions(other.restrictFileAndDirectoryPermissions);
    this.updateSoftware = new UpdateSoftware(other.updateSoftware);
    this.userAccountControl = new UserAccountControl(other.userAccountControl);
    // A subclass still has its own steps to copy, so it builds the lists itself once all are set.
    if (getClass() == OS.class) {
      initLists();
    }
  }

  // ==========
  // HELPER CREATION: Start
  // ==========

  protected void initLists() {
    Set<AttackStep> attackStepSet = new HashSet<>();
    // The defense's disable step is listed as an attack step, while the defense itself goes in the
    // defense set.
    attackStepSet.add(this.executionPrevention.disable);
    attackStepSet.add(this.accountAccessRemoval);
    attackStepSet.add(this._automatedCollection);
    attackStepSet.add(this.adminCommandLineInterface);
    attackStepSet.add(this.adminDataDestruction);
    attackStepSet.add(this.adminDataEncryptedForImpact);
    attackStepSet.add(this.adminDiskWiped);
    attackStepSet.add(this._credentialDumping);
    attackStepSet.add(this._credentialsInFiles);
    attackStepSet.add(this._credentialsInRegistry);
    attackStepSet.add(this.detailedRunningProcessDiscovery);
    attackStepSet.add(this.detailedRemoteSystemDiscovery);
    attackStepSet.add(this.diskStructureWipe);
    attackStepSet.add(this.fileAndDirectoryDiscovery);
    attackStepSet.add(this.fileAndDirectoryPermissionsModification);
    attackStepSet.add(this.firmwareCorruption);
    attackStepSet.add(this.graphicalUserInterface);
    attackStepSet.add(this.inhibitSystemRecovery);
    attackStepSet.add(this.inputCapture);
    attackStepSet.add(this.installRootCertificate);
    attackStepSet.add(this.networkServiceScan);
    attackStepSet.add(this.networkSniffing);
    attackStepSet.add(this.redundantAccess);
    attackStepSet.add(this.resourceHijacking);
    attackStepSet.add(this.runtimeDataManipulation);
    attackStepSet.add(this.softwareDiscovery);
    attackStepSet.add(this.storedDataManipulation);
    attackStepSet.add(this.systemNetworkConnectionsDiscovery);
    attackStepSet.add(this.systemOwnerOrUserDiscovery);
    attackStepSet.add(this.systemShutdownOrReboot);
    attackStepSet.add(this.twoFactorAuthenticationInterception);
    attackStepSet.add(this.processInjection);
    attackStepSet.add(this._validAccounts);
    attackStepSet.add(this.clipboardData);
    attackStepSet.add(this.credentialsInFiles);
    attackStepSet.add(this.credentialsInRegistry);
    attackStepSet.add(this.persistence);
    attackStepSet.add(this.commonlyUsedPortsConnection);
    attackStepSet.add(this.uncommonlyUsedPortsConnection);
    attackStepSet.add(this.fileDeletion);
    attackStepSet.add(this.infectedOS);
    attackStepSet.add(this.executeCode);
    attackStepSet.add(this.sensitiveDataCollected);
    attackStepSet.add(this.dataCollected);
    attackStepSet.add(this.dataEncrypted);
    attackStepSet.add(this.dataStaged);
    attackStepSet.add(this.dataCompressed);
    attackStepSet.add(this.domainFronting);
    attackStepSet.add(this.connectionProxy);
    attackStepSet.add(this.multibandCommunication);
    attackStepSet.add(this.systemAccess);
    attackStepSet.add(this.bypassBinaryAnalysis);
    attackStepSet.add(this.bypassLogAnalysis);
    attackStepSet.add(this.endpointDenialOfService);
    attackStepSet.add(this.multiHopProxy);
    attackStepSet.add(this.networkDenialOfService);
    attackStepSet.add(this.standardNonApplicationLayerProtocol);
    attackStepSet.add(this.dataEncoding);
    attackStepSet.add(this.fallbackChannels);
    attackStepSet.add(this.multilayerEncryption);
    attackStepSet.add(this.multiStageChannels);
    attackStepSet.add(this.remoteFileCopy);
    attackStepSet.add(this.standardCryptographicProtocol);
    attackStepSet.add(this.privateKeys);
    attackStepSet.add(this.bypassHostForensicAnalysis);
    attackStepSet.add(this.indicatorRemovalOnHost);
    attackStepSet.add(this.rootkit);
    attackStepSet.add(this.bypassDefensiveNetworkServiceScanning);
    attackStepSet.add(this.sSHCredentialInterception);
    attackStepSet.add(this.masquerading);
    attackStepSet.add(this.bypassApplicationWhitelisting);
    attackStepSet.add(this.bypassAntivirus);
    attackStepSet.add(this.bypassProcessWhitelisting);
    attackStepSet.add(this.bypassFileOrPathWhitelisting);
    attackStepSet.add(this.scripting);
    attackStepSet.add(this.compromisedSystems);
    attackStepSet.add(this.applicationExhaustionFlood);
    attackStepSet.add(this.validAccounts);
    attackStepSet.add(this.dataFromInformationRepositories);
    attackStepSet.add(this.antivirusCheck);
    attackStepSet.add(this.bypassSystemAccessControls);
    attackStepSet.add(this.obfuscatedFilesOrInformation);
    attackStepSet.add(this.systemDataDestruction);
    attackStepSet.add(this.systemDataEncryptedForImpact);
    attackStepSet.add(this.accountDiscovery);
    attackStepSet.add(this.applicationWindowDiscovery);
    attackStepSet.add(this.bruteForce);
    attackStepSet.add(this.compileAfterDelivery);
    attackStepSet.add(this._dataEncoding);
    attackStepSet.add(this.domainDiscovery);
    attackStepSet.add(this.domainGenerationAlgorithms);
    attackStepSet.add(this.executionGuardrails);
    attackStepSet.add(this.hiddenFilesAndDirectories);
    attackStepSet.add(this.internalSpearphishing);
    attackStepSet.add(this.passwordPolicyDiscovery);
    attackStepSet.add(this.permissionGroupsDiscovery);
    attackStepSet.add(this.runningProcessDiscovery);
    attackStepSet.add(this.remoteSystemDiscovery);
    attackStepSet.add(this.systemInformationDiscovery);
    attackStepSet.add(this.systemNetworkConfigurationDiscovery);
    attackStepSet.add(this.userCommandLineInterface);
    attackStepSet.add(this.userDataDestruction);
    attackStepSet.add(this.userDataEncryptedForImpact);
    attackStepSet.add(this.userDiskWiped);
    attackStepSet.add(this.bruteForceWithPasswordPolicy);
    attackStepSet.add(this.disablingSecurityTools);
    attackStepSet.add(this.activeDirectoryConfiguration.disable);
    attackStepSet.add(this.antivirus.disable);
    attackStepSet.add(this.audit.disable);
    attackStepSet.add(this.bootIntegrity.disable);
    attackStepSet.add(this.codeSigning.disable);
    attackStepSet.add(this.dataBackup.disable);
    attackStepSet.add(this.disableOrRemoveFeatureOrProgram.disable);
    attackStepSet.add(this.exploitProtection.disable);
    attackStepSet.add(this.limitHardwareInstallation.disable);
    attackStepSet.add(this.limitSoftwareInstallation.disable);
    attackStepSet.add(this.multiFactorAuthentication.disable);
    attackStepSet.add(this.operatingSystemConfiguration.disable);
    attackStepSet.add(this.passwordPolicies.disable);
    attackStepSet.add(this.privilegedAccountManagement.disable);
    attackStepSet.add(this.remoteDataStorage.disable);
    attackStepSet.add(this.restrictFileAndDirectoryPermissions.disable);
    attackStepSet.add(this.updateSoftware.disable);
    attackStepSet.add(this.userAccountControl.disable);
    attackSteps = Set.copyOf(attackStepSet);

    Set<Defense> defenseSet = new HashSet<>();
    defenseSet.add(executionPrevention);
    defenseSet.add(activeDirectoryConfiguration);
    defenseSet.add(antivirus);
    defenseSet.add(audit);
    defenseSet.add(bootIntegrity);
    defenseSet.add(codeSigning);
    defenseSet.add(dataBackup);
    defenseSet.add(disableOrRemoveFeatureOrProgram);
    defenseSet.add(exploitProtection);
    defenseSet.add(limitHardwareInstallation);
    defenseSet.add(limitSoftwareInstallation);
    defenseSet.add(multiFactorAuthentication);
    defenseSet.add(operatingSystemConfiguration);
    defenseSet.add(passwordPolicies);
    defenseSet.add(privilegedAccountManagement);
    defenseSet.add(remoteDataStorage);
    defenseSet.add(restrictFileAndDirectoryPermissions);
    defenseSet.add(updateSoftware);
    defenseSet.add(userAccountControl);
    defenses = Set.copyOf(defenseSet);

    fillElementMap();
  }

  protected void initAttackSteps(DefaultValue value) {
    // The default value sets the initial state passed to the defense.
    this.executionPrevention = new ExecutionPrevention(value.get());
    this.accountAccessRemoval = new AccountAccessRemoval();
    this._automatedCollection = new _automatedCollection();
    this.adminCommandLineInterface = new AdminCommandLineInterface();
    this.adminDataDestruction = new AdminDataDestruction();
    this.adminDataEncryptedForImpact = new AdminDataEncryptedForImpact();
    this.adminDiskWiped = new AdminDiskWiped();
    this._credentialDumping = new _credentialDumping();
    this._credentialsInFiles = new _credentialsInFiles();
    this._credentialsInRegistry = new _credentialsInRegistry();
    this.detailedRunningProcessDiscovery = new DetailedRunningProcessDiscovery();
    this.detailedRemoteSystemDiscovery = new DetailedRemoteSystemDiscovery();
    this.diskStructureWipe = new DiskStructureWipe();
    this.fileAndDirectoryDiscovery = new FileAndDirectoryDiscovery();
    this.fileAndDirectoryPermissionsModification = new FileAndDirectoryPermissionsModification();
    this.firmwareCorruption = new FirmwareCorruption();
    this.graphicalUserInterface = new GraphicalUserInterface();
    this.inhibitSystemRecovery = new InhibitSystemRecovery();
    this.inputCapture = new InputCapture();
    this.installRootCertificate = new InstallRootCertificate();
    this.networkServiceScan = new NetworkServiceScan();
    this.networkSniffing = new NetworkSniffing();
    this.redundantAccess = new RedundantAccess();
    this.resourceHijacking = new ResourceHijacking();
    this.runtimeDataManipulation = new RuntimeDataManipulation();
    this.softwareDiscovery = new SoftwareDiscovery();
    this.storedDataManipulation = new StoredDataManipulation();
    this.systemNetworkConnectionsDiscovery = new SystemNetworkConnectionsDiscovery();
    this.systemOwnerOrUserDiscovery = new SystemOwnerOrUserDiscovery();
    this.systemShutdownOrReboot = new SystemShutdownOrReboot();
    this.twoFactorAuthenticationInterception = new TwoFactorAuthenticationInterception();
    this.processInjection = new ProcessInjection();
    this._validAccounts = new _validAccounts();
    this.clipboardData = new ClipboardData();
    this.credentialsInFiles = new CredentialsInFiles();
    this.credentialsInRegistry = new CredentialsInRegistry();
    this.persistence = new Persistence();
    this.commonlyUsedPortsConnection = new CommonlyUsedPortsConnection();
    this.uncommonlyUsedPortsConnection = new UncommonlyUsedPortsConnection();
    this.fileDeletion = new FileDeletion();
    this.infectedOS = new InfectedOS();
    this.executeCode = new ExecuteCode();
    this.sensitiveDataCollected = new SensitiveDataCollected();
    this.dataCollected = new DataCollected();
    this.dataEncrypted = new DataEncrypted();
    this.dataStaged = new DataStaged();
    this.dataCompressed = new DataCompressed();
    this.domainFronting = new DomainFronting();
    this.connectionProxy = new ConnectionProxy();
    this.multibandCommunication = new MultibandCommunication();
    this.systemAccess = new SystemAccess();
    this.bypassBinaryAnalysis = new BypassBinaryAnalysis();
    this.bypassLogAnalysis = new BypassLogAnalysis();
    this.endpointDenialOfService = new EndpointDenialOfService();
    this.multiHopProxy = new MultiHopProxy();
    this.networkDenialOfService = new NetworkDenialOfService();
    this.standardNonApplicationLayerProtocol = new StandardNonApplicationLayerProtocol();
    this.dataEncoding = new DataEncoding();
    this.fallbackChannels = new FallbackChannels();
    this.multilayerEncryption = new MultilayerEncryption();
    this.multiStageChannels = new MultiStageChannels();
    this.remoteFileCopy = new RemoteFileCopy();
    this.standardCryptographicProtocol = new StandardCryptographicProtocol();
    this.privateKeys = new PrivateKeys();
    this.bypassHostForensicAnalysis = new BypassHostForensicAnalysis();
    this.indicatorRemovalOnHost = new IndicatorRemovalOnHost();
    this.rootkit = new Rootkit();
    this.bypassDefensiveNetworkServiceScanning = new BypassDefensiveNetworkServiceScanning();
    this.sSHCredentialInterception = new SSHCredentialInterception();
    this.masquerading = new Masquerading();
    this.bypassApplicationWhitelisting = new BypassApplicationWhitelisting();
    this.bypassAntivirus = new BypassAntivirus();
    this.bypassProcessWhitelisting = new BypassProcessWhitelisting();
    this.bypassFileOrPathWhitelisting = new BypassFileOrPathWhitelisting();
    this.scripting = new Scripting();
    this.compromisedSystems = new CompromisedSystems();
    this.applicationExhaustionFlood = new ApplicationExhaustionFlood();
    this.validAccounts = new ValidAccounts();
    this.dataFromInformationRepositories = new DataFromInformationRepositories();
    this.antivirusCheck = new AntivirusCheck();
    this.bypassSystemAccessControls = new BypassSystemAccessControls();
    this.obfuscatedFilesOrInformation = new ObfuscatedFilesOrInformation();
    this.systemDataDestruction = new SystemDataDestruction();
    this.systemDataEncryptedForImpact = new SystemDataEncryptedForImpact();
    this.accountDiscovery = new AccountDiscovery();
    this.applicationWindowDiscovery = new ApplicationWindowDiscovery();
    this.bruteForce = new BruteForce();
    this.compileAfterDelivery = new CompileAfterDelivery();
    this._dataEncoding = new _dataEncoding();
    this.domainDiscovery = new DomainDiscovery();
    this.domainGenerationAlgorithms = new DomainGenerationAlgorithms();
    this.executionGuardrails = new ExecutionGuardrails();
    this.hiddenFilesAndDirectories = new HiddenFilesAndDirectories();
    this.internalSpearphishing = new InternalSpearphishing();
    this.passwordPolicyDiscovery = new PasswordPolicyDiscovery();
    this.permissionGroupsDiscovery = new PermissionGroupsDiscovery();
    this.runningProcessDiscovery = new RunningProcessDiscovery();
    this.remoteSystemDiscovery = new RemoteSystemDiscovery();
    this.systemInformationDiscovery = new SystemInformationDiscovery();
    this.systemNetworkConfigurationDiscovery = new SystemNetworkConfigurationDiscovery();
    this.userCommandLineInterface = new UserCommandLineInterface();
    this.userDataDestruction = new UserDataDestruction();
    this.userDataEncryptedForImpact = new UserDataEncryptedForImpact();
    this.userDiskWiped = new UserDiskWiped();
    this.bruteForceWithPasswordPolicy = new BruteForceWithPasswordPolicy();
    this.disablingSecurityTools = new DisablingSecurityTools();
    this.activeDirectoryConfiguration = new ActiveDirectoryConfiguration(value.get());
    this.antivirus = new Antivirus(value.get());
    this.audit = new Audit(value.get());
    this.bootIntegrity = new BootIntegrity(value.get());
    this.codeSigning = new CodeSigning(value.get());
    this.dataBackup = new DataBackup(value.get());
    this.disableOrRemoveFeatureOrProgram = new DisableOrRemoveFeatureOrProgram(value.get());
    this.exploitProtection = new ExploitProtection(value.get());
    this.limitHardwareInstallation = new LimitHardwareInstallation(value.get());
    this.limitSoftwareInstallation = new LimitSoftwareInstallation(value.get());
    this.multiFactorAuthentication = new MultiFactorAuthentication(value.get());
    this.operatingSystemConfiguration = new OperatingSystemConfiguration(value.get());
    this.passwordPolicies = new PasswordPolicies(value.get());
    this.privilegedAccountManagement = new PrivilegedAccountManagement(value.get());
    this.remoteDataStorage = new RemoteDataStorage(value.get());
    this.restrictFileAndDirectoryPermissions = new RestrictFileAndDirectoryPermissions(value.get());
    this.updateSoftware = new UpdateSoftware(value.get());
    this.userAccountControl = new UserAccountControl(value.get());
  }

  // ==========
  // HELPER CREATION: Stop
  // ==========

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

  @Override
  public void clearGraphCache() {
    this.executionPrevention.disable.clearGraphCache();
    this.accountAccessRemoval.clearGraphCache();
    this._automatedCollection.clearGraphCache();
    this.adminCommandLineInterface.clearGraphCache();
    this.adminDataDestruction.clearGraphCache();
    this.adminDataEncryptedForImpact.clearGraphCache();
    this.adminDiskWiped.clearGraphCache();
    this._credentialDumping.clearGraphCache();
    this._credentialsInFiles.clearGraphCache();
    this._credentialsInRegistry.clearGraphCache();
    this.detailedRunningProcessDiscovery.clearGraphCache();
    this.detailedRemoteSystemDiscovery.clearGraphCache();
    this.diskStructureWipe.clearGraphCache();
    this.fileAndDirectoryDiscovery.clearGraphCache();
    this.fileAndDirectoryPermissionsModification.clearGraphCache();
    this.firmwareCorruption.clearGraphCache();
    this.graphicalUserInterface.clearGraphCache();
    this.inhibitSystemRecovery.clearGraphCache();
    this.inputCapture.clearGraphCache();
    this.installRootCertificate.clearGraphCache();
    this.networkServiceScan.clearGraphCache();
    this.networkSniffing.clearGraphCache();
    this.redundantAccess.clearGraphCache();
    this.resourceHijacking.clearGraphCache();
    this.runtimeDataManipulation.clearGraphCache();
    this.softwareDiscovery.clearGraphCache();
    this.storedDataManipulation.clearGraphCache();
    this.systemNetworkConnectionsDiscovery.clearGraphCache();
    this.systemOwnerOrUserDiscovery.clearGraphCache();
    this.systemShutdownOrReboot.clearGraphCache();
    this.twoFactorAuthenticationInterception.clearGraphCache();
    this.processInjection.clearGraphCache();
    this._validAccounts.clearGraphCache();
    this.clipboardData.clearGraphCache();
    this.credentialsInFiles.clearGraphCache();
    this.credentialsInRegistry.clearGraphCache();
    this.persistence.clearGraphCache();
    this.commonlyUsedPortsConnection.clearGraphCache();
    this.uncommonlyUsedPortsConnection.clearGraphCache();
    this.fileDeletion.clearGraphCache();
    this.infectedOS.clearGraphCache();
    this.executeCode.clearGraphCache();
    this.sensitiveDataCollected.clearGraphCache();
    this.dataCollected.clearGraphCache();
    this.dataEncrypted.clearGraphCache();
    this.dataStaged.clearGraphCache();
    this.dataCompressed.clearGraphCache();
    this.domainFronting.clearGraphCache();
    this.connectionProxy.clearGraphCache();
    this.multibandCommunication.clearGraphCache();
    this.systemAccess.clearGraphCache();
    this.bypassBinaryAnalysis.clearGraphCache();
    this.bypassLogAnalysis.clearGraphCache();
    this.endpointDenialOfService.clearGraphCache();
    this.multiHopProxy.clearGraphCache();
    this.networkDenialOfService.clearGraphCache();
    this.standardNonApplicationLayerProtocol.clearGraphCache();
    this.dataEncoding.clearGraphCache();
    this.fallbackChannels.clearGraphCache();
    this.multilayerEncryption.clearGraphCache();
    this.multiStageChannels.clearGraphCache();
    this.remoteFileCopy.clearGraphCache();
    this.standardCryptographicProtocol.clearGraphCache();
    this.privateKeys.clearGraphCache();
    this.bypassHostForensicAnalysis.clearGraphCache();
    this.indicatorRemovalOnHost.clearGraphCache();
    this.rootkit.clearGraphCache();
    this.bypassDefensiveNetworkServiceScanning.clearGraphCache();
    this.sSHCredentialInterception.clearGraphCache();
    this.masquerading.clearGraphCache();
    this.bypassApplicationWhitelisting.clearGraphCache();
    this.bypassAntivirus.clearGraphCache();
    this.bypassProcessWhitelisting.clearGraphCache();
    this.bypassFileOrPathWhitelisting.clearGraphCache();
    this.scripting.clearGraphCache();
    this.compromisedSystems.clearGraphCache();
    this.applicationExhaustionFlood.clearGraphCache();
    this.validAccounts.clearGraphCache();
    this.dataFromInformationRepositories.clearGraphCache();
    this.antivirusCheck.clearGraphCache();
    this.bypassSystemAccessControls.clearGraphCache();
    this.obfuscatedFilesOrInformation.clearGraphCache();
    this.systemDataDestruction.clearGraphCache();
    this.systemDataEncryptedForImpact.clearGraphCache();
    this.accountDiscovery.clearGraphCache();
    this.applicationWindowDiscovery.clearGraphCache();
    this.bruteForce.clearGraphCache();
    this.compileAfterDelivery.clearGraphCache();
    this._dataEncoding.clearGraphCache();
    this.domainDiscovery.clearGraphCache();
    this.domainGenerationAlgorithms.clearGraphCache();
    this.executionGuardrails.clearGraphCache();
    this.hiddenFilesAndDirectories.clearGraphCache();
    this.internalSpearphishing.clearGraphCache();
    this.passwordPolicyDiscovery.clearGraphCache();
    this.permissionGroupsDiscovery.clearGraphCache();
    this.runningProcessDiscovery.clearGraphCache();
    this.remoteSystemDiscovery.clearGraphCache();
    this.systemInformationDiscovery.clearGraphCache();
    this.systemNetworkConfigurationDiscovery.clearGraphCache();
    this.userCommandLineInterface.clearGraphCache();
    this.userDataDestruction.clearGraphCache();
    this.userDataEncryptedForImpact.clearGraphCache();
    this.userDiskWiped.clearGraphCache();
    this.bruteForceWithPasswordPolicy.clearGraphCache();
    this.disablingSecurityTools.clearGraphCache();
    this.activeDirectoryConfiguration.disable.clearGraphCache();
    this.antivirus.disable.clearGraphCache();
    this.audit.disable.clearGraphCache();
    this.bootIntegrity.disable.clearGraphCache();
    this.codeSigning.disable.clearGraphCache();
    this.dataBackup.disable.clearGraphCache();
    this.disableOrRemoveFeatureOrProgram.disable.clearGraphCache();
    this.exploitProtection.disable.clearGraphCache();
    this.limitHardwareInstallation.disable.clearGraphCache();
    this.limitSoftwareInstallation.disable.clearGraphCache();
    this.multiFactorAuthentication.disable.clearGraphCache();
    this.operatingSystemConfiguration.disable.clearGraphCache();
    this.passwordPolicies.disable.clearGraphCache();
    this.privilegedAccountManagement.disable.clearGraphCache();
    this.remoteDataStorage.disable.clearGraphCache();
    this.restrictFileAndDirectoryPermissions.disable.clearGraphCache();
    this.updateSoftware.disable.clearGraphCache();
    this.userAccountControl.disable.clearGraphCache();
  }

  // ==========
  // FIELD DECLARATION: Start
  // ==========
  protected Set<AttackStep> attackSteps;
  protected Set<Defense> defenses;

  /**
   * Each User here gets its userExecution step added as a child of executionPrevention.disable.
   */
  @FAnnotations.Association(name = "user1", index = 1)
  public Set<User> user1 = new HashSet<>();

  @FAnnotations.Association(name = "executionPrevention", index = 2)
  @FAnnotations.Display()
  public ExecutionPrevention executionPrevention;

  @FAnnotations.Association(name = "userAccount", index = 3)
  public Set<UserAccount> userAccount = new HashSet<>();

  @FAnnotations.Association(name = "adminAccount", index = 4)
  public Set<AdminAccount> adminAccount = new HashSet<>();

  @FAnnotations.Association(name = "windows", index = 5)
  public Set<Windows> windows = new HashSet<>();

  @FAnnotations.Association(name = "linux", index = 6)
  public Set<Linux> linux = new HashSet<>();

  @FAnnotations.Association(name = "macOS", index = 7)
  public Set<MacOS> macOS = new HashSet<>();

  @FAnnotations.Association(name = "service", index = 8)
  public Set<Service> service = new HashSet<>();

  @FAnnotations.Association(name = "computer", index = 9)
  public Set<Computer> computer = new HashSet<>();

  @FAnnotations.Association(name = "accountAccessRemoval", index = 10)
  @FAnnotations.Display()
  public AccountAccessRemoval accountAccessRemoval;

  @FAnnotations.Association(name = "_automatedCollection", index = 11)
  public _automatedCollection _automatedCollection;

  @FAnnotations.Association(name = "adminCommandLineInterface", index = 12)
  @FAnnotations.Display()
  public AdminCommandLineInterface adminCommandLineInterface;

  @FAnnotations.Association(name = "adminDataDestruction", index = 13)
  @FAnnotations.Display()
  public AdminDataDestruction adminDataDestruction;

  @FAnnotations.Association(name = "adminDataEncryptedForImpact", index = 14)
  @FAnnotations.Display()
  public AdminDataEncryptedForImpact adminDataEncryptedForImpact;

  @FAnnotations.Association(name = "adminDiskWiped", index = 15)
  @FAnnotations.Display()
  public AdminDiskWiped adminDiskWiped;

  @FAnnotations.Association(name = "_credentialDumping", index = 16)
  public _credentialDumping _credentialDumping;

  @FAnnotations.Association(name = "_credentialsInFiles", index = 17)
  public _credentialsInFiles _credentialsInFiles;

  @FAnnotations.Association(name = "_credentialsInRegistry", index = 18)
  public _credentialsInRegistry _credentialsInRegistry;

  @FAnnotations.Association(name = "detailedRunningProcessDiscovery", index = 19)
  @FAnnotations.Display()
  public DetailedRunningProcessDiscovery detailedRunningProcessDiscovery;

  @FAnnotations.Association(name = "detailedRemoteSystemDiscovery", index = 20)
  @FAnnotations.Display()
  public DetailedRemoteSystemDiscovery detailedRemoteSystemDiscovery;

  @FAnnotations.Association(name = "diskStructureWipe", index = 21)
  @FAnnotations.Display()
  public DiskStructureWipe diskStructureWipe;

  @FAnnotations.Association(name = "fileAndDirectoryDiscovery", index = 22)
  @FAnnotations.Display()
  public FileAndDirectoryDiscovery fileAndDirectoryDiscovery;

  @FAnnotations.Association(name = "fileAndDirectoryPermissionsModification", index = 23)
  @FAnnotations.Display()
  public FileAndDirectoryPermissionsModification fileAndDirectoryPermissionsModification;

  @FAnnotations.Association(name = "firmwareCorruption", index = 24)
  @FAnnotations.Display()
  public FirmwareCorruption firmwareCorruption;

  @FAnnotations.Association(name = "graphicalUserInterface", index = 25)
  @FAnnotations.Display()
  public GraphicalUserInterface graphicalUserInterface;

  @FAnnotations.Association(name = "inhibitSystemRecovery", index = 26)
  @FAnnotations.Display()
  public InhibitSystemRecovery inhibitSystemRecovery;

  @FAnnotations.Association(name = "inputCapture", index = 27)
  @FAnnotations.Display()
  public InputCapture inputCapture;

  @FAnnotations.Association(name = "installRootCertificate", index = 28)
  @FAnnotations.Display()
  public InstallRootCertificate installRootCertificate;

  @FAnnotations.Association(name = "networkServiceScan", index = 29)
  @FAnnotations.Display()
  public NetworkServiceScan networkServiceScan;

  @FAnnotations.Association(name = "networkSniffing", index = 30)
  @FAnnotations.Display()
  public NetworkSniffing networkSniffing;

  @FAnnotations.Association(name = "redundantAccess", index = 31)
  @FAnnotations.Display()
  public RedundantAccess redundantAccess;

  @FAnnotations.Association(name = "resourceHijacking", index = 32)
  @FAnnotations.Display()
  public ResourceHijacking resourceHijacking;

  @FAnnotations.Association(name = "runtimeDataManipulation", index = 33)
  @FAnnotations.Display()
  public RuntimeDataManipulation runtimeDataManipulation;

  @FAnnotations.Association(name = "softwareDiscovery", index = 34)
  @FAnnotations.Display()
  public SoftwareDiscovery softwareDiscovery;

  @FAnnotations.Association(name = "storedDataManipulation", index = 35)
  @FAnnotations.Display()
  public StoredDataManipulation storedDataManipulation;

  @FAnnotations.Association(name = "systemNetworkConnectionsDiscovery", index = 36)
  @FAnnotations.Display()
  public SystemNetworkConnectionsDiscovery systemNetworkConnectionsDiscovery;

  @FAnnotations.Association(name = "systemOwnerOrUserDiscovery", index = 37)
  @FAnnotations.Display()
  public SystemOwnerOrUserDiscovery systemOwnerOrUserDiscovery;

  @FAnnotations.Association(name = "systemShutdownOrReboot", index = 38)
  @FAnnotations.Display()
  public SystemShutdownOrReboot systemShutdownOrReboot;

  @FAnnotations.Association(name = "twoFactorAuthenticationInterception", index = 39)
  @FAnnotations.Display()
  public TwoFactorAuthenticationInterception twoFactorAuthenticationInterception;

  @FAnnotations.Association(name = "processInjection", index = 40)
  @FAnnotations.Display()
  public ProcessInjection processInjection;

  @FAnnotations.Association(name = "_validAccounts", index = 41)
  public _validAccounts _validAccounts;

  @FAnnotations.Association(name = "clipboardData", index = 42)
  @FAnnotations.Display()
  public ClipboardData clipboardData;

  @FAnnotations.Association(name = "credentialsInFiles", index = 43)
  @FAnnotations.Display()
  public CredentialsInFiles credentialsInFiles;

  @FAnnotations.Association(name = "credentialsInRegistry", index = 44)
  @FAnnotations.Display()
  public CredentialsInRegistry credentialsInRegistry;

  @FAnnotations.Association(name = "persistence", index = 45)
  @FAnnotations.Display()
  public Persistence persistence;

  @FAnnotations.Association(name = "commonlyUsedPortsConnection", index = 46)
  @FAnnotations.Display()
  public CommonlyUsedPortsConnection commonlyUsedPortsConnection;

  @FAnnotations.Association(name = "uncommonlyUsedPortsConnection", index = 47)
  @FAnnotations.Display()
  public UncommonlyUsedPortsConnection uncommonlyUsedPortsConnection;

  @FAnnotations.Association(name = "fileDeletion", index = 48)
  @FAnnotations.Display()
  public FileDeletion fileDeletion;

  @FAnnotations.Association(name = "infectedOS", index = 49)
  @FAnnotations.Display()
  public InfectedOS infectedOS;

  @FAnnotations.Association(name = "executeCode", index = 50)
  @FAnnotations.Display()
  public ExecuteCode executeCode;

  @FAnnotations.Association(name = "sensitiveDataCollected", index = 51)
  @FAnnotations.Display()
  public SensitiveDataCollected sensitiveDataCollected;

  @FAnnotations.Association(name = "dataCollected", index = 52)
  @FAnnotations.Display()
  public DataCollected dataCollected;

  @FAnnotations.Association(name = "dataEncrypted", index = 53)
  @FAnnotations.Display()
  public DataEncrypted dataEncrypted;

  @FAnnotations.Association(name = "dataStaged", index = 54)
  @FAnnotations.Display()
  public DataStaged dataStaged;

  @FAnnotations.Association(name = "dataCompressed", index = 55)
  @FAnnotations.Display()
  public DataCompressed dataCompressed;

  @FAnnotations.Association(name = "domainFronting", index = 56)
  @FAnnotations.Display()
  public DomainFronting domainFronting;

  @FAnnotations.Association(name = "connectionProxy", index = 57)
  @FAnnotations.Display()
  public ConnectionProxy connectionProxy;

  @FAnnotations.Association(name = "multibandCommunication", index = 58)
  @FAnnotations.Display()
  public MultibandCommunication multibandCommunication;

  @FAnnotations.Association(name = "systemAccess", index = 59)
  @FAnnotations.Display()
  public SystemAccess systemAccess;

  @FAnnotations.Association(name = "bypassBinaryAnalysis", index = 60)
  @FAnnotations.Display()
  public BypassBinaryAnalysis bypassBinaryAnalysis;

  @FAnnotations.Association(name = "bypassLogAnalysis", index = 61)
  @FAnnotations.Display()
  public BypassLogAnalysis bypassLogAnalysis;

  @FAnnotations.Association(name = "endpointDenialOfService", index = 62)
  @FAnnotations.Display()
  public EndpointDenialOfService endpointDenialOfService;

  @FAnnotations.Association(name = "multiHopProxy", index = 63)
  @FAnnotations.Display()
  public MultiHopProxy multiHopProxy;

  @FAnnotations.Association(name = "networkDenialOfService", index = 64)
  @FAnnotations.Display()
  public NetworkDenialOfService networkDenialOfService;

  @FAnnotations.Association(name = "standardNonApplicationLayerProtocol", index = 65)
  @FAnnotations.Display()
  public StandardNonApplicationLayerProtocol standardNonApplicationLayerProtocol;

  @FAnnotations.Association(name = "dataEncoding", index = 66)
  @FAnnotations.Display()
  public DataEncoding dataEncoding;

  @FAnnotations.Association(name = "fallbackChannels", index = 67)
  @FAnnotations.Display()
  public FallbackChannels fallbackChannels;

  @FAnnotations.Association(name = "multilayerEncryption", index = 68)
  @FAnnotations.Display()
  public MultilayerEncryption multilayerEncryption;

  @FAnnotations.Association(name = "multiStageChannels", index = 69)
  @FAnnotations.Display()
  public MultiStageChannels multiStageChannels;

  @FAnnotations.Association(name = "remoteFileCopy", index = 70)
  @FAnnotations.Display()
  public RemoteFileCopy remoteFileCopy;

  @FAnnotations.Association(name = "standardCryptographicProtocol", index = 71)
  @FAnnotations.Display()
  public StandardCryptographicProtocol standardCryptographicProtocol;

  @FAnnotations.Association(name = "privateKeys", index = 72)
  @FAnnotations.Display()
  public PrivateKeys privateKeys;

  @FAnnotations.Association(name = "bypassHostForensicAnalysis", index = 73)
  @FAnnotations.Display()
  public BypassHostForensicAnalysis bypassHostForensicAnalysis;

  @FAnnotations.Association(name = "indicatorRemovalOnHost", index = 74)
  @FAnnotations.Display()
  public IndicatorRemovalOnHost indicatorRemovalOnHost;

  @FAnnotations.Association(name = "rootkit", index = 75)
  @FAnnotations.Display()
  public Rootkit rootkit;

  @FAnnotations.Association(name = "bypassDefensiveNetworkServiceScanning", index = 76)
  @FAnnotations.Display()
  public BypassDefensiveNetworkServiceScanning bypassDefensiveNetworkServiceScanning;

  @FAnnotations.Association(name = "sSHCredentialInterception", index = 77)
  @FAnnotations.Display()
  public SSHCredentialInterception sSHCredentialInterception;

  @FAnnotations.Association(name = "masquerading", index = 78)
  @FAnnotations.Display()
  public Masquerading masquerading;

  @FAnnotations.Association(name = "bypassApplicationWhitelisting", index = 79)
  @FAnnotations.Display()
  public BypassApplicationWhitelisting bypassApplicationWhitelisting;

  @FAnnotations.Association(name = "bypassAntivirus", index = 80)
  @FAnnotations.Display()
  public BypassAntivirus bypassAntivirus;

  @FAnnotations.Association(name = "bypassProcessWhitelisting", index = 81)
  @FAnnotations.Display()
  public BypassProcessWhitelisting bypassProcessWhitelisting;

  @FAnnotations.Association(name = "bypassFileOrPathWhitelisting", index = 82)
  @FAnnotations.Display()
  public BypassFileOrPathWhitelisting bypassFileOrPathWhitelisting;

  @FAnnotations.Association(name = "scripting", index = 83)
  @FAnnotations.Display()
  public Scripting scripting;

  @FAnnotations.Association(name = "compromisedSystems", index = 84)
  @FAnnotations.Display()
  public CompromisedSystems compromisedSystems;

  @FAnnotations.Association(name = "applicationExhaustionFlood", index = 85)
  @FAnnotations.Display()
  public ApplicationExhaustionFlood applicationExhaustionFlood;

  @FAnnotations.Association(name = "validAccounts", index = 86)
  @FAnnotations.Display()
  public ValidAccounts validAccounts;

  @FAnnotations.Association(name = "dataFromInformationRepositories", index = 87)
  @FAnnotations.Display()
  public DataFromInformationRepositories dataFromInformationRepositories;

  @FAnnotations.Association(name = "antivirusCheck", index = 88)
  @FAnnotations.Display()
  public AntivirusCheck antivirusCheck;

  @FAnnotations.Association(name = "bypassSystemAccessControls", index = 89)
  @FAnnotations.Display()
  public BypassSystemAccessControls bypassSystemAccessControls;

  @FAnnotations.Association(name = "obfuscatedFilesOrInformation", index = 90)
  @FAnnotations.Display()
  public ObfuscatedFilesOrInformation obfuscatedFilesOrInformation;

  @FAnnotations.Association(name = "systemDataDestruction", index = 91)
  @FAnnotations.Display()
  public SystemDataDestruction systemDataDestruction;

  @FAnnotations.Association(name = "systemDataEncryptedForImpact", index = 92)
  @FAnnotations.Display()
  public SystemDataEncryptedForImpact systemDataEncryptedForImpact;

  @FAnnotations.Association(name = "accountDiscovery", index = 93)
  @FAnnotations.Display()
  public AccountDiscovery accountDiscovery;

  @FAnnotations.Association(name = "applicationWindowDiscovery", index = 94)
  @FAnnotations.Display()
  public ApplicationWindowDiscovery applicationWindowDiscovery;

  @FAnnotations.Association(name = "bruteForce", index = 95)
  @FAnnotations.Display()
  public BruteForce bruteForce;

  @FAnnotations.Association(name = "compileAfterDelivery", index = 96)
  @FAnnotations.Display()
  public CompileAfterDelivery compileAfterDelivery;

  @FAnnotations.Association(name = "_dataEncoding", index = 97)
  public _dataEncoding _dataEncoding;

  @FAnnotations.Association(name = "domainDiscovery", index = 98)
  @FAnnotations.Display()
  public DomainDiscovery domainDiscovery;

  @FAnnotations.Association(name = "domainGenerationAlgorithms", index = 99)
  @FAnnotations.Display()
  public DomainGenerationAlgorithms domainGenerationAlgorithms;

  @FAnnotations.Association(name = "executionGuardrails", index = 100)
  @FAnnotations.Display()
  public ExecutionGuardrails executionGuardrails;

  @FAnnotations.Association(name = "hiddenFilesAndDirectories", index = 101)
  @FAnnotations.Display()
  public HiddenFilesAndDirectories hiddenFilesAndDirectories;

  @FAnnotations.Association(name = "internalSpearphishing", index = 102)
  @FAnnotations.Display()
  public InternalSpearphishing internalSpearphishing;

  @FAnnotations.Association(name = "passwordPolicyDiscovery", index = 103)
  @FAnnotations.Display()
  public PasswordPolicyDiscovery passwordPolicyDiscovery;

  @FAnnotations.Association(name = "permissionGroupsDiscovery", index = 104)
  @FAnnotations.Display()
  public PermissionGroupsDiscovery permissionGroupsDiscovery;

  @FAnnotations.Association(name = "runningProcessDiscovery", index = 105)
  @FAnnotations.Display()
  public RunningProcessDiscovery runningProcessDiscovery;

  @FAnnotations.Association(name = "remoteSystemDiscovery", index = 106)
  @FAnnotations.Display()
  public RemoteSystemDiscovery remoteSystemDiscovery;

  @FAnnotations.Association(name = "systemInformationDiscovery", index = 107)
  @FAnnotations.Display()
  public SystemInformationDiscovery systemInformationDiscovery;

  @FAnnotations.Association(name = "systemNetworkConfigurationDiscovery", index = 108)
  @FAnnotations.Display()
  public SystemNetworkConfigurationDiscovery systemNetworkConfigurationDiscovery;

  @FAnnotations.Association(name = "userCommandLineInterface", index = 109)
  @FAnnotations.Display()
  public UserCommandLineInterface userCommandLineInterface;

  @FAnnotations.Association(name = "userDataDestruction", index = 110)
  @FAnnotations.Display()
  public UserDataDestruction userDataDestruction;

  @FAnnotations.Association(name = "userDataEncryptedForImpact", index = 111)
  @FAnnotations.Display()
  public UserDataEncryptedForImpact userDataEncryptedForImpact;

  @FAnnotations.Association(name = "userDiskWiped", index = 112)
  @FAnnotations.Display()
  public UserDiskWiped userDiskWiped;

  @FAnnotations.Association(name = "bruteForceWithPasswordPolicy", index = 113)
  @FAnnotations.Display()
  public BruteForceWithPasswordPolicy bruteForceWithPasswordPolicy;

  @FAnnotations.Association(name = "disablingSecurityTools", index = 114)
  @FAnnotations.Display()
  public DisablingSecurityTools disablingSecurityTools;

  @FAnnotations.Association(name = "activeDirectoryConfiguration", index = 115)
  @FAnnotations.Display()
  public ActiveDirectoryConfiguration activeDirectoryConfiguration;

  @FAnnotations.Association(name = "antivirus", index = 116)
  @FAnnotations.Display()
  public Antivirus antivirus;

  @FAnnotations.Association(name = "audit", index = 117)
  @FAnnotations.Display()
  public Audit audit;

  @FAnnotations.Association(name = "bootIntegrity", index = 118)
  @FAnnotations.Display()
  public BootIntegrity bootIntegrity;

  @FAnnotations.Association(name = "codeSigning", index = 119)
  @FAnnotations.Display()
  public CodeSigning codeSigning;

  @FAnnotations.Association(name = "dataBackup", index = 120)
  @FAnnotations.Display()
  public DataBackup dataBackup;

  @FAnnotations.Association(name = "disableOrRemoveFeatureOrProgram", index = 121)
  @FAnnotations.Display()
  public DisableOrRemoveFeatureOrProgram disableOrRemoveFeatureOrProgram;

  @FAnnotations.Association(name = "exploitProtection", index = 122)
  @FAnnotations.Display()
  public ExploitProtection exploitProtection;

  @FAnnotations.Association(name = "limitHardwareInstallation", index = 123)
  @FAnnotations.Display()
  public LimitHardwareInstallation limitHardwareInstallation;

  @FAnnotations.Association(name = "limitSoftwareInstallation", index = 124)
  @FAnnotations.Display()
  public LimitSoftwareInstallation limitSoftwareInstallation;

  @FAnnotations.Association(name = "multiFactorAuthentication", index = 125)
  @FAnnotations.Display()
  public MultiFactorAuthentication multiFactorAuthentication;

  @FAnnotations.Association(name = "operatingSystemConfiguration", index = 126)
  @FAnnotations.Display()
  public OperatingSystemConfiguration operatingSystemConfiguration;

  @FAnnotations.Association(name = "passwordPolicies", index = 127)
  @FAnnotations.Display()
  public PasswordPolicies passwordPolicies;

  @FAnnotations.Association(name = "privilegedAccountManagement", index = 128)
  @FAnnotations.Display()
  public PrivilegedAccountManagement privilegedAccountManagement;

  @FAnnotations.Association(name = "remoteDataStorage", index = 129)
  @FAnnotations.Display()
  public RemoteDataStorage remoteDataStorage;

  @FAnnotations.Association(name = "restrictFileAndDirectoryPermissions", index = 130)
  @FAnnotations.Display()
  public RestrictFileAndDirectoryPermissions restrictFileAndDirectoryPermissions;

  @FAnnotations.Association(name = "updateSoftware", index = 131)
  @FAnnotations.Display()
  public UpdateSoftware updateSoftware;

  @FAnnotations.Association(name = "userAccountControl", index = 132)
  @FAnnotations.Display()
  public UserAccountControl userAccountControl;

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
      return OS.this;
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
      return OS.this;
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

    LocalDefense(boolean enabled) {
      super(enabled);
    }

    @Override
    public FClass getContainerFClass() {
      return OS.this;
    }
  }

  // ==========
  // INNER CLASS: Stop
  // ==========

  // ==========
  // INNER CLASS DECLARATION: Start
  // ==========
  @FAnnotations.TypeName(name = "ExecutionPrevention")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1038/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1038/")
  public class ExecutionPrevention extends LocalDefense {
    /**
     * Disabling the defense leads to the userExecution step of every associated user and the
     * collectAudio step of every associated computer.
     */
    public class Disable extends LocalAttackStepMin {
      // Children are the userExecution steps of all associated users and the collectAudio steps of
      // all associated computers; cached until clearGraphCache
      private Set<AttackStep> _cacheChildrenExecutionPrevention;

      @Override
      public Defense getInfluencingDefense() {
        return ExecutionPrevention.this;
      }

      public Disable() {
        super();
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        // Built once from user1 and computer and kept until clearGraphCache; later changes to them
        // are not seen
        // before then.
        if (_cacheChildrenExecutionPrevention == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (User user : OS.this.user1) {
            tmpCache.add(user.userExecution);
          }
          for (Computer computer : OS.this.computer) {
            tmpCache.add(computer.collectAudio);
          }
          // Frozen so callers cannot change the cached child set.
          _cacheChildrenExecutionPrevention = Set.copyOf(tmpCache);
        }
        return _cacheChildrenExecutionPrevention;
      }

      @Override
      public void clearGraphCache() {
        // Resetting to null makes the next getAttackStepChildren rebuild from the current user1 and
        // computer.
        _cacheChildrenExecutionPrevention = null;
      }
    }

    public Disable disable;

    public ExecutionPrevention(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public ExecutionPrevention(ExecutionPrevention other) {
      super(other);
      // A new Disable is created rather than copied, so it is bound to this defense instance.
      this.disable = new Disable();
    }
  }

  public class AccountAccessRemoval extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentAccountAccessRemoval;

    public AccountAccessRemoval() {
      super();
    }

    public AccountAccessRemoval(AccountAccessRemoval other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentAccountAccessRemoval == null) {
        _cacheParentAccountAccessRemoval = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentAccountAccessRemoval.add(adminAccount.adminRights);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentAccountAccessRemoval.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentAccountAccessRemoval.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentAccountAccessRemoval) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentAccountAccessRemoval = null;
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

  public class _automatedCollection extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParent_automatedCollection;

    public _automatedCollection() {
      super();
    }

    public _automatedCollection(_automatedCollection other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_automatedCollection == null) {
        _cacheParent_automatedCollection = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParent_automatedCollection.add(adminAccount.adminRights);
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParent_automatedCollection.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_automatedCollection) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParent_automatedCollection = null;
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

  public class AdminCommandLineInterface extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentAdminCommandLineInterface;

    public AdminCommandLineInterface() {
      super();
    }

    public AdminCommandLineInterface(AdminCommandLineInterface other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentAdminCommandLineInterface == null) {
        _cacheParentAdminCommandLineInterface = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentAdminCommandLineInterface.add(adminAccount.adminRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentAdminCommandLineInterface) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentAdminCommandLineInterface = null;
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

  public class AdminDataDestruction extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentAdminDataDestruction;

    public AdminDataDestruction() {
      super();
    }

    public AdminDataDestruction(AdminDataDestruction other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentAdminDataDestruction == null) {
        _cacheParentAdminDataDestruction = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentAdminDataDestruction.add(adminAccount.adminRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentAdminDataDestruction) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentAdminDataDestruction = null;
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

  public class AdminDataEncryptedForImpact extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentAdminDataEncryptedForImpact;

    public AdminDataEncryptedForImpact() {
      super();
    }

    public AdminDataEncryptedForImpact(AdminDataEncryptedForImpact other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentAdminDataEncryptedForImpact == null) {
        _cacheParentAdminDataEncryptedForImpact = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentAdminDataEncryptedForImpact.add(adminAccount.adminRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentAdminDataEncryptedForImpact) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentAdminDataEncryptedForImpact = null;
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

  public class AdminDiskWiped extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentAdminDiskWiped;

    public AdminDiskWiped() {
      super();
    }

    public AdminDiskWiped(AdminDiskWiped other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentAdminDiskWiped == null) {
        _cacheParentAdminDiskWiped = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentAdminDiskWiped.add(adminAccount.adminRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentAdminDiskWiped) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentAdminDiskWiped = null;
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

  public class _credentialDumping extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParent_credentialDumping;

    public _credentialDumping() {
      super();
    }

    public _credentialDumping(_credentialDumping other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_credentialDumping == null) {
        _cacheParent_credentialDumping = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParent_credentialDumping.add(adminAccount.adminRights);
          _cacheParent_credentialDumping.add(adminAccount.privilegedAccountManagement.disable);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParent_credentialDumping.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParent_credentialDumping.add(userAccount.userTraining.disable);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_credentialDumping) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParent_credentialDumping = null;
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

  public class _credentialsInFiles extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParent_credentialsInFiles;

    public _credentialsInFiles() {
      super();
    }

    public _credentialsInFiles(_credentialsInFiles other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_credentialsInFiles == null) {
        _cacheParent_credentialsInFiles = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParent_credentialsInFiles.add(adminAccount.adminRights);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParent_credentialsInFiles.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParent_credentialsInFiles.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_credentialsInFiles) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParent_credentialsInFiles = null;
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

  public class _credentialsInRegistry extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParent_credentialsInRegistry;

    public _credentialsInRegistry() {
      super();
    }

    public _credentialsInRegistry(_credentialsInRegistry other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_credentialsInRegistry == null) {
        _cacheParent_credentialsInRegistry = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParent_credentialsInRegistry.add(adminAccount.adminRights);
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParent_credentialsInRegistry.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_credentialsInRegistry) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParent_credentialsInRegistry = null;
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

  public class DetailedRunningProcessDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentDetailedRunningProcessDiscovery;

    public DetailedRunningProcessDiscovery() {
      super();
    }

    public DetailedRunningProcessDiscovery(DetailedRunningProcessDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDetailedRunningProcessDiscovery == null) {
        _cacheParentDetailedRunningProcessDiscovery = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentDetailedRunningProcessDiscovery.add(adminAccount.adminRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDetailedRunningProcessDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentDetailedRunningProcessDiscovery = null;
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

  public class DetailedRemoteSystemDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentDetailedRemoteSystemDiscovery;

    public DetailedRemoteSystemDiscovery() {
      super();
    }

    public DetailedRemoteSystemDiscovery(DetailedRemoteSystemDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDetailedRemoteSystemDiscovery == null) {
        _cacheParentDetailedRemoteSystemDiscovery = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentDetailedRemoteSystemDiscovery.add(adminAccount.adminRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDetailedRemoteSystemDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentDetailedRemoteSystemDiscovery = null;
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

  public class DiskStructureWipe extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentDiskStructureWipe;

    public DiskStructureWipe() {
      super();
    }

    public DiskStructureWipe(DiskStructureWipe other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDiskStructureWipe == null) {
        _cacheParentDiskStructureWipe = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentDiskStructureWipe.add(adminAccount.adminRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDiskStructureWipe) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentDiskStructureWipe = null;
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

  public class FileAndDirectoryDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentFileAndDirectoryDiscovery;

    public FileAndDirectoryDiscovery() {
      super();
    }

    public FileAndDirectoryDiscovery(FileAndDirectoryDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentFileAndDirectoryDiscovery == null) {
        _cacheParentFileAndDirectoryDiscovery = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentFileAndDirectoryDiscovery.add(adminAccount.adminRights);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentFileAndDirectoryDiscovery.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentFileAndDirectoryDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentFileAndDirectoryDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentFileAndDirectoryDiscovery = null;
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

  public class FileAndDirectoryPermissionsModification extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenFileAndDirectoryPermissionsModification;
    private Set<AttackStep> _cacheParentFileAndDirectoryPermissionsModification;

    public FileAndDirectoryPermissionsModification() {
      super();
    }

    public FileAndDirectoryPermissionsModification(FileAndDirectoryPermissionsModification other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenFileAndDirectoryPermissionsModification == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (MacOS macOS : OS.this.macOS) {
          tmpCache.add(macOS.logonScripts);
        }
        _cacheChildrenFileAndDirectoryPermissionsModification = Set.copyOf(tmpCache);
      }
      return _cacheChildrenFileAndDirectoryPermissionsModification;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentFileAndDirectoryPermissionsModification == null) {
        _cacheParentFileAndDirectoryPermissionsModification = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentFileAndDirectoryPermissionsModification.add(adminAccount.adminRights);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentFileAndDirectoryPermissionsModification.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentFileAndDirectoryPermissionsModification.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentFileAndDirectoryPermissionsModification) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenFileAndDirectoryPermissionsModification = null;
      _cacheParentFileAndDirectoryPermissionsModification = null;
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

  public class FirmwareCorruption extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentFirmwareCorruption;

    public FirmwareCorruption() {
      super();
    }

    public FirmwareCorruption(FirmwareCorruption other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentFirmwareCorruption == null) {
        _cacheParentFirmwareCorruption = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentFirmwareCorruption.add(adminAccount.adminRights);
          _cacheParentFirmwareCorruption.add(adminAccount.privilegedAccountManagement.disable);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentFirmwareCorruption.add(sysAdmin.systemRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentFirmwareCorruption) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentFirmwareCorruption = null;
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

  public class GraphicalUserInterface extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentGraphicalUserInterface;

    public GraphicalUserInterface() {
      super();
    }

    public GraphicalUserInterface(GraphicalUserInterface other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentGraphicalUserInterface == null) {
        _cacheParentGraphicalUserInterface = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentGraphicalUserInterface.add(adminAccount.adminRights);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentGraphicalUserInterface.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentGraphicalUserInterface.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentGraphicalUserInterface) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentGraphicalUserInterface = null;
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

  public class InhibitSystemRecovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentInhibitSystemRecovery;

    public InhibitSystemRecovery() {
      super();
    }

    public InhibitSystemRecovery(InhibitSystemRecovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentInhibitSystemRecovery == null) {
        _cacheParentInhibitSystemRecovery = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentInhibitSystemRecovery.add(adminAccount.adminRights);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentInhibitSystemRecovery.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentInhibitSystemRecovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentInhibitSystemRecovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentInhibitSystemRecovery = null;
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

  public class InputCapture extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenInputCapture;
    private Set<AttackStep> _cacheParentInputCapture;

    public InputCapture() {
      super();
    }

    public InputCapture(InputCapture other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenInputCapture == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          tmpCache.add(userAccount.userCredentials);
        }
        _cacheChildrenInputCapture = Set.copyOf(tmpCache);
      }
      return _cacheChildrenInputCapture;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentInputCapture == null) {
        _cacheParentInputCapture = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentInputCapture.add(adminAccount.adminRights);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentInputCapture.add(sysAdmin.systemRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentInputCapture) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenInputCapture = null;
      _cacheParentInputCapture = null;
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

  public class InstallRootCertificate extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentInstallRootCertificate;

    public InstallRootCertificate() {
      super();
    }

    public InstallRootCertificate(InstallRootCertificate other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentInstallRootCertificate == null) {
        _cacheParentInstallRootCertificate = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentInstallRootCertificate.add(adminAccount.adminRights);
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentInstallRootCertificate.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentInstallRootCertificate) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentInstallRootCertificate = null;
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

  public class NetworkServiceScan extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenNetworkServiceScan;
    private Set<AttackStep> _cacheParentNetworkServiceScan;

    public NetworkServiceScan() {
      super();
    }

    public NetworkServiceScan(NetworkServiceScan other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenNetworkServiceScan == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : OS.this.service) {
          tmpCache.add(service._exploitationOfRemoteServices);
        }
        _cacheChildrenNetworkServiceScan = Set.copyOf(tmpCache);
      }
      return _cacheChildrenNetworkServiceScan;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentNetworkServiceScan == null) {
        _cacheParentNetworkServiceScan = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentNetworkServiceScan.add(adminAccount.adminRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentNetworkServiceScan) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenNetworkServiceScan = null;
      _cacheParentNetworkServiceScan = null;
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

  public class NetworkSniffing extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenNetworkSniffing;
    private Set<AttackStep> _cacheParentNetworkSniffing;

    public NetworkSniffing() {
      super();
    }

    public NetworkSniffing(NetworkSniffing other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenNetworkSniffing == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          tmpCache.add(userAccount.userCredentials);
        }
        _cacheChildrenNetworkSniffing = Set.copyOf(tmpCache);
      }
      return _cacheChildrenNetworkSniffing;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentNetworkSniffing == null) {
        _cacheParentNetworkSniffing = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentNetworkSniffing.add(adminAccount.adminRights);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentNetworkSniffing.add(sysAdmin.systemRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentNetworkSniffing) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenNetworkSniffing = null;
      _cacheParentNetworkSniffing = null;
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

  public class RedundantAccess extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenRedundantAccess;
    private Set<AttackStep> _cacheParentRedundantAccess;

    public RedundantAccess() {
      super();
    }

    public RedundantAccess(RedundantAccess other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenRedundantAccess == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              tmpCache.add(externalNetwork.bypassNetworkIntrusionDetection);
            }
          }
        }
        _cacheChildrenRedundantAccess = Set.copyOf(tmpCache);
      }
      return _cacheChildrenRedundantAccess;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRedundantAccess == null) {
        _cacheParentRedundantAccess = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentRedundantAccess.add(adminAccount.adminRights);
        }
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentRedundantAccess.add(externalNetwork.networkIntrusionPrevention.disable);
            }
          }
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentRedundantAccess.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentRedundantAccess.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRedundantAccess) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenRedundantAccess = null;
      _cacheParentRedundantAccess = null;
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

  public class ResourceHijacking extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenResourceHijacking;
    private Set<AttackStep> _cacheParentResourceHijacking;

    public ResourceHijacking() {
      super();
    }

    public ResourceHijacking(ResourceHijacking other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenResourceHijacking == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          tmpCache.add(computer.unresponsive);
        }
        _cacheChildrenResourceHijacking = Set.copyOf(tmpCache);
      }
      return _cacheChildrenResourceHijacking;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentResourceHijacking == null) {
        _cacheParentResourceHijacking = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentResourceHijacking.add(adminAccount.adminRights);
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentResourceHijacking.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentResourceHijacking) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenResourceHijacking = null;
      _cacheParentResourceHijacking = null;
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

  public class RuntimeDataManipulation extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentRuntimeDataManipulation;

    public RuntimeDataManipulation() {
      super();
    }

    public RuntimeDataManipulation(RuntimeDataManipulation other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRuntimeDataManipulation == null) {
        _cacheParentRuntimeDataManipulation = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentRuntimeDataManipulation.add(adminAccount.adminRights);
        }
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentRuntimeDataManipulation.add(externalNetwork.networkSegmentation.disable);
            }
          }
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentRuntimeDataManipulation.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentRuntimeDataManipulation.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRuntimeDataManipulation) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentRuntimeDataManipulation = null;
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

  public class SoftwareDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentSoftwareDiscovery;

    public SoftwareDiscovery() {
      super();
    }

    public SoftwareDiscovery(SoftwareDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSoftwareDiscovery == null) {
        _cacheParentSoftwareDiscovery = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentSoftwareDiscovery.add(adminAccount.adminRights);
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentSoftwareDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSoftwareDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSoftwareDiscovery = null;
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

  public class StoredDataManipulation extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentStoredDataManipulation;

    public StoredDataManipulation() {
      super();
    }

    public StoredDataManipulation(StoredDataManipulation other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentStoredDataManipulation == null) {
        _cacheParentStoredDataManipulation = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentStoredDataManipulation.add(adminAccount.adminRights);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentStoredDataManipulation.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentStoredDataManipulation.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentStoredDataManipulation) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentStoredDataManipulation = null;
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

  public class SystemNetworkConnectionsDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentSystemNetworkConnectionsDiscovery;

    public SystemNetworkConnectionsDiscovery() {
      super();
    }

    public SystemNetworkConnectionsDiscovery(SystemNetworkConnectionsDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemNetworkConnectionsDiscovery == null) {
        _cacheParentSystemNetworkConnectionsDiscovery = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentSystemNetworkConnectionsDiscovery.add(adminAccount.adminRights);
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentSystemNetworkConnectionsDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSystemNetworkConnectionsDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSystemNetworkConnectionsDiscovery = null;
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

  public class SystemOwnerOrUserDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenSystemOwnerOrUserDiscovery;
    private Set<AttackStep> _cacheParentSystemOwnerOrUserDiscovery;

    public SystemOwnerOrUserDiscovery() {
      super();
    }

    public SystemOwnerOrUserDiscovery(SystemOwnerOrUserDiscovery other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenSystemOwnerOrUserDiscovery == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          tmpCache.add(userAccount.userInformation);
        }
        _cacheChildrenSystemOwnerOrUserDiscovery = Set.copyOf(tmpCache);
      }
      return _cacheChildrenSystemOwnerOrUserDiscovery;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemOwnerOrUserDiscovery == null) {
        _cacheParentSystemOwnerOrUserDiscovery = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentSystemOwnerOrUserDiscovery.add(adminAccount.adminRights);
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentSystemOwnerOrUserDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSystemOwnerOrUserDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenSystemOwnerOrUserDiscovery = null;
      _cacheParentSystemOwnerOrUserDiscovery = null;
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

  public class SystemShutdownOrReboot extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentSystemShutdownOrReboot;

    public SystemShutdownOrReboot() {
      super();
    }

    public SystemShutdownOrReboot(SystemShutdownOrReboot other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemShutdownOrReboot == null) {
        _cacheParentSystemShutdownOrReboot = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentSystemShutdownOrReboot.add(adminAccount.adminRights);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentSystemShutdownOrReboot.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentSystemShutdownOrReboot.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSystemShutdownOrReboot) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSystemShutdownOrReboot = null;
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

  public class TwoFactorAuthenticationInterception extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentTwoFactorAuthenticationInterception;

    public TwoFactorAuthenticationInterception() {
      super();
    }

    public TwoFactorAuthenticationInterception(TwoFactorAuthenticationInterception other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentTwoFactorAuthenticationInterception == null) {
        _cacheParentTwoFactorAuthenticationInterception = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentTwoFactorAuthenticationInterception.add(adminAccount.adminRights);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentTwoFactorAuthenticationInterception.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentTwoFactorAuthenticationInterception.add(userAccount.userTraining.disable);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentTwoFactorAuthenticationInterception) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentTwoFactorAuthenticationInterception = null;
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

  public class ProcessInjection extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenProcessInjection;
    private Set<AttackStep> _cacheParentProcessInjection;

    public ProcessInjection() {
      super();
    }

    public ProcessInjection(ProcessInjection other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenProcessInjection == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          tmpCache.add(adminAccount.adminRights);
        }
        _cacheChildrenProcessInjection = Set.copyOf(tmpCache);
      }
      return _cacheChildrenProcessInjection;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentProcessInjection == null) {
        _cacheParentProcessInjection = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentProcessInjection.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentProcessInjection) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenProcessInjection = null;
      _cacheParentProcessInjection = null;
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

  public class _validAccounts extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParent_validAccounts;

    public _validAccounts() {
      super();
    }

    public _validAccounts(_validAccounts other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_validAccounts == null) {
        _cacheParent_validAccounts = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParent_validAccounts.add(adminAccount.adminCredentials);
        }
        for (Service service : OS.this.service) {
          if (service instanceof ThirdpartySoftware) {
            _cacheParent_validAccounts.add(((ThirdpartySoftware) service).trustedRelationship);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParent_validAccounts.add(userAccount.userCredentials);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_validAccounts) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParent_validAccounts = null;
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

  public class ClipboardData extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenClipboardData;

    public ClipboardData() {
      super();
    }

    public ClipboardData(ClipboardData other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenClipboardData == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          tmpCache.add(adminAccount.adminCredentials);
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          tmpCache.add(userAccount.userCredentials);
        }
        _cacheChildrenClipboardData = Set.copyOf(tmpCache);
      }
      return _cacheChildrenClipboardData;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenClipboardData = null;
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

  public class CredentialsInFiles extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenCredentialsInFiles;
    private Set<AttackStep> _cacheParentCredentialsInFiles;

    public CredentialsInFiles() {
      super();
    }

    public CredentialsInFiles(CredentialsInFiles other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenCredentialsInFiles == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          tmpCache.add(adminAccount.adminCredentials);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            tmpCache.add(sysAdmin.systemCredentials);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          tmpCache.add(userAccount.userCredentials);
        }
        _cacheChildrenCredentialsInFiles = Set.copyOf(tmpCache);
      }
      return _cacheChildrenCredentialsInFiles;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentCredentialsInFiles == null) {
        _cacheParentCredentialsInFiles = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentCredentialsInFiles.add(userAccount.userTraining.disable);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentCredentialsInFiles) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenCredentialsInFiles = null;
      _cacheParentCredentialsInFiles = null;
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

  public class CredentialsInRegistry extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenCredentialsInRegistry;

    public CredentialsInRegistry() {
      super();
    }

    public CredentialsInRegistry(CredentialsInRegistry other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenCredentialsInRegistry == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          tmpCache.add(adminAccount.adminCredentials);
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          tmpCache.add(userAccount.userCredentials);
        }
        _cacheChildrenCredentialsInRegistry = Set.copyOf(tmpCache);
      }
      return _cacheChildrenCredentialsInRegistry;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenCredentialsInRegistry = null;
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

  public class Persistence extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentPersistence;

    public Persistence() {
      super();
    }

    public Persistence(Persistence other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPersistence == null) {
        _cacheParentPersistence = new HashSet<>();
        for (AdminAccount adminAccount : OS.this.adminAccount) {
          _cacheParentPersistence.add(adminAccount.createUserAccount);
        }
        if (OS.this instanceof Linux) {
          _cacheParentPersistence.add(((Linux) OS.this).bootkit);
          _cacheParentPersistence.add(((Linux) OS.this).bash_profileAndBashrc);
          _cacheParentPersistence.add(((Linux) OS.this).localJobScheduling);
          _cacheParentPersistence.add(((Linux) OS.this).serverSoftwareComponent);
          _cacheParentPersistence.add(((Linux) OS.this).setuidAndSetgid);
          _cacheParentPersistence.add(((Linux) OS.this).systemdService);
          _cacheParentPersistence.add(((Linux) OS.this).trap);
        }
        if (OS.this instanceof MacOS) {
          _cacheParentPersistence.add(((MacOS) OS.this).bash_profileAndBashrc);
          _cacheParentPersistence.add(((MacOS) OS.this).emond);
          _cacheParentPersistence.add(((MacOS) OS.this).launchAgent);
          _cacheParentPersistence.add(((MacOS) OS.this).launchDaemon);
          _cacheParentPersistence.add(((MacOS) OS.this).lC_LOAD_DYLIB_Addition);
          _cacheParentPersistence.add(((MacOS) OS.this).localJobScheduling);
          _cacheParentPersistence.add(((MacOS) OS.this).loginItem);
          _cacheParentPersistence.add(((MacOS) OS.this).plistModification);
          _cacheParentPersistence.add(((MacOS) OS.this).rc_common);
          _cacheParentPersistence.add(((MacOS) OS.this).reopenedApplications);
          _cacheParentPersistence.add(((MacOS) OS.this).setuidAndSetgid);
          _cacheParentPersistence.add(((MacOS) OS.this).trap);
          _cacheParentPersistence.add(((MacOS) OS.this).startupItems);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPersistence) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentPersistence = null;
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

  public class CommonlyUsedPortsConnection extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenCommonlyUsedPortsConnection;
    private Set<AttackStep> _cacheParentCommonlyUsedPortsConnection;

    public CommonlyUsedPortsConnection() {
      super();
    }

    public CommonlyUsedPortsConnection(CommonlyUsedPortsConnection other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenCommonlyUsedPortsConnection == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              tmpCache.add(externalNetwork.bypassNetworkIntrusionDetection);
            }
          }
        }
        _cacheChildrenCommonlyUsedPortsConnection = Set.copyOf(tmpCache);
      }
      return _cacheChildrenCommonlyUsedPortsConnection;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentCommonlyUsedPortsConnection == null) {
        _cacheParentCommonlyUsedPortsConnection = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          _cacheParentCommonlyUsedPortsConnection.add(computer.infectedComputer);
        }
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentCommonlyUsedPortsConnection.add(externalNetwork.networkIntrusionPrevention.disable);
              _cacheParentCommonlyUsedPortsConnection.add(externalNetwork.networkSegmentation.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentCommonlyUsedPortsConnection) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenCommonlyUsedPortsConnection = null;
      _cacheParentCommonlyUsedPortsConnection = null;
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

  public class UncommonlyUsedPortsConnection extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentUncommonlyUsedPortsConnection;

    public UncommonlyUsedPortsConnection() {
      super();
    }

    public UncommonlyUsedPortsConnection(UncommonlyUsedPortsConnection other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentUncommonlyUsedPortsConnection == null) {
        _cacheParentUncommonlyUsedPortsConnection = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          _cacheParentUncommonlyUsedPortsConnection.add(computer.infectedComputer);
        }
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentUncommonlyUsedPortsConnection.add(externalNetwork.networkIntrusionPrevention.disable);
              _cacheParentUncommonlyUsedPortsConnection.add(externalNetwork.networkSegmentation.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentUncommonlyUsedPortsConnection) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentUncommonlyUsedPortsConnection = null;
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

  public class FileDeletion extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentFileDeletion;

    public FileDeletion() {
      super();
    }

    public FileDeletion(FileDeletion other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentFileDeletion == null) {
        _cacheParentFileDeletion = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          _cacheParentFileDeletion.add(computer.infectedComputer);
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentFileDeletion.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentFileDeletion) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentFileDeletion = null;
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

  public class InfectedOS extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenInfectedOS;

    public InfectedOS() {
      super();
    }

    public InfectedOS(InfectedOS other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenInfectedOS == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          tmpCache.add(computer.infectedComputer);
        }
        _cacheChildrenInfectedOS = Set.copyOf(tmpCache);
      }
      return _cacheChildrenInfectedOS;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenInfectedOS = null;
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

  public class ExecuteCode extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenExecuteCode;
    private Set<AttackStep> _cacheParentExecuteCode;

    public ExecuteCode() {
      super();
    }

    public ExecuteCode(ExecuteCode other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenExecuteCode == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          tmpCache.add(computer.infectedComputer);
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
        for (Computer computer : OS.this.computer) {
          if (computer instanceof HardwareAddition) {
            _cacheParentExecuteCode.add(((HardwareAddition) computer).hardwareAdditions);
          }
        }
        for (Service service : OS.this.service) {
          _cacheParentExecuteCode.add(service.exploitationForCredentialAccess);
        }
        for (Service service : OS.this.service) {
          if (service instanceof ThirdpartySoftware) {
            _cacheParentExecuteCode.add(((ThirdpartySoftware) service).useThirdpartySoftware);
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

  public class SensitiveDataCollected extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenSensitiveDataCollected;
    private Set<AttackStep> _cacheParentSensitiveDataCollected;

    public SensitiveDataCollected() {
      super();
    }

    public SensitiveDataCollected(SensitiveDataCollected other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenSensitiveDataCollected == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          tmpCache.add(computer.exfiltrationOverPhysicalMedium);
        }
        _cacheChildrenSensitiveDataCollected = Set.copyOf(tmpCache);
      }
      return _cacheChildrenSensitiveDataCollected;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSensitiveDataCollected == null) {
        _cacheParentSensitiveDataCollected = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (InternalNetwork internalNetwork : router.internalNetwork) {
              if (internalNetwork instanceof NetworkSharedDrive) {
                _cacheParentSensitiveDataCollected.add(((NetworkSharedDrive) internalNetwork).dataFromNetworkSharedDrive);
              }
            }
          }
        }
        for (Computer computer : OS.this.computer) {
          for (PeripheralDevice peripheralDevice : computer.peripheralDevice) {
            if (peripheralDevice instanceof RemovableMedia) {
              _cacheParentSensitiveDataCollected.add(((RemovableMedia) peripheralDevice).dataFromRemovableMedia);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSensitiveDataCollected) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenSensitiveDataCollected = null;
      _cacheParentSensitiveDataCollected = null;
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

  public class DataCollected extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenDataCollected;
    private Set<AttackStep> _cacheParentDataCollected;

    public DataCollected() {
      super();
    }

    public DataCollected(DataCollected other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenDataCollected == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          tmpCache.add(computer.exfiltrationOverPhysicalMedium);
        }
        _cacheChildrenDataCollected = Set.copyOf(tmpCache);
      }
      return _cacheChildrenDataCollected;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDataCollected == null) {
        _cacheParentDataCollected = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          _cacheParentDataCollected.add(computer.collectAudio);
          _cacheParentDataCollected.add(computer.collectVideo);
        }
        for (Service service : OS.this.service) {
          _cacheParentDataCollected.add(service.informationRepositories);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDataCollected) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenDataCollected = null;
      _cacheParentDataCollected = null;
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

  public class DataEncrypted extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenDataEncrypted;

    public DataEncrypted() {
      super();
    }

    public DataEncrypted(DataEncrypted other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenDataEncrypted == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          tmpCache.add(computer.exfiltrationOverPhysicalMedium);
        }
        _cacheChildrenDataEncrypted = Set.copyOf(tmpCache);
      }
      return _cacheChildrenDataEncrypted;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenDataEncrypted = null;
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

  public class DataStaged extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenDataStaged;

    public DataStaged() {
      super();
    }

    public DataStaged(DataStaged other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenDataStaged == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          tmpCache.add(computer.exfiltrationOverPhysicalMedium);
        }
        _cacheChildrenDataStaged = Set.copyOf(tmpCache);
      }
      return _cacheChildrenDataStaged;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenDataStaged = null;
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

  public class DataCompressed extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenDataCompressed;

    public DataCompressed() {
      super();
    }

    public DataCompressed(DataCompressed other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenDataCompressed == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          tmpCache.add(computer.exfiltrationOverPhysicalMedium);
        }
        _cacheChildrenDataCompressed = Set.copyOf(tmpCache);
      }
      return _cacheChildrenDataCompressed;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenDataCompressed = null;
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

  public class DomainFronting extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenDomainFronting;

    public DomainFronting() {
      super();
    }

    public DomainFronting(DomainFronting other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenDomainFronting == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              tmpCache.add(externalNetwork.obfuscateNetworkTraffic);
            }
          }
        }
        _cacheChildrenDomainFronting = Set.copyOf(tmpCache);
      }
      return _cacheChildrenDomainFronting;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenDomainFronting = null;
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

  public class ConnectionProxy extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenConnectionProxy;
    private Set<AttackStep> _cacheParentConnectionProxy;

    public ConnectionProxy() {
      super();
    }

    public ConnectionProxy(ConnectionProxy other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenConnectionProxy == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              tmpCache.add(externalNetwork.bypassFirewall);
            }
          }
        }
        _cacheChildrenConnectionProxy = Set.copyOf(tmpCache);
      }
      return _cacheChildrenConnectionProxy;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentConnectionProxy == null) {
        _cacheParentConnectionProxy = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentConnectionProxy.add(externalNetwork.networkIntrusionPrevention.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentConnectionProxy) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenConnectionProxy = null;
      _cacheParentConnectionProxy = null;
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

  public class MultibandCommunication extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenMultibandCommunication;
    private Set<AttackStep> _cacheParentMultibandCommunication;

    public MultibandCommunication() {
      super();
    }

    public MultibandCommunication(MultibandCommunication other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenMultibandCommunication == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              tmpCache.add(externalNetwork.bypassFirewall);
            }
          }
        }
        _cacheChildrenMultibandCommunication = Set.copyOf(tmpCache);
      }
      return _cacheChildrenMultibandCommunication;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentMultibandCommunication == null) {
        _cacheParentMultibandCommunication = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentMultibandCommunication.add(externalNetwork.networkIntrusionPrevention.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentMultibandCommunication) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenMultibandCommunication = null;
      _cacheParentMultibandCommunication = null;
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

  public class SystemAccess extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentSystemAccess;

    public SystemAccess() {
      super();
    }

    public SystemAccess(SystemAccess other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemAccess == null) {
        _cacheParentSystemAccess = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentSystemAccess.add(externalNetwork.exploitPublicFacingApplication);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSystemAccess) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSystemAccess = null;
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

  public class BypassBinaryAnalysis extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassBinaryAnalysis;

    public BypassBinaryAnalysis() {
      super();
    }

    public BypassBinaryAnalysis(BypassBinaryAnalysis other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassBinaryAnalysis == null) {
        _cacheParentBypassBinaryAnalysis = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentBypassBinaryAnalysis.add(externalNetwork.webService);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassBinaryAnalysis) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassBinaryAnalysis = null;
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

  public class BypassLogAnalysis extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassLogAnalysis;

    public BypassLogAnalysis() {
      super();
    }

    public BypassLogAnalysis(BypassLogAnalysis other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassLogAnalysis == null) {
        _cacheParentBypassLogAnalysis = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentBypassLogAnalysis.add(externalNetwork.webService);
            }
          }
        }
        if (OS.this instanceof Linux) {
          _cacheParentBypassLogAnalysis.add(((Linux) OS.this).clearCommandHistory);
          _cacheParentBypassLogAnalysis.add(((Linux) OS.this).hISTCONTROL);
        }
        if (OS.this instanceof MacOS) {
          _cacheParentBypassLogAnalysis.add(((MacOS) OS.this).clearCommandHistory);
          _cacheParentBypassLogAnalysis.add(((MacOS) OS.this).hISTCONTROL);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassLogAnalysis) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassLogAnalysis = null;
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

  public class EndpointDenialOfService extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentEndpointDenialOfService;

    public EndpointDenialOfService() {
      super();
    }

    public EndpointDenialOfService(EndpointDenialOfService other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentEndpointDenialOfService == null) {
        _cacheParentEndpointDenialOfService = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentEndpointDenialOfService.add(externalNetwork.filterNetworkTraffic.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentEndpointDenialOfService) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentEndpointDenialOfService = null;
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

  public class MultiHopProxy extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentMultiHopProxy;

    public MultiHopProxy() {
      super();
    }

    public MultiHopProxy(MultiHopProxy other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentMultiHopProxy == null) {
        _cacheParentMultiHopProxy = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentMultiHopProxy.add(externalNetwork.filterNetworkTraffic.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentMultiHopProxy) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentMultiHopProxy = null;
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

  public class NetworkDenialOfService extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenNetworkDenialOfService;
    private Set<AttackStep> _cacheParentNetworkDenialOfService;

    public NetworkDenialOfService() {
      super();
    }

    public NetworkDenialOfService(NetworkDenialOfService other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenNetworkDenialOfService == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : OS.this.service) {
          tmpCache.add(service.serviceExhaustionFlood);
        }
        _cacheChildrenNetworkDenialOfService = Set.copyOf(tmpCache);
      }
      return _cacheChildrenNetworkDenialOfService;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentNetworkDenialOfService == null) {
        _cacheParentNetworkDenialOfService = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentNetworkDenialOfService.add(externalNetwork.filterNetworkTraffic.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentNetworkDenialOfService) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenNetworkDenialOfService = null;
      _cacheParentNetworkDenialOfService = null;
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

  public class StandardNonApplicationLayerProtocol extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentStandardNonApplicationLayerProtocol;

    public StandardNonApplicationLayerProtocol() {
      super();
    }

    public StandardNonApplicationLayerProtocol(StandardNonApplicationLayerProtocol other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentStandardNonApplicationLayerProtocol == null) {
        _cacheParentStandardNonApplicationLayerProtocol = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentStandardNonApplicationLayerProtocol.add(externalNetwork.filterNetworkTraffic.disable);
              _cacheParentStandardNonApplicationLayerProtocol.add(externalNetwork.networkIntrusionPrevention.disable);
              _cacheParentStandardNonApplicationLayerProtocol.add(externalNetwork.networkSegmentation.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentStandardNonApplicationLayerProtocol) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentStandardNonApplicationLayerProtocol = null;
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

  public class DataEncoding extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentDataEncoding;

    public DataEncoding() {
      super();
    }

    public DataEncoding(DataEncoding other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDataEncoding == null) {
        _cacheParentDataEncoding = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentDataEncoding.add(externalNetwork.networkIntrusionPrevention.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDataEncoding) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentDataEncoding = null;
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

  public class FallbackChannels extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentFallbackChannels;

    public FallbackChannels() {
      super();
    }

    public FallbackChannels(FallbackChannels other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentFallbackChannels == null) {
        _cacheParentFallbackChannels = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentFallbackChannels.add(externalNetwork.networkIntrusionPrevention.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentFallbackChannels) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentFallbackChannels = null;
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

  public class MultilayerEncryption extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentMultilayerEncryption;

    public MultilayerEncryption() {
      super();
    }

    public MultilayerEncryption(MultilayerEncryption other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentMultilayerEncryption == null) {
        _cacheParentMultilayerEncryption = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentMultilayerEncryption.add(externalNetwork.networkIntrusionPrevention.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentMultilayerEncryption) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentMultilayerEncryption = null;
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

  public class MultiStageChannels extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentMultiStageChannels;

    public MultiStageChannels() {
      super();
    }

    public MultiStageChannels(MultiStageChannels other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentMultiStageChannels == null) {
        _cacheParentMultiStageChannels = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentMultiStageChannels.add(externalNetwork.networkIntrusionPrevention.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentMultiStageChannels) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentMultiStageChannels = null;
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

  public class RemoteFileCopy extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenRemoteFileCopy;
    private Set<AttackStep> _cacheParentRemoteFileCopy;

    public RemoteFileCopy() {
      super();
    }

    public RemoteFileCopy(RemoteFileCopy other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenRemoteFileCopy == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (User user : computer.user) {
            tmpCache.add(user.attemptUserExecution);
          }
        }
        _cacheChildrenRemoteFileCopy = Set.copyOf(tmpCache);
      }
      return _cacheChildrenRemoteFileCopy;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRemoteFileCopy == null) {
        _cacheParentRemoteFileCopy = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentRemoteFileCopy.add(externalNetwork.networkIntrusionPrevention.disable);
            }
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentRemoteFileCopy.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRemoteFileCopy) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenRemoteFileCopy = null;
      _cacheParentRemoteFileCopy = null;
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

  public class StandardCryptographicProtocol extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentStandardCryptographicProtocol;

    public StandardCryptographicProtocol() {
      super();
    }

    public StandardCryptographicProtocol(StandardCryptographicProtocol other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentStandardCryptographicProtocol == null) {
        _cacheParentStandardCryptographicProtocol = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentStandardCryptographicProtocol.add(externalNetwork.networkIntrusionPrevention.disable);
              _cacheParentStandardCryptographicProtocol.add(externalNetwork.sSLOrTLSInspection.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentStandardCryptographicProtocol) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentStandardCryptographicProtocol = null;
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

  public class PrivateKeys extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenPrivateKeys;
    private Set<AttackStep> _cacheParentPrivateKeys;

    public PrivateKeys() {
      super();
    }

    public PrivateKeys(PrivateKeys other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenPrivateKeys == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : OS.this.service) {
          tmpCache.add(service.userRemoteServicesLogin);
        }
        _cacheChildrenPrivateKeys = Set.copyOf(tmpCache);
      }
      return _cacheChildrenPrivateKeys;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPrivateKeys == null) {
        _cacheParentPrivateKeys = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (Router router : computer.router) {
            for (ExternalNetwork externalNetwork : router.externalNetwork) {
              _cacheParentPrivateKeys.add(externalNetwork.networkSegmentation.disable);
            }
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentPrivateKeys.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPrivateKeys) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenPrivateKeys = null;
      _cacheParentPrivateKeys = null;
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

  public class BypassHostForensicAnalysis extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassHostForensicAnalysis;

    public BypassHostForensicAnalysis() {
      super();
    }

    public BypassHostForensicAnalysis(BypassHostForensicAnalysis other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassHostForensicAnalysis == null) {
        _cacheParentBypassHostForensicAnalysis = new HashSet<>();
        if (OS.this instanceof Linux) {
          _cacheParentBypassHostForensicAnalysis.add(((Linux) OS.this).clearCommandHistory);
          _cacheParentBypassHostForensicAnalysis.add(((Linux) OS.this).hISTCONTROL);
          _cacheParentBypassHostForensicAnalysis.add(((Linux) OS.this).timestomp);
        }
        if (OS.this instanceof MacOS) {
          _cacheParentBypassHostForensicAnalysis.add(((MacOS) OS.this).clearCommandHistory);
          _cacheParentBypassHostForensicAnalysis.add(((MacOS) OS.this).hISTCONTROL);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassHostForensicAnalysis) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassHostForensicAnalysis = null;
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

  public class IndicatorRemovalOnHost extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentIndicatorRemovalOnHost;

    public IndicatorRemovalOnHost() {
      super();
    }

    public IndicatorRemovalOnHost(IndicatorRemovalOnHost other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentIndicatorRemovalOnHost == null) {
        _cacheParentIndicatorRemovalOnHost = new HashSet<>();
        if (OS.this instanceof Linux) {
          _cacheParentIndicatorRemovalOnHost.add(((Linux) OS.this).bashHistory);
        }
        if (OS.this instanceof MacOS) {
          _cacheParentIndicatorRemovalOnHost.add(((MacOS) OS.this).bashHistory);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentIndicatorRemovalOnHost) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentIndicatorRemovalOnHost = null;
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

  public class Rootkit extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentRootkit;

    public Rootkit() {
      super();
    }

    public Rootkit(Rootkit other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRootkit == null) {
        _cacheParentRootkit = new HashSet<>();
        if (OS.this instanceof Linux) {
          _cacheParentRootkit.add(((Linux) OS.this).kernelModulesAndExtensions);
        }
        if (OS.this instanceof MacOS) {
          _cacheParentRootkit.add(((MacOS) OS.this).kernelModulesAndExtensions);
        }
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentRootkit.add(sysAdmin.systemRights);
          }
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentRootkit.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRootkit) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentRootkit = null;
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

  public class BypassDefensiveNetworkServiceScanning extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassDefensiveNetworkServiceScanning;

    public BypassDefensiveNetworkServiceScanning() {
      super();
    }

    public BypassDefensiveNetworkServiceScanning(BypassDefensiveNetworkServiceScanning other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassDefensiveNetworkServiceScanning == null) {
        _cacheParentBypassDefensiveNetworkServiceScanning = new HashSet<>();
        if (OS.this instanceof Linux) {
          _cacheParentBypassDefensiveNetworkServiceScanning.add(((Linux) OS.this).portKnocking);
        }
        if (OS.this instanceof MacOS) {
          _cacheParentBypassDefensiveNetworkServiceScanning.add(((MacOS) OS.this).portKnocking);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassDefensiveNetworkServiceScanning) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassDefensiveNetworkServiceScanning = null;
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

  public class SSHCredentialInterception extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentSSHCredentialInterception;

    public SSHCredentialInterception() {
      super();
    }

    public SSHCredentialInterception(SSHCredentialInterception other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSSHCredentialInterception == null) {
        _cacheParentSSHCredentialInterception = new HashSet<>();
        if (OS.this instanceof Linux) {
          _cacheParentSSHCredentialInterception.add(((Linux) OS.this).sshHijacking);
        }
        if (OS.this instanceof MacOS) {
          _cacheParentSSHCredentialInterception.add(((MacOS) OS.this).sshHijacking);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSSHCredentialInterception) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSSHCredentialInterception = null;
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

  public class Masquerading extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentMasquerading;

    public Masquerading() {
      super();
    }

    public Masquerading(Masquerading other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentMasquerading == null) {
        _cacheParentMasquerading = new HashSet<>();
        if (OS.this instanceof MacOS) {
          _cacheParentMasquerading.add(((MacOS) OS.this).elevatedExecutionWithPrompt);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentMasquerading) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentMasquerading = null;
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

  public class BypassApplicationWhitelisting extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassApplicationWhitelisting;

    public BypassApplicationWhitelisting() {
      super();
    }

    public BypassApplicationWhitelisting(BypassApplicationWhitelisting other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassApplicationWhitelisting == null) {
        _cacheParentBypassApplicationWhitelisting = new HashSet<>();
        if (OS.this instanceof MacOS) {
          _cacheParentBypassApplicationWhitelisting.add(((MacOS) OS.this).gatekeeperBypass);
          _cacheParentBypassApplicationWhitelisting.add(((MacOS) OS.this).launchctl);
          _cacheParentBypassApplicationWhitelisting.add(((MacOS) OS.this).lC_MAINHijacking);
          _cacheParentBypassApplicationWhitelisting.add(((MacOS) OS.this).plistModification);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassApplicationWhitelisting) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassApplicationWhitelisting = null;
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

  public class BypassAntivirus extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassAntivirus;

    public BypassAntivirus() {
      super();
    }

    public BypassAntivirus(BypassAntivirus other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassAntivirus == null) {
        _cacheParentBypassAntivirus = new HashSet<>();
        if (OS.this instanceof MacOS) {
          _cacheParentBypassAntivirus.add(((MacOS) OS.this).gatekeeperBypass);
        }
        for (Service service : OS.this.service) {
          _cacheParentBypassAntivirus.add(service.exploitationForDefenseEvasion);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassAntivirus) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassAntivirus = null;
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

  public class BypassProcessWhitelisting extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassProcessWhitelisting;

    public BypassProcessWhitelisting() {
      super();
    }

    public BypassProcessWhitelisting(BypassProcessWhitelisting other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassProcessWhitelisting == null) {
        _cacheParentBypassProcessWhitelisting = new HashSet<>();
        if (OS.this instanceof MacOS) {
          _cacheParentBypassProcessWhitelisting.add(((MacOS) OS.this).launchctl);
          _cacheParentBypassProcessWhitelisting.add(((MacOS) OS.this).lC_MAINHijacking);
          _cacheParentBypassProcessWhitelisting.add(((MacOS) OS.this).plistModification);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassProcessWhitelisting) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassProcessWhitelisting = null;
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

  public class BypassFileOrPathWhitelisting extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassFileOrPathWhitelisting;

    public BypassFileOrPathWhitelisting() {
      super();
    }

    public BypassFileOrPathWhitelisting(BypassFileOrPathWhitelisting other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassFileOrPathWhitelisting == null) {
        _cacheParentBypassFileOrPathWhitelisting = new HashSet<>();
        if (OS.this instanceof MacOS) {
          _cacheParentBypassFileOrPathWhitelisting.add(((MacOS) OS.this).launchctl);
          _cacheParentBypassFileOrPathWhitelisting.add(((MacOS) OS.this).lC_MAINHijacking);
          _cacheParentBypassFileOrPathWhitelisting.add(((MacOS) OS.this).plistModification);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassFileOrPathWhitelisting) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassFileOrPathWhitelisting = null;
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

  public class Scripting extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenScripting;
    private Set<AttackStep> _cacheParentScripting;

    public Scripting() {
      super();
    }

    public Scripting(Scripting other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenScripting == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : OS.this.service) {
          tmpCache.add(service.exploitationForClientExecution);
        }
        _cacheChildrenScripting = Set.copyOf(tmpCache);
      }
      return _cacheChildrenScripting;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentScripting == null) {
        _cacheParentScripting = new HashSet<>();
        if (OS.this instanceof MacOS) {
          _cacheParentScripting.add(((MacOS) OS.this).windowsManagementInstrumentation);
        }
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentScripting.add(userAccount.userRights);
          _cacheParentScripting.add(userAccount.userExecution);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentScripting) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenScripting = null;
      _cacheParentScripting = null;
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

  public class CompromisedSystems extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenCompromisedSystems;
    private Set<AttackStep> _cacheParentCompromisedSystems;

    public CompromisedSystems() {
      super();
    }

    public CompromisedSystems(CompromisedSystems other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenCompromisedSystems == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Computer computer : OS.this.computer) {
          for (PeripheralDevice peripheralDevice : computer.peripheralDevice) {
            for (RemovableMedia removableMedia : peripheralDevice.removableMedia) {
              tmpCache.add(removableMedia.infectedMedia);
            }
          }
        }
        for (Service service : OS.this.service) {
          for (ThirdpartySoftware thirdpartySoftware : service.thirdpartySoftware) {
            tmpCache.add(thirdpartySoftware.trustedRelationship);
          }
        }
        _cacheChildrenCompromisedSystems = Set.copyOf(tmpCache);
      }
      return _cacheChildrenCompromisedSystems;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentCompromisedSystems == null) {
        _cacheParentCompromisedSystems = new HashSet<>();
        for (Service service : OS.this.service) {
          _cacheParentCompromisedSystems.add(service.supplyChainCompromise);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentCompromisedSystems) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenCompromisedSystems = null;
      _cacheParentCompromisedSystems = null;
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

  public class ApplicationExhaustionFlood extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenApplicationExhaustionFlood;

    public ApplicationExhaustionFlood() {
      super();
    }

    public ApplicationExhaustionFlood(ApplicationExhaustionFlood other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenApplicationExhaustionFlood == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : OS.this.service) {
          tmpCache.add(service.blockUserAccess);
        }
        _cacheChildrenApplicationExhaustionFlood = Set.copyOf(tmpCache);
      }
      return _cacheChildrenApplicationExhaustionFlood;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenApplicationExhaustionFlood = null;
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

  public class ValidAccounts extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenValidAccounts;
    private Set<AttackStep> _cacheParentValidAccounts;

    public ValidAccounts() {
      super();
    }

    public ValidAccounts(ValidAccounts other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenValidAccounts == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : OS.this.service) {
          tmpCache.add(service.userRemoteServicesLogin);
          tmpCache.add(service.adminRemoteServicesLogin);
        }
        _cacheChildrenValidAccounts = Set.copyOf(tmpCache);
      }
      return _cacheChildrenValidAccounts;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentValidAccounts == null) {
        _cacheParentValidAccounts = new HashSet<>();
        for (Service service : OS.this.service) {
          _cacheParentValidAccounts.add(service.externalRemoteServices);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentValidAccounts) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenValidAccounts = null;
      _cacheParentValidAccounts = null;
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

  public class DataFromInformationRepositories extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenDataFromInformationRepositories;

    public DataFromInformationRepositories() {
      super();
    }

    public DataFromInformationRepositories(DataFromInformationRepositories other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenDataFromInformationRepositories == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : OS.this.service) {
          tmpCache.add(service.informationRepositories);
        }
        _cacheChildrenDataFromInformationRepositories = Set.copyOf(tmpCache);
      }
      return _cacheChildrenDataFromInformationRepositories;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenDataFromInformationRepositories = null;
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

  public class AntivirusCheck extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenAntivirusCheck;

    public AntivirusCheck() {
      super();
    }

    public AntivirusCheck(AntivirusCheck other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenAntivirusCheck == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : OS.this.service) {
          tmpCache.add(service.exploitationForClientExecution);
        }
        _cacheChildrenAntivirusCheck = Set.copyOf(tmpCache);
      }
      return _cacheChildrenAntivirusCheck;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenAntivirusCheck = null;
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

  public class BypassSystemAccessControls extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassSystemAccessControls;

    public BypassSystemAccessControls() {
      super();
    }

    public BypassSystemAccessControls(BypassSystemAccessControls other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassSystemAccessControls == null) {
        _cacheParentBypassSystemAccessControls = new HashSet<>();
        for (Service service : OS.this.service) {
          _cacheParentBypassSystemAccessControls.add(service.exploitationForDefenseEvasion);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassSystemAccessControls) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassSystemAccessControls = null;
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

  public class ObfuscatedFilesOrInformation extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentObfuscatedFilesOrInformation;

    public ObfuscatedFilesOrInformation() {
      super();
    }

    public ObfuscatedFilesOrInformation(ObfuscatedFilesOrInformation other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentObfuscatedFilesOrInformation == null) {
        _cacheParentObfuscatedFilesOrInformation = new HashSet<>();
        for (Service service : OS.this.service) {
          _cacheParentObfuscatedFilesOrInformation.add(service.applicationVetting.disable);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentObfuscatedFilesOrInformation) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentObfuscatedFilesOrInformation = null;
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

  public class SystemDataDestruction extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentSystemDataDestruction;

    public SystemDataDestruction() {
      super();
    }

    public SystemDataDestruction(SystemDataDestruction other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemDataDestruction == null) {
        _cacheParentSystemDataDestruction = new HashSet<>();
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentSystemDataDestruction.add(sysAdmin.systemRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSystemDataDestruction) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSystemDataDestruction = null;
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

  public class SystemDataEncryptedForImpact extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentSystemDataEncryptedForImpact;

    public SystemDataEncryptedForImpact() {
      super();
    }

    public SystemDataEncryptedForImpact(SystemDataEncryptedForImpact other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemDataEncryptedForImpact == null) {
        _cacheParentSystemDataEncryptedForImpact = new HashSet<>();
        for (Windows windows : OS.this.windows) {
          for (SysAdmin sysAdmin : windows.sysAdmin) {
            _cacheParentSystemDataEncryptedForImpact.add(sysAdmin.systemRights);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSystemDataEncryptedForImpact) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSystemDataEncryptedForImpact = null;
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

  public class AccountDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentAccountDiscovery;

    public AccountDiscovery() {
      super();
    }

    public AccountDiscovery(AccountDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentAccountDiscovery == null) {
        _cacheParentAccountDiscovery = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentAccountDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentAccountDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentAccountDiscovery = null;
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

  public class ApplicationWindowDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentApplicationWindowDiscovery;

    public ApplicationWindowDiscovery() {
      super();
    }

    public ApplicationWindowDiscovery(ApplicationWindowDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentApplicationWindowDiscovery == null) {
        _cacheParentApplicationWindowDiscovery = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentApplicationWindowDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentApplicationWindowDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentApplicationWindowDiscovery = null;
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

  public class BruteForce extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenBruteForce;
    private Set<AttackStep> _cacheParentBruteForce;

    public BruteForce() {
      super();
    }

    public BruteForce(BruteForce other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenBruteForce == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          tmpCache.add(userAccount.userCredentials);
        }
        _cacheChildrenBruteForce = Set.copyOf(tmpCache);
      }
      return _cacheChildrenBruteForce;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBruteForce == null) {
        _cacheParentBruteForce = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentBruteForce.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBruteForce) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenBruteForce = null;
      _cacheParentBruteForce = null;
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

  public class CompileAfterDelivery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentCompileAfterDelivery;

    public CompileAfterDelivery() {
      super();
    }

    public CompileAfterDelivery(CompileAfterDelivery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentCompileAfterDelivery == null) {
        _cacheParentCompileAfterDelivery = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentCompileAfterDelivery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentCompileAfterDelivery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentCompileAfterDelivery = null;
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

  public class _dataEncoding extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParent_dataEncoding;

    public _dataEncoding() {
      super();
    }

    public _dataEncoding(_dataEncoding other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParent_dataEncoding == null) {
        _cacheParent_dataEncoding = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParent_dataEncoding.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_dataEncoding) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParent_dataEncoding = null;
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

  public class DomainDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentDomainDiscovery;

    public DomainDiscovery() {
      super();
    }

    public DomainDiscovery(DomainDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDomainDiscovery == null) {
        _cacheParentDomainDiscovery = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentDomainDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDomainDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentDomainDiscovery = null;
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

  public class DomainGenerationAlgorithms extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentDomainGenerationAlgorithms;

    public DomainGenerationAlgorithms() {
      super();
    }

    public DomainGenerationAlgorithms(DomainGenerationAlgorithms other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDomainGenerationAlgorithms == null) {
        _cacheParentDomainGenerationAlgorithms = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentDomainGenerationAlgorithms.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDomainGenerationAlgorithms) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentDomainGenerationAlgorithms = null;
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

  public class ExecutionGuardrails extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentExecutionGuardrails;

    public ExecutionGuardrails() {
      super();
    }

    public ExecutionGuardrails(ExecutionGuardrails other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentExecutionGuardrails == null) {
        _cacheParentExecutionGuardrails = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentExecutionGuardrails.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentExecutionGuardrails) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentExecutionGuardrails = null;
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

  public class HiddenFilesAndDirectories extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentHiddenFilesAndDirectories;

    public HiddenFilesAndDirectories() {
      super();
    }

    public HiddenFilesAndDirectories(HiddenFilesAndDirectories other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentHiddenFilesAndDirectories == null) {
        _cacheParentHiddenFilesAndDirectories = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentHiddenFilesAndDirectories.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentHiddenFilesAndDirectories) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentHiddenFilesAndDirectories = null;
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

  public class InternalSpearphishing extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentInternalSpearphishing;

    public InternalSpearphishing() {
      super();
    }

    public InternalSpearphishing(InternalSpearphishing other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentInternalSpearphishing == null) {
        _cacheParentInternalSpearphishing = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentInternalSpearphishing.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentInternalSpearphishing) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentInternalSpearphishing = null;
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

  public class PasswordPolicyDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentPasswordPolicyDiscovery;

    public PasswordPolicyDiscovery() {
      super();
    }

    public PasswordPolicyDiscovery(PasswordPolicyDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPasswordPolicyDiscovery == null) {
        _cacheParentPasswordPolicyDiscovery = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentPasswordPolicyDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPasswordPolicyDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentPasswordPolicyDiscovery = null;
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

  public class PermissionGroupsDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentPermissionGroupsDiscovery;

    public PermissionGroupsDiscovery() {
      super();
    }

    public PermissionGroupsDiscovery(PermissionGroupsDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentPermissionGroupsDiscovery == null) {
        _cacheParentPermissionGroupsDiscovery = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentPermissionGroupsDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentPermissionGroupsDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentPermissionGroupsDiscovery = null;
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

  public class RunningProcessDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentRunningProcessDiscovery;

    public RunningProcessDiscovery() {
      super();
    }

    public RunningProcessDiscovery(RunningProcessDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRunningProcessDiscovery == null) {
        _cacheParentRunningProcessDiscovery = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentRunningProcessDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRunningProcessDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentRunningProcessDiscovery = null;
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

  public class RemoteSystemDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentRemoteSystemDiscovery;

    public RemoteSystemDiscovery() {
      super();
    }

    public RemoteSystemDiscovery(RemoteSystemDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRemoteSystemDiscovery == null) {
        _cacheParentRemoteSystemDiscovery = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentRemoteSystemDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRemoteSystemDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentRemoteSystemDiscovery = null;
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

  public class SystemInformationDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentSystemInformationDiscovery;

    public SystemInformationDiscovery() {
      super();
    }

    public SystemInformationDiscovery(SystemInformationDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemInformationDiscovery == null) {
        _cacheParentSystemInformationDiscovery = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentSystemInformationDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSystemInformationDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSystemInformationDiscovery = null;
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

  public class SystemNetworkConfigurationDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentSystemNetworkConfigurationDiscovery;

    public SystemNetworkConfigurationDiscovery() {
      super();
    }

    public SystemNetworkConfigurationDiscovery(SystemNetworkConfigurationDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemNetworkConfigurationDiscovery == null) {
        _cacheParentSystemNetworkConfigurationDiscovery = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentSystemNetworkConfigurationDiscovery.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSystemNetworkConfigurationDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentSystemNetworkConfigurationDiscovery = null;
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

  public class UserCommandLineInterface extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentUserCommandLineInterface;

    public UserCommandLineInterface() {
      super();
    }

    public UserCommandLineInterface(UserCommandLineInterface other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentUserCommandLineInterface == null) {
        _cacheParentUserCommandLineInterface = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentUserCommandLineInterface.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentUserCommandLineInterface) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentUserCommandLineInterface = null;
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

  public class UserDataDestruction extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentUserDataDestruction;

    public UserDataDestruction() {
      super();
    }

    public UserDataDestruction(UserDataDestruction other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentUserDataDestruction == null) {
        _cacheParentUserDataDestruction = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentUserDataDestruction.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentUserDataDestruction) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentUserDataDestruction = null;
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

  public class UserDataEncryptedForImpact extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentUserDataEncryptedForImpact;

    public UserDataEncryptedForImpact() {
      super();
    }

    public UserDataEncryptedForImpact(UserDataEncryptedForImpact other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentUserDataEncryptedForImpact == null) {
        _cacheParentUserDataEncryptedForImpact = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentUserDataEncryptedForImpact.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentUserDataEncryptedForImpact) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentUserDataEncryptedForImpact = null;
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

  public class UserDiskWiped extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentUserDiskWiped;

    public UserDiskWiped() {
      super();
    }

    public UserDiskWiped(UserDiskWiped other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentUserDiskWiped == null) {
        _cacheParentUserDiskWiped = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentUserDiskWiped.add(userAccount.userRights);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentUserDiskWiped) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentUserDiskWiped = null;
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

  public class BruteForceWithPasswordPolicy extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenBruteForceWithPasswordPolicy;

    public BruteForceWithPasswordPolicy() {
      super();
    }

    public BruteForceWithPasswordPolicy(BruteForceWithPasswordPolicy other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenBruteForceWithPasswordPolicy == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          tmpCache.add(userAccount.userCredentials);
        }
        _cacheChildrenBruteForceWithPasswordPolicy = Set.copyOf(tmpCache);
      }
      return _cacheChildrenBruteForceWithPasswordPolicy;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenBruteForceWithPasswordPolicy = null;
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

  public class DisablingSecurityTools extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentDisablingSecurityTools;

    public DisablingSecurityTools() {
      super();
    }

    public DisablingSecurityTools(DisablingSecurityTools other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDisablingSecurityTools == null) {
        _cacheParentDisablingSecurityTools = new HashSet<>();
        for (UserAccount userAccount : OS.this.userAccount) {
          _cacheParentDisablingSecurityTools.add(userAccount.userAccountManagement.disable);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDisablingSecurityTools) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentDisablingSecurityTools = null;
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

  @FAnnotations.TypeName(name = "ActiveDirectoryConfiguration")
  @FAnnotations.TypeDescription(text = "ActiveDirectoryConfiguration")
  public class ActiveDirectoryConfiguration extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenActiveDirectoryConfiguration;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return ActiveDirectoryConfiguration.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenActiveDirectoryConfiguration == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Service service : OS.this.service) {
            for (ThirdpartySoftware thirdpartySoftware : service.thirdpartySoftware) {
              tmpCache.add(thirdpartySoftware.useThirdpartySoftware);
            }
          }
          _cacheChildrenActiveDirectoryConfiguration = Set.copyOf(tmpCache);
        }
        return _cacheChildrenActiveDirectoryConfiguration;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenActiveDirectoryConfiguration = null;
      }
    }

    public Disable disable;

    public ActiveDirectoryConfiguration(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public ActiveDirectoryConfiguration(ActiveDirectoryConfiguration other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "Antivirus")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1049/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1049/")
  public class Antivirus extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenAntivirus;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return Antivirus.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenAntivirus == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Service service : OS.this.service) {
            tmpCache.add(service.spearphishingViaService);
          }
          _cacheChildrenAntivirus = Set.copyOf(tmpCache);
        }
        return _cacheChildrenAntivirus;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenAntivirus = null;
      }
    }

    public Disable disable;

    public Antivirus(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public Antivirus(Antivirus other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "Audit")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1047/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1047/")
  public class Audit extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenAudit;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return Audit.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenAudit == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Service service : OS.this.service) {
            for (ThirdpartySoftware thirdpartySoftware : service.thirdpartySoftware) {
              tmpCache.add(thirdpartySoftware.stealApplicationAccessToken);
            }
          }
          _cacheChildrenAudit = Set.copyOf(tmpCache);
        }
        return _cacheChildrenAudit;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenAudit = null;
      }
    }

    public Disable disable;

    public Audit(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public Audit(Audit other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "BootIntegrity")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1046/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1046/")
  public class BootIntegrity extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return BootIntegrity.this;
      }
    }

    public Disable disable;

    public BootIntegrity(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public BootIntegrity(BootIntegrity other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "CodeSigning")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1045/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1045/")
  public class CodeSigning extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return CodeSigning.this;
      }
    }

    public Disable disable;

    public CodeSigning(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public CodeSigning(CodeSigning other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "DataBackup")
  @FAnnotations.TypeDescription(text = "DataBackup")
  public class DataBackup extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenDataBackup;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return DataBackup.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenDataBackup == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Computer computer : OS.this.computer) {
            for (Router router : computer.router) {
              for (ExternalNetwork externalNetwork : router.externalNetwork) {
                tmpCache.add(externalNetwork.defacement);
              }
            }
          }
          _cacheChildrenDataBackup = Set.copyOf(tmpCache);
        }
        return _cacheChildrenDataBackup;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenDataBackup = null;
      }
    }

    public Disable disable;

    public DataBackup(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public DataBackup(DataBackup other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "DisableOrRemoveFeatureOrProgram")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1042/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1042/")
  public class DisableOrRemoveFeatureOrProgram extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenDisableOrRemoveFeatureOrProgram;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return DisableOrRemoveFeatureOrProgram.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenDisableOrRemoveFeatureOrProgram == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Service service : OS.this.service) {
            tmpCache.add(service.exploitationOfRemoteServices);
            tmpCache.add(service.externalRemoteServices);
          }
          _cacheChildrenDisableOrRemoveFeatureOrProgram = Set.copyOf(tmpCache);
        }
        return _cacheChildrenDisableOrRemoveFeatureOrProgram;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenDisableOrRemoveFeatureOrProgram = null;
      }
    }

    public Disable disable;

    public DisableOrRemoveFeatureOrProgram(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public DisableOrRemoveFeatureOrProgram(DisableOrRemoveFeatureOrProgram other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "ExploitProtection")
  @FAnnotations.TypeDescription(text = "ExploitProtection")
  public class ExploitProtection extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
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
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Computer computer : OS.this.computer) {
            for (Router router : computer.router) {
              for (ExternalNetwork externalNetwork : router.externalNetwork) {
                tmpCache.add(externalNetwork.exploitPublicFacingApplication);
              }
            }
          }
          for (Service service : OS.this.service) {
            tmpCache.add(service.exploitationForClientExecution);
            tmpCache.add(service.exploitationForCredentialAccess);
            tmpCache.add(service.exploitationForPrivilegeEscalation);
            tmpCache.add(service.exploitationOfRemoteServices);
          }
          _cacheChildrenExploitProtection = Set.copyOf(tmpCache);
        }
        return _cacheChildrenExploitProtection;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenExploitProtection = null;
      }
    }

    public Disable disable;

    public ExploitProtection(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public ExploitProtection(ExploitProtection other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "LimitHardwareInstallation")
  @FAnnotations.TypeDescription(text = "LimitHardwareInstallation")
  public class LimitHardwareInstallation extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenLimitHardwareInstallation;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return LimitHardwareInstallation.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenLimitHardwareInstallation == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Computer computer : OS.this.computer) {
            for (HardwareAddition hardwareAddition : computer.hardwareAddition) {
              tmpCache.add(hardwareAddition.hardwareAdditions);
            }
          }
          _cacheChildrenLimitHardwareInstallation = Set.copyOf(tmpCache);
        }
        return _cacheChildrenLimitHardwareInstallation;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenLimitHardwareInstallation = null;
      }
    }

    public Disable disable;

    public LimitHardwareInstallation(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public LimitHardwareInstallation(LimitHardwareInstallation other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "LimitSoftwareInstallation")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1033/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1033/")
  public class LimitSoftwareInstallation extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return LimitSoftwareInstallation.this;
      }
    }

    public Disable disable;

    public LimitSoftwareInstallation(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public LimitSoftwareInstallation(LimitSoftwareInstallation other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name="MultiFactorAuthentication")
  @FAnnotations.TypeDescription(text="https://attack.mitre.org/mitigations/M1032/")
  @FAnnotations.MetaInfo(key="user", value="https://attack.mitre.org/mitigations/M1032/")
  public class MultiFactorAuthentication extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenMultiFactorAuthentication;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return MultiFactorAuthentication.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenMultiFactorAuthentication == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Service service : OS.this.service) {
            tmpCache.add(service.userRemoteServicesLogin);
            tmpCache.add(service.adminRemoteServicesLogin);
          }
          for (Service service : OS.this.service) {
            for (ThirdpartySoftware thirdpartySoftware : service.thirdpartySoftware) {
              tmpCache.add(thirdpartySoftware.useThirdpartySoftware);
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

    public Disable disable;

    public MultiFactorAuthentication(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public MultiFactorAuthentication(MultiFactorAuthentication other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "OperatingSystemConfiguration")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1028/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1028/")
  public class OperatingSystemConfiguration extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenOperatingSystemConfiguration;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return OperatingSystemConfiguration.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenOperatingSystemConfiguration == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (AdminAccount adminAccount : OS.this.adminAccount) {
            tmpCache.add(adminAccount.createUserAccount);
          }
          _cacheChildrenOperatingSystemConfiguration = Set.copyOf(tmpCache);
        }
        return _cacheChildrenOperatingSystemConfiguration;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenOperatingSystemConfiguration = null;
      }
    }

    public Disable disable;

    public OperatingSystemConfiguration(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public OperatingSystemConfiguration(OperatingSystemConfiguration other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "PasswordPolicies")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1027/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1027/")
  public class PasswordPolicies extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenPasswordPolicies;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return PasswordPolicies.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenPasswordPolicies == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Service service : OS.this.service) {
            for (ThirdpartySoftware thirdpartySoftware : service.thirdpartySoftware) {
              tmpCache.add(thirdpartySoftware.useThirdpartySoftware);
            }
          }
          _cacheChildrenPasswordPolicies = Set.copyOf(tmpCache);
        }
        return _cacheChildrenPasswordPolicies;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenPasswordPolicies = null;
      }
    }

    public Disable disable;

    public PasswordPolicies(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public PasswordPolicies(PasswordPolicies other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "PrivilegedAccountManagement")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1026/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1026/")
  public class PrivilegedAccountManagement extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return PrivilegedAccountManagement.this;
      }
    }

    public Disable disable;

    public PrivilegedAccountManagement(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public PrivilegedAccountManagement(PrivilegedAccountManagement other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "RemoteDataStorage")
  @FAnnotations.TypeDescription(text = "RemoteDataStorage")
  public class RemoteDataStorage extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenRemoteDataStorage;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return RemoteDataStorage.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenRemoteDataStorage == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Service service : OS.this.service) {
            for (ThirdpartySoftware thirdpartySoftware : service.thirdpartySoftware) {
              tmpCache.add(thirdpartySoftware.useThirdpartySoftware);
            }
          }
          _cacheChildrenRemoteDataStorage = Set.copyOf(tmpCache);
        }
        return _cacheChildrenRemoteDataStorage;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenRemoteDataStorage = null;
      }
    }

    public Disable disable;

    public RemoteDataStorage(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public RemoteDataStorage(RemoteDataStorage other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "RestrictFileAndDirectoryPermissions")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1022/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1022/")
  public class RestrictFileAndDirectoryPermissions extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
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
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Linux linux : OS.this.linux) {
            tmpCache.add(linux._clearCommandHistory);
          }
          for (MacOS macOS : OS.this.macOS) {
            tmpCache.add(macOS._clearCommandHistory);
          }
          _cacheChildrenRestrictFileAndDirectoryPermissions = Set.copyOf(tmpCache);
        }
        return _cacheChildrenRestrictFileAndDirectoryPermissions;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenRestrictFileAndDirectoryPermissions = null;
      }
    }

    public Disable disable;

    public RestrictFileAndDirectoryPermissions(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public RestrictFileAndDirectoryPermissions(RestrictFileAndDirectoryPermissions other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName( name = "UpdateSoftware" )
  @FAnnotations.TypeDescription( text = "https://attack.mitre.org/mitigations/M1051/" )
  @FAnnotations.MetaInfo( key = "user", value = "https://attack.mitre.org/mitigations/M1051/" )
  public class UpdateSoftware extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenUpdateSoftware;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return UpdateSoftware.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenUpdateSoftware == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Service service : OS.this.service) {
            tmpCache.add(service.exploitationForCredentialAccess);
            tmpCache.add(service.exploitationForPrivilegeEscalation);
            tmpCache.add(service.exploitationOfRemoteServices);
          }
          _cacheChildrenUpdateSoftware = Set.copyOf(tmpCache);
        }
        return _cacheChildrenUpdateSoftware;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenUpdateSoftware = null;
      }
    }

    public Disable disable;

    public UpdateSoftware(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public UpdateSoftware(UpdateSoftware other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "UserAccountControl")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1052/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1052/")
  public class UserAccountControl extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenUserAccountControl;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return UserAccountControl.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenUserAccountControl == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Service service : OS.this.service) {
            for (ThirdpartySoftware thirdpartySoftware : service.thirdpartySoftware) {
              tmpCache.add(thirdpartySoftware.trustedRelationship);
            }
          }
          _cacheChildrenUserAccountControl = Set.copyOf(tmpCache);
        }
        return _cacheChildrenUserAccountControl;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenUserAccountControl = null;
      }
    }

    public Disable disable;

    public UserAccountControl(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public UserAccountControl(UserAccountControl other) {
      super(other);
      this.disable = new Disable();
    }
  }
  // ==========
  // INNER CLASS DECLARATION: Stop
  // ==========
}
