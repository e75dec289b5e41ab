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
@FAnnotations.TypeName(name = "UserAccount")
public class UserAccount extends MultiParentAsset {

    protected Set<AttackStep> attackSteps;
    protected Set<Defense> defenses;

    @FAnnotations.Association(index = 1, name = "user")
    public Set<User> user = new HashSet<User>();

    @FAnnotations.Association(index = 2, name = "adminAccount")
    public Set<AdminAccount> adminAccount = new HashSet<AdminAccount>();

    @FAnnotations.Association(index = 3, name = "os")
    public Set<OS> os = new HashSet<OS>();

    @FAnnotations.Display
    @FAnnotations.Association(index = 4, name = "userRights")
    public UserRights userRights;

    @FAnnotations.Display
    @FAnnotations.Association(index = 5, name = "userCredentials")
    public UserCredentials userCredentials;

    @FAnnotations.Display
    @FAnnotations.Association(index = 6, name = "userExecution")
    public UserExecution userExecution;

    @FAnnotations.Display
    @FAnnotations.Association(index = 7, name = "userInformation")
    public UserInformation userInformation;

    @FAnnotations.Display
    @FAnnotations.Association(index = 8, name = "userTraining")
    public UserTraining userTraining;

    @FAnnotations.Display
    @FAnnotations.Association(index = 9, name = "userAccountManagement")
    public UserAccountManagement userAccountManagement;

    /**
     * A new account starts with both defenses built from DefaultValue.False.
     */
    public UserAccount() {
        this(DefaultValue.False);
    }

    /**
     * initAttackSteps must come before initLists, because initLists reads the steps it creates.
     */
    public UserAccount(DefaultValue value) {
        initAttackSteps(value);
        initLists();
    }

    /**
     * Builds a new step object for each field from other's step objects. The account's sets are
     * then rebuilt over these new objects rather than shared with other.
     */
    public UserAccount(UserAccount other) {
        super(other);
        userRights = new UserRights(other.userRights);
        userCredentials = new UserCredentials(other.userCredentials);
        userExecution = new UserExecution(other.userExecution);
        userInformation = new UserInformation(other.userInformation);
        userTraining = new UserTraining(other.userTraining);
        userAccountManagement = new UserAccountManagement(other.userAccountManagement);
        // A subclass still has its own steps to copy, so it builds the lists itself once all
        // are set.
        if (getClass() == UserAccount.class) {
            initLists();
        }
    }

    /**
     * The bounds 0 to Integer.MAX_VALUE make all three associations optional and unbounded.
     */
    public void registerAssociations() {
        AssociationManager.addSupportedAssociationMultiple(this.getClass(), "user", User.class, 0, Integer.MAX_VALUE, AutoLangLink.userAccount_user);
        AssociationManager.addSupportedAssociationMultiple(this.getClass(), "adminAccount", AdminAccount.class, 0, Integer.MAX_VALUE, AutoLangLink.userAccount_adminAccount);
        AssociationManager.addSupportedAssociationMultiple(this.getClass(), "os", OS.class, 0, Integer.MAX_VALUE, AutoLangLink.os_userAccount);
    }

    /**
     * Must run after the step fields are set. It reads all six of them, and Set.copyOf throws
     * NullPointerException if any entry is null.
     */
    protected void initLists() {
        Set<AttackStep> attackSteps = new HashSet<>();
        attackSteps.add(userRights);
        attackSteps.add(userCredentials);
        attackSteps.add(userExecution);
        attackSteps.add(userInformation);
        // The defenses contribute their Disable steps to the attack step set, while the defense
        // objects themselves go into the defense set below.
        attackSteps.add(userTraining.disable);
        attackSteps.add(userAccountManagement.disable);
        // Both sets are stored unmodifiable, so getAttackSteps() and getDefenses() hand out
        // read-only views.
        this.attackSteps = Set.copyOf(attackSteps);

        Set<Defense> defenses = new HashSet<>();
        defenses.add(userTraining);
        defenses.add(userAccountManagement);
        this.defenses = Set.copyOf(defenses);

        // Runs last so that it sees the fully built step and defense sets.
        fillElementMap();
    }

