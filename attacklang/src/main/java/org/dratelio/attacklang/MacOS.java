/*
 * Models a macOS host as one element of an attack graph, holding one step object per macOS
 * technique plus the defenses it overrides or adds. Construction runs initAttackSteps and then
 * initLists, while the copy constructor rebuilds every field and then calls initLists; both paths
 * need every field set before the sets are built. Each step builds its children from this
 * element's own accounts, services and computers. It builds its expected parents mostly from the
 * accounts of the OS elements in the os association, plus some of this element's disabled
 * defenses. Both are cached per step until clearGraphCache runs. Hidden underscore steps gate
 * visible ones, and each defense's Disable step lists as children the techniques that name it as a
 * parent.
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
 * Model element for a macOS host. Each nested attack-step class links itself to other steps in the
 * model: forward to its children, and backward to its expected parents. Each nested defense class
 * adds macOS-specific steps to the children of its inherited disable step.
 */
@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "MacOS")
public class MacOS extends OS {

	/* ---------------------------------- Variables ----------------------------------- */

    @FAnnotations.Association(index = 1, name = "os")
    public Set<OS> os = new HashSet<OS>();

    /**
     * Reached from infectedOS and from this element's disabled operating-system-configuration
     * defense. InfectedOS and OperatingSystemConfiguration.Disable further down each add
     * bashHistory to their own children, so the link is written on both sides. A change to one
     * side needs the matching change on the other to keep the two directions in step.
     */
    @FAnnotations.Association(index = 2, name = "bashHistory")
	@FAnnotations.Display
    public BashHistory bashHistory;

    /**
     * Underscore-prefixed steps carry no Display annotation, so they stay hidden. Each one exists
     * only to feed its visible counterpart of the same name, which lists it as a parent.
     */
    @FAnnotations.Association(index = 3, name = "_bash_profileAndBashrc")
    public _bash_profileAndBashrc _bash_profileAndBashrc;

    /**
     * The visible half of the bash profile technique. Its parents are the hidden
     * _bash_profileAndBashrc gate and this element's own
     * RestrictFileAndDirectoryPermissions.Disable, which lists it among its children in turn. Its
     * only child is persistence.
     */
    @FAnnotations.Association(index = 4, name = "bash_profileAndBashrc")
	@FAnnotations.Display
    public Bash_profileAndBashrc bash_profileAndBashrc;

    /**
     * Displayed, yet its class overrides neither getAttackStepChildren nor setExpectedParents, so
     * this element gives it no edges of its own. Any links it has can only come from the base step
     * class.
     */
    @FAnnotations.Association(index = 5, name = "codeSigningCertificate")
	@FAnnotations.Display
    public CodeSigningCertificate codeSigningCertificate;

    /**
     * Hidden gate whose one child is clearCommandHistory. Its parents come from the OS elements in
     * the os association, including their restriction defenses, rather than from this element's
     * own defenses.
     */
    @FAnnotations.Association(index = 6, name = "_clearCommandHistory")
    public _clearCommandHistory _clearCommandHistory;

    /**
     * Visible counterpart reached from _clearCommandHistory or from this element's disabled
     * environment-variable-permissions defense. It leads to the log-analysis and
     * host-forensic-analysis bypass steps.
     */
    @FAnnotations.Association(index = 7, name = "clearCommandHistory")
	@FAnnotations.Display
    public ClearCommandHistory clearCommandHistory;

    /**
     * Hidden gate fed by the user rights and the disabled user account management of each user
     * account on the associated OS elements. Its only child is dylibHijacking.
     */
    @FAnnotations.Association(index = 8, name = "_dylibHijacking")
    public _dylibHijacking _dylibHijacking;

    /**
     * Visible step whose children are one privilege-escalation step per service on this element.
     * With no services it has no children at all, not even persistence.
     */
    @FAnnotations.Association(index = 9, name = "dylibHijacking")
	@FAnnotations.Display
    public DylibHijacking dylibHijacking;

    /**
     * Parented by user rights on the associated OS elements and by this element's disabled
     * execution prevention. It leads to masquerading and to the admin rights of root admins
     * reached through this element's admin accounts.
     */
    @FAnnotations.Association(index = 10, name = "elevatedExecutionWithPrompt")
	@FAnnotations.Display
    public ElevatedExecutionWithPrompt elevatedExecutionWithPrompt;

    /**
     * Leads to persistence and to each service's privilege-escalation step. It is fed by root
     * admin rights on the associated OS elements or by this element's disabled feature-removal
     * defense.
     */
    @FAnnotations.Association(index = 11, name = "emond")
	@FAnnotations.Display
    public Emond emond;

	/**
	 * Fed by user rights, root admin rights or disabled execution prevention. It leads to the
	 * application-whitelisting bypass and antivirus bypass steps of this element.
	 */
	@FAnnotations.Association(index = 12, name = "gatekeeperBypass")
	@FAnnotations.Display
	public GatekeeperBypass gatekeeperBypass;

	/**
	 * Leads to the create-user-account step of every admin account on this element, whether that
	 * account is a Root or not. It is fed by root admin rights or by disabled operating-system
	 * configuration.
	 */
	@FAnnotations.Association(index = 13, name = "hiddenUsers")
	@FAnnotations.Display
	public HiddenUsers hiddenUsers;

    /**
     * Only parents are defined for this step. No children override exists in its class, so
     * whatever children it has come from the base step class alone.
     */
    @FAnnotations.Association(index = 14, name = "hiddenWindow")
	@FAnnotations.Display
    public HiddenWindow hiddenWindow;

    /**
     * Reached from user rights or from either of two disabled defenses, environment-variable
     * permissions and operating-system configuration. Each of those Disable classes lists
     * hISTCONTROL as a child.
     */
    @FAnnotations.Association(index = 15, name = "hISTCONTROL")
	@FAnnotations.Display
    public HISTCONTROL hISTCONTROL;

    /**
     * Leads to appleScript and to the credentials of every user account on this element. It is fed
     * by user rights or disabled user training on the associated OS elements.
     */
    @FAnnotations.Association(index = 16, name = "inputPrompt")
	@FAnnotations.Display
    public InputPrompt inputPrompt;

    /**
     * Leads to rootkit. Four kinds of parent feed it: disabled privileged account management of
     * each admin account, root admin rights, and this element's disabled antivirus and execution
     * prevention.
     */
    @FAnnotations.Association(index = 17, name = "kernelModulesAndExtensions")
	@FAnnotations.Display
    public KernelModulesAndExtensions kernelModulesAndExtensions;

    /**
     * Leads to persistence. Its parents are user rights, disabled user account management and root
     * admin rights, all taken from the associated OS elements.
     */
    @FAnnotations.Association(index = 18, name = "launchAgent")
	@FAnnotations.Display
    public LaunchAgent launchAgent;

    /**
     * Uses the same parent rules as launchAgent but leads to executeCode and the three
     * whitelisting-bypass steps. ExecuteCode lists launchctl back among its parents.
     */
    @FAnnotations.Association(index = 19, name = "launchctl")
	@FAnnotations.Display
    public Launchctl launchctl;

    /**
     * Leads to persistence and to service privilege escalation. Unlike launchAgent, plain user
     * rights are not among its parents. Only disabled user account management and root admin
     * rights feed it.
     */
    @FAnnotations.Association(index = 20, name = "launchDaemon")
	@FAnnotations.Display
    public LaunchDaemon launchDaemon;

    /**
     * Three of this element's disabled defenses are among its parents: audit, code signing and
     * execution prevention. Each of those three Disable classes adds lC_LOAD_DYLIB_Addition to its
     * children.
     */
    @FAnnotations.Association(index = 21, name = "lC_LOAD_DYLIB_Addition")
	@FAnnotations.Display
    public LC_LOAD_DYLIB_Addition lC_LOAD_DYLIB_Addition;

    /**
     * Leads to the three whitelisting-bypass steps. It is parented by user rights, by the disabled
     * privileged account management of each admin account, and by disabled code signing.
     */
    @FAnnotations.Association(index = 22, name = "lC_MAINHijacking")
	@FAnnotations.Display
    public LC_MAINHijacking lC_MAINHijacking;

    /**
     * Leads to persistence and to the admin rights of root admins on this element. It is fed by
     * the same three kinds of parent as launchAgent.
     */
    @FAnnotations.Association(index = 23, name = "localJobScheduling")
	@FAnnotations.Display
    public LocalJobScheduling localJobScheduling;

    /**
     * Leads to persistence. Every parent is derived per user account on the associated OS
     * elements: its rights, its disabled user training and its disabled account management.
     */
    @FAnnotations.Association(index = 24, name = "loginItem")
	@FAnnotations.Display
    public LoginItem loginItem;

    /**
     * Leads to root admin rights. It is the only step in this element whose parents include the
     * fileAndDirectoryPermissionsModification step of each associated OS element.
     */
    @FAnnotations.Association(index = 25, name = "logonScripts")
	@FAnnotations.Display
    public LogonScripts logonScripts;

    /**
     * Has five children: executeCode, persistence and the three whitelisting-bypass steps. It is
     * also one of the five parents that ExecuteCode adds.
     */
    @FAnnotations.Association(index = 26, name = "plistModification")
	@FAnnotations.Display
    public PlistModification plistModification;

    /**
     * Leads to bypassing defensive network service scanning. Its parents include the disabled
     * traffic filter of firewalls reached four associations away, through OS, computer, router and
     * firewall.
     */
    @FAnnotations.Association(index = 27, name = "portKnocking")
	@FAnnotations.Display
    public PortKnocking portKnocking;

    /**
     * Leads to persistence, fed only by disabled user account management and root admin rights on
     * the associated OS elements.
     */
    @FAnnotations.Association(index = 28, name = "rc_common")
	@FAnnotations.Display
    public Rc_common rc_common;

    /**
     * Leads to persistence. It is fed by user rights, disabled user training, or this element's
     * disabled feature-removal defense.
     */
    @FAnnotations.Association(index = 29, name = "reopenedApplications")
	@FAnnotations.Display
    public ReopenedApplications reopenedApplications;

    /**
     * Min-type step between root admin rights and keychainCollection. KeychainCollection lists
     * securitydMemory back as one of its parents.
     */
    @FAnnotations.Association(index = 30, name = "securitydMemory")
	@FAnnotations.Display
    public SecuritydMemory securitydMemory;

    /**
     * Leads to service privilege escalation and to persistence. It is fed by user rights or by
     * disabled operating-system configuration.
     */
    @FAnnotations.Association(index = 31, name = "setuidAndSetgid")
	@FAnnotations.Display
    public SetuidAndSetgid setuidAndSetgid;

    /**
     * Min-type step from user rights to executeCode, with no defense among its parents.
     */
    @FAnnotations.Association(index = 32, name = "source")
	@FAnnotations.Display
    public Source source;

    /**
     * Leads to SSH credential interception. Its parents include five of this element's disabled
     * defenses, and each of those five Disable classes adds sshHijacking as a child.
     */
    @FAnnotations.Association(index = 33, name = "sshHijacking")
	@FAnnotations.Display
    public SshHijacking sshHijacking;

    /**
     * Hidden gate from user rights to sudo.
     */
    @FAnnotations.Association(index = 34, name = "_sudo")
    public _sudo _sudo;

	/**
	 * Visible sudo step leading to service privilege escalation. Its parents are the hidden gate,
	 * the disabled privileged account management of each admin account, and disabled
	 * file-permission restriction.
	 */
	@FAnnotations.Association(index = 35, name = "sudo")
	@FAnnotations.Display
	public Sudo sudo;

    /**
     * Hidden gate from user rights to sudoCaching.
     */
    @FAnnotations.Association(index = 36, name = "_sudoCaching")
    public _sudoCaching _sudoCaching;

    /**
     * Shaped like sudo, but its element-level defense parent is disabled operating-system
     * configuration rather than file-permission restriction.
     */
    @FAnnotations.Association(index = 37, name = "sudoCaching")
	@FAnnotations.Display
    public SudoCaching sudoCaching;

    /**
     * Min-type step leading to executeCode and persistence, fed by user rights or root admin
     * rights.
     */
    @FAnnotations.Association(index = 38, name = "trap")
	@FAnnotations.Display
    public Trap trap;

    /**
     * Leads to the collect-video step of each computer associated with this element.
     */
    @FAnnotations.Association(index = 39, name = "videoCapture")
	@FAnnotations.Display
    public VideoCapture videoCapture;

    /**
     * Leads to attempted user execution for the users of this element's computers.
     */
    @FAnnotations.Association(index = 40, name = "spaceAfterFileName")
	@FAnnotations.Display
    public SpaceAfterFileName spaceAfterFileName;

    /**
     * Leads to network share discovery on the internal networks behind this element's computers'
     * routers.
     */
    @FAnnotations.Association(index = 41, name = "networkShareDiscovery")
	@FAnnotations.Display
    public NetworkShareDiscovery networkShareDiscovery;

    /**
     * User-level counterpart of adminSecuritySoftwareDiscovery. It has the same children, but is
     * fed by user rights rather than root admin rights.
     */
    @FAnnotations.Association(index = 42, name = "userSecuritySoftwareDiscovery")
	@FAnnotations.Display
    public UserSecuritySoftwareDiscovery userSecuritySoftwareDiscovery;

    /**
     * Admin-level counterpart of userSecuritySoftwareDiscovery, fed by root admin rights on the
     * associated OS elements.
     */
    @FAnnotations.Association(index = 43, name = "adminSecuritySoftwareDiscovery")
	@FAnnotations.Display
    public AdminSecuritySoftwareDiscovery adminSecuritySoftwareDiscovery;

    /**
     * Its only child is scripting, and this element gives it no parents.
     */
    @FAnnotations.Association(index = 44, name = "windowsManagementInstrumentation")
	@FAnnotations.Display
    public WindowsManagementInstrumentation windowsManagementInstrumentation;

    /**
     * Leads to the credentials of every user account on this element. It is fed by root admin
     * rights, by securitydMemory, or by disabled password policies.
     */
    @FAnnotations.Association(index = 45, name = "keychainCollection")
	@FAnnotations.Display
    public KeychainCollection keychainCollection;

    /**
     * Leads to executeCode. inputPrompt and disabled code signing are among its parents, along
     * with user rights.
     */
    @FAnnotations.Association(index = 46, name = "appleScript")
	@FAnnotations.Display
    public AppleScript appleScript;

    /**
     * Hidden gate for startupItems. Unlike the other hidden gates, its class extends the max-type
     * base rather than the min-type one.
     */
    @FAnnotations.Association(index = 47, name = "_startupItems")
    public _startupItems _startupItems;

    /**
     * Visible step reached from the hidden gate or from this element's disabled file-permission
     * restriction.
     */
    @FAnnotations.Association(index = 48, name = "startupItems")
	@FAnnotations.Display
    public StartupItems startupItems;

    /**
     * The only defense field declared in this class. The other defenses are inherited fields that
     * hold MacOS subclasses of OS defenses, while this one's class extends LocalDefense. It is
     * still built in initAttackSteps, copied in the copy constructor, and added to both sets in
     * initLists.
     */
    @FAnnotations.Association(index = 49, name = "environmentVariablePermissions")
	@FAnnotations.Display
    public EnvironmentVariablePermissions environmentVariablePermissions;

	/* ------------------------------------ Methods ------------------------------------ */

    public MacOS() {
        // A macOS element built without an argument starts with every defense disabled, because
        // DefaultValue.False is passed through to initAttackSteps.
        this(DefaultValue.False);
    }

    /**
     * value is read only inside initAttackSteps, where value.get() seeds every defense. Attack
     * steps take no value, so it has no effect on them.
     */
    public MacOS(final DefaultValue value) {
        super();
        // Order matters. initLists reads every step and defense field, and Set.copyOf rejects null
        // elements, so all fields must be assigned before initLists runs.
        initAttackSteps(value);
        initLists();
    }

