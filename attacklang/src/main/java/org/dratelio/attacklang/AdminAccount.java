/*
 * Models an administrator account as one node of an attack simulation graph. It holds five
 * association sets to neighbouring assets, three attack steps, and two defenses, each defense
 * exposing its own Disable step. Constructors create the steps first, and initLists then freezes
 * them into the attackSteps and defenses sets. Each step builds its child set in
 * getAttackStepChildren and its parent set in setExpectedParents the first time they are needed,
 * by walking the association sets from this account into OS, Service, Computer, Router and network
 * objects, and then keeps the result. Because those caches copy the association sets as they were
 * at that first use, clearGraphCache must run after associations change. Several edges are written
 * on both ends: adminRights lists createUserAccount as a child, and createUserAccount lists
 * adminRights as a parent.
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

@FAnnotations.DisplayClass(category="Software")
@FAnnotations.TypeName(name="AdminAccount")
public class AdminAccount extends MultiParentAsset {
    /**
     * Holds the three steps of this account plus the Disable step of each defense, frozen by
     * initLists; that is five elements when all are distinct.
     */
    protected Set<AttackStep> attackSteps;
    /**
     * Holds the two defense objects, frozen by initLists; getDefenses hands out this same
     * unmodifiable set.
     */
    protected Set<Defense> defenses;


    // +++++ Associations +++++
    @FAnnotations.Association(index = 1, name = "user")
    public Set<User> user = new HashSet<>();

    /**
     * The names in these annotations are the same strings registerAssociations passes. The step
     * caches below read these sets directly, so filling a set after a cache is built changes
     * nothing until clearGraphCache runs.
     */
    @FAnnotations.Association(index = 2, name = "userAccount")
    public Set<UserAccount> userAccount = new HashSet<>();

    /**
     * Nearly every traversal in the step classes starts from this set. With it empty, adminRights
     * keeps only the user account rights and createUserAccount as children, and createUserAccount
     * gets no children at all.
     */
    @FAnnotations.Association(index = 3, name = "os")
    public Set<OS> os = new HashSet<>();

    @FAnnotations.Association(index = 4, name = "windowsAdmin")
    public Set<WindowsAdmin> windowsAdmin = new HashSet<>();

    /**
     * Typed as Root, which AdminCredentials also uses as a subtype test on this account itself.
     */
    @FAnnotations.Association(index = 5, name = "rootAdmin")
    public Set<Root> rootAdmin = new HashSet<>();

    // +++++ Attack steps +++++
    @FAnnotations.Association(index = 6, name = "adminRights")
    @FAnnotations.Display
    public AdminRights adminRights;

    @FAnnotations.Association(index = 7, name = "adminCredentials")
    @FAnnotations.Display
    public AdminCredentials adminCredentials;

    /**
     * Annotation indexes run from 1 to 10 with no gaps, across associations, steps and defenses.
     */
    @FAnnotations.Association(index = 8, name = "createUserAccount")
    @FAnnotations.Display
    public CreateUserAccount createUserAccount;

    // +++++ Defenses +++++
    @FAnnotations.Association(index = 9, name = "multiFactorAuthentication")
    @FAnnotations.Display
    public MultiFactorAuthentication multiFactorAuthentication;

    @FAnnotations.Association(index = 10, name = "privilegedAccountManagement")
    @FAnnotations.Display
    public PrivilegedAccountManagement privilegedAccountManagement;

    // +++++ Constructors...
    public AdminAccount() {
        // The no-argument form passes DefaultValue.False, so both defenses take their enabled
        // state from that value.
        this(DefaultValue.False);
    }

    public AdminAccount(DefaultValue value) {
        // Steps must exist before initLists runs: initLists reads each defense's disable field,
        // and Set.copyOf rejects null elements with a NullPointerException.
        initAttackSteps(value);
        initLists();
    }

    public AdminAccount(AdminAccount other) {
        // Association sets are not copied. Field initializers run right after super(other) and
        // give this copy fresh empty sets, so the copy's steps see no neighbours until its
        // associations are filled.
        super(other);
        
        // Each step and defense is rebuilt through its own copy constructor. Because they are
        // inner classes created here, they bind to this new AdminAccount, so getContainerFClass on
        // a copy returns the copy and not other.
        this.adminRights = new AdminRights(other.adminRights);
        this.adminCredentials = new AdminCredentials(other.adminCredentials);
        this.createUserAccount = new CreateUserAccount(other.createUserAccount);
        this.multiFactorAuthentication = new MultiFactorAuthentication(other.multiFactorAuthentication);
        this.privilegedAccountManagement = new PrivilegedAccountManagement(other.privilegedAccountManagement);
        
        // Rebuilds the frozen sets so they hold this copy's step and defense objects instead of
        // those of other.
        initLists();
    }
    // ...and association registrator
    public void registerAssociations() {
        // Each association is registered with 0 as lower bound and Integer.MAX_VALUE as upper
        // bound, so any number of linked assets is accepted, including none. The AutoLangLink
        // constant passed last pairs each field with its link.
        AssociationManager.addSupportedAssociationMultiple(this.getClass(), "user", User.class, 0, Integer.MAX_VALUE, AutoLangLink.adminAccount_user);
        AssociationManager.addSupportedAssociationMultiple(this.getClass(), "userAccount", UserAccount.class, 0, Integer.MAX_VALUE, AutoLangLink.userAccount_adminAccount);
        AssociationManager.addSupportedAssociationMultiple(this.getClass(), "os", OS.class, 0, Integer.MAX_VALUE, AutoLangLink.os_adminAccount);
        AssociationManager.addSupportedAssociationMultiple(this.getClass(), "windowsAdmin", WindowsAdmin.class, 0, Integer.MAX_VALUE, AutoLangLink.adminAccount_windowsAdmin);
        AssociationManager.addSupportedAssociationMultiple(this.getClass(), "rootAdmin", Root.class, 0, Integer.MAX_VALUE, AutoLangLink.adminAccount_rootAdmin);
    }

    // List initialization method
    protected void initLists() {

        // Collected in a HashSet first and then frozen with Set.copyOf. That call yields an
        // unmodifiable set and throws on a null element, so every step must be created before this
        // runs.
        Set<AttackStep> attackSteps = new HashSet<>();
        attackSteps.add(adminRights);
        attackSteps.add(adminCredentials);
        attackSteps.add(createUserAccount);
        // The defenses' Disable steps are counted as attack steps of this account; this is how
        // turning a defense off becomes a node in the graph.
        attackSteps.add(multiFactorAuthentication.disable);
        attackSteps.add(privilegedAccountManagement.disable);
        this.attackSteps = Set.copyOf(attackSteps);

        Set<Defense> defenses = new HashSet<>();
        defenses.add(multiFactorAuthentication);
        defenses.add(privilegedAccountManagement);
        this.defenses = Set.copyOf(defenses);

        // Called last, so it runs only after both sets and every step field are assigned.
        this.fillElementMap();
    }

    // Initialization methods for all attack steps and defenses
    protected void initAttackSteps(DefaultValue value) {
        // The three attack steps take no arguments; only the defenses use the supplied default.
        adminRights = new AdminRights();
        adminCredentials = new AdminCredentials();
        createUserAccount = new CreateUserAccount();
        // value.get() is read once for each defense, so both defenses start in the same enabled
        // state.
        multiFactorAuthentication = new MultiFactorAuthentication(value.get());
        privilegedAccountManagement = new PrivilegedAccountManagement(value.get());
    }

    /**
     * Returns a new empty set on every call; this account contributes no extra elements here.
     */
    public Set<ModelElement> getTTCColoringElements() {
        return new HashSet<>();
    }

    /**
     * Returns the unmodifiable set built by initLists itself, so callers cannot add to it.
     */
    public Set<AttackStep> getAttackSteps() {
        return this.attackSteps;
    }

    public Set<Defense> getDefenses() {
        return this.defenses;
    }

    /**
     * Only the per-step caches are dropped; the frozen attackSteps and defenses sets stay as they
     * are. The defenses hold no cache of their own, only their Disable steps do. Call this after
     * any association set changes, here or in a linked OS, Service, Computer or Router, because
     * the caches were built from those sets.
     */
    @Override
    public void clearGraphCache() {
        this.adminRights.clearGraphCache();
        this.adminCredentials.clearGraphCache();
        this.createUserAccount.clearGraphCache();
        this.multiFactorAuthentication.disable.clearGraphCache();
        this.privilegedAccountManagement.disable.clearGraphCache();
    }

    /**
     * Base for this account's Min steps. getContainerFClass returns AdminAccount.this, so a step
     * created inside an account reports that account as its container.
     */
    public class LocalAttackStepMin extends AttackStepMin {
        LocalAttackStepMin() {
            super();
        }

        LocalAttackStepMin(LocalAttackStepMin other) {
            super(other);
        }

        public FClass getContainerFClass() {
            return AdminAccount.this;
        }
    }

    /**
     * Same container link on an AttackStepMax base; createUserAccount is the only step in this
     * class built on it.
     */
    public class LocalAttackStepMax extends AttackStepMax {
        LocalAttackStepMax() {
            super();
        }

        LocalAttackStepMax(LocalAttackStepMax other) {
            super(other);
        }

        public FClass getContainerFClass() {
            return AdminAccount.this;
        }
    }

    /**
     * Defense base with the same container link; the boolean constructor hands the initial enabled
     * state to Defense.
     */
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

        public FClass getContainerFClass() {
            return AdminAccount.this;
        }
    }

    // -----
    @FAnnotations.MetaInfo(key="user", value="Administrator is an actual account.")
    public class AdminRights extends LocalAttackStepMin {
        /**
         * The children are stored once as an unmodifiable set. The parents are kept in a plain
         * HashSet that is filled only inside setExpectedParents.
         */
        private Set<AttackStep> _cacheChildrenAdminRights;
        private Set<AttackStep> _cacheParentAdminRights;

        public AdminRights() { super(); }
        public AdminRights(AdminRights other) { super(other); }

        @Override
        public Set<AttackStep> getAttackStepChildren() {
            // Null means the set was never built or was reset by clearGraphCache; it is then
            // rebuilt from the current association sets.
            if (this._cacheChildrenAdminRights == null) {
                Set<AttackStep> tmpCache = new HashSet<>();
                // Worked count: one user account and one OS with no services or computers gives at
                // most 32 children. That is one userRights, createUserAccount, and the 30 per-OS
                // steps added below. Repeated objects collapse in the HashSet.
                for (UserAccount userAccount : AdminAccount.this.userAccount) {
                    tmpCache.add(userAccount.userRights);
                }
                // Matches the adminRights entry in CreateUserAccount.setExpectedParents.
                tmpCache.add(AdminAccount.this.createUserAccount);
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.accountAccessRemoval);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os._automatedCollection);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.adminCommandLineInterface);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.adminDataDestruction);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.adminDataEncryptedForImpact);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.adminDiskWiped);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os._credentialDumping);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os._credentialsInFiles);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os._credentialsInRegistry);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.detailedRunningProcessDiscovery);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.detailedRemoteSystemDiscovery);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.diskStructureWipe);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.fileAndDirectoryDiscovery);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.fileAndDirectoryPermissionsModification);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.firmwareCorruption);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.graphicalUserInterface);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.inhibitSystemRecovery);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.inputCapture);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.installRootCertificate);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.networkServiceScan);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.networkSniffing);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.redundantAccess);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.resourceHijacking);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.runtimeDataManipulation);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.softwareDiscovery);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.storedDataManipulation);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.systemNetworkConnectionsDiscovery);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.systemOwnerOrUserDiscovery);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.systemShutdownOrReboot);
                }
                for (OS os : AdminAccount.this.os) {
                    tmpCache.add(os.twoFactorAuthenticationInterception);
                }
                // Service and network steps are reached through nested loops, so an OS whose
                // service or computer set is empty adds nothing in these loops.
                for (OS os : AdminAccount.this.os) {
                    for (Service service : os.service) {
                        tmpCache.add(service.transmittedDataManipulation);
                    }
                }
                for (OS os : AdminAccount.this.os) {
                    for (Service service : os.service) {
                        tmpCache.add(service.applicationDeploymentSystems);
                    }
                }
                for (OS os : AdminAccount.this.os) {
                    for (Service service : os.service) {
                        for (ThirdpartySoftware thirdpartySoftware : service.thirdpartySoftware) {
                            tmpCache.add(thirdpartySoftware._useThirdpartySoftware);
                        }
                    }
                }
                // Walks OS, then Computer, then Router, then InternalNetwork. A network reached
                // through two routers is added only once, because the set drops the repeat.
                for (OS os : AdminAccount.this.os) {
                    for (Computer computer : os.computer) {
                        for (Router router : computer.router) {
                            for (InternalNetwork internalNetwork : router.internalNetwork) {
                                tmpCache.add(internalNetwork.transmittedDataManipulation);
                            }
                        }
                    }
                }
                for (OS os : AdminAccount.this.os) {
                    for (Computer computer : os.computer) {
                        for (Router router : computer.router) {
                            for (InternalNetwork internalNetwork : router.internalNetwork) {
                                // bypassAccessControl is also a child of adminCredentials, so the
                                // same network step hangs off both steps of this account.
                                tmpCache.add(internalNetwork.bypassAccessControl);
                            }
                        }
                    }
                }
                for (OS os : AdminAccount.this.os) {
                    for (Computer computer : os.computer) {
                        for (Router router : computer.router) {
                            for (ExternalNetwork externalNetwork : router.externalNetwork) {
                                tmpCache.add(externalNetwork.transmittedDataManipulation);
                            }
                        }
                    }
                }
                // Set.copyOf throws a NullPointerException if any collected step reference is
                // null.
                this._cacheChildrenAdminRights = Set.copyOf(tmpCache);
            }
            return this._cacheChildrenAdminRights;
        }

        @Override
        public void setExpectedParents(ConcreteSample sample) {
            // The superclass part runs on every call, while the parent set below is built only
            // once and then reused.
            super.setExpectedParents(sample);
            if (this._cacheParentAdminRights == null) {
                this._cacheParentAdminRights = new HashSet<>();
                // Matches adminRights being listed as a child of adminCredentials.
                this._cacheParentAdminRights.add(AdminAccount.this.adminCredentials);
                for (OS os : AdminAccount.this.os) {
                    for (Service service : os.service) {
                        this._cacheParentAdminRights.add(service.exploitationForPrivilegeEscalation);
                    }
                }
                for (OS os : AdminAccount.this.os) {
                    this._cacheParentAdminRights.add(os.processInjection);
                }
                for (OS os : AdminAccount.this.os) {
                    // Only OS objects that are Windows instances add applicationShimming; all
                    // other OS objects are skipped.
                    if (os instanceof Windows) {
                        this._cacheParentAdminRights.add(((Windows)os).applicationShimming);
                    }
                }
            }
            // A null sample only fills the cache, so this call can build the parents ahead of time
            // without registering them.
            if (sample != null) {
                for (AttackStep attackStep : this._cacheParentAdminRights) {
                    // Registers each distinct parent against this step, one call per parent.
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            // Both caches are nulled so that the next getAttackStepChildren or setExpectedParents
            // call rebuilds them.
            this._cacheChildrenAdminRights = null;
            this._cacheParentAdminRights = null;
        }

        public String getDescription() {
            // Returns the same text as the class's MetaInfo annotation.
            return "Administrator is an actual account.";
        }

        /**
         * All three trace flags are constant false for this step.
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

    // -----
    public class AdminCredentials extends LocalAttackStepMin {
        /**
         * Caches follow the same pattern as AdminRights: children are frozen once, and parents are
         * filled in setExpectedParents.
         */
        private Set<AttackStep> _cacheChildrenAdminCredentials;
        private Set<AttackStep> _cacheParentAdminCredentials;

        public AdminCredentials() { super(); }
        public AdminCredentials(AdminCredentials other) { super(other); }

        @Override
        public Set<AttackStep> getAttackStepChildren() {
            if (this._cacheChildrenAdminCredentials == null) {
                Set<AttackStep> tmpCache = new HashSet<>();
                // adminRights comes first, matching the adminCredentials entry in the parent set
                // of AdminRights.
                tmpCache.add(AdminAccount.this.adminRights);
                for (OS os : AdminAccount.this.os) {
                    // Worked example: two OS objects, each with one service and no computer, give
                    // adminRights, two _validAccounts and two adminRemoteServicesLogin steps. That
                    // makes five children if all are distinct.
                    tmpCache.add(os._validAccounts);
                }
                for (OS os : AdminAccount.this.os) {
                    for (Service service : os.service) {
                        tmpCache.add(service.adminRemoteServicesLogin);
                    }
                }
                for (OS os : AdminAccount.this.os) {
                    for (Computer computer : os.computer) {
                        for (Router router : computer.router) {
                            for (InternalNetwork internalNetwork : router.internalNetwork) {
                                tmpCache.add(internalNetwork.bypassAccessControl);
                            }
                        }
                    }
                }
                this._cacheChildrenAdminCredentials = Set.copyOf(tmpCache);
            }
            return this._cacheChildrenAdminCredentials;
        }

        @Override
        public void setExpectedParents(ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (this._cacheParentAdminCredentials == null) {
                this._cacheParentAdminCredentials = new HashSet<>();
                for (OS os : AdminAccount.this.os) {
                    // These parents are clipboardData, credentialsInFiles and
                    // credentialsInRegistry. The children of AdminRights use the underscored
                    // _credentialsInFiles and _credentialsInRegistry, which are separate fields.
                    this._cacheParentAdminCredentials.add(os.clipboardData);
                }
                for (OS os : AdminAccount.this.os) {
                    this._cacheParentAdminCredentials.add(os.credentialsInFiles);
                }
                for (OS os : AdminAccount.this.os) {
                    this._cacheParentAdminCredentials.add(os.credentialsInRegistry);
                }
                // Only when this account is itself a Root does it walk Root's own adminAccount
                // set. The MacOS systems of those accounts, not this account's os set, supply
                // bashHistory.
                if (AdminAccount.this instanceof Root) {
                    for (AdminAccount adminAccount : ((Root)AdminAccount.this).adminAccount) {
                        for (OS os : adminAccount.os) {
                            if (os instanceof MacOS) {
                                this._cacheParentAdminCredentials.add(((MacOS)os).bashHistory);
                            }
                        }
                    }
                }
            }
            // A null sample leaves the parents cached but unregistered.
            if (sample != null) {
                for (AttackStep attackStep : this._cacheParentAdminCredentials) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            // Resets both caches so they are rebuilt from the current associations.
            this._cacheChildrenAdminCredentials = null;
            this._cacheParentAdminCredentials = null;
        }

        /**
         * All three trace flags are constant false for this step.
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

    // -----
    public class CreateUserAccount extends LocalAttackStepMax {
        /**
         * Same cache pair as the other steps; this is the only Max step in the account.
         */
        private Set<AttackStep> _cacheChildrenCreateUserAccount;
        private Set<AttackStep> _cacheParentCreateUserAccount;

        public CreateUserAccount() { super(); }
        public CreateUserAccount(CreateUserAccount other) { super(other); }

        public Set<AttackStep> getAttackStepChildren() {
            if (this._cacheChildrenCreateUserAccount == null) {
                Set<AttackStep> tmpCache = new HashSet<>();
                for (OS os : AdminAccount.this.os) {
                    // Only persistence of each OS is a child, so with no OS the child set is
                    // empty.
                    tmpCache.add(os.persistence);
                }
                this._cacheChildrenCreateUserAccount = Set.copyOf(tmpCache);
            }
            return this._cacheChildrenCreateUserAccount;
        }

        @Override
        public void setExpectedParents(ConcreteSample sample) {
            super.setExpectedParents(sample);
            if (this._cacheParentCreateUserAccount == null) {
                this._cacheParentCreateUserAccount = new HashSet<>();
                // Matches createUserAccount appearing among the children of adminRights and of
                // both defenses' Disable steps.
                this._cacheParentCreateUserAccount.add(AdminAccount.this.adminRights);
                // Reads the disable fields, which are set once each defense constructor has run;
                // initAttackSteps must therefore come before any call here.
                this._cacheParentCreateUserAccount.add(AdminAccount.this.multiFactorAuthentication.disable);
                this._cacheParentCreateUserAccount.add(AdminAccount.this.privilegedAccountManagement.disable);
                for (OS os : AdminAccount.this.os) {
                    // The OS configuration defense is reached through its disable step, the same
                    // way this class links its own defenses.
                    this._cacheParentCreateUserAccount.add(os.operatingSystemConfiguration.disable);
                }
                for (OS os : AdminAccount.this.os) {
                    if (os instanceof Windows) {
                        this._cacheParentCreateUserAccount.add(((Windows)os).groupPolicyModification);
                    }
                }
                for (OS os : AdminAccount.this.os) {
                    if (os instanceof MacOS) {
                        this._cacheParentCreateUserAccount.add(((MacOS)os).hiddenUsers);
                    }
                }
                for (OS os : AdminAccount.this.os) {
                    for (Computer computer : os.computer) {
                        for (Router router : computer.router) {
                            for (InternalNetwork internalNetwork : router.internalNetwork) {
                                // Each internal network adds the disable step of its segmentation
                                // defense; an empty set at any level of the nesting adds nothing.
                                this._cacheParentCreateUserAccount.add(internalNetwork.networkSegmentation.disable);
                            }
                        }
                    }
                }
            }
            // A null sample only builds the cache.
            if (sample != null) {
                for (AttackStep attackStep : this._cacheParentCreateUserAccount) {
                    sample.addExpectedParent(this, attackStep);
                }
            }
        }

        @Override
        public void clearGraphCache() {
            // Resets both caches so they are rebuilt from the current associations.
            this._cacheChildrenCreateUserAccount = null;
            this._cacheParentCreateUserAccount = null;
        }

        /**
         * All three trace flags are constant false for this step.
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

    // -----
    @FAnnotations.TypeName(name="MultiFactorAuthentication")
    @FAnnotations.TypeDescription(text="https://attack.mitre.org/mitigations/M1032/")
    @FAnnotations.MetaInfo(key="user", value="https://attack.mitre.org/mitigations/M1032/")
    public class MultiFactorAuthentication extends LocalDefense {
        /**
         * After Defense is set up, a fresh Disable is assigned to the inherited disable field,
         * which initLists and clearGraphCache then read.
         */
        public MultiFactorAuthentication(boolean enabled) {
            super(enabled);

            disable = new Disable();
        }

        /**
         * The copy gets a new Disable rather than a copy of other's, so its child cache starts
         * empty.
         */
        public MultiFactorAuthentication(MultiFactorAuthentication other) {
            super(other);

            disable = new Disable();
        }

        /**
         * The step that stands for this defense being turned off; getInfluencingDefense links it
         * back to the enclosing defense.
         */
        public class Disable extends LocalAttackStepMin {
            private Set<AttackStep> _cacheChildrenMultiFactorAuthentication;

            public Disable() { super(); }

            public Defense getInfluencingDefense() {
                return MultiFactorAuthentication.this;
            }

            @Override
            public Set<AttackStep> getAttackStepChildren() {
                // createUserAccount is the only child, so turning this defense off feeds that
                // single step.
                if (this._cacheChildrenMultiFactorAuthentication == null) {
                    Set<AttackStep> tmpCache = new HashSet<>();
                    tmpCache.add(AdminAccount.this.createUserAccount);
                    this._cacheChildrenMultiFactorAuthentication = Set.copyOf(tmpCache);
                }
                return this._cacheChildrenMultiFactorAuthentication;
            }

            @Override
            public void clearGraphCache() {
                // Resets the child cache; this step keeps no parent cache.
                this._cacheChildrenMultiFactorAuthentication = null;
            }
        }
    }

    // -----
    @FAnnotations.TypeName(name="PrivilegedAccountManagement")
    @FAnnotations.TypeDescription(text="https://attack.mitre.org/mitigations/M1026/")
    @FAnnotations.MetaInfo(key="user", value="https://attack.mitre.org/mitigations/M1026/")
    public class PrivilegedAccountManagement extends LocalDefense {
        /**
         * Built the same way as MultiFactorAuthentication: the enabled flag goes to Defense, and a
         * new Disable is created.
         */
        public PrivilegedAccountManagement(boolean enabled) {
            super(enabled);

            disable = new Disable();
        }

        /**
         * The copy gets a new Disable with an empty cache instead of a copy of other's.
         */
        public PrivilegedAccountManagement(PrivilegedAccountManagement other) {
            super(other);

            disable = new Disable();
        }

        /**
         * Like the other Disable step, this one neither keeps a parent cache nor overrides
         * setExpectedParents.
         */
        public class Disable extends LocalAttackStepMin {
            private Set<AttackStep> _cacheChildrenPrivilegedAccountManagement;

            public Disable() { super(); }

            public Defense getInfluencingDefense() {
                return PrivilegedAccountManagement.this;
            }

            @Override
            public Set<AttackStep> getAttackStepChildren() {
                // Windows, Linux and MacOS steps are taken from each OS's windows, linux and macOS
                // sets. The parent sets above use instanceof tests on the OS object instead.
                if (this._cacheChildrenPrivilegedAccountManagement == null) {
                    Set<AttackStep> tmpCache = new HashSet<>();
                    tmpCache.add(AdminAccount.this.createUserAccount);
                    for (OS os : AdminAccount.this.os) {
                        // _credentialDumping and firmwareCorruption are also children of
                        // adminRights, so both of these steps lead to them.
                        tmpCache.add(os._credentialDumping);
                    }
                    for (OS os : AdminAccount.this.os) {
                        tmpCache.add(os.firmwareCorruption);
                    }
                    for (OS os : AdminAccount.this.os) {
                        // An OS whose windows set is empty adds none of the Windows steps that
                        // follow.
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.accountManipulation);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.modifyRegistry);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.passTheTicket);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.powerShell);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.remoteDesktopProtocol);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.serviceExecution);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.serverSoftwareComponent);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.signedBinaryProxyExecution);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.sharedWebroot);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.systemFirmware);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.userAccessTokenManipulation);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.adminAccessTokenManipulation);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.windowsAdminShares);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.windowsManagementInstrumentation);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.windowsManagementInstrumentationEventSubscription);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Windows windows : os.windows) {
                            tmpCache.add(windows.windowsRemoteManagement);
                        }
                    }
                    // Linux steps come only from the linux set of each OS; an empty set adds
                    // nothing.
                    for (OS os : AdminAccount.this.os) {
                        for (Linux linux : os.linux) {
                            tmpCache.add(linux.kernelModulesAndExtensions);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Linux linux : os.linux) {
                            tmpCache.add(linux.serverSoftwareComponent);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Linux linux : os.linux) {
                            tmpCache.add(linux.sudo);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Linux linux : os.linux) {
                            tmpCache.add(linux.sudoCaching);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Linux linux : os.linux) {
                            tmpCache.add(linux.systemdService);
                        }
                    }
                    // MacOS steps come only from the macOS set of each OS.
                    for (OS os : AdminAccount.this.os) {
                        for (MacOS macOS : os.macOS) {
                            tmpCache.add(macOS.kernelModulesAndExtensions);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (MacOS macOS : os.macOS) {
                            tmpCache.add(macOS.lC_MAINHijacking);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (MacOS macOS : os.macOS) {
                            tmpCache.add(macOS.sudo);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (MacOS macOS : os.macOS) {
                            tmpCache.add(macOS.sudoCaching);
                        }
                    }
                    // applicationDeploymentSystems and _useThirdpartySoftware also appear among
                    // the children of adminRights.
                    for (OS os : AdminAccount.this.os) {
                        for (Service service : os.service) {
                            tmpCache.add(service.applicationDeploymentSystems);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Service service : os.service) {
                            tmpCache.add(service._exploitationOfRemoteServices);
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Service service : os.service) {
                            for (ThirdpartySoftware thirdpartySoftware : service.thirdpartySoftware) {
                                tmpCache.add(thirdpartySoftware._useThirdpartySoftware);
                            }
                        }
                    }
                    // Public-facing application steps are taken from both internal and external
                    // networks behind each computer's routers.
                    for (OS os : AdminAccount.this.os) {
                        for (Computer computer : os.computer) {
                            for (Router router : computer.router) {
                                for (InternalNetwork internalNetwork : router.internalNetwork) {
                                    tmpCache.add(internalNetwork.exploitPublicFacingApplication);
                                }
                            }
                        }
                    }
                    for (OS os : AdminAccount.this.os) {
                        for (Computer computer : os.computer) {
                            for (Router router : computer.router) {
                                for (ExternalNetwork externalNetwork : router.externalNetwork) {
                                    tmpCache.add(externalNetwork.exploitPublicFacingApplication);
                                }
                            }
                        }
                    }
                    // Frozen once with Set.copyOf, which throws if any collected reference is
                    // null.
                    this._cacheChildrenPrivilegedAccountManagement = Set.copyOf(tmpCache);
                }
                return this._cacheChildrenPrivilegedAccountManagement;
            }

            @Override
            public void clearGraphCache() {
                // Resets the child cache so it is rebuilt from the current associations.
                this._cacheChildrenPrivilegedAccountManagement = null;
            }
        }
    }
}