    /**
     * Both defenses get their initial state from value.get(). The four plain steps take no initial
     * value.
     */
    protected void initAttackSteps(DefaultValue value) {
        this.userRights = new UserRights();
        this.userCredentials = new UserCredentials();
        this.userExecution = new UserExecution();
        this.userInformation = new UserInformation();
        // Creating the defense also creates its Disable step, which initLists reads.
        this.userTraining = new UserTraining(value.get());
        this.userAccountManagement = new UserAccountManagement(value.get());
    }

    /**
     * A new empty set is returned on every call, so callers may change it without affecting the
     * account.
     */
    public Set<ModelElement> getTTCColoringElements() {
        return new HashSet<>();
    }

    public Set<AttackStep> getAttackSteps() {
        return attackSteps;
    }

    public Set<Defense> getDefenses() {
        return defenses;
    }

    /**
     * Clears the cached graph of every step listed in initLists, including the two Disable steps.
     * It does not clear the defenses themselves.
     */
    @Override
    public void clearGraphCache() {
        userRights.clearGraphCache();
        userCredentials.clearGraphCache();
        userExecution.clearGraphCache();
        userInformation.clearGraphCache();
        userTraining.disable.clearGraphCache();
        userAccountManagement.disable.clearGraphCache();
    }

    /**
     * Steps of this type report the enclosing UserAccount as their container, tying each step to
     * exactly one account instance.
     */
    public class LocalAttackStepMin extends AttackStepMin {
        LocalAttackStepMin() {}

        LocalAttackStepMin(LocalAttackStepMin other) {
            super(other);
        }

        public FClass getContainerFClass() {
            return UserAccount.this;
        }
    }

    public class LocalAttackStepMax extends AttackStepMax {
        LocalAttackStepMax() {}

        LocalAttackStepMax(LocalAttackStepMax other) {
            super(other);
        }

        public FClass getContainerFClass() {
            return UserAccount.this;
        }
    }

    public class LocalDefense extends Defense {
        LocalDefense() {}

        LocalDefense(LocalDefense other) {
            super(other);
        }

        /**
         * Lets subclasses set the initial enabled state directly.
         */
        LocalDefense(boolean enabled) {
            super(enabled);
        }

        public FClass getContainerFClass() {
            return UserAccount.this;
        }
    }

    /**
     * The account's central step. Its children are derived from every associated OS and the
     * Windows, Linux, MacOS, Service, Browser, ThirdpartySoftware, Computer, Router and network
     * assets reachable from it.
     */
    public class UserRights extends UserAccount.LocalAttackStepMin {
    
        public UserRights() { }
        
        public UserRights(UserRights other) {
            super(other);
        }
        