    /**
     * Copy constructor. Each step and defense is rebuilt through its own copy constructor, so the
     * copy never shares step objects with the source. Inherited steps such as executeCode,
     * infectedOS and the OS defenses are replaced here with the macOS subclasses.
     */
    public MacOS(final MacOS copy) {
        // Copies the inherited state first. The assignments that follow then overwrite every
        // inherited step and defense field that MacOS shares with OS, so the copy ends up with
        // macOS types throughout.
        super(copy);
        bashHistory = new BashHistory(copy.bashHistory);
        _bash_profileAndBashrc = new _bash_profileAndBashrc(copy._bash_profileAndBashrc);
        bash_profileAndBashrc = new Bash_profileAndBashrc(copy.bash_profileAndBashrc);
        codeSigningCertificate = new CodeSigningCertificate(copy.codeSigningCertificate);
        _clearCommandHistory = new _clearCommandHistory(copy._clearCommandHistory);
        clearCommandHistory = new ClearCommandHistory(copy.clearCommandHistory);
        _dylibHijacking = new _dylibHijacking(copy._dylibHijacking);
        dylibHijacking = new DylibHijacking(copy.dylibHijacking);
        elevatedExecutionWithPrompt = new ElevatedExecutionWithPrompt(copy.elevatedExecutionWithPrompt);
        emond = new Emond(copy.emond);
        // The constructor takes OS.ExecuteCode, so the source's field is passed without a cast.
        // Whatever subtype the source holds, the copy is always the macOS ExecuteCode, which adds
        // infected-macOS children.
        executeCode = new ExecuteCode(copy.executeCode);
        gatekeeperBypass = new GatekeeperBypass(copy.gatekeeperBypass);
        hiddenUsers = new HiddenUsers(copy.hiddenUsers);
        hiddenWindow = new HiddenWindow(copy.hiddenWindow);
        hISTCONTROL = new HISTCONTROL(copy.hISTCONTROL);
        // As with executeCode, the constructor accepts OS.InfectedOS, and the result is always the
        // macOS subclass that adds bashHistory to its children.
        infectedOS = new InfectedOS(copy.infectedOS);
        inputPrompt = new InputPrompt(copy.inputPrompt);
        kernelModulesAndExtensions = new KernelModulesAndExtensions(copy.kernelModulesAndExtensions);
        launchAgent = new LaunchAgent(copy.launchAgent);
        launchctl = new Launchctl(copy.launchctl);
        launchDaemon = new LaunchDaemon(copy.launchDaemon);
        lC_LOAD_DYLIB_Addition = new LC_LOAD_DYLIB_Addition(copy.lC_LOAD_DYLIB_Addition);
        lC_MAINHijacking = new LC_MAINHijacking(copy.lC_MAINHijacking);
        localJobScheduling = new LocalJobScheduling(copy.localJobScheduling);
        loginItem = new LoginItem(copy.loginItem);
        logonScripts = new LogonScripts(copy.logonScripts);
        plistModification = new PlistModification(copy.plistModification);
        portKnocking = new PortKnocking(copy.portKnocking);
        rc_common = new Rc_common(copy.rc_common);
        reopenedApplications = new ReopenedApplications(copy.reopenedApplications);
        securitydMemory = new SecuritydMemory(copy.securitydMemory);
        setuidAndSetgid = new SetuidAndSetgid(copy.setuidAndSetgid);
        source = new Source(copy.source);
        sshHijacking = new SshHijacking(copy.sshHijacking);
        _sudo = new _sudo(copy._sudo);
        sudo = new Sudo(copy.sudo);
        _sudoCaching = new _sudoCaching(copy._sudoCaching);
        sudoCaching = new SudoCaching(copy.sudoCaching);
        trap = new Trap(copy.trap);
        videoCapture = new VideoCapture(copy.videoCapture);
        spaceAfterFileName = new SpaceAfterFileName(copy.spaceAfterFileName);
        networkShareDiscovery = new NetworkShareDiscovery(copy.networkShareDiscovery);
        userSecuritySoftwareDiscovery = new UserSecuritySoftwareDiscovery(copy.userSecuritySoftwareDiscovery);
        adminSecuritySoftwareDiscovery = new AdminSecuritySoftwareDiscovery(copy.adminSecuritySoftwareDiscovery);
        windowsManagementInstrumentation = new WindowsManagementInstrumentation(copy.windowsManagementInstrumentation);
        keychainCollection = new KeychainCollection(copy.keychainCollection);
        appleScript = new AppleScript(copy.appleScript);
        _startupItems = new _startupItems(copy._startupItems);
        startupItems = new StartupItems(copy.startupItems);
        // Defense copies go through constructors that call the OS copy constructor. Each then
        // creates a new Disable bound to the new defense and, through it, to this element.
        antivirus = new Antivirus(copy.antivirus);
        audit = new Audit(copy.audit);
        codeSigning = new CodeSigning(copy.codeSigning);
        disableOrRemoveFeatureOrProgram = new DisableOrRemoveFeatureOrProgram(copy.disableOrRemoveFeatureOrProgram);
        executionPrevention = new ExecutionPrevention(copy.executionPrevention);
        // Copied through its own MacOS type, since this defense has no OS base class to copy
        // through.
        environmentVariablePermissions = new EnvironmentVariablePermissions(copy.environmentVariablePermissions);
        operatingSystemConfiguration = new OperatingSystemConfiguration(copy.operatingSystemConfiguration);
        passwordPolicies = new PasswordPolicies(copy.passwordPolicies);
        privilegedAccountManagement = new PrivilegedAccountManagement(copy.privilegedAccountManagement);
        restrictFileAndDirectoryPermissions = new RestrictFileAndDirectoryPermissions(copy.restrictFileAndDirectoryPermissions);
        userAccountControl = new UserAccountControl(copy.userAccountControl);
        // Must come last, after every field above is replaced. Otherwise the attack-step and
        // defense sets would hold objects from the source model, or nulls.
        initLists();
    }

    /**
     * Registers the "os" association on top of the inherited ones, with a lower bound of 0 and no
     * practical upper bound.
     */
    @Override
    public void registerAssociations() {
        super.registerAssociations();
        // Registration is keyed by getClass(), so a subclass of MacOS registers the association
        // under its own runtime class rather than MacOS.
        AssociationManager.addSupportedAssociationMultiple(getClass(),
                "os", OS.class, 0, Integer.MAX_VALUE, AutoLangLink.macOS_os);
    }

    /**
     * Rebuilds the attackSteps and defenses sets as the inherited entries plus the macOS ones,
     * then refreshes the element map. Calling it again is harmless, because the sets are rebuilt
     * from the current fields.
     */
    protected void initLists() {
        // Runs first so that this.attackSteps and this.defenses already hold the inherited
        // entries, which the local sets below start from.
        super.initLists();

        // The local set shadows the field. The field is reached only through this., and it is
        // replaced only once the local set is complete.
        final Set<AttackStep> attackSteps = new HashSet<>();
        // Starting from the inherited set keeps the steps registered by OS. Since the set is a
        // HashSet, an overridden step that is added again, such as executeCode, is stored only
        // once.
        attackSteps.addAll(this.attackSteps);
        attackSteps.add(bashHistory);
        attackSteps.add(_bash_profileAndBashrc);
        attackSteps.add(bash_profileAndBashrc);
        attackSteps.add(codeSigningCertificate);
        attackSteps.add(_clearCommandHistory);
        attackSteps.add(clearCommandHistory);
        attackSteps.add(_dylibHijacking);
        attackSteps.add(dylibHijacking);
        attackSteps.add(elevatedExecutionWithPrompt);
        attackSteps.add(emond);
        attackSteps.add(executeCode);
        attackSteps.add(gatekeeperBypass);
        attackSteps.add(hiddenUsers);
        attackSteps.add(hiddenWindow);
        attackSteps.add(hISTCONTROL);
        attackSteps.add(infectedOS);
        attackSteps.add(inputPrompt);
        attackSteps.add(kernelModulesAndExtensions);
        attackSteps.add(launchAgent);
        attackSteps.add(launchctl);
        attackSteps.add(launchDaemon);
        attackSteps.add(lC_LOAD_DYLIB_Addition);
        attackSteps.add(lC_MAINHijacking);
        attackSteps.add(localJobScheduling);
        attackSteps.add(loginItem);
        attackSteps.add(logonScripts);
        attackSteps.add(plistModification);
        attackSteps.add(portKnocking);
        attackSteps.add(rc_common);
        attackSteps.add(reopenedApplications);
        attackSteps.add(securitydMemory);
        attackSteps.add(setuidAndSetgid);
        attackSteps.add(source);
        attackSteps.add(sshHijacking);
        attackSteps.add(_sudo);
        attackSteps.add(sudo);
        attackSteps.add(_sudoCaching);
        attackSteps.add(sudoCaching);
        attackSteps.add(trap);
        attackSteps.add(videoCapture);
        attackSteps.add(spaceAfterFileName);
        attackSteps.add(networkShareDiscovery);
        attackSteps.add(userSecuritySoftwareDiscovery);
        attackSteps.add(adminSecuritySoftwareDiscovery);
        attackSteps.add(windowsManagementInstrumentation);
        attackSteps.add(keychainCollection);
        attackSteps.add(appleScript);
        attackSteps.add(_startupItems);
        attackSteps.add(startupItems);
        // For defenses, the disable step is what gets registered as an attack step, while the
        // defense object itself goes into the defenses set below.
        attackSteps.add(antivirus.disable);
        attackSteps.add(audit.disable);
        attackSteps.add(codeSigning.disable);
        attackSteps.add(disableOrRemoveFeatureOrProgram.disable);
        attackSteps.add(executionPrevention.disable);
        attackSteps.add(environmentVariablePermissions.disable);
        attackSteps.add(operatingSystemConfiguration.disable);
        attackSteps.add(passwordPolicies.disable);
        attackSteps.add(privilegedAccountManagement.disable);
        attackSteps.add(restrictFileAndDirectoryPermissions.disable);
        attackSteps.add(userAccountControl.disable);
        // Set.copyOf makes the result unmodifiable and throws on any null element. Every field
        // added above must therefore already be initialised.
        this.attackSteps = Set.copyOf(attackSteps);

        // Built the same way as the step set: inherited defenses first, then the MacOS ones. An
        // object already in the inherited set is stored only once. environmentVariablePermissions
        // is the only entry here whose type does not extend an OS defense.
        final Set<Defense> defenses = new HashSet<>();
        defenses.addAll(this.defenses);
        defenses.add(antivirus);
        defenses.add(audit);
        defenses.add(codeSigning);
        defenses.add(disableOrRemoveFeatureOrProgram);
        defenses.add(executionPrevention);
        defenses.add(environmentVariablePermissions);
        defenses.add(operatingSystemConfiguration);
        defenses.add(passwordPolicies);
        defenses.add(privilegedAccountManagement);
        defenses.add(restrictFileAndDirectoryPermissions);
        defenses.add(userAccountControl);
        // The finished set is unmodifiable, and a null defense field would throw
        // NullPointerException here, just as a null step does above.
        this.defenses = Set.copyOf(defenses);

        // Runs after both sets are final, so the element map sees the completed macOS lists.
        fillElementMap();
    }

    /**
     * Creates fresh step and defense objects. super runs first so that the OS fields exist. The
     * macOS assignments then replace the inherited ones where the types overlap (executeCode,
     * infectedOS, the OS defenses).
     */
    protected void initAttackSteps(final DefaultValue value) {
        // Objects that super creates for executeCode, infectedOS and the OS defenses are dropped
        // once this method overwrites those fields. Anything super assigns to fields not named
        // here is kept as is.
        super.initAttackSteps(value);
        bashHistory = new BashHistory();
        _bash_profileAndBashrc = new _bash_profileAndBashrc();
        bash_profileAndBashrc = new Bash_profileAndBashrc();
        codeSigningCertificate = new CodeSigningCertificate();
        _clearCommandHistory = new _clearCommandHistory();
        clearCommandHistory = new ClearCommandHistory();
        _dylibHijacking = new _dylibHijacking();
        dylibHijacking = new DylibHijacking();
        elevatedExecutionWithPrompt = new ElevatedExecutionWithPrompt();
        emond = new Emond();
        // executeCode and infectedOS are inherited fields. Assigning the macOS subclasses here
        // means every reader of those fields, including other steps' child and parent lists, gets
        // the extended types.
        executeCode = new ExecuteCode();
        gatekeeperBypass = new GatekeeperBypass();
        hiddenUsers = new HiddenUsers();
        hiddenWindow = new HiddenWindow();
        hISTCONTROL = new HISTCONTROL();
        infectedOS = new InfectedOS();
        inputPrompt = new InputPrompt();
        kernelModulesAndExtensions = new KernelModulesAndExtensions();
        launchAgent = new LaunchAgent();
        launchctl = new Launchctl();
        launchDaemon = new LaunchDaemon();
        lC_LOAD_DYLIB_Addition = new LC_LOAD_DYLIB_Addition();
        lC_MAINHijacking = new LC_MAINHijacking();
        localJobScheduling = new LocalJobScheduling();
        loginItem = new LoginItem();
        logonScripts = new LogonScripts();
        plistModification = new PlistModification();
        portKnocking = new PortKnocking();
        rc_common = new Rc_common();
        reopenedApplications = new ReopenedApplications();
        securitydMemory = new SecuritydMemory();
        setuidAndSetgid = new SetuidAndSetgid();
        source = new Source();
        sshHijacking = new SshHijacking();
        _sudo = new _sudo();
        sudo = new Sudo();
        _sudoCaching = new _sudoCaching();
        sudoCaching = new SudoCaching();
        trap = new Trap();
        videoCapture = new VideoCapture();
        spaceAfterFileName = new SpaceAfterFileName();
        networkShareDiscovery = new NetworkShareDiscovery();
        userSecuritySoftwareDiscovery = new UserSecuritySoftwareDiscovery();
        adminSecuritySoftwareDiscovery = new AdminSecuritySoftwareDiscovery();
        windowsManagementInstrumentation = new WindowsManagementInstrumentation();
        keychainCollection = new KeychainCollection();
        appleScript = new AppleScript();
        _startupItems = new _startupItems();
        startupItems = new StartupItems();
        // value.get() gives the initial enabled state. Every defense on this element starts with
        // the same state.
        antivirus = new Antivirus(value.get());
        audit = new Audit(value.get());
        codeSigning = new CodeSigning(value.get());
        disableOrRemoveFeatureOrProgram = new DisableOrRemoveFeatureOrProgram(value.get());
        executionPrevention = new ExecutionPrevention(value.get());
        // The one defense here built from a class that does not extend an OS defense. It still
        // receives the same value.get() state as the rest.
        environmentVariablePermissions = new EnvironmentVariablePermissions(value.get());
        operatingSystemConfiguration = new OperatingSystemConfiguration(value.get());
        passwordPolicies = new PasswordPolicies(value.get());
        privilegedAccountManagement = new PrivilegedAccountManagement(value.get());
        restrictFileAndDirectoryPermissions = new RestrictFileAndDirectoryPermissions(value.get());
        userAccountControl = new UserAccountControl(value.get());
    }

    /**
     * Returns a new, empty set on every call, so no element of this type takes part in TTC
     * colouring.
     */
    public Set<ModelElement> getTTCColoringElements() {
        return new HashSet<ModelElement>();
    }