        private Set<AttackStep> _cacheChildrenUserRights;
        
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            // Computed once and then reused. Any association change made after the first call is
            // not seen until clearGraphCache() resets this field to null.
            if (_cacheChildrenUserRights == null) {
                // The HashSet removes duplicates. If two associated OS link to the same Windows
                // asset, that asset's step is added once. With two OS each linking to its own
                // Windows asset, there are two separate entries.
                Set<AttackStep> tmpCache = new HashSet<AttackStep>();
                // With no associated OS, every loop below is skipped and the cached set is empty.
                // Loop order does not matter because the result is a set.
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.accountAccessRemoval);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.accountDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.applicationWindowDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os._automatedCollection);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.bruteForce);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.compileAfterDelivery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os._credentialsInFiles);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os._credentialsInRegistry);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os._dataEncoding);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.domainDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.domainGenerationAlgorithms);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.executionGuardrails);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.fileDeletion);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.fileAndDirectoryDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.fileAndDirectoryPermissionsModification);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.graphicalUserInterface);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.hiddenFilesAndDirectories);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.inhibitSystemRecovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.internalSpearphishing);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.installRootCertificate);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.passwordPolicyDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.permissionGroupsDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.privateKeys);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.processInjection);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.runningProcessDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.runtimeDataManipulation);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.redundantAccess);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.remoteSystemDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.resourceHijacking);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.rootkit);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.scripting);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.softwareDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.systemInformationDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.systemNetworkConfigurationDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.systemNetworkConnectionsDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.systemOwnerOrUserDiscovery);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.systemShutdownOrReboot);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.storedDataManipulation);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.remoteFileCopy);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.userCommandLineInterface);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.userDataDestruction);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.userDataEncryptedForImpact);
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.userDiskWiped);
                }
                // Windows steps are reached through each OS's windows association, not by checking
                // the OS's own runtime type. The parent lookup in setExpectedParents does the
                // reverse.
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.accountManipulation);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows._bITSJobs);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.bypassUserAccountControl);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.changeDefaultFileAssociation);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.cmstp);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.compiledHTMLFile);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows._componentObjectModelAndDistributedCOM);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.componentObjectModelHijacking);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.controlPanelItems);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.deobfuscateOrDecodeFilesOrInformation);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows._dLLSearchOrderHijacking);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.domainTrustDiscovery);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.dynamicDataExchange);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.emailStorageCollection);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.executeMshta);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.executionThroughAPI);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.executionThroughModuleLoad);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows._fileSystemPermissionsWeakness);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.forcedAuthentication);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.groupPolicyModification);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.indirectCommandExecution);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.inputPrompt);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.installUtil);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.kerberoasting);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.lLMNR_NBT_NS_PoisoningAndRelay);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.logonScripts);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.modifyRegistry);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.networkShareConnectionRemoval);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.networkShareDiscovery);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.officeApplicationStartup);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.parentPIDSpoofing);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.pathInterception);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.peripheralDeviceDiscovery);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.powerShell);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.powerShellProfile);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.processDoppelganging);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.processHollowing);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.registryRunKeysOrStartupFolder);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.regsvcsOrRegasm);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.regsvr32);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.rundll32);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.screensaver);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.shortcutModification);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.signedBinaryProxyExecution);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.signedScriptProxyExecution);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.sIPAndTrustProviderHijacking);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.systemServiceDiscovery);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows._taintSharedContent);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.templateInjection);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.timestomp);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.trustedDeveloperUtilities);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.userAccessTokenManipulation);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.userSecuritySoftwareDiscovery);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.userServiceStop);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.videoCapture);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.windowsManagementInstrumentation);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.windowsRemoteManagement);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.xslScriptProcessing);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux._bash_profileAndBashrc);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux._clearCommandHistory);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux.hISTCONTROL);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux.localJobScheduling);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux.portKnocking);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux.setuidAndSetgid);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux.spaceAfterFileName);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux.source);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux.sshHijacking);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux._sudo);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux._sudoCaching);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux._systemdService);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux.timestomp);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Linux linux: os.linux) {
                        tmpCache.add(linux.trap);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.appleScript);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS._bash_profileAndBashrc);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS._clearCommandHistory);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS._dylibHijacking);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.elevatedExecutionWithPrompt);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.gatekeeperBypass);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.hiddenWindow);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.hISTCONTROL);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.inputPrompt);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.launchAgent);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.launchctl);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.lC_LOAD_DYLIB_Addition);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.lC_MAINHijacking);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.localJobScheduling);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.loginItem);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.logonScripts);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.plistModification);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.portKnocking);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.spaceAfterFileName);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.networkShareDiscovery);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.userSecuritySoftwareDiscovery);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.videoCapture);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.reopenedApplications);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.setuidAndSetgid);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.source);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.sshHijacking);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS._sudo);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS._sudoCaching);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (MacOS macOS: os.macOS) {
                        tmpCache.add(macOS.trap);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        tmpCache.add(service._exploitationForCredentialAccess);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        tmpCache.add(service._exploitationForDefenseEvasion);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        tmpCache.add(service._exploitationForPrivilegeEscalation);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        tmpCache.add(service._exploitationOfRemoteServices);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        tmpCache.add(service.externalRemoteServices);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        tmpCache.add(service.remoteAccessTools);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        for (ThirdpartySoftware thirdpartySoftware: service.thirdpartySoftware) {
                            tmpCache.add(thirdpartySoftware.stealApplicationAccessToken);
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        for (ThirdpartySoftware thirdpartySoftware: service.thirdpartySoftware) {
                            tmpCache.add(thirdpartySoftware._useThirdpartySoftware);
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        for (Browser browser: service.browser) {
                            tmpCache.add(browser.credentialsFromWebBrowsers);
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        for (Browser browser: service.browser) {
                            tmpCache.add(browser.driveByCompromise);
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        for (Browser browser: service.browser) {
                            tmpCache.add(browser.installExtensions);
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        for (Browser browser: service.browser) {
                            tmpCache.add(browser.stealWebSessionCookie);
                        }
                    }
                }
                // Each nesting level multiplies the walk. The step is added once per distinct
                // InternalNetwork reached through any OS, Computer or Router.
                for (OS os: UserAccount.this.os) {
                    for (Computer computer: os.computer) {
                        for (Router router: computer.router) {
                            for (InternalNetwork internalNetwork: router.internalNetwork) {
                                tmpCache.add(internalNetwork.transmittedDataManipulation);
                            }
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Computer computer: os.computer) {
                        for (Router router: computer.router) {
                            for (ExternalNetwork externalNetwork: router.externalNetwork) {
                                tmpCache.add(externalNetwork.transmittedDataManipulation);
                            }
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Computer computer: os.computer) {
                        for (Router router: computer.router) {
                            for (ExternalNetwork externalNetwork: router.externalNetwork) {
                                tmpCache.add(externalNetwork.webService);
                            }
                        }
                    }
                }
                // Set.copyOf gives an unmodifiable set, so callers cannot change the cache. It
                // throws NullPointerException if any collected step is null, so every step
                // referenced above must already exist.
                _cacheChildrenUserRights = Set.copyOf(tmpCache);
            }
            return _cacheChildrenUserRights;
        }
        
        private Set<AttackStep> _cacheParentUserRights;
        
        /**
         * Records which steps are expected to lead into this one. The base implementation runs
         * first, then this class adds its own parents.
         */
        @Override
        public void setExpectedParents(ConcreteSample sample) {
            super.setExpectedParents(sample);
            // The parent set is built once and kept until clearGraphCache(). It stays a plain
            // HashSet instead of being copied.
            if (_cacheParentUserRights == null) {
                _cacheParentUserRights = new HashSet<AttackStep>();
                // Credentials always count as a parent, even when no OS or admin account is
                // associated. UserCredentials in turn lists userRights among its children.
                _cacheParentUserRights.add(UserAccount.this.userCredentials);
                for (AdminAccount adminAccount: UserAccount.this.adminAccount) {
                    _cacheParentUserRights.add(adminAccount.adminRights);
                }
                for (OS os: UserAccount.this.os) {
                    // Only an associated OS whose runtime type is Windows contributes here. A
                    // plain OS that merely links to a Windows asset does not.
                    if (os instanceof Windows) {
                        _cacheParentUserRights.add(((Windows)os).dLLSearchOrderHijacking);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    if (os instanceof Windows) {
                        _cacheParentUserRights.add(((Windows)os).applicationShimming);
                    }
                }
            }
            // A null sample is allowed. In that case the call only fills the cache and reports
            // nothing.
            if (sample != null) {
                for (AttackStep attackStep: _cacheParentUserRights) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }
        
        /**
         * Drops both caches so the next query rebuilds them from the current associations.
         */
        @Override
        public void clearGraphCache() {
            _cacheChildrenUserRights = null;
            _cacheParentUserRights = null;
        }
        
        /**
         * All three trace flags are fixed at false for this step.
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
     * Credential step. Its first child is always this account's userRights step, whatever
     * associations exist.
     */
    public class UserCredentials extends UserAccount.LocalAttackStepMin {
    
        public UserCredentials() { }
        
        public UserCredentials(UserCredentials other) {
            super(other);
        }
        
        private Set<AttackStep> _cacheChildrenUserCredentials;
        
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            // Same lazy cache rule as userRights: it is built on first use and stays fixed until
            // clearGraphCache().
            if (_cacheChildrenUserCredentials == null) {
                Set<AttackStep> tmpCache = new HashSet<AttackStep>();
                // This child is added even with an empty os set, so the cached set never has fewer
                // than one entry.
                tmpCache.add(UserAccount.this.userRights);
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os._validAccounts);
                }
                for (OS os: UserAccount.this.os) {
                    for (Windows windows: os.windows) {
                        tmpCache.add(windows.outlookEmailCollection);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Computer computer: os.computer) {
                        for (Router router: computer.router) {
                            for (InternalNetwork internalNetwork: router.internalNetwork) {
                                tmpCache.add(internalNetwork.bypassAccessControl);
                            }
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Computer computer: os.computer) {
                        for (Router router: computer.router) {
                            for (InternalNetwork internalNetwork: router.internalNetwork) {
                                tmpCache.add(internalNetwork.exchangeServerCollection);
                            }
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        tmpCache.add(service.userRemoteServicesLogin);
                    }
                }
                // The result is unmodifiable, and building it fails on any null step.
                _cacheChildrenUserCredentials = Set.copyOf(tmpCache);
            }
            return _cacheChildrenUserCredentials;
        }
        
        private Set<AttackStep> _cacheParentUserCredentials;
        
        @Override
        public void setExpectedParents(ConcreteSample sample) {
            super.setExpectedParents(sample);
            // Built once per cache lifetime. The instanceof checks below pick per-type steps only
            // when the OS object itself is that subtype.
            if (_cacheParentUserCredentials == null) {
                _cacheParentUserCredentials = new HashSet<AttackStep>();
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        for (Browser browser: service.browser) {
                            _cacheParentUserCredentials.add(browser.credentialsFromWebBrowsers);
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        for (Browser browser: service.browser) {
                            _cacheParentUserCredentials.add(browser.browserExtensions);
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    _cacheParentUserCredentials.add(os.clipboardData);
                }
                for (OS os: UserAccount.this.os) {
                    _cacheParentUserCredentials.add(os.credentialsInFiles);
                }
                for (OS os: UserAccount.this.os) {
                    _cacheParentUserCredentials.add(os.inputCapture);
                }
                for (OS os: UserAccount.this.os) {
                    _cacheParentUserCredentials.add(os.networkSniffing);
                }
                for (OS os: UserAccount.this.os) {
                    _cacheParentUserCredentials.add(os.bruteForceWithPasswordPolicy);
                }
                for (OS os: UserAccount.this.os) {
                    _cacheParentUserCredentials.add(os.bruteForce);
                }
                for (OS os: UserAccount.this.os) {
                    _cacheParentUserCredentials.add(os.credentialsInRegistry);
                }
                for (OS os: UserAccount.this.os) {
                    if (os instanceof Windows) {
                        _cacheParentUserCredentials.add(((Windows)os).accountManipulation);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    if (os instanceof Windows) {
                        _cacheParentUserCredentials.add(((Windows)os).inputPrompt);
                    }
                }
                // Linux and MacOS both have a bashHistory step. Each is added only for an OS of
                // the matching runtime type.
                for (OS os: UserAccount.this.os) {
                    if (os instanceof Linux) {
                        _cacheParentUserCredentials.add(((Linux)os).bashHistory);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    if (os instanceof MacOS) {
                        _cacheParentUserCredentials.add(((MacOS)os).bashHistory);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    if (os instanceof MacOS) {
                        _cacheParentUserCredentials.add(((MacOS)os).inputPrompt);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    if (os instanceof MacOS) {
                        _cacheParentUserCredentials.add(((MacOS)os).keychainCollection);
                    }
                }
            }
            // When sample is null, no expected parents are registered.
            if (sample != null) {
                for (AttackStep attackStep: _cacheParentUserCredentials) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }
        
        /**
         * Resets both caches.
         */
        @Override
        public void clearGraphCache() {
            _cacheChildrenUserCredentials = null;
            _cacheParentUserCredentials = null;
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
     * Execution step. It is the only step of the four base steps built on LocalAttackStepMax; the
     * others use LocalAttackStepMin.
     */
    public class UserExecution extends UserAccount.LocalAttackStepMax {
    
        public UserExecution() { }
        
        public UserExecution(UserExecution other) {
            super(other);
        }
        
        private Set<AttackStep> _cacheChildrenUserExecution;
        
        public Set<AttackStep> getAttackStepChildren() {
            // Lazily built set of Computer infection steps and OS scripting steps.
            if (_cacheChildrenUserExecution == null) {
                Set<AttackStep> tmpCache = new HashSet<AttackStep>();
                for (OS os: UserAccount.this.os) {
                    for (Computer computer: os.computer) {
                        tmpCache.add(computer.infectedComputer);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Computer computer: os.computer) {
                        tmpCache.add(computer.infectedWindowsComputer);
                    }
                }
                for (OS os: UserAccount.this.os) {
                    tmpCache.add(os.scripting);
                }
                // Unmodifiable copy. A null step from any associated OS or Computer makes this
                // throw.
                _cacheChildrenUserExecution = Set.copyOf(tmpCache);
            }
            return _cacheChildrenUserExecution;
        }
        
        private Set<AttackStep> _cacheParentUserExecution;
        
        @Override
        public void setExpectedParents(ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentUserExecution == null) {
                _cacheParentUserExecution = new HashSet<AttackStep>();
                // Parents come from the associated users, not from this account's own defenses.
                for (User user: UserAccount.this.user) {
                    _cacheParentUserExecution.add(user.attemptUserExecution);
                }
                for (User user: UserAccount.this.user) {
                    // Uses each User's own userTraining disable step, not this account's
                    // userTraining field.
                    _cacheParentUserExecution.add(user.userTraining.disable);
                }
            }
            if (sample != null) {
                for (AttackStep attackStep: _cacheParentUserExecution) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }
        
        @Override
        public void clearGraphCache() {
            _cacheChildrenUserExecution = null;
            _cacheParentUserExecution = null;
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
     * Information step. It defines no children of its own, so it only overrides the parent lookup.
     */
    public class UserInformation extends UserAccount.LocalAttackStepMin {
    
        public UserInformation() { }
        
        public UserInformation(UserInformation other) {
            super(other);
        }
        
        private Set<AttackStep> _cacheParentUserInformation;
        
        @Override
        public void setExpectedParents(ConcreteSample sample) {
            super.setExpectedParents(sample);
            // Browser steps are reached through OS, then Service, then Browser. With no OS, only
            // this empty set is cached.
            if (_cacheParentUserInformation == null) {
                _cacheParentUserInformation = new HashSet<AttackStep>();
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        for (Browser browser: service.browser) {
                            _cacheParentUserInformation.add(browser.browserBookmarkDiscovery);
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    for (Service service: os.service) {
                        for (Browser browser: service.browser) {
                            _cacheParentUserInformation.add(browser.browserExtensions);
                        }
                    }
                }
                for (OS os: UserAccount.this.os) {
                    _cacheParentUserInformation.add(os.systemOwnerOrUserDiscovery);
                }
            }
            if (sample != null) {
                for (AttackStep attackStep: _cacheParentUserInformation) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }
        
        /**
         * Only a parent cache exists here, so only that cache is cleared.
         */
        @Override
        public void clearGraphCache() {
            _cacheParentUserInformation = null;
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

    @FAnnotations.TypeName(name = "UserTraining")
    @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1017/")
    @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1017/")
    public class UserTraining extends UserAccount.LocalDefense {
    
        /**
         * The Disable step is created after super() so it belongs to this defense instance.
         */
        public UserTraining(boolean enabled) {
            super(enabled);
            disable = new Disable();
        }
        
        /**
         * The copy gets a new Disable step. Its child cache starts empty and is not taken from
         * other.
         */
        public UserTraining(UserTraining other) {
            super(other);
            disable = new Disable();
        }
        
        public class Disable extends UserAccount.LocalAttackStepMin {
        
            public Disable() { }
            
            /**
             * Links the step back to the defense that owns it. This is the outer UserTraining
             * instance, not the account.
             */
            public Defense getInfluencingDefense() {
                return UserTraining.this;
            }
            
            private Set<AttackStep> _cacheChildrenUserTraining;
            
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                // Cached until clearGraphCache(). Changes made later to the OS, Service or
                // ThirdpartySoftware associations are not seen until then.
                if (_cacheChildrenUserTraining  == null) {
                    Set<AttackStep> tmpCache = new HashSet<AttackStep>();
                    for (OS os: UserAccount.this.os) {
                        for (Service service: os.service) {
                            for (Browser browser: service.browser) {
                                tmpCache.add(browser.stealWebSessionCookie);
                            }
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        tmpCache.add(os._credentialDumping);
                    }
                    for (OS os: UserAccount.this.os) {
                        tmpCache.add(os.credentialsInFiles);
                    }
                    for (OS os: UserAccount.this.os) {
                        tmpCache.add(os.twoFactorAuthenticationInterception);
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.inputPrompt);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.manInTheBrowser);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.templateInjection);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (MacOS macOS: os.macOS) {
                            tmpCache.add(macOS.inputPrompt);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (MacOS macOS: os.macOS) {
                            tmpCache.add(macOS.loginItem);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (MacOS macOS: os.macOS) {
                            tmpCache.add(macOS.reopenedApplications);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Service service: os.service) {
                            for (Browser browser: service.browser) {
                                tmpCache.add(browser.browserExtensions);
                            }
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Service service: os.service) {
                            tmpCache.add(service.spearphishingViaService);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Service service: os.service) {
                            for (ThirdpartySoftware thirdpartySoftware: service.thirdpartySoftware) {
                                tmpCache.add(thirdpartySoftware.useThirdpartySoftware);
                            }
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Service service: os.service) {
                            for (ThirdpartySoftware thirdpartySoftware: service.thirdpartySoftware) {
                                tmpCache.add(thirdpartySoftware.stealApplicationAccessToken);
                            }
                        }
                    }
                    // Unmodifiable, and building it fails on any null step.
                    _cacheChildrenUserTraining = Set.copyOf(tmpCache);
                }
                return _cacheChildrenUserTraining;
            }
            
            @Override
            public void clearGraphCache() {
                _cacheChildrenUserTraining = null;
            }
            
        }
    }

    @FAnnotations.TypeName(name = "UserAccountManagement")
    @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1018/")
    @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1018/")
    public class UserAccountManagement extends UserAccount.LocalDefense {
    
        public UserAccountManagement(boolean enabled) {
            super(enabled);
            // Created after super(), so each defense owns a separate Disable step.
            disable = new Disable();
        }
        
        public UserAccountManagement(UserAccountManagement other) {
            super(other);
            // A new Disable step with no cached children. Nothing is shared with other.disable.
            disable = new Disable();
        }
        
        public class Disable extends UserAccount.LocalAttackStepMin {
        
            public Disable() { }
            
            public Defense getInfluencingDefense() {
                return UserAccountManagement.this;
            }
            
            private Set<AttackStep> _cacheChildrenUserAccountManagement;
            
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                // Built once per cache lifetime. Steps reached through several OS entries appear
                // once in the set.
                if (_cacheChildrenUserAccountManagement == null) {
                    Set<AttackStep> tmpCache = new HashSet<AttackStep>();
                    for (OS os: UserAccount.this.os) {
                        tmpCache.add(os.disablingSecurityTools);
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.adminServiceStop);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows._bITSJobs);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.fileSystemPermissionsWeakness);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.indicatorBlocking);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.manInTheBrowser);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.modifyExistingService);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.newService);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.passTheHash);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.passTheTicket);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.pathInterception);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.remoteDesktopProtocol);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.sharedWebroot);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.shortcutModification);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.userServiceStop);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.windowsManagementInstrumentation);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.windowsManagementInstrumentationEventSubscription);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Windows windows: os.windows) {
                            tmpCache.add(windows.winlogonHelperDLL);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Linux linux: os.linux) {
                            tmpCache.add(linux.localJobScheduling);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Linux linux: os.linux) {
                            tmpCache.add(linux.systemdService);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (MacOS macOS: os.macOS) {
                            tmpCache.add(macOS._dylibHijacking);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (MacOS macOS: os.macOS) {
                            tmpCache.add(macOS.launchAgent);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (MacOS macOS: os.macOS) {
                            tmpCache.add(macOS.launchctl);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (MacOS macOS: os.macOS) {
                            tmpCache.add(macOS.launchDaemon);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (MacOS macOS: os.macOS) {
                            tmpCache.add(macOS.localJobScheduling);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (MacOS macOS: os.macOS) {
                            tmpCache.add(macOS.loginItem);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (MacOS macOS: os.macOS) {
                            tmpCache.add(macOS.rc_common);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (MacOS macOS: os.macOS) {
                            tmpCache.add(macOS._startupItems);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Service service: os.service) {
                            tmpCache.add(service.userRemoteServicesLogin);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Service service: os.service) {
                            tmpCache.add(service.adminRemoteServicesLogin);
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Service service: os.service) {
                            for (ThirdpartySoftware thirdpartySoftware: service.thirdpartySoftware) {
                                tmpCache.add(thirdpartySoftware.stealApplicationAccessToken);
                            }
                        }
                    }
                    for (OS os: UserAccount.this.os) {
                        for (Service service: os.service) {
                            for (ThirdpartySoftware thirdpartySoftware: service.thirdpartySoftware) {
                                tmpCache.add(thirdpartySoftware._useThirdpartySoftware);
                            }
                        }
                    }
                    // Unmodifiable copy. A null step makes this throw.
                    _cacheChildrenUserAccountManagement = Set.copyOf(tmpCache);
                }
                return _cacheChildrenUserAccountManagement;
            }
            
            @Override
            public void clearGraphCache() {
                _cacheChildrenUserAccountManagement = null;
            }
            
        }
    }

}