    /**
     * Drops every cached child and parent set so that they are recomputed from the current
     * associations. This must run after any association change, or the stale graph links would
     * stay in use.
     */
    @Override
    public void clearGraphCache() {
        // Resets the inherited steps first. If the inherited method also reaches executeCode,
        // infectedOS or the OS defenses, the calls below clear those caches again, which only
        // writes null a second time.
        super.clearGraphCache();
        bashHistory.clearGraphCache();
        _bash_profileAndBashrc.clearGraphCache();
        bash_profileAndBashrc.clearGraphCache();
        codeSigningCertificate.clearGraphCache();
        _clearCommandHistory.clearGraphCache();
        clearCommandHistory.clearGraphCache();
        _dylibHijacking.clearGraphCache();
        dylibHijacking.clearGraphCache();
        elevatedExecutionWithPrompt.clearGraphCache();
        emond.clearGraphCache();
        // executeCode's override also calls the OS-level clearGraphCache, so its inherited cache
        // is reset along with the macOS one.
        executeCode.clearGraphCache();
        gatekeeperBypass.clearGraphCache();
        hiddenUsers.clearGraphCache();
        hiddenWindow.clearGraphCache();
        hISTCONTROL.clearGraphCache();
        infectedOS.clearGraphCache();
        inputPrompt.clearGraphCache();
        kernelModulesAndExtensions.clearGraphCache();
        launchAgent.clearGraphCache();
        launchctl.clearGraphCache();
        launchDaemon.clearGraphCache();
        lC_LOAD_DYLIB_Addition.clearGraphCache();
        lC_MAINHijacking.clearGraphCache();
        localJobScheduling.clearGraphCache();
        loginItem.clearGraphCache();
        logonScripts.clearGraphCache();
        plistModification.clearGraphCache();
        portKnocking.clearGraphCache();
        rc_common.clearGraphCache();
        reopenedApplications.clearGraphCache();
        securitydMemory.clearGraphCache();
        setuidAndSetgid.clearGraphCache();
        source.clearGraphCache();
        sshHijacking.clearGraphCache();
        _sudo.clearGraphCache();
        sudo.clearGraphCache();
        _sudoCaching.clearGraphCache();
        sudoCaching.clearGraphCache();
        trap.clearGraphCache();
        videoCapture.clearGraphCache();
        spaceAfterFileName.clearGraphCache();
        networkShareDiscovery.clearGraphCache();
        userSecuritySoftwareDiscovery.clearGraphCache();
        adminSecuritySoftwareDiscovery.clearGraphCache();
        windowsManagementInstrumentation.clearGraphCache();
        keychainCollection.clearGraphCache();
        appleScript.clearGraphCache();
        _startupItems.clearGraphCache();
        startupItems.clearGraphCache();
        // For defenses, only the disable step holds graph caches.
        antivirus.disable.clearGraphCache();
        audit.disable.clearGraphCache();
        codeSigning.disable.clearGraphCache();
        disableOrRemoveFeatureOrProgram.disable.clearGraphCache();
        executionPrevention.disable.clearGraphCache();
        environmentVariablePermissions.disable.clearGraphCache();
        operatingSystemConfiguration.disable.clearGraphCache();
        passwordPolicies.disable.clearGraphCache();
        privilegedAccountManagement.disable.clearGraphCache();
        restrictFileAndDirectoryPermissions.disable.clearGraphCache();
        userAccountControl.disable.clearGraphCache();
    }

	/* ------------------------------------ Classes ------------------------------------ */

    public class LocalAttackStepMin extends AttackStepMin {

        /**
         * Min-type base for this element's steps. The no-argument form serves the step classes'
         * default constructors, and the copy form serves their copy constructors.
         */
        LocalAttackStepMin() {
        }

        LocalAttackStepMin(final LocalAttackStepMin copy) {
            super(copy);
        }

        /**
         * Reports the enclosing element as the container. A step built inside a copy belongs to
         * the copy, because the copy constructor creates every step from the copy's own context.
         */
        @Override
        public FClass getContainerFClass() {
            return MacOS.this;
        }

    }

    /**
     * Max-type step whose container is always the enclosing MacOS instance.
     */
    public class LocalAttackStepMax extends AttackStepMax {

        LocalAttackStepMax() {
        }

        LocalAttackStepMax(final LocalAttackStepMax copy) {
            super(copy);
        }

        /**
         * Same container rule as the min-type base: each max-type step reports the MacOS instance
         * that created it.
         */
        @Override
        public FClass getContainerFClass() {
            return MacOS.this;
        }

    }

    /**
     * Defense whose container is always the enclosing MacOS instance. The boolean constructor sets
     * its initial enabled state.
     */
    public class LocalDefense extends Defense {

        LocalDefense() {
        }

        LocalDefense(final LocalDefense copy) {
            super(copy);
        }

        /**
         * EnvironmentVariablePermissions reaches the base Defense through this constructor,
         * passing on the value.get() state chosen in initAttackSteps.
         */
        LocalDefense(final boolean enabled) {
            super(enabled);
        }

        @Override
        public FClass getContainerFClass() {
            return MacOS.this;
        }
    }

    /**
     * Leads to indicator removal, to the credentials of every root admin under each admin account,
     * and to the credentials of every user account. Its parents are infectedOS and the disabled
     * operating-system-configuration defense.
     */
    public class BashHistory extends LocalAttackStepMax {

        public BashHistory() {
        }

        public BashHistory(final BashHistory copy) {
            super(copy);
        }

        /**
         * Children cache. Example: two admin accounts with one root admin each, plus three user
         * accounts, give 1 + 2 + 3 = 6 children. With no accounts, only indicatorRemovalOnHost
         * remains.
         */
        private Set<AttackStep> _cacheChildrenBashHistory;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            // Computed once and reused until clearGraphCache resets it to null. The stored set is
            // unmodifiable.
            if (_cacheChildrenBashHistory == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // This test always holds inside MacOS. It is kept only to match the shape of the
                // other blocks.
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.indicatorRemovalOnHost);
                }
                if (MacOS.this instanceof MacOS) {
                    // Root admins are found through each admin account's rootAdmin association,
                    // not by the Root type test used in parent lists. A root admin shared by two
                    // admin accounts adds its credentials only once.
                    for (final AdminAccount o_adminAccount : MacOS.this.adminAccount) {
                        for (final Root o_rootAdmin : o_adminAccount.rootAdmin) {
                            set.add(o_rootAdmin.adminCredentials);
                        }
                    }
                }
                if (MacOS.this instanceof MacOS) {
                    // Uses this element's own user accounts, not those of the associated OS
                    // elements. A null userCredentials would make Set.copyOf throw
                    // NullPointerException.
                    for (final UserAccount o_userAccount : MacOS.this.userAccount) {
                        set.add(o_userAccount.userCredentials);
                    }
                }
                _cacheChildrenBashHistory = Set.copyOf(set);
            }
            return _cacheChildrenBashHistory;
        }

        private Set<AttackStep> _cacheParentBashHistory;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            // super runs before the local parent set is used, so any parents the base class
            // registers are registered first.
            super.setExpectedParents(sample);
            // This parent cache stays a mutable HashSet, unlike the children cache, but nothing
            // here modifies it after it is built.
            if (_cacheParentBashHistory == null) {
                _cacheParentBashHistory = new HashSet<AttackStep>();
                _cacheParentBashHistory.add(MacOS.this.infectedOS);
                _cacheParentBashHistory.add(MacOS.this.operatingSystemConfiguration.disable);
            }
            // With a null sample the cache is still filled but nothing is registered, so a null
            // call only prepares the cache.
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentBashHistory) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            // Both caches are dropped together. The next getAttackStepChildren or
            // setExpectedParents call rebuilds from the current associations.
            _cacheChildrenBashHistory = null;
            _cacheParentBashHistory = null;
        }

        /**
         * All three trace flags report false for this step, as they do for every step class in
         * this element that defines them.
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
     * Hidden gate for bash_profileAndBashrc. Its parents are user rights from every user account,
     * and admin rights from root admins only, on every associated OS.
     */
    public class _bash_profileAndBashrc extends LocalAttackStepMin {

        public _bash_profileAndBashrc() {
        }

        public _bash_profileAndBashrc(final _bash_profileAndBashrc copy) {
            super(copy);
        }

        /**
         * Always exactly one child, the visible bash profile step, whatever the associations hold.
         */
        private Set<AttackStep> _cacheChildren_bash_profileAndBashrc;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildren_bash_profileAndBashrc == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                set.add(MacOS.this.bash_profileAndBashrc);
                _cacheChildren_bash_profileAndBashrc = Set.copyOf(set);
            }
            return _cacheChildren_bash_profileAndBashrc;
        }

        private Set<AttackStep> _cacheParent_bash_profileAndBashrc;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParent_bash_profileAndBashrc == null) {
                _cacheParent_bash_profileAndBashrc = new HashSet<AttackStep>();
                // Parents come from the OS elements in the os association. Example: os holds A
                // with two user accounts, and B with one user account plus admin accounts r (a
                // Root) and x (not a Root). The set then gets three userRights and r's
                // adminRights, four parents in total.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParent_bash_profileAndBashrc.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        // Only admin accounts that are Root instances contribute admin rights. Any
                        // other admin account is skipped.
                        if (o_adminAccount instanceof Root) {
                            _cacheParent_bash_profileAndBashrc.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParent_bash_profileAndBashrc) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildren_bash_profileAndBashrc = null;
            _cacheParent_bash_profileAndBashrc = null;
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
     * Visible step reached from its hidden gate or from the disabled file-permission restriction.
     * It leads to persistence.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can insert code into these files to gain persistence each time a user logs in or opens a new shell."
    )
    public class Bash_profileAndBashrc extends LocalAttackStepMax {

        public Bash_profileAndBashrc() {
        }

        public Bash_profileAndBashrc(final Bash_profileAndBashrc copy) {
            super(copy);
        }

        /**
         * Holds only persistence once built.
         */
        private Set<AttackStep> _cacheChildrenBash_profileAndBashrc;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenBash_profileAndBashrc == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                _cacheChildrenBash_profileAndBashrc = Set.copyOf(set);
            }
            return _cacheChildrenBash_profileAndBashrc;
        }

        private Set<AttackStep> _cacheParentBash_profileAndBashrc;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentBash_profileAndBashrc == null) {
                _cacheParentBash_profileAndBashrc = new HashSet<AttackStep>();
                // The two parents are the hidden gate and this element's file-permission
                // restriction. RestrictFileAndDirectoryPermissions.Disable lists this step among
                // its children, so the link appears on both sides.
                _cacheParentBash_profileAndBashrc.add(MacOS.this._bash_profileAndBashrc);
                _cacheParentBash_profileAndBashrc.add(MacOS.this.restrictFileAndDirectoryPermissions.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentBash_profileAndBashrc) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenBash_profileAndBashrc = null;
            _cacheParentBash_profileAndBashrc = null;
        }

        /**
         * Returns the same text as the MetaInfo value on the class, kept as a separate literal.
         * Editing one does not change the other.
         */
        public String getDescription() {
            return "Adversaries can insert code into these files to gain persistence each time a user logs in or opens a new shell.";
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
     * Has no children and no parents, so it has nothing to cache and clearGraphCache is empty.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries are known to use code signing certificates to masquerade malware and tools as legitimate binaries. " +
            "Code signing certificates may be used to bypass security policies that require signed code to execute on a system."
    )
    public class CodeSigningCertificate extends LocalAttackStepMin {

        public CodeSigningCertificate() {
        }

        public CodeSigningCertificate(final CodeSigningCertificate copy) {
            super(copy);
        }

        @Override
        public void clearGraphCache() {
        }

        /**
         * Returns the two MetaInfo sentences joined into one string. The annotation and this
         * method hold separate copies that match only because they were written alike.
         */
        public String getDescription() {
            return "Adversaries are known to use code signing certificates to masquerade malware and tools as legitimate binaries. " +
                "Code signing certificates may be used to bypass security policies that require signed code to execute on a system.";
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
     * Hidden entry step for clearCommandHistory, reached through any one of its parents. Its
     * parents are user rights, plus the file-permission defense of each associated OS rather than
     * of this element.
     */
    public class _clearCommandHistory extends LocalAttackStepMin {

        public _clearCommandHistory() {
        }

        public _clearCommandHistory(final _clearCommandHistory copy) {
            super(copy);
        }

        /**
         * One fixed child, clearCommandHistory.
         */
        private Set<AttackStep> _cacheChildren_clearCommandHistory;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildren_clearCommandHistory == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                set.add(MacOS.this.clearCommandHistory);
                _cacheChildren_clearCommandHistory = Set.copyOf(set);
            }
            return _cacheChildren_clearCommandHistory;
        }

        private Set<AttackStep> _cacheParent_clearCommandHistory;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParent_clearCommandHistory == null) {
                _cacheParent_clearCommandHistory = new HashSet<AttackStep>();
                // Example: os holds A with one user account and B with two. This loop adds three
                // userRights, and the next loop adds A's and B's restriction disable steps, five
                // parents in total.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParent_clearCommandHistory.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    // Uses each associated OS element's own restriction defense, so this element's
                    // restrictFileAndDirectoryPermissions is not a parent here.
                    _cacheParent_clearCommandHistory.add(o_os.restrictFileAndDirectoryPermissions.disable);
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParent_clearCommandHistory) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildren_clearCommandHistory = null;
            _cacheParent_clearCommandHistory = null;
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
     * Leads to both bypass-analysis steps of this element. Its two parents, the hidden gate and
     * disabled environment-variable permissions, are both element-local.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can abuse this by searching these files for cleartext passwords. " +
            "Additionally, adversaries can use a variety of methods to prevent their own commands from appear in these logs."
    )
    public class ClearCommandHistory extends LocalAttackStepMax {

        public ClearCommandHistory() {
        }

        public ClearCommandHistory(final ClearCommandHistory copy) {
            super(copy);
        }

        /**
         * Two fixed children once built. The instanceof guards do not change the result.
         */
        private Set<AttackStep> _cacheChildrenClearCommandHistory;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenClearCommandHistory == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassLogAnalysis);
                }
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassHostForensicAnalysis);
                }
                _cacheChildrenClearCommandHistory = Set.copyOf(set);
            }
            return _cacheChildrenClearCommandHistory;
        }

        private Set<AttackStep> _cacheParentClearCommandHistory;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentClearCommandHistory == null) {
                _cacheParentClearCommandHistory = new HashSet<AttackStep>();
                _cacheParentClearCommandHistory.add(MacOS.this._clearCommandHistory);
                // EnvironmentVariablePermissions.Disable names clearCommandHistory among its
                // children, matching this parent entry.
                _cacheParentClearCommandHistory.add(MacOS.this.environmentVariablePermissions.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentClearCommandHistory) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenClearCommandHistory = null;
            _cacheParentClearCommandHistory = null;
        }

        /**
         * Same text as the MetaInfo value, held as a separate literal.
         */
        public String getDescription() {
            return "Adversaries can abuse this by searching these files for cleartext passwords. " +
                "Additionally, adversaries can use a variety of methods to prevent their own commands from appear in these logs.";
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
     * Hidden gate for dylibHijacking. Its parents are user rights and the disabled
     * user-account-management defense of every user account.
     */
    public class _dylibHijacking extends LocalAttackStepMin {

        public _dylibHijacking() {
        }

        public _dylibHijacking(final _dylibHijacking copy) {
            super(copy);
        }

        /**
         * Always the single child dylibHijacking.
         */
        private Set<AttackStep> _cacheChildren_dylibHijacking;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildren_dylibHijacking == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                set.add(MacOS.this.dylibHijacking);
                _cacheChildren_dylibHijacking = Set.copyOf(set);
            }
            return _cacheChildren_dylibHijacking;
        }

        private Set<AttackStep> _cacheParent_dylibHijacking;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParent_dylibHijacking == null) {
                _cacheParent_dylibHijacking = new HashSet<AttackStep>();
                // Each user account contributes two parents: its rights and its disabled account
                // management. Example: three user accounts across the associated OS elements give
                // six parents. An account reachable from two OS elements is added only once.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParent_dylibHijacking.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParent_dylibHijacking.add(o_userAccount.userAccountManagement.disable);
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParent_dylibHijacking) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildren_dylibHijacking = null;
            _cacheParent_dylibHijacking = null;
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
     * Leads to service privilege escalation through each service's
     * _exploitationForPrivilegeEscalation step. Its parents are the hidden gate and this element's
     * disabled file-permission restriction.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can take advantage of ambiguous paths to plant dylibs to gain privilege escalation or persistence."
    )
    public class DylibHijacking extends LocalAttackStepMax {

        public DylibHijacking() {
        }

        public DylibHijacking(final DylibHijacking copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenDylibHijacking;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenDylibHijacking == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // Example: services s1 and s2 give two children. With no services the cached
                    // set is empty but not null, so it is not rebuilt until the cache is cleared.
                    for (final Service o_service : MacOS.this.service) {
                        set.add(o_service._exploitationForPrivilegeEscalation);
                    }
                }
                _cacheChildrenDylibHijacking = Set.copyOf(set);
            }
            return _cacheChildrenDylibHijacking;
        }

        private Set<AttackStep> _cacheParentDylibHijacking;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentDylibHijacking == null) {
                _cacheParentDylibHijacking = new HashSet<AttackStep>();
                _cacheParentDylibHijacking.add(MacOS.this._dylibHijacking);
                // RestrictFileAndDirectoryPermissions.Disable adds dylibHijacking as a child,
                // matching this entry.
                _cacheParentDylibHijacking.add(MacOS.this.restrictFileAndDirectoryPermissions.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentDylibHijacking) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenDylibHijacking = null;
            _cacheParentDylibHijacking = null;
        }

        /**
         * Same text as the MetaInfo value, held as a separate literal.
         */
        public String getDescription() {
            return "Adversaries can take advantage of ambiguous paths to plant dylibs to gain privilege escalation or persistence.";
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
     * Leads to root admin rights and masquerading. Its parents are user rights on the associated
     * OS elements and this element's disabled execution prevention.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries may leverage the AuthorizationExecuteWithPrivileges API to escalate privileges by prompting the user for credentials."
    )
    public class ElevatedExecutionWithPrompt extends LocalAttackStepMax {

        public ElevatedExecutionWithPrompt() {
        }

        public ElevatedExecutionWithPrompt(final ElevatedExecutionWithPrompt copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenElevatedExecutionWithPrompt;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenElevatedExecutionWithPrompt == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // Root admins reached through this element's admin accounts receive admin
                    // rights from this step. Example: one admin account with two root admins gives
                    // two adminRights plus masquerading, three children.
                    for (final AdminAccount o_adminAccount : MacOS.this.adminAccount) {
                        for (final Root o_rootAdmin : o_adminAccount.rootAdmin) {
                            set.add(o_rootAdmin.adminRights);
                        }
                    }
                }
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.masquerading);
                }
                _cacheChildrenElevatedExecutionWithPrompt = Set.copyOf(set);
            }
            return _cacheChildrenElevatedExecutionWithPrompt;
        }

        private Set<AttackStep> _cacheParentElevatedExecutionWithPrompt;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentElevatedExecutionWithPrompt == null) {
                _cacheParentElevatedExecutionWithPrompt = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentElevatedExecutionWithPrompt.add(o_userAccount.userRights);
                    }
                }
                // This element's own execution prevention. ExecutionPrevention.Disable lists
                // elevatedExecutionWithPrompt back as a child.
                _cacheParentElevatedExecutionWithPrompt.add(MacOS.this.executionPrevention.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentElevatedExecutionWithPrompt) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenElevatedExecutionWithPrompt = null;
            _cacheParentElevatedExecutionWithPrompt = null;
        }

        public String getDescription() {
            return "Adversaries may leverage the AuthorizationExecuteWithPrivileges API to escalate privileges by prompting the user for credentials.";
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
     * Leads to persistence and service privilege escalation. It is fed by root admin rights on the
     * associated OS elements or by this element's disabled feature removal.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries may use Event Monitor Daemon (emond) to establish persistence by scheduling malicious commands to run on predictable event triggers."
    )
    public class Emond extends LocalAttackStepMax {

        public Emond() {
        }

        public Emond(final Emond copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenEmond;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenEmond == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // Example: with services s1 and s2, the children are persistence plus two
                // privilege-escalation steps, three in total.
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                if (MacOS.this instanceof MacOS) {
                    for (final Service o_service : MacOS.this.service) {
                        set.add(o_service._exploitationForPrivilegeEscalation);
                    }
                }
                _cacheChildrenEmond = Set.copyOf(set);
            }
            return _cacheChildrenEmond;
        }

        private Set<AttackStep> _cacheParentEmond;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentEmond == null) {
                _cacheParentEmond = new HashSet<AttackStep>();
                // Only Root admin accounts on the associated OS elements contribute. User rights
                // are not parents of this step.
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentEmond.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
                // Mirrored by DisableOrRemoveFeatureOrProgram.Disable, which adds emond to its
                // children.
                _cacheParentEmond.add(MacOS.this.disableOrRemoveFeatureOrProgram.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentEmond) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenEmond = null;
            _cacheParentEmond = null;
        }

        public String getDescription() {
            return "Adversaries may use Event Monitor Daemon (emond) to establish persistence by scheduling malicious commands to run on predictable event triggers.";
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
     * Extends the inherited ExecuteCode. Its children are the inherited set plus the
     * infected-macOS step of each associated computer.
     */
    public class ExecuteCode extends OS.ExecuteCode {

        public ExecuteCode() {
        }

        /**
         * Takes the OS type so that the MacOS copy constructor can pass the source's inherited
         * field without a cast.
         */
        public ExecuteCode(final OS.ExecuteCode copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenExecuteCode;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenExecuteCode == null) {
                // Seeded from super so that the OS-level children are kept. The macOS ones are
                // added on top.
                final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                if (MacOS.this instanceof MacOS) {
                    // Example: two associated computers add two infectedMacOSComputer steps to
                    // whatever the inherited children already are.
                    for (final Computer o_computer : MacOS.this.computer) {
                        set.add(o_computer.infectedMacOSComputer);
                    }
                }
                _cacheChildrenExecuteCode = Set.copyOf(set);
            }
            return _cacheChildrenExecuteCode;
        }

        private Set<AttackStep> _cacheParentExecuteCode;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            // super adds the inherited parents first. The five macOS techniques listed below are
            // added after them.
            super.setExpectedParents(sample);
            if (_cacheParentExecuteCode == null) {
                // Each of these five steps lists executeCode among its own children, so both
                // directions of each link agree.
                _cacheParentExecuteCode = new HashSet<AttackStep>();
                _cacheParentExecuteCode.add(MacOS.this.launchctl);
                _cacheParentExecuteCode.add(MacOS.this.plistModification);
                _cacheParentExecuteCode.add(MacOS.this.source);
                _cacheParentExecuteCode.add(MacOS.this.trap);
                _cacheParentExecuteCode.add(MacOS.this.appleScript);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentExecuteCode) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            // The inherited cache must be cleared as well, or the super children folded in above
            // would go stale.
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
     * Leads to the application-whitelisting and antivirus bypass steps. It is fed by user or root
     * admin rights, or by disabled execution prevention.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Apps loaded onto the system from USB flash drive, optical disk, external hard drive, or even from a drive shared over the " +
            "local network won't set this flag. Additionally, other utilities or events like drive-by downloads don't necessarily set it " +
            "either. This completely bypasses the built-in Gatekeeper check."
    )
    public class GatekeeperBypass extends LocalAttackStepMax {

        public GatekeeperBypass() {
        }

        public GatekeeperBypass(final GatekeeperBypass copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenGatekeeperBypass;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenGatekeeperBypass == null) {
                // Two fixed children: the application-whitelisting bypass and the antivirus
                // bypass.
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassApplicationWhitelisting);
                }
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassAntivirus);
                }
                _cacheChildrenGatekeeperBypass = Set.copyOf(set);
            }
            return _cacheChildrenGatekeeperBypass;
        }

        private Set<AttackStep> _cacheParentGatekeeperBypass;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentGatekeeperBypass == null) {
                _cacheParentGatekeeperBypass = new HashSet<AttackStep>();
                // Example: one associated OS with two user accounts and one Root admin account
                // gives two userRights and one adminRights. Adding execution prevention brings the
                // set to four parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentGatekeeperBypass.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentGatekeeperBypass.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
                _cacheParentGatekeeperBypass.add(MacOS.this.executionPrevention.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentGatekeeperBypass) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenGatekeeperBypass = null;
            _cacheParentGatekeeperBypass = null;
        }

        public String getDescription() {
            return "Apps loaded onto the system from USB flash drive, optical disk, external hard drive, or even from a drive shared over the " +
                "local network won't set this flag. Additionally, other utilities or events like drive-by downloads don't necessarily set it " +
                "either. This completely bypasses the built-in Gatekeeper check.";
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
     * Leads to account creation on each admin account. It is fed by root admin rights or by
     * disabled operating-system configuration.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "By using the Create Account technique with a userID under 500 and enabling this property (setting it to Yes), an " +
        "adversary can hide their user accounts much more easily."
    )
    public class HiddenUsers extends LocalAttackStepMax {

        public HiddenUsers() {
        }

        public HiddenUsers(final HiddenUsers copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenHiddenUsers;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenHiddenUsers == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // Every admin account adds its createUserAccount step, whether or not it is a
                    // Root. This differs from the Root-only filter used for the parents.
                    for (final AdminAccount o_adminAccount : MacOS.this.adminAccount) {
                        set.add(o_adminAccount.createUserAccount);
                    }
                }
                _cacheChildrenHiddenUsers = Set.copyOf(set);
            }
            return _cacheChildrenHiddenUsers;
        }

        private Set<AttackStep> _cacheParentHiddenUsers;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentHiddenUsers == null) {
                _cacheParentHiddenUsers = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentHiddenUsers.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
                // OperatingSystemConfiguration.Disable lists hiddenUsers as a child, matching this
                // entry.
                _cacheParentHiddenUsers.add(MacOS.this.operatingSystemConfiguration.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentHiddenUsers) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenHiddenUsers = null;
            _cacheParentHiddenUsers = null;
        }

        public String getDescription() {
            return "By using the Create Account technique with a userID under 500 and enabling this property (setting it to Yes), an " +
                "adversary can hide their user accounts much more easily.";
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
     * Has no getAttackStepChildren override, so its children are whatever the base step class
     * returns. Only a parent cache is kept.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "A common use for this is when applications run in the system tray, but don't also want to show up in the Dock. However, " +
            "adversaries can abuse this feature and hide their running window."
    )
    public class HiddenWindow extends LocalAttackStepMax {

        public HiddenWindow() {
        }

        public HiddenWindow(final HiddenWindow copy) {
            super(copy);
        }

        /**
         * The only cache in this class, so clearGraphCache resets just this one.
         */
        private Set<AttackStep> _cacheParentHiddenWindow;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentHiddenWindow == null) {
                _cacheParentHiddenWindow = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentHiddenWindow.add(o_userAccount.userRights);
                    }
                }
                // ExecutionPrevention.Disable adds hiddenWindow to its children, matching this
                // entry.
                _cacheParentHiddenWindow.add(MacOS.this.executionPrevention.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentHiddenWindow) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheParentHiddenWindow = null;
        }

        public String getDescription() {
            return "A common use for this is when applications run in the system tray, but don't also want to show up in the Dock. However, " +
                "adversaries can abuse this feature and hide their running window.";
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
     * Leads to both bypass-analysis steps. It is fed by user rights or by either of two
     * element-local disabled defenses.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can use this to operate without leaving traces by simply prepending a space to all of their terminal commands."
    )
    public class HISTCONTROL extends LocalAttackStepMax {

        public HISTCONTROL() {
        }

        public HISTCONTROL(final HISTCONTROL copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenHISTCONTROL;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenHISTCONTROL == null) {
                // Same two children as clearCommandHistory.
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassLogAnalysis);
                }
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassHostForensicAnalysis);
                }
                _cacheChildrenHISTCONTROL = Set.copyOf(set);
            }
            return _cacheChildrenHISTCONTROL;
        }

        private Set<AttackStep> _cacheParentHISTCONTROL;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentHISTCONTROL == null) {
                _cacheParentHISTCONTROL = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentHISTCONTROL.add(o_userAccount.userRights);
                    }
                }
                // Two element-local defenses feed this step, and both
                // EnvironmentVariablePermissions.Disable and OperatingSystemConfiguration.Disable
                // list it as a child. Example: two user accounts on the associated OS elements
                // plus these two give four parents.
                _cacheParentHISTCONTROL.add(MacOS.this.environmentVariablePermissions.disable);
                _cacheParentHISTCONTROL.add(MacOS.this.operatingSystemConfiguration.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentHISTCONTROL) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenHISTCONTROL = null;
            _cacheParentHISTCONTROL = null;
        }

        public String getDescription() {
            return "Adversaries can use this to operate without leaving traces by simply prepending a space to all of their terminal commands.";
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
     * Extends the inherited InfectedOS and adds bashHistory to the inherited children. It keeps
     * the inherited parents unchanged.
     */
    public class InfectedOS extends OS.InfectedOS {

        public InfectedOS() {
        }

        /**
         * The constructor takes the OS type so that the copy constructor can pass the source's
         * inherited field directly.
         */
        public InfectedOS(final OS.InfectedOS copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenInfectedOS;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenInfectedOS == null) {
                // Starts from the inherited children so that OS-level links survive, then adds
                // bashHistory, which lists infectedOS as one of its parents.
                final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                set.add(MacOS.this.bashHistory);
                _cacheChildrenInfectedOS = Set.copyOf(set);
            }
            return _cacheChildrenInfectedOS;
        }

        @Override
        public void clearGraphCache() {
            // Resets the inherited cache too, since the set above was built from it.
            super.clearGraphCache();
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

    /**
     * Leads to appleScript and user credentials. It is fed by user rights or disabled user
     * training on the associated OS elements.
     */
    @FAnnotations.MetaInfo(
            key = "user",
            value = "Adversaries may mimic this functionality to prompt users for credentials with a seemingly legitimate prompt for a " +
                    "number of reasons that mimic normal usage."
    )
    public class InputPrompt extends LocalAttackStepMax {

        public InputPrompt() {
        }

        public InputPrompt(final InputPrompt copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenInputPrompt;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenInputPrompt == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // Added without an instanceof guard, which gives the same result as the guarded
                // entries.
                set.add(MacOS.this.appleScript);
                if (MacOS.this instanceof MacOS) {
                    // Uses this element's user accounts. Example: three user accounts give three
                    // credentials steps plus appleScript, four children.
                    for (final UserAccount o_userAccount : MacOS.this.userAccount) {
                        set.add(o_userAccount.userCredentials);
                    }
                }
                _cacheChildrenInputPrompt = Set.copyOf(set);
            }
            return _cacheChildrenInputPrompt;
        }

        private Set<AttackStep> _cacheParentInputPrompt;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentInputPrompt == null) {
                _cacheParentInputPrompt = new HashSet<AttackStep>();
                // Per user account on the associated OS elements, it adds the account's rights and
                // its disabled user training. Example: two accounts give four parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentInputPrompt.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentInputPrompt.add(o_userAccount.userTraining.disable);
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentInputPrompt) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenInputPrompt = null;
            _cacheParentInputPrompt = null;
        }

        public String getDescription() {
            return "Adversaries may mimic this functionality to prompt users for credentials with a seemingly legitimate prompt for a " +
                "number of reasons that mimic normal usage.";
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
     * Leads to rootkit. It is fed by admin-account defenses, root admin rights, and this element's
     * antivirus and execution prevention.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can use loadable kernel modules to covertly persist on a system and evade defenses."
    )
    public class KernelModulesAndExtensions extends LocalAttackStepMax {

        public KernelModulesAndExtensions() {
        }

        public KernelModulesAndExtensions(final KernelModulesAndExtensions copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenKernelModulesAndExtensions;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenKernelModulesAndExtensions == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // rootkit is the only child.
                    set.add(MacOS.this.rootkit);
                }
                _cacheChildrenKernelModulesAndExtensions = Set.copyOf(set);
            }
            return _cacheChildrenKernelModulesAndExtensions;
        }

        private Set<AttackStep> _cacheParentKernelModulesAndExtensions;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentKernelModulesAndExtensions == null) {
                _cacheParentKernelModulesAndExtensions = new HashSet<AttackStep>();
                // Every admin account contributes its disabled privileged account management, Root
                // or not, while only Root accounts add admin rights. Example: admin accounts r (a
                // Root) and x give r's and x's disables plus r's adminRights. Adding antivirus and
                // execution prevention makes five parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        _cacheParentKernelModulesAndExtensions.add(o_adminAccount.privilegedAccountManagement.disable);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentKernelModulesAndExtensions.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
                // Antivirus.Disable and ExecutionPrevention.Disable both list
                // kernelModulesAndExtensions as a child.
                _cacheParentKernelModulesAndExtensions.add(MacOS.this.antivirus.disable);
                _cacheParentKernelModulesAndExtensions.add(MacOS.this.executionPrevention.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentKernelModulesAndExtensions) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenKernelModulesAndExtensions = null;
            _cacheParentKernelModulesAndExtensions = null;
        }

        public String getDescription() {
            return "Adversaries can use loadable kernel modules to covertly persist on a system and evade defenses.";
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
     * Leads to persistence. It is fed by user rights, disabled account management or root admin
     * rights on the associated OS elements.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries may install a new launch agent that can be configured to execute at login by using launchd or launchctl to " +
            "load a plist into the appropriate directories."
    )
    public class LaunchAgent extends LocalAttackStepMax {

        public LaunchAgent() {
        }

        public LaunchAgent(final LaunchAgent copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenLaunchAgent;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenLaunchAgent == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                _cacheChildrenLaunchAgent = Set.copyOf(set);
            }
            return _cacheChildrenLaunchAgent;
        }

        private Set<AttackStep> _cacheParentLaunchAgent;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentLaunchAgent == null) {
                _cacheParentLaunchAgent = new HashSet<AttackStep>();
                // Three loops over the same os set build user rights, disabled account management
                // and root admin rights. Example: one OS with two user accounts and one Root admin
                // account gives 2 + 2 + 1 = 5 parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLaunchAgent.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLaunchAgent.add(o_userAccount.userAccountManagement.disable);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentLaunchAgent.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentLaunchAgent) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenLaunchAgent = null;
            _cacheParentLaunchAgent = null;
        }

        public String getDescription() {
            return "Adversaries may install a new launch agent that can be configured to execute at login by using launchd or launchctl to " +
                "load a plist into the appropriate directories.";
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
     * Leads to executeCode and the three whitelisting-bypass steps, and shares launchAgent's
     * parent rules.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can abuse this functionality to execute code or even bypass whitelisting if launchctl is an allowed process."
    )
    public class Launchctl extends LocalAttackStepMax {

        public Launchctl() {
        }

        public Launchctl(final Launchctl copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenLaunchctl;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenLaunchctl == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // executeCode is added without a guard. ExecuteCode lists launchctl as a parent,
                // which closes the link.
                set.add(MacOS.this.executeCode);
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassApplicationWhitelisting);
                }
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassProcessWhitelisting);
                }
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassFileOrPathWhitelisting);
                }
                _cacheChildrenLaunchctl = Set.copyOf(set);
            }
            return _cacheChildrenLaunchctl;
        }

        private Set<AttackStep> _cacheParentLaunchctl;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentLaunchctl == null) {
                _cacheParentLaunchctl = new HashSet<AttackStep>();
                // Same parent rules as LaunchAgent, but each class builds its own set, so a change
                // here does not carry over to LaunchAgent.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLaunchctl.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLaunchctl.add(o_userAccount.userAccountManagement.disable);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentLaunchctl.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentLaunchctl) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenLaunchctl = null;
            _cacheParentLaunchctl = null;
        }

        public String getDescription() {
            return "Adversaries can abuse this functionality to execute code or even bypass whitelisting if launchctl is an allowed process.";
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
     * Leads to persistence and service privilege escalation. It is fed by disabled account
     * management or root admin rights, with no user-rights parents.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Launch Daemons may be created with administrator privileges, but are executed under root privileges, so an adversary " +
            "may also use a service to escalate privileges from administrator to root. Adversary can modify a current Launch Daemon's " +
            "executable and gain persistence or Privilege Escalation."
    )
    public class LaunchDaemon extends LocalAttackStepMax {

        public LaunchDaemon() {
        }

        public LaunchDaemon(final LaunchDaemon copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenLaunchDaemon;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenLaunchDaemon == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // Example: one service gives persistence plus one privilege-escalation step, two
                // children.
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                if (MacOS.this instanceof MacOS) {
                    for (final Service o_service : MacOS.this.service) {
                        set.add(o_service._exploitationForPrivilegeEscalation);
                    }
                }
                _cacheChildrenLaunchDaemon = Set.copyOf(set);
            }
            return _cacheChildrenLaunchDaemon;
        }

        private Set<AttackStep> _cacheParentLaunchDaemon;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentLaunchDaemon == null) {
                _cacheParentLaunchDaemon = new HashSet<AttackStep>();
                // There is no user-rights loop here, unlike in LaunchAgent and Launchctl.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLaunchDaemon.add(o_userAccount.userAccountManagement.disable);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentLaunchDaemon.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentLaunchDaemon) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenLaunchDaemon = null;
            _cacheParentLaunchDaemon = null;
        }

        public String getDescription() {
            return "Launch Daemons may be created with administrator privileges, but are executed under root privileges, so an adversary " +
                "may also use a service to escalate privileges from administrator to root. Adversary can modify a current Launch Daemon's " +
                "executable and gain persistence or Privilege Escalation.";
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
     * Leads to persistence. It is fed by user rights or by any of three element-local disabled
     * defenses.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can remediate the issue that any changes will invalidate digital signatures on binaries because the binary " +
            "is being modified by simply removing the LC_CODE_SIGNATURE command from the binary so that the signature isn't checked at " +
            "load time."
    )
    public class LC_LOAD_DYLIB_Addition extends LocalAttackStepMax {

        public LC_LOAD_DYLIB_Addition() {
        }

        public LC_LOAD_DYLIB_Addition(final LC_LOAD_DYLIB_Addition copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenLC_LOAD_DYLIB_Addition;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenLC_LOAD_DYLIB_Addition == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // persistence is the only child.
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                _cacheChildrenLC_LOAD_DYLIB_Addition = Set.copyOf(set);
            }
            return _cacheChildrenLC_LOAD_DYLIB_Addition;
        }

        private Set<AttackStep> _cacheParentLC_LOAD_DYLIB_Addition;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentLC_LOAD_DYLIB_Addition == null) {
                _cacheParentLC_LOAD_DYLIB_Addition = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLC_LOAD_DYLIB_Addition.add(o_userAccount.userRights);
                    }
                }
                // Each of these three disable steps lists lC_LOAD_DYLIB_Addition as a child in its
                // own Disable class below.
                _cacheParentLC_LOAD_DYLIB_Addition.add(MacOS.this.audit.disable);
                _cacheParentLC_LOAD_DYLIB_Addition.add(MacOS.this.codeSigning.disable);
                _cacheParentLC_LOAD_DYLIB_Addition.add(MacOS.this.executionPrevention.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentLC_LOAD_DYLIB_Addition) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenLC_LOAD_DYLIB_Addition = null;
            _cacheParentLC_LOAD_DYLIB_Addition = null;
        }

        public String getDescription() {
            return "Adversaries can remediate the issue that any changes will invalidate digital signatures on binaries because the binary " +
                "is being modified by simply removing the LC_CODE_SIGNATURE command from the binary so that the signature isn't checked at " +
                "load time.";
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
     * Leads to the three whitelisting-bypass steps. It is fed by user rights, admin-account
     * defenses or disabled code signing.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "LC_MAIN that points to the binary's entry point for execution and can be hijacked so that initial execution flows to a " +
            "malicious addition. By modifying a binary in this way, application whitelisting can be bypassed because the file name or application " +
            "path is still the same."
    )
    public class LC_MAINHijacking extends LocalAttackStepMax {

        public LC_MAINHijacking() {
        }

        public LC_MAINHijacking(final LC_MAINHijacking copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenLC_MAINHijacking;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenLC_MAINHijacking == null) {
                // Same three whitelisting-bypass children as launchctl, but without executeCode.
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassApplicationWhitelisting);
                }
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassProcessWhitelisting);
                }
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassFileOrPathWhitelisting);
                }
                _cacheChildrenLC_MAINHijacking = Set.copyOf(set);
            }
            return _cacheChildrenLC_MAINHijacking;
        }

        private Set<AttackStep> _cacheParentLC_MAINHijacking;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentLC_MAINHijacking == null) {
                _cacheParentLC_MAINHijacking = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLC_MAINHijacking.add(o_userAccount.userRights);
                    }
                }
                // All admin accounts count here, with no Root filter. Example: two user accounts
                // and two admin accounts give four parents, and code signing makes five.
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        _cacheParentLC_MAINHijacking.add(o_adminAccount.privilegedAccountManagement.disable);
                    }
                }
                // CodeSigning.Disable names lC_MAINHijacking among its children.
                _cacheParentLC_MAINHijacking.add(MacOS.this.codeSigning.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentLC_MAINHijacking) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenLC_MAINHijacking = null;
            _cacheParentLC_MAINHijacking = null;
        }

        public String getDescription() {
            return "LC_MAIN that points to the binary's entry point for execution and can be hijacked so that initial execution flows to a " +
                "malicious addition. By modifying a binary in this way, application whitelisting can be bypassed because the file name or application " +
                "path is still the same.";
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
     * Leads to persistence and root admin rights. It is fed by user rights, disabled account
     * management or root admin rights.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "An adversary may use job scheduling to execute programs at system startup or on a scheduled basis for Persistence,  to conduct " +
            "Execution as part of Lateral Movement, to gain root privileges, or to run a process under the context of a specific account."
    )
    public class LocalJobScheduling extends LocalAttackStepMax {

        public LocalJobScheduling() {
        }

        public LocalJobScheduling(final LocalJobScheduling copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenLocalJobScheduling;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenLocalJobScheduling == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                if (MacOS.this instanceof MacOS) {
                    // Root admins here come through this element's admin accounts, while the
                    // parents below come through the associated OS elements. The same Root can
                    // therefore be both a child target and a parent source.
                    for (final AdminAccount o_adminAccount : MacOS.this.adminAccount) {
                        for (final Root o_rootAdmin : o_adminAccount.rootAdmin) {
                            set.add(o_rootAdmin.adminRights);
                        }
                    }
                }
                _cacheChildrenLocalJobScheduling = Set.copyOf(set);
            }
            return _cacheChildrenLocalJobScheduling;
        }

        private Set<AttackStep> _cacheParentLocalJobScheduling;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentLocalJobScheduling == null) {
                _cacheParentLocalJobScheduling = new HashSet<AttackStep>();
                // Example: one associated OS with one user account and one Root admin account
                // gives 1 + 1 + 1 = 3 parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLocalJobScheduling.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLocalJobScheduling.add(o_userAccount.userAccountManagement.disable);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentLocalJobScheduling.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentLocalJobScheduling) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenLocalJobScheduling = null;
            _cacheParentLocalJobScheduling = null;
        }

        public String getDescription() {
            return "An adversary may use job scheduling to execute programs at system startup or on a scheduled basis for Persistence,  to conduct " +
                "Execution as part of Lateral Movement, to gain root privileges, or to run a process under the context of a specific account.";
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
     * Leads to persistence. Every parent is built per user account on the associated OS elements.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "If an adversary can register their own login item or modified an existing one, then they can use it to execute their code " +
            "for a persistence mechanism each time the user logs in."
    )
    public class LoginItem extends LocalAttackStepMax {

        public LoginItem() {
        }

        public LoginItem(final LoginItem copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenLoginItem;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenLoginItem == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                _cacheChildrenLoginItem = Set.copyOf(set);
            }
            return _cacheChildrenLoginItem;
        }

        private Set<AttackStep> _cacheParentLoginItem;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentLoginItem == null) {
                _cacheParentLoginItem = new HashSet<AttackStep>();
                // Three loops each visit the user accounts of the associated OS elements. Example:
                // two accounts give six parents. With no associated OS the set is empty.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLoginItem.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLoginItem.add(o_userAccount.userTraining.disable);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLoginItem.add(o_userAccount.userAccountManagement.disable);
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentLoginItem) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenLoginItem = null;
            _cacheParentLoginItem = null;
        }

        public String getDescription() {
            return "If an adversary can register their own login item or modified an existing one, then they can use it to execute their code " +
                "for a persistence mechanism each time the user logs in.";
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
     * Leads to the admin rights of every root admin. Its parents include the
     * file-and-directory-permissions modification step of each associated OS.
     */
    public class LogonScripts extends LocalAttackStepMax {

        public LogonScripts() {
        }

        public LogonScripts(final LogonScripts copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenLogonScripts;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenLogonScripts == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // Example: one admin account holding one root admin gives a single child. An
                    // admin account with no root admins adds nothing.
                    for (final AdminAccount o_adminAccount : MacOS.this.adminAccount) {
                        for (final Root o_rootAdmin : o_adminAccount.rootAdmin) {
                            set.add(o_rootAdmin.adminRights);
                        }
                    }
                }
                _cacheChildrenLogonScripts = Set.copyOf(set);
            }
            return _cacheChildrenLogonScripts;
        }

        private Set<AttackStep> _cacheParentLogonScripts;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentLogonScripts == null) {
                _cacheParentLogonScripts = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentLogonScripts.add(o_userAccount.userRights);
                    }
                }
                // Each associated OS element contributes its permissions-modification step
                // directly, rather than a disable step.
                for (final OS o_os : MacOS.this.os) {
                    _cacheParentLogonScripts.add(o_os.fileAndDirectoryPermissionsModification);
                }
                // This element's own restriction defense, which
                // RestrictFileAndDirectoryPermissions.Disable lists back.
                _cacheParentLogonScripts.add(MacOS.this.restrictFileAndDirectoryPermissions.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentLogonScripts) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenLogonScripts = null;
            _cacheParentLogonScripts = null;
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
     * Leads to executeCode, persistence and the three bypass steps. It is fed by user rights, root
     * admin rights or disabled file-permission restriction.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can modify these plist files to point to their own code, can use them to execute their code in the context " +
                "of another user, bypass whitelisting procedures, or even use them as a persistence mechanism."
    )
    public class PlistModification extends LocalAttackStepMax {

        public PlistModification() {
        }

        public PlistModification(final PlistModification copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenPlistModification;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenPlistModification == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassApplicationWhitelisting);
                }
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassProcessWhitelisting);
                }
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassFileOrPathWhitelisting);
                }
                // executeCode is added without a guard. Together with the guarded entries, the
                // built set holds five children.
                set.add(MacOS.this.executeCode);
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                _cacheChildrenPlistModification = Set.copyOf(set);
            }
            return _cacheChildrenPlistModification;
        }

        private Set<AttackStep> _cacheParentPlistModification;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentPlistModification == null) {
                _cacheParentPlistModification = new HashSet<AttackStep>();
                // Example: one associated OS with one user account and one Root admin account,
                // plus the restriction defense, gives three parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentPlistModification.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentPlistModification.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
                _cacheParentPlistModification.add(MacOS.this.restrictFileAndDirectoryPermissions.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentPlistModification) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenPlistModification = null;
            _cacheParentPlistModification = null;
        }

        public String getDescription() {
            return "Adversaries can modify these plist files to point to their own code, can use them to execute their code in the context " +
                "of another user, bypass whitelisting procedures, or even use them as a persistence mechanism.";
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
     * Leads to the network-scanning bypass. It is fed by user rights or by disabled traffic
     * filtering on firewalls reachable from the associated OS elements.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "This technique has been observed to both for the dynamic opening of a listening port as well as the initiating of a " +
            "connection to a listening server on a different system."
    )
    public class PortKnocking extends LocalAttackStepMax {

        public PortKnocking() {
        }

        public PortKnocking(final PortKnocking copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenPortKnocking;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenPortKnocking == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // bypassDefensiveNetworkServiceScanning is the only child.
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.bypassDefensiveNetworkServiceScanning);
                }
                _cacheChildrenPortKnocking = Set.copyOf(set);
            }
            return _cacheChildrenPortKnocking;
        }

        private Set<AttackStep> _cacheParentPortKnocking;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentPortKnocking == null) {
                _cacheParentPortKnocking = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentPortKnocking.add(o_userAccount.userRights);
                    }
                }
                // Walks os, then computer, router and firewall. Example: one OS with one computer
                // whose routers r1 and r2 share firewall f adds f's disable step once, since the
                // set ignores the duplicate.
                for (final OS o_os : MacOS.this.os) {
                    for (final Computer o_computer : o_os.computer) {
                        for (final Router o_router : o_computer.router) {
                            for (final Firewall o_firewall : o_router.firewall) {
                                _cacheParentPortKnocking.add(o_firewall.filterNetworkTraffic.disable);
                            }
                        }
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentPortKnocking) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenPortKnocking = null;
            _cacheParentPortKnocking = null;
        }

        public String getDescription() {
            return "This technique has been observed to both for the dynamic opening of a listening port as well as the initiating of a " +
                "connection to a listening server on a different system.";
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
     * Leads to persistence. It is fed by disabled user account management or root admin rights.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can use the rc.common file as a way to hide code for persistence that will execute on each reboot as the root user."
    )
    public class Rc_common extends LocalAttackStepMax {

        public Rc_common() {
        }

        public Rc_common(final Rc_common copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenRc_common;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenRc_common == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                _cacheChildrenRc_common = Set.copyOf(set);
            }
            return _cacheChildrenRc_common;
        }

        private Set<AttackStep> _cacheParentRc_common;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentRc_common == null) {
                _cacheParentRc_common = new HashSet<AttackStep>();
                // Example: two user accounts and one Root admin account on the associated OS
                // elements give three parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentRc_common.add(o_userAccount.userAccountManagement.disable);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentRc_common.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentRc_common) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenRc_common = null;
            _cacheParentRc_common = null;
        }

        public String getDescription() {
            return "Adversaries can use the rc.common file as a way to hide code for persistence that will execute on each reboot as the root user.";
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
     * Leads to persistence. It is fed by user rights, disabled user training or disabled feature
     * removal.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "An adversary can modify one of these files directly to include a link to their malicious executable to provide a " +
            "persistence mechanism each time the user reboots their machine."
    )
    public class ReopenedApplications extends LocalAttackStepMax {

        public ReopenedApplications() {
        }

        public ReopenedApplications(final ReopenedApplications copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenReopenedApplications;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenReopenedApplications == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                _cacheChildrenReopenedApplications = Set.copyOf(set);
            }
            return _cacheChildrenReopenedApplications;
        }

        private Set<AttackStep> _cacheParentReopenedApplications;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentReopenedApplications == null) {
                _cacheParentReopenedApplications = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentReopenedApplications.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentReopenedApplications.add(o_userAccount.userTraining.disable);
                    }
                }
                // DisableOrRemoveFeatureOrProgram.Disable lists reopenedApplications, matching
                // this entry.
                _cacheParentReopenedApplications.add(MacOS.this.disableOrRemoveFeatureOrProgram.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentReopenedApplications) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenReopenedApplications = null;
            _cacheParentReopenedApplications = null;
        }

        public String getDescription() {
            return "An adversary can modify one of these files directly to include a link to their malicious executable to provide a " +
                "persistence mechanism each time the user reboots their machine.";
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
     * Min-type step leading to keychainCollection, fed by root admin rights alone.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "If an adversary can obtain root access (allowing them to read securityd's memory), then they can scan through memory " +
            "to find the correct sequence of keys in relatively few tries to decrypt the user's logon keychain."
    )
    public class SecuritydMemory extends LocalAttackStepMin {

        public SecuritydMemory() {
        }

        public SecuritydMemory(final SecuritydMemory copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenSecuritydMemory;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenSecuritydMemory == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // keychainCollection lists securitydMemory back as a parent.
                set.add(MacOS.this.keychainCollection);
                _cacheChildrenSecuritydMemory = Set.copyOf(set);
            }
            return _cacheChildrenSecuritydMemory;
        }

        private Set<AttackStep> _cacheParentSecuritydMemory;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentSecuritydMemory == null) {
                _cacheParentSecuritydMemory = new HashSet<AttackStep>();
                // Root admin rights are the only parents. If no associated OS element has a Root
                // admin account, the set stays empty.
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentSecuritydMemory.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentSecuritydMemory) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenSecuritydMemory = null;
            _cacheParentSecuritydMemory = null;
        }

        public String getDescription() {
            return "If an adversary can obtain root access (allowing them to read securityd's memory), then they can scan through memory " +
                "to find the correct sequence of keys in relatively few tries to decrypt the user's logon keychain.";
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
     * Leads to service privilege escalation and persistence. It is fed by user rights or disabled
     * operating-system configuration.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "An adversary can take advantage of this to either do a shell escape or exploit a vulnerability in an " +
            "application with the setsuid or setgid bits to get code running in a different user's context."
    )
    public class SetuidAndSetgid extends LocalAttackStepMax {

        public SetuidAndSetgid() {
        }

        public SetuidAndSetgid(final SetuidAndSetgid copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenSetuidAndSetgid;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenSetuidAndSetgid == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // Example: two services give two privilege-escalation steps plus persistence,
                // three children.
                if (MacOS.this instanceof MacOS) {
                    for (final Service o_service : MacOS.this.service) {
                        set.add(o_service._exploitationForPrivilegeEscalation);
                    }
                }
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                _cacheChildrenSetuidAndSetgid = Set.copyOf(set);
            }
            return _cacheChildrenSetuidAndSetgid;
        }

        private Set<AttackStep> _cacheParentSetuidAndSetgid;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentSetuidAndSetgid == null) {
                _cacheParentSetuidAndSetgid = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentSetuidAndSetgid.add(o_userAccount.userRights);
                    }
                }
                // OperatingSystemConfiguration.Disable lists setuidAndSetgid as a child, matching
                // this entry.
                _cacheParentSetuidAndSetgid.add(MacOS.this.operatingSystemConfiguration.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentSetuidAndSetgid) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenSetuidAndSetgid = null;
            _cacheParentSetuidAndSetgid = null;
        }

        public String getDescription() {
            return "An adversary can take advantage of this to either do a shell escape or exploit a vulnerability in an " +
                "application with the setsuid or setgid bits to get code running in a different user's context.";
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
     * Leads to executeCode. Its parents are user rights only.
     */
    public class Source extends LocalAttackStepMin {

        public Source() {
        }

        public Source(final Source copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenSource;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenSource == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // executeCode is the only child, and ExecuteCode lists source among its parents.
                set.add(MacOS.this.executeCode);
                _cacheChildrenSource = Set.copyOf(set);
            }
            return _cacheChildrenSource;
        }

        private Set<AttackStep> _cacheParentSource;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentSource == null) {
                _cacheParentSource = new HashSet<AttackStep>();
                // User rights are the only parents. With no associated OS elements the set is
                // empty.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentSource.add(o_userAccount.userRights);
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentSource) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenSource = null;
            _cacheParentSource = null;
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
     * Leads to SSH credential interception. It is fed by user rights, root admin rights or five
     * disabled element-local defenses.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "In order to move laterally from a compromised host, adversaries may take advantage of trust relationships established with " +
            "other systems via public key authentication in active SSH sessions by hijacking an existing connection to another system."
    )
    public class SshHijacking extends LocalAttackStepMax {

        public SshHijacking() {
        }

        public SshHijacking(final SshHijacking copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenSshHijacking;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenSshHijacking == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // sSHCredentialInterception is the only child.
                    set.add(MacOS.this.sSHCredentialInterception);
                }
                _cacheChildrenSshHijacking = Set.copyOf(set);
            }
            return _cacheChildrenSshHijacking;
        }

        private Set<AttackStep> _cacheParentSshHijacking;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentSshHijacking == null) {
                _cacheParentSshHijacking = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentSshHijacking.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentSshHijacking.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
                // Five element-local disabled defenses follow. Example: one user account and one
                // Root admin account on the associated OS elements give two parents, and these
                // five make seven.
                _cacheParentSshHijacking.add(MacOS.this.disableOrRemoveFeatureOrProgram.disable);
                _cacheParentSshHijacking.add(MacOS.this.passwordPolicies.disable);
                _cacheParentSshHijacking.add(MacOS.this.privilegedAccountManagement.disable);
                _cacheParentSshHijacking.add(MacOS.this.restrictFileAndDirectoryPermissions.disable);
                _cacheParentSshHijacking.add(MacOS.this.userAccountControl.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentSshHijacking) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenSshHijacking = null;
            _cacheParentSshHijacking = null;
        }

        public String getDescription() {
            return "In order to move laterally from a compromised host, adversaries may take advantage of trust relationships established with " +
                "other systems via public key authentication in active SSH sessions by hijacking an existing connection to another system.";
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
     * Hidden gate for sudo, reached from user rights.
     */
    public class _sudo extends LocalAttackStepMin {

        public _sudo() {
        }

        public _sudo(final _sudo copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildren_sudo;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildren_sudo == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // sudo is the only child, and Sudo lists _sudo back as a parent.
                set.add(MacOS.this.sudo);
                _cacheChildren_sudo = Set.copyOf(set);
            }
            return _cacheChildren_sudo;
        }

        private Set<AttackStep> _cacheParent_sudo;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParent_sudo == null) {
                _cacheParent_sudo = new HashSet<AttackStep>();
                // Example: two user accounts across the associated OS elements give two parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParent_sudo.add(o_userAccount.userRights);
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParent_sudo) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildren_sudo = null;
            _cacheParent_sudo = null;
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
     * Leads to service privilege escalation. It is fed by the hidden gate, admin-account defenses
     * or disabled file-permission restriction.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can take advantage of these configurations to execute commands as other users or spawn processes with higher privileges."
    )
    public class Sudo extends LocalAttackStepMax {

        public Sudo() {
        }

        public Sudo(final Sudo copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenSudo;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenSudo == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // One privilege-escalation step per service on this element. No services means
                    // no children.
                    for (final Service o_service : MacOS.this.service) {
                        set.add(o_service._exploitationForPrivilegeEscalation);
                    }
                }
                _cacheChildrenSudo = Set.copyOf(set);
            }
            return _cacheChildrenSudo;
        }

        private Set<AttackStep> _cacheParentSudo;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentSudo == null) {
                _cacheParentSudo = new HashSet<AttackStep>();
                // Every admin account adds its disabled privileged account management, with no
                // Root filter.
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        _cacheParentSudo.add(o_adminAccount.privilegedAccountManagement.disable);
                    }
                }
                _cacheParentSudo.add(MacOS.this._sudo);
                // RestrictFileAndDirectoryPermissions.Disable lists sudo among its children.
                _cacheParentSudo.add(MacOS.this.restrictFileAndDirectoryPermissions.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentSudo) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenSudo = null;
            _cacheParentSudo = null;
        }

        public String getDescription() {
            return "Adversaries can take advantage of these configurations to execute commands as other users or spawn processes with higher privileges.";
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
     * Hidden gate for sudoCaching, reached from user rights.
     */
    public class _sudoCaching extends LocalAttackStepMin {

        public _sudoCaching() {
        }

        public _sudoCaching(final _sudoCaching copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildren_sudoCaching;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildren_sudoCaching == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // sudoCaching is the only child, and SudoCaching names this gate as a parent.
                set.add(MacOS.this.sudoCaching);
                _cacheChildren_sudoCaching = Set.copyOf(set);
            }
            return _cacheChildren_sudoCaching;
        }

        private Set<AttackStep> _cacheParent_sudoCaching;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParent_sudoCaching == null) {
                _cacheParent_sudoCaching = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParent_sudoCaching.add(o_userAccount.userRights);
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParent_sudoCaching) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildren_sudoCaching = null;
            _cacheParent_sudoCaching = null;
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
     * Leads to service privilege escalation. It is fed by the hidden gate, admin-account defenses
     * or disabled operating-system configuration.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can abuse poor configurations of this to escalate privileges without needing the user's password."
    )
    public class SudoCaching extends LocalAttackStepMax {

        public SudoCaching() {
        }

        public SudoCaching(final SudoCaching copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenSudoCaching;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenSudoCaching == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    for (final Service o_service : MacOS.this.service) {
                        set.add(o_service._exploitationForPrivilegeEscalation);
                    }
                }
                _cacheChildrenSudoCaching = Set.copyOf(set);
            }
            return _cacheChildrenSudoCaching;
        }

        private Set<AttackStep> _cacheParentSudoCaching;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentSudoCaching == null) {
                _cacheParentSudoCaching = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        _cacheParentSudoCaching.add(o_adminAccount.privilegedAccountManagement.disable);
                    }
                }
                _cacheParentSudoCaching.add(MacOS.this._sudoCaching);
                // Here the element-level defense parent is operating-system configuration, and
                // OperatingSystemConfiguration.Disable lists sudoCaching back.
                _cacheParentSudoCaching.add(MacOS.this.operatingSystemConfiguration.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentSudoCaching) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenSudoCaching = null;
            _cacheParentSudoCaching = null;
        }

        public String getDescription() {
            return "Adversaries can abuse poor configurations of this to escalate privileges without needing the user's password.";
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
     * Min-type step leading to executeCode and persistence, fed by user or root admin rights.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries can use this to register code to be executed when the shell encounters specific interrupts either to gain execution or as a persistence mechanism."
    )
    public class Trap extends LocalAttackStepMin {

        public Trap() {
        }

        public Trap(final Trap copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenTrap;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenTrap == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // executeCode is added without a guard, and ExecuteCode lists trap among its
                // parents.
                set.add(MacOS.this.executeCode);
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                _cacheChildrenTrap = Set.copyOf(set);
            }
            return _cacheChildrenTrap;
        }

        private Set<AttackStep> _cacheParentTrap;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentTrap == null) {
                _cacheParentTrap = new HashSet<AttackStep>();
                // Example: one associated OS with three user accounts and two Root admin accounts
                // gives five parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentTrap.add(o_userAccount.userRights);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentTrap.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentTrap) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenTrap = null;
            _cacheParentTrap = null;
        }

        public String getDescription() {
            return "Adversaries can use this to register code to be executed when the shell encounters specific interrupts either to gain execution or as a persistence mechanism.";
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
     * Leads to the collect-video step of each associated computer.
     */
    public class VideoCapture extends LocalAttackStepMin {

        public VideoCapture() {
        }

        public VideoCapture(final VideoCapture copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenVideoCapture;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenVideoCapture == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // Example: two associated computers give two collect-video children. With no
                    // computers the set is empty.
                    for (final Computer o_computer : MacOS.this.computer) {
                        set.add(o_computer.collectVideo);
                    }
                }
                _cacheChildrenVideoCapture = Set.copyOf(set);
            }
            return _cacheChildrenVideoCapture;
        }

        private Set<AttackStep> _cacheParentVideoCapture;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentVideoCapture == null) {
                _cacheParentVideoCapture = new HashSet<AttackStep>();
                // User rights on the associated OS elements are the only parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentVideoCapture.add(o_userAccount.userRights);
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentVideoCapture) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenVideoCapture = null;
            _cacheParentVideoCapture = null;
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
     * Leads to attempted user execution for every user on every associated computer.
     */
    public class SpaceAfterFileName extends LocalAttackStepMin {

        public SpaceAfterFileName() {
        }

        public SpaceAfterFileName(final SpaceAfterFileName copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenSpaceAfterFileName;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenSpaceAfterFileName == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // Walks computer, then user. Example: computers c1 and c2 share user u, and c2
                    // also holds user v. That gives two children, u's and v's.
                    for (final Computer o_computer : MacOS.this.computer) {
                        for (final User o_user : o_computer.user) {
                            set.add(o_user.attemptUserExecution);
                        }
                    }
                }
                _cacheChildrenSpaceAfterFileName = Set.copyOf(set);
            }
            return _cacheChildrenSpaceAfterFileName;
        }

        private Set<AttackStep> _cacheParentSpaceAfterFileName;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentSpaceAfterFileName == null) {
                _cacheParentSpaceAfterFileName = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentSpaceAfterFileName.add(o_userAccount.userRights);
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentSpaceAfterFileName) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenSpaceAfterFileName = null;
            _cacheParentSpaceAfterFileName = null;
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
     * Leads to the network-share-discovery step of each internal network, reached via each
     * computer, then its routers, then their internal networks.
     */
    public class NetworkShareDiscovery extends LocalAttackStepMax {

        public NetworkShareDiscovery() {
        }

        public NetworkShareDiscovery(final NetworkShareDiscovery copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenNetworkShareDiscovery;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenNetworkShareDiscovery == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // Walks computer, router, then internal network. Example: one computer with
                    // one router serving two internal networks gives two children.
                    for (final Computer o_computer : MacOS.this.computer) {
                        for (final Router o_router : o_computer.router) {
                            for (final InternalNetwork o_internalNetwork : o_router.internalNetwork) {
                                set.add(o_internalNetwork.networkShareDiscovery);
                            }
                        }
                    }
                }
                _cacheChildrenNetworkShareDiscovery = Set.copyOf(set);
            }
            return _cacheChildrenNetworkShareDiscovery;
        }

        private Set<AttackStep> _cacheParentNetworkShareDiscovery;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentNetworkShareDiscovery == null) {
                _cacheParentNetworkShareDiscovery = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentNetworkShareDiscovery.add(o_userAccount.userRights);
                    }
                }
                // ExecutionPrevention.Disable lists networkShareDiscovery among its children.
                _cacheParentNetworkShareDiscovery.add(MacOS.this.executionPrevention.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentNetworkShareDiscovery) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenNetworkShareDiscovery = null;
            _cacheParentNetworkShareDiscovery = null;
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
     * Leads to each service's defense-evasion step. It is fed by user rights or disabled execution
     * prevention.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "Adversaries may attempt to get a listing of security software, configurations, defensive tools, " +
            "and sensors that are installed on the system. This may include things such as local firewall rules and " +
            "anti-virus. These checks may be built into early-stage remote access tools."
    )
    public class UserSecuritySoftwareDiscovery extends LocalAttackStepMax {

        public UserSecuritySoftwareDiscovery() {
        }

        public UserSecuritySoftwareDiscovery(final UserSecuritySoftwareDiscovery copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenUserSecuritySoftwareDiscovery;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenUserSecuritySoftwareDiscovery == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // Each service contributes its defense-evasion step, not the
                    // privilege-escalation step that other techniques use.
                    for (final Service o_service : MacOS.this.service) {
                        set.add(o_service._exploitationForDefenseEvasion);
                    }
                }
                _cacheChildrenUserSecuritySoftwareDiscovery = Set.copyOf(set);
            }
            return _cacheChildrenUserSecuritySoftwareDiscovery;
        }

        private Set<AttackStep> _cacheParentUserSecuritySoftwareDiscovery;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentUserSecuritySoftwareDiscovery == null) {
                _cacheParentUserSecuritySoftwareDiscovery = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentUserSecuritySoftwareDiscovery.add(o_userAccount.userRights);
                    }
                }
                _cacheParentUserSecuritySoftwareDiscovery.add(MacOS.this.executionPrevention.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentUserSecuritySoftwareDiscovery) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenUserSecuritySoftwareDiscovery = null;
            _cacheParentUserSecuritySoftwareDiscovery = null;
        }

        public String getDescription() {
            return "Adversaries may attempt to get a listing of security software, configurations, defensive tools, " +
                "and sensors that are installed on the system. This may include things such as local firewall rules and " +
                "anti-virus. These checks may be built into early-stage remote access tools.";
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
     * Same children as userSecuritySoftwareDiscovery, but fed by root admin rights instead of user
     * rights. Both also take disabled execution prevention as a parent.
     */
    public class AdminSecuritySoftwareDiscovery extends LocalAttackStepMax {

        public AdminSecuritySoftwareDiscovery() {
        }

        public AdminSecuritySoftwareDiscovery(final AdminSecuritySoftwareDiscovery copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenAdminSecuritySoftwareDiscovery;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenAdminSecuritySoftwareDiscovery == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    for (final Service o_service : MacOS.this.service) {
                        set.add(o_service._exploitationForDefenseEvasion);
                    }
                }
                _cacheChildrenAdminSecuritySoftwareDiscovery = Set.copyOf(set);
            }
            return _cacheChildrenAdminSecuritySoftwareDiscovery;
        }

        private Set<AttackStep> _cacheParentAdminSecuritySoftwareDiscovery;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentAdminSecuritySoftwareDiscovery == null) {
                _cacheParentAdminSecuritySoftwareDiscovery = new HashSet<AttackStep>();
                // Example: one associated OS with admin accounts r (a Root) and x (not a Root)
                // gives r's adminRights, plus execution prevention, two parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentAdminSecuritySoftwareDiscovery.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
                _cacheParentAdminSecuritySoftwareDiscovery.add(MacOS.this.executionPrevention.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentAdminSecuritySoftwareDiscovery) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenAdminSecuritySoftwareDiscovery = null;
            _cacheParentAdminSecuritySoftwareDiscovery = null;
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
     * Has no expected parents, so only a children cache exists. Its single child is scripting.
     */
    public class WindowsManagementInstrumentation extends LocalAttackStepMin {

        public WindowsManagementInstrumentation() {
        }

        public WindowsManagementInstrumentation(final WindowsManagementInstrumentation copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenWindowsManagementInstrumentation;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenWindowsManagementInstrumentation == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // scripting is the only child.
                    set.add(MacOS.this.scripting);
                }
                _cacheChildrenWindowsManagementInstrumentation = Set.copyOf(set);
            }
            return _cacheChildrenWindowsManagementInstrumentation;
        }

        /**
         * Only the children cache exists, so only it is reset.
         */
        @Override
        public void clearGraphCache() {
            _cacheChildrenWindowsManagementInstrumentation = null;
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
     * Leads to every user account's credentials. It is fed by root admin rights, securitydMemory
     * or disabled password policies.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "If an adversary knows the credentials for the login keychain, then they can get access to all the other credentials stored in this vault."
    )
    public class KeychainCollection extends LocalAttackStepMax {

        public KeychainCollection() {
        }

        public KeychainCollection(final KeychainCollection copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenKeychainCollection;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenKeychainCollection == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                if (MacOS.this instanceof MacOS) {
                    // Example: three user accounts on this element give three credentials
                    // children.
                    for (final UserAccount o_userAccount : MacOS.this.userAccount) {
                        set.add(o_userAccount.userCredentials);
                    }
                }
                _cacheChildrenKeychainCollection = Set.copyOf(set);
            }
            return _cacheChildrenKeychainCollection;
        }

        private Set<AttackStep> _cacheParentKeychainCollection;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentKeychainCollection == null) {
                _cacheParentKeychainCollection = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParentKeychainCollection.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
                // securitydMemory names keychainCollection as its child, and
                // PasswordPolicies.Disable lists it as well.
                _cacheParentKeychainCollection.add(MacOS.this.securitydMemory);
                _cacheParentKeychainCollection.add(MacOS.this.passwordPolicies.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentKeychainCollection) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenKeychainCollection = null;
            _cacheParentKeychainCollection = null;
        }

        public String getDescription() {
            return "If an adversary knows the credentials for the login keychain, then they can get access to all the other credentials stored in this vault.";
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
     * Leads to executeCode. Its parents are user rights, inputPrompt, or disabled code signing.
     */
    public class AppleScript extends LocalAttackStepMax {

        public AppleScript() {
        }

        public AppleScript(final AppleScript copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenAppleScript;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenAppleScript == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // executeCode lists appleScript among its parents.
                set.add(MacOS.this.executeCode);
                _cacheChildrenAppleScript = Set.copyOf(set);
            }
            return _cacheChildrenAppleScript;
        }

        private Set<AttackStep> _cacheParentAppleScript;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentAppleScript == null) {
                _cacheParentAppleScript = new HashSet<AttackStep>();
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParentAppleScript.add(o_userAccount.userRights);
                    }
                }
                // inputPrompt lists appleScript as a child, and so does CodeSigning.Disable.
                _cacheParentAppleScript.add(MacOS.this.inputPrompt);
                _cacheParentAppleScript.add(MacOS.this.codeSigning.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentAppleScript) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenAppleScript = null;
            _cacheParentAppleScript = null;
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
     * Hidden gate for startupItems, reached from disabled user account management or root admin
     * rights.
     */
    public class _startupItems extends LocalAttackStepMax {

        public _startupItems() {
        }

        public _startupItems(final _startupItems copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildren_startupItems;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildren_startupItems == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // startupItems is the only child, and StartupItems names this gate as a parent.
                set.add(MacOS.this.startupItems);
                _cacheChildren_startupItems = Set.copyOf(set);
            }
            return _cacheChildren_startupItems;
        }

        private Set<AttackStep> _cacheParent_startupItems;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParent_startupItems == null) {
                _cacheParent_startupItems = new HashSet<AttackStep>();
                // Example: two user accounts and one Root admin account on the associated OS
                // elements give three parents.
                for (final OS o_os : MacOS.this.os) {
                    for (final UserAccount o_userAccount : o_os.userAccount) {
                        _cacheParent_startupItems.add(o_userAccount.userAccountManagement.disable);
                    }
                }
                for (final OS o_os : MacOS.this.os) {
                    for (final AdminAccount o_adminAccount : o_os.adminAccount) {
                        if (o_adminAccount instanceof Root) {
                            _cacheParent_startupItems.add(((Root) o_adminAccount).adminRights);
                        }
                    }
                }
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParent_startupItems) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildren_startupItems = null;
            _cacheParent_startupItems = null;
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
     * Leads to persistence and service privilege escalation. It is fed by the hidden gate or
     * disabled file-permission restriction.
     */
    @FAnnotations.MetaInfo(
        key = "user",
        value = "An adversary can create the appropriate folders/files in the StartupItems directory to register their own persistence mechanism."
    )
    public class StartupItems extends LocalAttackStepMax {

        public StartupItems() {
        }

        public StartupItems(final StartupItems copy) {
            super(copy);
        }

        private Set<AttackStep> _cacheChildrenStartupItems;
        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (_cacheChildrenStartupItems == null) {
                final Set<AttackStep> set = new HashSet<AttackStep>();
                // Example: one service gives persistence plus one privilege-escalation step, two
                // children.
                if (MacOS.this instanceof MacOS) {
                    set.add(MacOS.this.persistence);
                }
                if (MacOS.this instanceof MacOS) {
                    for (final Service o_service : MacOS.this.service) {
                        set.add(o_service._exploitationForPrivilegeEscalation);
                    }
                }
                _cacheChildrenStartupItems = Set.copyOf(set);
            }
            return _cacheChildrenStartupItems;
        }

        private Set<AttackStep> _cacheParentStartupItems;
        @Override
        public void setExpectedParents(final ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (_cacheParentStartupItems == null) {
                _cacheParentStartupItems = new HashSet<AttackStep>();
                _cacheParentStartupItems.add(MacOS.this._startupItems);
                // RestrictFileAndDirectoryPermissions.Disable lists startupItems among its
                // children.
                _cacheParentStartupItems.add(MacOS.this.restrictFileAndDirectoryPermissions.disable);
            }
            if (sample != null) {
                for (final AttackStep attackStep : _cacheParentStartupItems) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            _cacheChildrenStartupItems = null;
            _cacheParentStartupItems = null;
        }

        public String getDescription() {
            return "An adversary can create the appropriate folders/files in the StartupItems directory to register their own persistence mechanism.";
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
     * macOS version of the OS antivirus defense. Its constructors swap in a Disable that also
     * reaches kernelModulesAndExtensions.
     */
    @FAnnotations.TypeName(name = "Antivirus")
    @FAnnotations.TypeDescription(
            text = "https://attack.mitre.org/mitigations/M1049/"
    )
    @FAnnotations.MetaInfo(
            key = "user",
            value = "https://attack.mitre.org/mitigations/M1049/"
    )
    public class Antivirus extends OS.Antivirus {

        public Antivirus(final boolean enabled) {
            super(enabled);
            // Assigned after super so that this subclass Disable replaces the one created by the
            // inherited constructor. A copy gets a fresh disable step rather than the source's
            // step.
            disable = new Disable();
        }

        /**
         * super(copy) copies the defense state, then a Disable bound to this new defense replaces
         * the inherited one.
         */
        public Antivirus(final OS.Antivirus copy) {
            super(copy);
            disable = new Disable();
        }

        /**
         * Keeps the inherited children and adds kernelModulesAndExtensions. Its influencing
         * defense is the enclosing Antivirus.
         */
        public class Disable extends OS.Antivirus.Disable {

            /**
             * Returns the enclosing defense, so the disable step reports this Antivirus as its
             * influencing defense.
             */
            @Override
            public Defense getInfluencingDefense() {
                return Antivirus.this;
            }

            private Set<AttackStep> _cacheChildrenAntivirus;
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                if (_cacheChildrenAntivirus == null) {
                    // Seeded from the inherited children. The super clearGraphCache must therefore
                    // also run for a full reset.
                    final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                    // kernelModulesAndExtensions lists antivirus.disable among its parents.
                    set.add(MacOS.this.kernelModulesAndExtensions);
                    _cacheChildrenAntivirus = Set.copyOf(set);
                }
                return _cacheChildrenAntivirus;
            }

            @Override
            public void clearGraphCache() {
                // Resets the inherited cache before the local one, so the next build reads fresh
                // inherited children.
                super.clearGraphCache();
                _cacheChildrenAntivirus = null;
            }

        }

    }

    /**
     * macOS version of the OS audit defense, whose disable step also reaches
     * lC_LOAD_DYLIB_Addition.
     */
    @FAnnotations.TypeName(name = "Audit")
    @FAnnotations.TypeDescription(
        text = "https://attack.mitre.org/mitigations/M1047/"
    )
    @FAnnotations.MetaInfo(
        key = "user",
        value = "https://attack.mitre.org/mitigations/M1047/"
    )
    public class Audit extends OS.Audit {

        /**
         * The enabled state goes to super, then a macOS Disable replaces the inherited one, the
         * same pattern as Antivirus.
         */
        public Audit(final boolean enabled) {
            super(enabled);
            disable = new Disable();
        }

        public Audit(final OS.Audit copy) {
            super(copy);
            disable = new Disable();
        }

        /**
         * Adds lC_LOAD_DYLIB_Addition to the inherited children of the disabled audit defense.
         */
        public class Disable extends OS.Audit.Disable {

            @Override
            public Defense getInfluencingDefense() {
                return Audit.this;
            }

            private Set<AttackStep> _cacheChildrenAudit;
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                if (_cacheChildrenAudit == null) {
                    // lC_LOAD_DYLIB_Addition lists audit.disable among its parents.
                    final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                    set.add(MacOS.this.lC_LOAD_DYLIB_Addition);
                    _cacheChildrenAudit = Set.copyOf(set);
                }
                return _cacheChildrenAudit;
            }

            @Override
            public void clearGraphCache() {
                super.clearGraphCache();
                _cacheChildrenAudit = null;
            }

        }

    }

    /**
     * macOS version of the OS code-signing defense, whose disable step gains three macOS children.
     */
    @FAnnotations.TypeName(name = "CodeSigning")
    @FAnnotations.TypeDescription(
        text = "https://attack.mitre.org/mitigations/M1045/"
    )
    @FAnnotations.MetaInfo(
        key = "user",
        value = "https://attack.mitre.org/mitigations/M1045/"
    )
    public class CodeSigning extends OS.CodeSigning {

        /**
         * The enabled state goes to super, then a macOS Disable replaces the inherited one.
         */
        public CodeSigning(final boolean enabled) {
            super(enabled);
            disable = new Disable();
        }

        public CodeSigning(final OS.CodeSigning copy) {
            super(copy);
            disable = new Disable();
        }

        /**
         * Adds appleScript and both LC_ techniques. Each of them lists this disable step among its
         * parents.
         */
        public class Disable extends OS.CodeSigning.Disable {

            @Override
            public Defense getInfluencingDefense() {
                return CodeSigning.this;
            }

            private Set<AttackStep> _cacheChildrenCodeSigning;
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                if (_cacheChildrenCodeSigning == null) {
                    // Example: if the inherited children number n and none repeats these three,
                    // the cached set holds n + 3.
                    final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                    set.add(MacOS.this.appleScript);
                    set.add(MacOS.this.lC_LOAD_DYLIB_Addition);
                    set.add(MacOS.this.lC_MAINHijacking);
                    _cacheChildrenCodeSigning = Set.copyOf(set);
                }
                return _cacheChildrenCodeSigning;
            }

            @Override
            public void clearGraphCache() {
                super.clearGraphCache();
                _cacheChildrenCodeSigning = null;
            }

        }

    }

    /**
     * macOS version of the OS feature-removal defense.
     */
    @FAnnotations.TypeName(name = "DisableOrRemoveFeatureOrProgram")
    @FAnnotations.TypeDescription(
        text = "https://attack.mitre.org/mitigations/M1042/"
    )
    @FAnnotations.MetaInfo(
        key = "user",
        value = "https://attack.mitre.org/mitigations/M1042/"
    )
    public class DisableOrRemoveFeatureOrProgram extends OS.DisableOrRemoveFeatureOrProgram {

        public DisableOrRemoveFeatureOrProgram(final boolean enabled) {
            super(enabled);
            disable = new Disable();
        }

        public DisableOrRemoveFeatureOrProgram(final OS.DisableOrRemoveFeatureOrProgram copy) {
            super(copy);
            disable = new Disable();
        }

        /**
         * Adds emond, reopenedApplications and sshHijacking to the inherited children.
         */
        public class Disable extends OS.DisableOrRemoveFeatureOrProgram.Disable {

            @Override
            public Defense getInfluencingDefense() {
                return DisableOrRemoveFeatureOrProgram.this;
            }

            private Set<AttackStep> _cacheChildrenDisableOrRemoveFeatureOrProgram;
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                if (_cacheChildrenDisableOrRemoveFeatureOrProgram == null) {
                    // Each of emond, reopenedApplications and sshHijacking lists this disable step
                    // among its parents.
                    final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                    set.add(MacOS.this.emond);
                    set.add(MacOS.this.reopenedApplications);
                    set.add(MacOS.this.sshHijacking);
                    _cacheChildrenDisableOrRemoveFeatureOrProgram = Set.copyOf(set);
                }
                return _cacheChildrenDisableOrRemoveFeatureOrProgram;
            }

            @Override
            public void clearGraphCache() {
                super.clearGraphCache();
                _cacheChildrenDisableOrRemoveFeatureOrProgram = null;
            }

        }

    }

    /**
     * macOS version of the OS execution-prevention defense.
     */
    @FAnnotations.TypeName(name = "ExecutionPrevention")
    @FAnnotations.TypeDescription(
        text = "https://attack.mitre.org/mitigations/M1038/"
    )
    @FAnnotations.MetaInfo(
        key = "user",
        value = "https://attack.mitre.org/mitigations/M1038/"
    )
    public class ExecutionPrevention extends OS.ExecutionPrevention {

        public ExecutionPrevention(final boolean enabled) {
            super(enabled);
            disable = new Disable();
        }

        public ExecutionPrevention(final OS.ExecutionPrevention copy) {
            super(copy);
            disable = new Disable();
        }

        /**
         * Adds the eight macOS techniques that list execution prevention among their parents.
         */
        public class Disable extends OS.ExecutionPrevention.Disable {

            @Override
            public Defense getInfluencingDefense() {
                return ExecutionPrevention.this;
            }

            private Set<AttackStep> _cacheChildrenExecutionPrevention;
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                if (_cacheChildrenExecutionPrevention == null) {
                    // Eight steps are added on top of the inherited ones. A step already in the
                    // inherited set is still kept only once.
                    final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                    set.add(MacOS.this.adminSecuritySoftwareDiscovery);
                    set.add(MacOS.this.elevatedExecutionWithPrompt);
                    set.add(MacOS.this.gatekeeperBypass);
                    set.add(MacOS.this.hiddenWindow);
                    set.add(MacOS.this.kernelModulesAndExtensions);
                    set.add(MacOS.this.lC_LOAD_DYLIB_Addition);
                    set.add(MacOS.this.networkShareDiscovery);
                    set.add(MacOS.this.userSecuritySoftwareDiscovery);
                    _cacheChildrenExecutionPrevention = Set.copyOf(set);
                }
                return _cacheChildrenExecutionPrevention;
            }

            @Override
            public void clearGraphCache() {
                super.clearGraphCache();
                _cacheChildrenExecutionPrevention = null;
            }

        }

    }

    /**
     * Defense built from LocalDefense rather than an OS defense, so its disable step has no
     * inherited children. Its constructors still assign the disable field.
     */
    @FAnnotations.TypeName(name = "EnvironmentVariablePermissions")
    @FAnnotations.TypeDescription(
        text = "https://attack.mitre.org/mitigations/M1039/"
    )
    @FAnnotations.MetaInfo(
        key = "user",
        value = "https://attack.mitre.org/mitigations/M1039/"
    )
    public class EnvironmentVariablePermissions extends LocalDefense {

        /**
         * super(enabled) reaches the Defense base through LocalDefense.
         */
        public EnvironmentVariablePermissions(final boolean enabled) {
            super(enabled);
            disable = new Disable();
        }

        public EnvironmentVariablePermissions(final EnvironmentVariablePermissions copy) {
            super(copy);
            disable = new Disable();
        }

        /**
         * A plain min-type step. Its children are only clearCommandHistory and hISTCONTROL, and
         * clearGraphCache has no super cache to reset.
         */
        public class Disable extends LocalAttackStepMin {

            /**
             * Returns the enclosing EnvironmentVariablePermissions as the influencing defense.
             */
            public Defense getInfluencingDefense() {
                return EnvironmentVariablePermissions.this;
            }

            private Set<AttackStep> _cacheChildrenEnvironmentVariablePermissions;
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                if (_cacheChildrenEnvironmentVariablePermissions == null) {
                    // Starts from an empty set, unlike the OS-derived Disable classes, which start
                    // from the inherited children.
                    final Set<AttackStep> set = new HashSet<AttackStep>();
                    set.add(MacOS.this.clearCommandHistory);
                    set.add(MacOS.this.hISTCONTROL);
                    _cacheChildrenEnvironmentVariablePermissions = Set.copyOf(set);
                }
                return _cacheChildrenEnvironmentVariablePermissions;
            }

            @Override
            public void clearGraphCache() {
                _cacheChildrenEnvironmentVariablePermissions = null;
            }

        }

    }

    /**
     * macOS version of the OS configuration defense.
     */
    @FAnnotations.TypeName(name = "OperatingSystemConfiguration")
    @FAnnotations.TypeDescription(
        text = "https://attack.mitre.org/mitigations/M1028/"
    )
    @FAnnotations.MetaInfo(
        key = "user",
        value = "https://attack.mitre.org/mitigations/M1028/"
    )
    public class OperatingSystemConfiguration extends OS.OperatingSystemConfiguration {

        public OperatingSystemConfiguration(final boolean enabled) {
            super(enabled);
            disable = new Disable();
        }

        public OperatingSystemConfiguration(final OS.OperatingSystemConfiguration copy) {
            super(copy);
            disable = new Disable();
        }

        /**
         * Adds bashHistory, hiddenUsers, hISTCONTROL, setuidAndSetgid and sudoCaching to the
         * inherited children.
         */
        public class Disable extends OS.OperatingSystemConfiguration.Disable {

            @Override
            public Defense getInfluencingDefense() {
                return OperatingSystemConfiguration.this;
            }

            private Set<AttackStep> _cacheChildrenOperatingSystemConfiguration;
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                if (_cacheChildrenOperatingSystemConfiguration == null) {
                    // Each of the five added steps lists operatingSystemConfiguration.disable
                    // among its parents.
                    final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                    set.add(MacOS.this.bashHistory);
                    set.add(MacOS.this.hiddenUsers);
                    set.add(MacOS.this.hISTCONTROL);
                    set.add(MacOS.this.setuidAndSetgid);
                    set.add(MacOS.this.sudoCaching);
                    _cacheChildrenOperatingSystemConfiguration = Set.copyOf(set);
                }
                return _cacheChildrenOperatingSystemConfiguration;
            }

            @Override
            public void clearGraphCache() {
                super.clearGraphCache();
                _cacheChildrenOperatingSystemConfiguration = null;
            }

        }

    }

    /**
     * macOS version of the OS password-policy defense.
     */
    @FAnnotations.TypeName(name = "PasswordPolicies")
    @FAnnotations.TypeDescription(
        text = "https://attack.mitre.org/mitigations/M1027/"
    )
    @FAnnotations.MetaInfo(
        key = "user",
        value = "https://attack.mitre.org/mitigations/M1027/"
    )
    public class PasswordPolicies extends OS.PasswordPolicies {

        public PasswordPolicies(final boolean enabled) {
            super(enabled);
            disable = new Disable();
        }

        public PasswordPolicies(final OS.PasswordPolicies copy) {
            super(copy);
            disable = new Disable();
        }

        /**
         * Adds keychainCollection and sshHijacking to the inherited children.
         */
        public class Disable extends OS.PasswordPolicies.Disable {

            @Override
            public Defense getInfluencingDefense() {
                return PasswordPolicies.this;
            }

            private Set<AttackStep> _cacheChildrenPasswordPolicies;
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                if (_cacheChildrenPasswordPolicies == null) {
                    // keychainCollection and sshHijacking both list passwordPolicies.disable as a
                    // parent.
                    final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                    set.add(MacOS.this.keychainCollection);
                    set.add(MacOS.this.sshHijacking);
                    _cacheChildrenPasswordPolicies = Set.copyOf(set);
                }
                return _cacheChildrenPasswordPolicies;
            }

            @Override
            public void clearGraphCache() {
                super.clearGraphCache();
                _cacheChildrenPasswordPolicies = null;
            }

        }

    }

    /**
     * macOS version of the OS privileged-account-management defense.
     */
    @FAnnotations.TypeName(name = "PrivilegedAccountManagement")
    @FAnnotations.TypeDescription(
        text = "https://attack.mitre.org/mitigations/M1026/"
    )
    @FAnnotations.MetaInfo(
        key = "user",
        value = "https://attack.mitre.org/mitigations/M1026/"
    )
    public class PrivilegedAccountManagement extends OS.PrivilegedAccountManagement {

        public PrivilegedAccountManagement(final boolean enabled) {
            super(enabled);
            disable = new Disable();
        }

        public PrivilegedAccountManagement(final OS.PrivilegedAccountManagement copy) {
            super(copy);
            disable = new Disable();
        }

        /**
         * Adds only sshHijacking at this element's level. The other privileged-account-management
         * parents come from admin accounts, not from here.
         */
        public class Disable extends OS.PrivilegedAccountManagement.Disable {

            @Override
            public Defense getInfluencingDefense() {
                return PrivilegedAccountManagement.this;
            }

            private Set<AttackStep> _cacheChildrenPrivilegedAccountManagement;
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                if (_cacheChildrenPrivilegedAccountManagement == null) {
                    // sshHijacking lists this element's privilegedAccountManagement.disable as a
                    // parent.
                    final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                    set.add(MacOS.this.sshHijacking);
                    _cacheChildrenPrivilegedAccountManagement = Set.copyOf(set);
                }
                return _cacheChildrenPrivilegedAccountManagement;
            }

            @Override
            public void clearGraphCache() {
                super.clearGraphCache();
                _cacheChildrenPrivilegedAccountManagement = null;
            }

        }

    }

    /**
     * macOS version of the OS file-permission restriction defense.
     */
    @FAnnotations.TypeName(name = "RestrictFileAndDirectoryPermissions")
    @FAnnotations.TypeDescription(
        text = "https://attack.mitre.org/mitigations/M1022/"
    )
    @FAnnotations.MetaInfo(
        key = "user",
        value = "https://attack.mitre.org/mitigations/M1022/"
    )
    public class RestrictFileAndDirectoryPermissions extends OS.RestrictFileAndDirectoryPermissions {

        public RestrictFileAndDirectoryPermissions(final boolean enabled) {
            super(enabled);
            disable = new Disable();
        }

        public RestrictFileAndDirectoryPermissions(final OS.RestrictFileAndDirectoryPermissions copy) {
            super(copy);
            disable = new Disable();
        }

        /**
         * Adds the seven macOS techniques that list this element's file-permission restriction as
         * a parent.
         */
        public class Disable extends OS.RestrictFileAndDirectoryPermissions.Disable {

            @Override
            public Defense getInfluencingDefense() {
                return RestrictFileAndDirectoryPermissions.this;
            }

            private Set<AttackStep> _cacheChildrenRestrictFileAndDirectoryPermissions;
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                if (_cacheChildrenRestrictFileAndDirectoryPermissions == null) {
                    // Each of the seven steps is added once. If the inherited set already held one
                    // of them, the set would still hold it only once.
                    final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                    set.add(MacOS.this.bash_profileAndBashrc);
                    set.add(MacOS.this.dylibHijacking);
                    set.add(MacOS.this.logonScripts);
                    set.add(MacOS.this.plistModification);
                    set.add(MacOS.this.sshHijacking);
                    set.add(MacOS.this.startupItems);
                    set.add(MacOS.this.sudo);
                    _cacheChildrenRestrictFileAndDirectoryPermissions = Set.copyOf(set);
                }
                return _cacheChildrenRestrictFileAndDirectoryPermissions;
            }

            @Override
            public void clearGraphCache() {
                super.clearGraphCache();
                _cacheChildrenRestrictFileAndDirectoryPermissions = null;
            }

        }

    }

    /**
     * macOS version of the OS user-account-control defense.
     */
    @FAnnotations.TypeName(name = "UserAccountControl")
    @FAnnotations.TypeDescription(
        text = "https://attack.mitre.org/mitigations/M1052/"
    )
    @FAnnotations.MetaInfo(
        key = "user",
        value = "https://attack.mitre.org/mitigations/M1052/"
    )
    public class UserAccountControl extends OS.UserAccountControl {

        public UserAccountControl(final boolean enabled) {
            super(enabled);
            disable = new Disable();
        }

        public UserAccountControl(final OS.UserAccountControl copy) {
            super(copy);
            disable = new Disable();
        }

        /**
         * Adds sshHijacking to the inherited children.
         */
        public class Disable extends OS.UserAccountControl.Disable {

            @Override
            public Defense getInfluencingDefense() {
                return UserAccountControl.this;
            }

            private Set<AttackStep> _cacheChildrenUserAccountControl;
            @Override
            public Set<AttackStep> getAttackStepChildren() {
                if (_cacheChildrenUserAccountControl == null) {
                    // sshHijacking lists userAccountControl.disable among its parents.
                    final Set<AttackStep> set = new HashSet<AttackStep>(super.getAttackStepChildren());
                    set.add(MacOS.this.sshHijacking);
                    _cacheChildrenUserAccountControl = Set.copyOf(set);
                }
                return _cacheChildrenUserAccountControl;
            }

            @Override
            public void clearGraphCache() {
                super.clearGraphCache();
                _cacheChildrenUserAccountControl = null;
            }

        }

    }

}
