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
 * Linux asset: the OS steps and defenses plus the Linux-only steps below. Each step's children and
 * parents are mirrored. When a step names another as a child, that other step lists it as an
 * expected parent, so an edge added on one side needs the matching edit on the other.
 */
@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "Linux")
public class Linux extends OS {
	/**
	 * Defense base whose getContainerFClass reports the enclosing Linux, tying each defense to the
	 * asset that owns it.
	 */
	public class LocalDefense extends Defense {
		
		LocalDefense () { super(); }
		LocalDefense (LocalDefense other) { super(other); }
		LocalDefense (boolean state) { super(state); }
		
		@Override
		public FClass getContainerFClass() {
			return Linux.this;
		}
	}
	
	/**
	 * Min step base tied to the enclosing Linux through getContainerFClass.
	 */
	public class LocalAttackStepMin extends AttackStepMin {
		
		LocalAttackStepMin () { super(); }
		LocalAttackStepMin (LocalAttackStepMin other) { super(other); }
		
		@Override
		public FClass getContainerFClass() {
			return Linux.this;
		}
	}
	
	/**
	 * Max step base tied to the enclosing Linux through getContainerFClass.
	 */
	public class LocalAttackStepMax extends AttackStepMax {
		
		LocalAttackStepMax () { super(); }
		LocalAttackStepMax (LocalAttackStepMax other) { super(other); }
		
		@Override
		public FClass getContainerFClass() {
			return Linux.this;
		}
	}
	
	public Linux() {
		// Builds the defenses with the value DefaultValue.False yields.
		this(DefaultValue.False);
	}
	
	/**
	 * super() and the os field initializer both run before initAttackSteps. initLists comes after
	 * it because Set.copyOf in initLists rejects unassigned fields.
	 */
	public Linux(DefaultValue defaultAttackStepValue) {
		super();
		initAttackSteps(defaultAttackStepValue);
		initLists();
	}

	/**
	 * Copy constructor. It does not call initAttackSteps; it rebuilds every Linux step and defense
	 * from the matching object on other, then calls initLists so the attackSteps and defenses sets
	 * point at these new objects and not at other's. The os field is not copied. Its initializer
	 * runs after super(other), so a copy always starts with no os links and its parent caches fill
	 * from an empty set.
	 */
	public Linux(Linux other) {
		super(other);
		bootkit = new Bootkit(other.bootkit);
		_clearCommandHistory = new _clearCommandHistory(other._clearCommandHistory);
		clearCommandHistory = new ClearCommandHistory(other.clearCommandHistory);
		spaceAfterFileName = new SpaceAfterFileName(other.spaceAfterFileName);
		infectedOS = new InfectedOS(other.infectedOS);
		_bash_profileAndBashrc = new _bash_profileAndBashrc(other._bash_profileAndBashrc);
		bash_profileAndBashrc = new Bash_profileAndBashrc(other.bash_profileAndBashrc);
		bashHistory = new BashHistory(other.bashHistory);
		hISTCONTROL = new HISTCONTROL(other.hISTCONTROL);
		kernelModulesAndExtensions = new KernelModulesAndExtensions(other.kernelModulesAndExtensions);
		localJobScheduling = new LocalJobScheduling(other.localJobScheduling);
		portKnocking = new PortKnocking(other.portKnocking);
		serverSoftwareComponent = new ServerSoftwareComponent(other.serverSoftwareComponent);
		setuidAndSetgid = new SetuidAndSetgid(other.setuidAndSetgid);
		source = new Source(other.source);
		sshHijacking = new SshHijacking(other.sshHijacking);
		_sudo = new _sudo(other._sudo);
		sudo = new Sudo(other.sudo);
		_sudoCaching = new _sudoCaching(other._sudoCaching);
		sudoCaching = new SudoCaching(other.sudoCaching);
		_systemdService = new _systemdService(other._systemdService);
		systemdService = new SystemdService(other.systemdService);
		timestomp = new Timestomp(other.timestomp);
		trap = new Trap(other.trap);
		executeCode = new ExecuteCode(other.executeCode);
		antivirus = new Antivirus(other.antivirus);
		audit = new Audit(other.audit);
		bootIntegrity = new BootIntegrity(other.bootIntegrity);
		codeSigning = new CodeSigning(other.codeSigning);
		disableOrRemoveFeatureOrProgram = new DisableOrRemoveFeatureOrProgram(other.disableOrRemoveFeatureOrProgram);
		executionPrevention = new ExecutionPrevention(other.executionPrevention);
		environmentVariablePermissions = new EnvironmentVariablePermissions(other.environmentVariablePermissions);
		limitSoftwareInstallation = new LimitSoftwareInstallation(other.limitSoftwareInstallation);
		operatingSystemConfiguration = new OperatingSystemConfiguration(other.operatingSystemConfiguration);
		passwordPolicies = new PasswordPolicies(other.passwordPolicies);
		privilegedAccountManagement = new PrivilegedAccountManagement(other.privilegedAccountManagement);
		restrictFileAndDirectoryPermissions = new RestrictFileAndDirectoryPermissions(other.restrictFileAndDirectoryPermissions);
		userAccountControl = new UserAccountControl(other.userAccountControl);
		initLists();
	}
	
	@Override
	public void registerAssociations() {
		super.registerAssociations();
		// Registers the os link with multiplicity 0 to Integer.MAX_VALUE, so a Linux may have no
		// os links at all. super.registerAssociations runs first so the inherited associations
		// stay registered.
		AssociationManager.addSupportedAssociationMultiple(getClass(), "os", OS.class, 0, Integer.MAX_VALUE, AutoLangLink.linux_os);
		
	}
	
	@Override
	protected void initLists() {
		super.initLists();
		
		Set<AttackStep> tmpAttackSteps = new HashSet<AttackStep>();
		
		// Starts from the sets super.initLists built so that inherited steps are kept. infectedOS,
		// executeCode and the defense disable steps may already be in them. The HashSet keeps one
		// copy, since the fields now hold the Linux subclass objects.
		tmpAttackSteps.addAll(attackSteps);
		
		tmpAttackSteps.add(bootkit);
		tmpAttackSteps.add(_clearCommandHistory);
		tmpAttackSteps.add(clearCommandHistory);
		tmpAttackSteps.add(spaceAfterFileName);
		tmpAttackSteps.add(infectedOS);
		tmpAttackSteps.add(_bash_profileAndBashrc);
		tmpAttackSteps.add(bash_profileAndBashrc);
		tmpAttackSteps.add(bashHistory);
		tmpAttackSteps.add(hISTCONTROL);
		tmpAttackSteps.add(kernelModulesAndExtensions);
		tmpAttackSteps.add(localJobScheduling);
		tmpAttackSteps.add(portKnocking);
		tmpAttackSteps.add(serverSoftwareComponent);
		tmpAttackSteps.add(setuidAndSetgid);
		tmpAttackSteps.add(source);
		tmpAttackSteps.add(sshHijacking);
		tmpAttackSteps.add(_sudo);
		tmpAttackSteps.add(sudo);
		tmpAttackSteps.add(_sudoCaching);
		tmpAttackSteps.add(sudoCaching);
		tmpAttackSteps.add(_systemdService);
		tmpAttackSteps.add(systemdService);
		tmpAttackSteps.add(timestomp);
		tmpAttackSteps.add(trap);
		tmpAttackSteps.add(executeCode);
		tmpAttackSteps.add(antivirus.disable);
		tmpAttackSteps.add(audit.disable);
		tmpAttackSteps.add(bootIntegrity.disable);
		tmpAttackSteps.add(codeSigning.disable);
		tmpAttackSteps.add(disableOrRemoveFeatureOrProgram.disable);
		tmpAttackSteps.add(executionPrevention.disable);
		tmpAttackSteps.add(environmentVariablePermissions.disable);
		tmpAttackSteps.add(limitSoftwareInstallation.disable);
		tmpAttackSteps.add(operatingSystemConfiguration.disable);
		tmpAttackSteps.add(passwordPolicies.disable);
		tmpAttackSteps.add(privilegedAccountManagement.disable);
		tmpAttackSteps.add(restrictFileAndDirectoryPermissions.disable);
		tmpAttackSteps.add(userAccountControl.disable);
		
		// Set.copyOf gives an immutable set and throws NullPointerException on any null element.
		// Every field added above must therefore be assigned before initLists runs. This is why
		// both constructors call initAttackSteps, or copy each step, first.
		attackSteps = Set.copyOf(tmpAttackSteps);
		
		Set<Defense> tmpDefenses = new HashSet<Defense>();
		
		tmpDefenses.addAll(defenses);
		
		tmpDefenses.add(antivirus);
		tmpDefenses.add(audit);
		tmpDefenses.add(bootIntegrity);
		tmpDefenses.add(codeSigning);
		tmpDefenses.add(disableOrRemoveFeatureOrProgram);
		tmpDefenses.add(executionPrevention);
		tmpDefenses.add(environmentVariablePermissions);
		tmpDefenses.add(limitSoftwareInstallation);
		tmpDefenses.add(operatingSystemConfiguration);
		tmpDefenses.add(passwordPolicies);
		tmpDefenses.add(privilegedAccountManagement);
		tmpDefenses.add(restrictFileAndDirectoryPermissions);
		tmpDefenses.add(userAccountControl);
		
		// Same rule as attackSteps: every defense field must be non-null when this immutable copy
		// is made.
		defenses = Set.copyOf(tmpDefenses);

		// Runs last, after both attackSteps and defenses hold their final content.
		fillElementMap();
	}
	
	@Override
	protected void initAttackSteps(DefaultValue defaultAttackStepValue) {
		// super.initAttackSteps runs first. The defense and step fields assigned below then
		// replace any OS versions it created, so the Linux subclasses are the ones in use.
		super.initAttackSteps(defaultAttackStepValue);
		
		bootkit = new Bootkit();
		_clearCommandHistory = new _clearCommandHistory();
		clearCommandHistory = new ClearCommandHistory();
		spaceAfterFileName = new SpaceAfterFileName();
		infectedOS = new InfectedOS();
		_bash_profileAndBashrc = new _bash_profileAndBashrc();
		bash_profileAndBashrc = new Bash_profileAndBashrc();
		bashHistory = new BashHistory();
		hISTCONTROL = new HISTCONTROL();
		kernelModulesAndExtensions = new KernelModulesAndExtensions();
		localJobScheduling = new LocalJobScheduling();
		portKnocking = new PortKnocking();
		serverSoftwareComponent = new ServerSoftwareComponent();
		setuidAndSetgid = new SetuidAndSetgid();
		source = new Source();
		sshHijacking = new SshHijacking();
		_sudo = new _sudo();
		sudo = new Sudo();
		_sudoCaching = new _sudoCaching();
		sudoCaching = new SudoCaching();
		_systemdService = new _systemdService();
		systemdService = new SystemdService();
		timestomp = new Timestomp();
		trap = new Trap();
		executeCode = new ExecuteCode();
		// Only defenses take the default value, through defaultAttackStepValue.get(). The attack
		// steps above are built with no argument.
		antivirus = new Antivirus(defaultAttackStepValue.get());
		audit = new Audit(defaultAttackStepValue.get());
		bootIntegrity = new BootIntegrity(defaultAttackStepValue.get());
		codeSigning = new CodeSigning(defaultAttackStepValue.get());
		disableOrRemoveFeatureOrProgram = new DisableOrRemoveFeatureOrProgram(defaultAttackStepValue.get());
		executionPrevention = new ExecutionPrevention(defaultAttackStepValue.get());
		environmentVariablePermissions = new EnvironmentVariablePermissions(defaultAttackStepValue.get());
		limitSoftwareInstallation = new LimitSoftwareInstallation(defaultAttackStepValue.get());
		operatingSystemConfiguration = new OperatingSystemConfiguration(defaultAttackStepValue.get());
		passwordPolicies = new PasswordPolicies(defaultAttackStepValue.get());
		privilegedAccountManagement = new PrivilegedAccountManagement(defaultAttackStepValue.get());
		restrictFileAndDirectoryPermissions = new RestrictFileAndDirectoryPermissions(defaultAttackStepValue.get());
		userAccountControl = new UserAccountControl(defaultAttackStepValue.get());
	}
	
	/**
	 * Returns a new, empty, mutable set on each call, so a caller that adds to it changes nothing
	 * here.
	 */
	@Override
	public Set<ModelElement> getTTCColoringElements() {
		return new HashSet<ModelElement>();
	}
	
	/**
	 * Clears the cached children and parents of every step this class creates, including each
	 * defense's disable step. The overridden InfectedOS, ExecuteCode and OS-derived Disable steps
	 * pass the call to their super class, which resets the inherited caches as well. A step added
	 * to the class must also be added here, or its caches outlive model changes.
	 */
	@Override
	public void clearGraphCache() {
		super.clearGraphCache();
		bootkit.clearGraphCache();
		_clearCommandHistory.clearGraphCache();
		clearCommandHistory.clearGraphCache();
		spaceAfterFileName.clearGraphCache();
		infectedOS.clearGraphCache();
		_bash_profileAndBashrc.clearGraphCache();
		bash_profileAndBashrc.clearGraphCache();
		bashHistory.clearGraphCache();
		hISTCONTROL.clearGraphCache();
		kernelModulesAndExtensions.clearGraphCache();
		localJobScheduling.clearGraphCache();
		portKnocking.clearGraphCache();
		serverSoftwareComponent.clearGraphCache();
		setuidAndSetgid.clearGraphCache();
		source.clearGraphCache();
		sshHijacking.clearGraphCache();
		_sudo.clearGraphCache();
		sudo.clearGraphCache();
		_sudoCaching.clearGraphCache();
		sudoCaching.clearGraphCache();
		_systemdService.clearGraphCache();
		systemdService.clearGraphCache();
		timestomp.clearGraphCache();
		trap.clearGraphCache();
		executeCode.clearGraphCache();
		antivirus.disable.clearGraphCache();
		audit.disable.clearGraphCache();
		bootIntegrity.disable.clearGraphCache();
		codeSigning.disable.clearGraphCache();
		disableOrRemoveFeatureOrProgram.disable.clearGraphCache();
		executionPrevention.disable.clearGraphCache();
		environmentVariablePermissions.disable.clearGraphCache();
		limitSoftwareInstallation.disable.clearGraphCache();
		operatingSystemConfiguration.disable.clearGraphCache();
		passwordPolicies.disable.clearGraphCache();
		privilegedAccountManagement.disable.clearGraphCache();
		restrictFileAndDirectoryPermissions.disable.clearGraphCache();
		userAccountControl.disable.clearGraphCache();
	}
	
	/**
	 * Max step reached from Root admin accounts of the linked OS objects and from the
	 * bootIntegrity and privilegedAccountManagement disable steps. BootIntegrity.Disable and
	 * PrivilegedAccountManagement.Disable both name bootkit as a child.
	 */
	public class Bootkit extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenBootkit;
		private Set<AttackStep> _cacheParentBootkit;

		public Bootkit() {
			super();
		}

		public Bootkit(Bootkit other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			// The children are computed on the first call and cached as an immutable set. Callers
			// cannot change it, and it stays as built until clearGraphCache resets it. Any step
			// gathered here must be non-null, or Set.copyOf throws.
			if (_cacheChildrenBootkit == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.persistence);
				}
				_cacheChildrenBootkit = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenBootkit;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			// The parent set is built once from the current os links and kept until
			// clearGraphCache runs. Links added or removed after the first call have no effect
			// until the cache is cleared. The cache fills even when resultSample is null, so a
			// null call only primes it.
			if (_cacheParentBootkit == null) {
				_cacheParentBootkit = new HashSet<AttackStep>();
				// Parents come from the OS objects linked through os, not from this Linux's own
				// accounts, while the children above are read from Linux.this. With zero os links,
				// as the 0..MAX multiplicity allows, only the two local defense steps remain as
				// parents.
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						// Only admin accounts that are Root instances contribute adminRights.
						// Other admin accounts are skipped.
						if (adminAccount instanceof Root) {
							_cacheParentBootkit.add(((Root)adminAccount).adminRights);
						}
					}
				}
				_cacheParentBootkit.add(bootIntegrity.disable);
				_cacheParentBootkit.add(privilegedAccountManagement.disable);
			}
			// A null sample only fills the cache. No expected parent is recorded.
			if (resultSample != null) {
				for (AttackStep as : _cacheParentBootkit) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenBootkit = null;
			_cacheParentBootkit = null;
		}
		
		/**
		 * None of the steps in this class is marked as a trace on either side.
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
	 * Hidden entry step, with no Display annotation. Any linked user account's userRights or a
	 * linked OS's restrictFileAndDirectoryPermissions.disable leads here, and its only child is
	 * clearCommandHistory.
	 */
	public class _clearCommandHistory extends LocalAttackStepMin {

		private Set<AttackStep> _cacheChildren_clearCommandHistory;
		private Set<AttackStep> _cacheParent_clearCommandHistory;

		public _clearCommandHistory() {
			super();
		}

		public _clearCommandHistory(_clearCommandHistory other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildren_clearCommandHistory == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				tempMutableSet.add(clearCommandHistory);
				_cacheChildren_clearCommandHistory = Set.copyOf(tempMutableSet);
			}
			return _cacheChildren_clearCommandHistory;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParent_clearCommandHistory == null) {
				_cacheParent_clearCommandHistory = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParent_clearCommandHistory.add(userAccount.userRights);
					}
				}
				for (OS os : Linux.this.os) {
					// Uses each linked OS's own defense step, not this Linux's
					// restrictFileAndDirectoryPermissions.
					_cacheParent_clearCommandHistory.add(os.restrictFileAndDirectoryPermissions.disable);
				}
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParent_clearCommandHistory) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildren_clearCommandHistory = null;
			_cacheParent_clearCommandHistory = null;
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
	 * The MetaInfo text and getDescription carry the same sentence as two separate copies, so a
	 * change to one needs the same change to the other.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Adversaries can abuse this by searching these files for cleartext passwords. Additionally, adversaries can use a variety of methods to prevent their own commands from appear in these logs.")
	public class ClearCommandHistory extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenClearCommandHistory;
		private Set<AttackStep> _cacheParentClearCommandHistory;

		public ClearCommandHistory() {
			super();
		}

		public ClearCommandHistory(ClearCommandHistory other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenClearCommandHistory == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.bypassLogAnalysis);
				}
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.bypassHostForensicAnalysis);
				}
				_cacheChildrenClearCommandHistory = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenClearCommandHistory;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentClearCommandHistory == null) {
				_cacheParentClearCommandHistory = new HashSet<AttackStep>();
				// Parents are the hidden _clearCommandHistory and the local
				// environmentVariablePermissions.disable. The latter lists clearCommandHistory as
				// a child.
				_cacheParentClearCommandHistory.add(_clearCommandHistory);
				_cacheParentClearCommandHistory.add(environmentVariablePermissions.disable);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentClearCommandHistory) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenClearCommandHistory = null;
			_cacheParentClearCommandHistory = null;
		}
		
		/**
		 * Returns the same text as the MetaInfo annotation on this class.
		 */
		@Override
		public String getDescription() {
			return "Adversaries can abuse this by searching these files for cleartext passwords. Additionally, adversaries can use a variety of methods to prevent their own commands from appear in these logs.";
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
	 * Min step with no local defense among its parents. Only the user rights of linked accounts
	 * lead to it.
	 */
	public class SpaceAfterFileName extends LocalAttackStepMin {

		private Set<AttackStep> _cacheChildrenSpaceAfterFileName;
		private Set<AttackStep> _cacheParentSpaceAfterFileName;

		public SpaceAfterFileName() {
			super();
		}

		public SpaceAfterFileName(SpaceAfterFileName other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenSpaceAfterFileName == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					// Walks this Linux's computers and their users. With no computers, the child
					// set is empty.
					for (Computer computer : Linux.this.computer) {
						for (User user : computer.user) {
							tempMutableSet.add(user.attemptUserExecution);
						}
					}
				}
				_cacheChildrenSpaceAfterFileName = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenSpaceAfterFileName;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentSpaceAfterFileName == null) {
				_cacheParentSpaceAfterFileName = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParentSpaceAfterFileName.add(userAccount.userRights);
					}
				}
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentSpaceAfterFileName) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenSpaceAfterFileName = null;
			_cacheParentSpaceAfterFileName = null;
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
	 * Replaces the inherited infectedOS with this subclass. The constructors assign it over the OS
	 * version.
	 */
	public class InfectedOS extends OS.InfectedOS {
		
		private Set<AttackStep> _cacheChildrenInfectedOS;

		public InfectedOS() {
			super();
		}

		public InfectedOS(OS.InfectedOS other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenInfectedOS == null) {
				// Keeps the base InfectedOS children and adds bashHistory. BashHistory lists
				// infectedOS as a parent, which keeps both sides of the edge in step.
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
				tempMutableSet.add(bashHistory);
				_cacheChildrenInfectedOS = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenInfectedOS;
		}
		
		@Override
		public void clearGraphCache() {
			super.clearGraphCache();
			// The base cache is cleared as well, or the inherited children would stay stale.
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
	 * Hidden entry step. User rights or Root admin rights of any linked OS lead here, and its only
	 * child is bash_profileAndBashrc.
	 */
	public class _bash_profileAndBashrc extends LocalAttackStepMin {

		private Set<AttackStep> _cacheChildren_bash_profileAndBashrc;
		private Set<AttackStep> _cacheParent_bash_profileAndBashrc;

		public _bash_profileAndBashrc() {
			super();
		}

		public _bash_profileAndBashrc(_bash_profileAndBashrc other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildren_bash_profileAndBashrc == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				tempMutableSet.add(bash_profileAndBashrc);
				_cacheChildren_bash_profileAndBashrc = Set.copyOf(tempMutableSet);
			}
			return _cacheChildren_bash_profileAndBashrc;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParent_bash_profileAndBashrc == null) {
				_cacheParent_bash_profileAndBashrc = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParent_bash_profileAndBashrc.add(userAccount.userRights);
					}
				}
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						if (adminAccount instanceof Root) {
							_cacheParent_bash_profileAndBashrc.add(((Root)adminAccount).adminRights);
						}
					}
				}
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParent_bash_profileAndBashrc) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildren_bash_profileAndBashrc = null;
			_cacheParent_bash_profileAndBashrc = null;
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
	 * Max step fed by _bash_profileAndBashrc and restrictFileAndDirectoryPermissions.disable.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Adversaries can insert code into these files to gain persistence each time a user logs in or opens a new shell.")
	public class Bash_profileAndBashrc extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenBash_profileAndBashrc;
		private Set<AttackStep> _cacheParentBash_profileAndBashrc;

		public Bash_profileAndBashrc() {
			super();
		}

		public Bash_profileAndBashrc(Bash_profileAndBashrc other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenBash_profileAndBashrc == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.persistence);
				}
				_cacheChildrenBash_profileAndBashrc = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenBash_profileAndBashrc;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentBash_profileAndBashrc == null) {
				_cacheParentBash_profileAndBashrc = new HashSet<AttackStep>();
				_cacheParentBash_profileAndBashrc.add(_bash_profileAndBashrc);
				_cacheParentBash_profileAndBashrc.add(restrictFileAndDirectoryPermissions.disable);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentBash_profileAndBashrc) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenBash_profileAndBashrc = null;
			_cacheParentBash_profileAndBashrc = null;
		}
		
		@Override
		public String getDescription() {
			return "Adversaries can insert code into these files to gain persistence each time a user logs in or opens a new shell.";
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
	 * Max step whose parents are infectedOS and operatingSystemConfiguration.disable. Both name
	 * bashHistory as a child.
	 */
	public class BashHistory extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenBashHistory;
		private Set<AttackStep> _cacheParentBashHistory;

		public BashHistory() {
			super();
		}

		public BashHistory(BashHistory other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenBashHistory == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.indicatorRemovalOnHost);
				}
				if (Linux.this instanceof Linux) {
					for (AdminAccount adminAccount : Linux.this.adminAccount) {
						for (WindowsAdmin windowsAdmin : adminAccount.windowsAdmin) {
							tempMutableSet.add(windowsAdmin.adminCredentials);
						}
					}
				}
				// Adds userCredentials for each user account of this Linux. With none, only the
				// steps added above remain.
				if (Linux.this instanceof Linux) {
					for (UserAccount userAccount : Linux.this.userAccount) {
						tempMutableSet.add(userAccount.userCredentials);
					}
				}
				_cacheChildrenBashHistory = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenBashHistory;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentBashHistory == null) {
				_cacheParentBashHistory = new HashSet<AttackStep>();
				_cacheParentBashHistory.add(infectedOS);
				_cacheParentBashHistory.add(operatingSystemConfiguration.disable);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentBashHistory) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenBashHistory = null;
			_cacheParentBashHistory = null;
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
	 * Max step reached from linked user rights and the environmentVariablePermissions and
	 * operatingSystemConfiguration disable steps. Both of those name hISTCONTROL as a child.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Adversaries can use this to operate without leaving traces by simply prepending a space to all of their terminal commands.")
	public class HISTCONTROL extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenHISTCONTROL;
		private Set<AttackStep> _cacheParentHISTCONTROL;

		public HISTCONTROL() {
			super();
		}

		public HISTCONTROL(HISTCONTROL other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenHISTCONTROL == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.bypassLogAnalysis);
				}
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.bypassHostForensicAnalysis);
				}
				_cacheChildrenHISTCONTROL = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenHISTCONTROL;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentHISTCONTROL == null) {
				_cacheParentHISTCONTROL = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParentHISTCONTROL.add(userAccount.userRights);
					}
				}
				_cacheParentHISTCONTROL.add(environmentVariablePermissions.disable);
				_cacheParentHISTCONTROL.add(operatingSystemConfiguration.disable);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentHISTCONTROL) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenHISTCONTROL = null;
			_cacheParentHISTCONTROL = null;
		}
		
		@Override
		public String getDescription() {
			return "Adversaries can use this to operate without leaving traces by simply prepending a space to all of their terminal commands.";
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
	 * Max step reached from admin rights, account management and the antivirus and
	 * executionPrevention disable steps. Both of those defenses list this step as a child.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Adversaries can use loadable kernel modules to covertly persist on a system and evade defenses.")
	public class KernelModulesAndExtensions extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenKernelModulesAndExtensions;
		private Set<AttackStep> _cacheParentKernelModulesAndExtensions;

		public KernelModulesAndExtensions() {
			super();
		}

		public KernelModulesAndExtensions(KernelModulesAndExtensions other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenKernelModulesAndExtensions == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.rootkit);
				}
				_cacheChildrenKernelModulesAndExtensions = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenKernelModulesAndExtensions;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentKernelModulesAndExtensions == null) {
				_cacheParentKernelModulesAndExtensions = new HashSet<AttackStep>();
				// Every linked admin account adds its privilegedAccountManagement.disable, Root or
				// not. Only the next loop filters for Root.
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						_cacheParentKernelModulesAndExtensions.add(adminAccount.privilegedAccountManagement.disable);
					}
				}
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						if (adminAccount instanceof Root) {
							_cacheParentKernelModulesAndExtensions.add(((Root)adminAccount).adminRights);
						}
					}
				}
				_cacheParentKernelModulesAndExtensions.add(antivirus.disable);
				_cacheParentKernelModulesAndExtensions.add(executionPrevention.disable);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentKernelModulesAndExtensions) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenKernelModulesAndExtensions = null;
			_cacheParentKernelModulesAndExtensions = null;
		}
		
		@Override
		public String getDescription() {
			return "Adversaries can use loadable kernel modules to covertly persist on a system and evade defenses.";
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
	 * Max step reached from linked user rights, userAccountManagement disable steps and Root admin
	 * rights.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "An adversary may use job scheduling to execute programs at system startup or on a scheduled basis for Persistence, to conduct Execution as part of Lateral Movement, to gain root privileges, or to run a process under the context of a specific account.")
	public class LocalJobScheduling extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenLocalJobScheduling;
		private Set<AttackStep> _cacheParentLocalJobScheduling;

		public LocalJobScheduling() {
			super();
		}

		public LocalJobScheduling(LocalJobScheduling other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenLocalJobScheduling == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.persistence);
				}
				// Children follow each admin account's rootAdmin link. The parent side instead
				// keeps admin accounts that are Root instances.
				if (Linux.this instanceof Linux) {
					for (AdminAccount adminAccount : Linux.this.adminAccount) {
						for (Root root : adminAccount.rootAdmin) {
							tempMutableSet.add(root.adminRights);
						}
					}
				}
				_cacheChildrenLocalJobScheduling = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenLocalJobScheduling;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentLocalJobScheduling == null) {
				_cacheParentLocalJobScheduling = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParentLocalJobScheduling.add(userAccount.userRights);
					}
				}
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						// Adds one disable step per linked user account. The HashSet keeps one
						// entry where accounts share the same step.
						_cacheParentLocalJobScheduling.add(userAccount.userAccountManagement.disable);
					}
				}
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						if (adminAccount instanceof Root) {
							_cacheParentLocalJobScheduling.add(((Root)adminAccount).adminRights);
						}
					}
				}
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentLocalJobScheduling) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenLocalJobScheduling = null;
			_cacheParentLocalJobScheduling = null;
		}
		
		@Override
		public String getDescription() {
			return "An adversary may use job scheduling to execute programs at system startup or on a scheduled basis for Persistence, to conduct Execution as part of Lateral Movement, to gain root privileges, or to run a process under the context of a specific account.";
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
	 * Max step reached from linked user rights and from firewall filtering disable steps found
	 * through the linked OS objects.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "This technique has been observed to both for the dynamic opening of a listening port as well as the initiating of a connection to a listening server on a different system.")
	public class PortKnocking extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenPortKnocking;
		private Set<AttackStep> _cacheParentPortKnocking;

		public PortKnocking() {
			super();
		}

		public PortKnocking(PortKnocking other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenPortKnocking == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.bypassDefensiveNetworkServiceScanning);
				}
				_cacheChildrenPortKnocking = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenPortKnocking;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentPortKnocking == null) {
				_cacheParentPortKnocking = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParentPortKnocking.add(userAccount.userRights);
					}
				}
				// Goes from linked OS to computer, router and firewall. A missing link at any
				// level adds nothing for that branch.
				for (OS os : Linux.this.os) {
					for (Computer computer : os.computer) {
						for (Router router : computer.router) {
							for (Firewall firewall : router.firewall) {
								_cacheParentPortKnocking.add(firewall.filterNetworkTraffic.disable);
							}
						}
					}
				}
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentPortKnocking) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenPortKnocking = null;
			_cacheParentPortKnocking = null;
		}
		
		@Override
		public String getDescription() {
			return "This technique has been observed to both for the dynamic opening of a listening port as well as the initiating of a connection to a listening server on a different system.";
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
	 * Max step. The audit and codeSigning disable steps are parents, and both defenses list
	 * serverSoftwareComponent as a child.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Adversaries may abuse legitimate extensible development features of server applications to establish persistent access to systems.")
	public class ServerSoftwareComponent extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenServerSoftwareComponent;
		private Set<AttackStep> _cacheParentServerSoftwareComponent;

		public ServerSoftwareComponent() {
			super();
		}

		public ServerSoftwareComponent(ServerSoftwareComponent other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenServerSoftwareComponent == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.persistence);
				}
				_cacheChildrenServerSoftwareComponent = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenServerSoftwareComponent;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentServerSoftwareComponent == null) {
				_cacheParentServerSoftwareComponent = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						_cacheParentServerSoftwareComponent.add(adminAccount.privilegedAccountManagement.disable);
					}
				}
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						if (adminAccount instanceof Root) {
							_cacheParentServerSoftwareComponent.add(((Root)adminAccount).adminRights);
						}
					}
				}
				_cacheParentServerSoftwareComponent.add(audit.disable);
				_cacheParentServerSoftwareComponent.add(codeSigning.disable);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentServerSoftwareComponent) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenServerSoftwareComponent = null;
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
	 * Max step reached from linked user rights and operatingSystemConfiguration.disable.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "An adversary can take advantage of this to either do a shell escape or exploit a vulnerability in an application with the setsuid or setgid bits to get code running in a different user's context.")
	public class SetuidAndSetgid extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenSetuidAndSetgid;
		private Set<AttackStep> _cacheParentSetuidAndSetgid;

		public SetuidAndSetgid() {
			super();
		}

		public SetuidAndSetgid(SetuidAndSetgid other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenSetuidAndSetgid == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					// One child per service of this Linux. With no services, only persistence is
					// added below.
					for (Service service : Linux.this.service) {
						tempMutableSet.add(service._exploitationForPrivilegeEscalation);
					}
				}
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.persistence);
				}
				_cacheChildrenSetuidAndSetgid = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenSetuidAndSetgid;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentSetuidAndSetgid == null) {
				_cacheParentSetuidAndSetgid = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParentSetuidAndSetgid.add(userAccount.userRights);
					}
				}
				_cacheParentSetuidAndSetgid.add(operatingSystemConfiguration.disable);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentSetuidAndSetgid) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenSetuidAndSetgid = null;
			_cacheParentSetuidAndSetgid = null;
		}
		
		@Override
		public String getDescription() {
			return "An adversary can take advantage of this to either do a shell escape or exploit a vulnerability in an application with the setsuid or setgid bits to get code running in a different user's context.";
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
	 * Min step reached from any linked user account's userRights. Its only child is executeCode,
	 * which lists source as a parent.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "The source command loads functions into the current shell or executes files in the current context.")
	public class Source extends LocalAttackStepMin {

		private Set<AttackStep> _cacheChildrenSource;
		private Set<AttackStep> _cacheParentSource;

		public Source() {
			super();
		}

		public Source(Source other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenSource == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				tempMutableSet.add(executeCode);
				_cacheChildrenSource = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenSource;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentSource == null) {
				_cacheParentSource = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParentSource.add(userAccount.userRights);
					}
				}
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentSource) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenSource = null;
			_cacheParentSource = null;
		}
		
		@Override
		public String getDescription() {
			return "The source command loads functions into the current shell or executes files in the current context.";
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
	 * Max step with the widest parent set in this class: user rights, Root admin rights and five
	 * local defense disable steps. Each of those defenses lists sshHijacking as a child.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "In order to move laterally from a compromised host, adversaries may take advantage of trust relationships established with other systems via public key authentication in active SSH sessions by hijacking an existing connection to another system.")
	public class SshHijacking extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenSshHijacking;
		private Set<AttackStep> _cacheParentSshHijacking;

		public SshHijacking() {
			super();
		}

		public SshHijacking(SshHijacking other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenSshHijacking == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.sSHCredentialInterception);
				}
				_cacheChildrenSshHijacking = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenSshHijacking;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentSshHijacking == null) {
				_cacheParentSshHijacking = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParentSshHijacking.add(userAccount.userRights);
					}
				}
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						if (adminAccount instanceof Root) {
							_cacheParentSshHijacking.add(((Root)adminAccount).adminRights);
						}
					}
				}
				_cacheParentSshHijacking.add(disableOrRemoveFeatureOrProgram.disable);
				_cacheParentSshHijacking.add(passwordPolicies.disable);
				_cacheParentSshHijacking.add(privilegedAccountManagement.disable);
				_cacheParentSshHijacking.add(restrictFileAndDirectoryPermissions.disable);
				_cacheParentSshHijacking.add(userAccountControl.disable);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentSshHijacking) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenSshHijacking = null;
			_cacheParentSshHijacking = null;
		}
		
		@Override
		public String getDescription() {
			return "In order to move laterally from a compromised host, adversaries may take advantage of trust relationships established with other systems via public key authentication in active SSH sessions by hijacking an existing connection to another system.";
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
	 * Hidden entry step, with no Display annotation. It gathers every linked user account's
	 * userRights, and its only child is sudo. Sudo lists _sudo among its parents next to the
	 * defense disable steps, so all these entry points reach Sudo as one parent instead of one
	 * parent each. _clearCommandHistory, _bash_profileAndBashrc, _sudoCaching and _systemdService
	 * follow the same pattern.
	 */
	public class _sudo extends LocalAttackStepMin {

		private Set<AttackStep> _cacheChildren_sudo;
		private Set<AttackStep> _cacheParent_sudo;

		public _sudo() {
			super();
		}

		public _sudo(_sudo other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildren_sudo == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				tempMutableSet.add(sudo);
				_cacheChildren_sudo = Set.copyOf(tempMutableSet);
			}
			return _cacheChildren_sudo;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParent_sudo == null) {
				_cacheParent_sudo = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParent_sudo.add(userAccount.userRights);
					}
				}
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParent_sudo) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildren_sudo = null;
			_cacheParent_sudo = null;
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
	 * Max step fed by _sudo, restrictFileAndDirectoryPermissions.disable and each linked admin
	 * account's privilegedAccountManagement.disable. RestrictFileAndDirectoryPermissions.Disable
	 * names sudo as a child, so the two sides must be edited together.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Adversaries can take advantage of these configurations to execute commands as other users or spawn processes with higher privileges.")
	public class Sudo extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenSudo;
		private Set<AttackStep> _cacheParentSudo;

		public Sudo() {
			super();
		}

		public Sudo(Sudo other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenSudo == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					for (Service service : Linux.this.service) {
						tempMutableSet.add(service._exploitationForPrivilegeEscalation);
					}
				}
				_cacheChildrenSudo = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenSudo;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentSudo == null) {
				_cacheParentSudo = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						_cacheParentSudo.add(adminAccount.privilegedAccountManagement.disable);
					}
				}
				_cacheParentSudo.add(_sudo);
				_cacheParentSudo.add(restrictFileAndDirectoryPermissions.disable);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentSudo) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenSudo = null;
			_cacheParentSudo = null;
		}
		
		@Override
		public String getDescription() {
			return "Adversaries can take advantage of these configurations to execute commands as other users or spawn processes with higher privileges.";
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
	 * Hidden entry step. Linked user rights lead here, and its only child is sudoCaching.
	 */
	public class _sudoCaching extends LocalAttackStepMin {

		private Set<AttackStep> _cacheChildren_sudoCaching;
		private Set<AttackStep> _cacheParent_sudoCaching;

		public _sudoCaching() {
			super();
		}

		public _sudoCaching(_sudoCaching other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildren_sudoCaching == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				tempMutableSet.add(sudoCaching);
				_cacheChildren_sudoCaching = Set.copyOf(tempMutableSet);
			}
			return _cacheChildren_sudoCaching;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParent_sudoCaching == null) {
				_cacheParent_sudoCaching = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParent_sudoCaching.add(userAccount.userRights);
					}
				}
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParent_sudoCaching) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildren_sudoCaching = null;
			_cacheParent_sudoCaching = null;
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
	 * Max step fed by _sudoCaching, each linked admin account's
	 * privilegedAccountManagement.disable and operatingSystemConfiguration.disable.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Adversaries can abuse poor configurations of this to escalate privileges without needing the user's password.")
	public class SudoCaching extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenSudoCaching;
		private Set<AttackStep> _cacheParentSudoCaching;

		public SudoCaching() {
			super();
		}

		public SudoCaching(SudoCaching other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenSudoCaching == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					for (Service service : Linux.this.service) {
						tempMutableSet.add(service._exploitationForPrivilegeEscalation);
					}
				}
				_cacheChildrenSudoCaching = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenSudoCaching;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentSudoCaching == null) {
				_cacheParentSudoCaching = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						_cacheParentSudoCaching.add(adminAccount.privilegedAccountManagement.disable);
					}
				}
				_cacheParentSudoCaching.add(_sudoCaching);
				_cacheParentSudoCaching.add(operatingSystemConfiguration.disable);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentSudoCaching) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenSudoCaching = null;
			_cacheParentSudoCaching = null;
		}
		
		@Override
		public String getDescription() {
			return "Adversaries can abuse poor configurations of this to escalate privileges without needing the user's password.";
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
	 * Hidden entry step. User rights or Root admin rights of the linked OS objects lead here, and
	 * its only child is systemdService.
	 */
	public class _systemdService extends LocalAttackStepMin {

		private Set<AttackStep> _cacheChildren_systemdService;
		private Set<AttackStep> _cacheParent_systemdService;

		public _systemdService() {
			super();
		}

		public _systemdService(_systemdService other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildren_systemdService == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				tempMutableSet.add(systemdService);
				_cacheChildren_systemdService = Set.copyOf(tempMutableSet);
			}
			return _cacheChildren_systemdService;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParent_systemdService == null) {
				_cacheParent_systemdService = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParent_systemdService.add(userAccount.userRights);
					}
				}
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						if (adminAccount instanceof Root) {
							_cacheParent_systemdService.add(((Root)adminAccount).adminRights);
						}
					}
				}
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParent_systemdService) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildren_systemdService = null;
			_cacheParent_systemdService = null;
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
	 * Max step fed by _systemdService, account management disable steps and the
	 * limitSoftwareInstallation and restrictFileAndDirectoryPermissions disable steps.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Adversaries have used systemd functionality to establish persistent access to victim systems by creating and/or modifying service unit files that cause systemd to execute malicious commands at recurring intervals, such as at system boot.")
	public class SystemdService extends LocalAttackStepMax {

		private Set<AttackStep> _cacheChildrenSystemdService;
		private Set<AttackStep> _cacheParentSystemdService;

		public SystemdService() {
			super();
		}

		public SystemdService(SystemdService other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenSystemdService == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.persistence);
				}
				_cacheChildrenSystemdService = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenSystemdService;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentSystemdService == null) {
				_cacheParentSystemdService = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParentSystemdService.add(userAccount.userAccountManagement.disable);
					}
				}
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						_cacheParentSystemdService.add(adminAccount.privilegedAccountManagement.disable);
					}
				}
				_cacheParentSystemdService.add(_systemdService);
				_cacheParentSystemdService.add(limitSoftwareInstallation.disable);
				_cacheParentSystemdService.add(restrictFileAndDirectoryPermissions.disable);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentSystemdService) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenSystemdService = null;
			_cacheParentSystemdService = null;
		}
		
		@Override
		public String getDescription() {
			return "Adversaries have used systemd functionality to establish persistent access to victim systems by creating and/or modifying service unit files that cause systemd to execute malicious commands at recurring intervals, such as at system boot.";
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
	 * Min step reached from user rights or Root admin rights of the linked OS objects.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Timestomp is done on files that have been modified or created by the adversary so that they do not appear conspicuous to forensic investigators or file analysis tools.")
	public class Timestomp extends LocalAttackStepMin {

		private Set<AttackStep> _cacheChildrenTimestomp;
		private Set<AttackStep> _cacheParentTimestomp;

		public Timestomp() {
			super();
		}

		public Timestomp(Timestomp other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenTimestomp == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.bypassHostForensicAnalysis);
				}
				_cacheChildrenTimestomp = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenTimestomp;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentTimestomp == null) {
				_cacheParentTimestomp = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParentTimestomp.add(userAccount.userRights);
					}
				}
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						if (adminAccount instanceof Root) {
							_cacheParentTimestomp.add(((Root)adminAccount).adminRights);
						}
					}
				}
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentTimestomp) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenTimestomp = null;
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
	 * Min step with two children, executeCode and persistence. executeCode lists trap as a parent.
	 */
	@FAnnotations.MetaInfo(key = "user", value = "Adversaries can use this to register code to be executed when the shell encounters specific interrupts either to gain execution or as a persistence mechanism.")
	public class Trap extends LocalAttackStepMin {

		private Set<AttackStep> _cacheChildrenTrap;
		private Set<AttackStep> _cacheParentTrap;

		public Trap() {
			super();
		}

		public Trap(Trap other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenTrap == null) {
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
				tempMutableSet.add(executeCode);
				if (Linux.this instanceof Linux) {
					tempMutableSet.add(Linux.this.persistence);
				}
				_cacheChildrenTrap = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenTrap;
		}

		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			super.setExpectedParents(resultSample);
			
			if (_cacheParentTrap == null) {
				_cacheParentTrap = new HashSet<AttackStep>();
				for (OS os : Linux.this.os) {
					for (UserAccount userAccount : os.userAccount) {
						_cacheParentTrap.add(userAccount.userRights);
					}
				}
				for (OS os : Linux.this.os) {
					for (AdminAccount adminAccount : os.adminAccount) {
						if (adminAccount instanceof Root) {
							_cacheParentTrap.add(((Root)adminAccount).adminRights);
						}
					}
				}
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentTrap) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheChildrenTrap = null;
			_cacheParentTrap = null;
		}
		
		@Override
		public String getDescription() {
			return "Adversaries can use this to register code to be executed when the shell encounters specific interrupts either to gain execution or as a persistence mechanism.";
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
	 * Replaces the inherited executeCode. Its caches extend those of the base class and do not
	 * replace them.
	 */
	public class ExecuteCode extends OS.ExecuteCode {
		
		private Set<AttackStep> _cacheChildrenExecuteCode;
		private Set<AttackStep> _cacheParentExecuteCode;

		public ExecuteCode() {
			super();
		}

		public ExecuteCode(OS.ExecuteCode other) {
			super(other);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenExecuteCode == null) {
				// Starts from the OS children, so everything the base ExecuteCode reaches is kept.
				// Each computer of this Linux's infectedLinuxComputer is added, and a Linux with
				// no computers adds nothing.
				Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
				if (Linux.this instanceof Linux) {
					for (Computer computer : Linux.this.computer) {
						tempMutableSet.add(computer.infectedLinuxComputer);
					}
				}
				_cacheChildrenExecuteCode = Set.copyOf(tempMutableSet);
			}
			return _cacheChildrenExecuteCode;
		}
		
		@Override
		public void setExpectedParents(ConcreteSample resultSample) {
			// super.setExpectedParents has already added the base class's parents to resultSample.
			// Only source and trap are added here, and both list executeCode as a child.
			super.setExpectedParents(resultSample);
			if (_cacheParentExecuteCode == null) {
				_cacheParentExecuteCode = new HashSet<AttackStep>();
				_cacheParentExecuteCode.add(source);
				_cacheParentExecuteCode.add(trap);
			}
			if (resultSample != null) {
				for (AttackStep as : _cacheParentExecuteCode) {
					resultSample.addExpectedParent(this, as);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			// Clears the base caches first, so a changed base child set is picked up again.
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
	
	@FAnnotations.TypeName(name = "Antivirus")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1049/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1049/")
	public class Antivirus extends OS.Antivirus {
		
		public Antivirus(boolean enabled) {
			super(enabled);
			// The assignment runs after super(enabled) and replaces whatever disable step the OS
			// defense holds. The Linux Disable, with its extra children, is then the one that
			// initLists and clearGraphCache reach.
			disable = new Disable();
		}

		public Antivirus(OS.Antivirus other) {
			super(other);
			// The copy also gets a fresh Disable and does not copy other's disable step. Only the
			// defense itself goes through super(other).
			disable = new Disable();
		}
		
		public class Disable extends OS.Antivirus.Disable {
			
			private Set<AttackStep> _cacheChildrenAntivirus;

			public Disable() {
				super();
			}
			
			/**
			 * Links this disable step to the defense object that owns it.
			 */
			@Override
			public Defense getInfluencingDefense() {
				return Antivirus.this;
			}
			
			@Override
			public Set<AttackStep> getAttackStepChildren() {
				if (_cacheChildrenAntivirus == null) {
					// Keeps the base Antivirus children and adds kernelModulesAndExtensions.
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					tempMutableSet.add(kernelModulesAndExtensions);
					_cacheChildrenAntivirus = Set.copyOf(tempMutableSet);
				}
				return _cacheChildrenAntivirus;
			}
			
			@Override
			public void clearGraphCache() {
				// The super call clears the inherited cache along with this one.
				super.clearGraphCache();
				_cacheChildrenAntivirus = null;
			}
		}
	}
	
	@FAnnotations.TypeName(name = "Audit")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1047/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1047/")
	public class Audit extends OS.Audit {
		
		public Audit(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public Audit(OS.Audit other) {
			super(other);
			disable = new Disable();
		}
		
		public class Disable extends OS.Audit.Disable {
			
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
					// Base Audit children plus serverSoftwareComponent.
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					tempMutableSet.add(serverSoftwareComponent);
					_cacheChildrenAudit = Set.copyOf(tempMutableSet);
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
	
	@FAnnotations.TypeName(name = "BootIntegrity")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1046/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1046/")
	public class BootIntegrity extends OS.BootIntegrity {
		
		public BootIntegrity(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public BootIntegrity(OS.BootIntegrity other) {
			super(other);
			disable = new Disable();
		}
		
		public class Disable extends OS.BootIntegrity.Disable {
			
			private Set<AttackStep> _cacheChildrenBootIntegrity;

			public Disable() {
				super();
			}
			
			@Override
			public Defense getInfluencingDefense() {
				return BootIntegrity.this;
			}
			
			@Override
			public Set<AttackStep> getAttackStepChildren() {
				if (_cacheChildrenBootIntegrity == null) {
					// Base BootIntegrity children plus bootkit.
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					tempMutableSet.add(bootkit);
					_cacheChildrenBootIntegrity = Set.copyOf(tempMutableSet);
				}
				return _cacheChildrenBootIntegrity;
			}
			
			@Override
			public void clearGraphCache() {
				super.clearGraphCache();
				_cacheChildrenBootIntegrity = null;
			}
		}
	}
	
	@FAnnotations.TypeName(name = "CodeSigning")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1045/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1045/")
	public class CodeSigning extends OS.CodeSigning {
		
		public CodeSigning(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public CodeSigning(OS.CodeSigning other) {
			super(other);
			disable = new Disable();
		}
		
		public class Disable extends OS.CodeSigning.Disable {
			
			private Set<AttackStep> _cacheChildrenCodeSigning;

			public Disable() {
				super();
			}
			
			@Override
			public Defense getInfluencingDefense() {
				return CodeSigning.this;
			}
			
			@Override
			public Set<AttackStep> getAttackStepChildren() {
				if (_cacheChildrenCodeSigning == null) {
					// Base CodeSigning children plus serverSoftwareComponent.
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					tempMutableSet.add(serverSoftwareComponent);
					_cacheChildrenCodeSigning = Set.copyOf(tempMutableSet);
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
	
	@FAnnotations.TypeName(name = "DisableOrRemoveFeatureOrProgram")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1042/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1042/")
	public class DisableOrRemoveFeatureOrProgram extends OS.DisableOrRemoveFeatureOrProgram {
		
		public DisableOrRemoveFeatureOrProgram(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public DisableOrRemoveFeatureOrProgram(OS.DisableOrRemoveFeatureOrProgram other) {
			super(other);
			disable = new Disable();
		}
		
		public class Disable extends OS.DisableOrRemoveFeatureOrProgram.Disable {
			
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
					// Base children plus sshHijacking.
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					tempMutableSet.add(sshHijacking);
					_cacheChildrenDisableOrRemoveFeatureOrProgram = Set.copyOf(tempMutableSet);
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
	
	@FAnnotations.TypeName(name = "ExecutionPrevention")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1038/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1038/")
	public class ExecutionPrevention extends OS.ExecutionPrevention {
		
		public ExecutionPrevention(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public ExecutionPrevention(OS.ExecutionPrevention other) {
			super(other);
			disable = new Disable();
		}
		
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
					// Base ExecutionPrevention children plus kernelModulesAndExtensions.
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					tempMutableSet.add(kernelModulesAndExtensions);
					_cacheChildrenExecutionPrevention = Set.copyOf(tempMutableSet);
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
	
	@FAnnotations.TypeName(name = "EnvironmentVariablePermissions")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1039/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1039/")
	public class EnvironmentVariablePermissions extends LocalDefense {
		
		public EnvironmentVariablePermissions(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public EnvironmentVariablePermissions(EnvironmentVariablePermissions other) {
			super(other);
			disable = new Disable();
		}
		
		/**
		 * Unlike the other defenses here, this one is declared only in Linux. Its Disable builds
		 * its children from an empty set, not from super.getAttackStepChildren(), and its
		 * clearGraphCache has no super call to make. The children clearCommandHistory and
		 * hISTCONTROL both list environmentVariablePermissions.disable as a parent.
		 */
		public class Disable extends LocalAttackStepMin {
			
			private Set<AttackStep> _cacheChildrenEnvironmentVariablePermissions;

			public Disable() {
				super();
			}
			
			@Override
			public Defense getInfluencingDefense() {
				return EnvironmentVariablePermissions.this;
			}
			
			@Override
			public Set<AttackStep> getAttackStepChildren() {
				if (_cacheChildrenEnvironmentVariablePermissions == null) {
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>();
					tempMutableSet.add(clearCommandHistory);
					tempMutableSet.add(hISTCONTROL);
					_cacheChildrenEnvironmentVariablePermissions = Set.copyOf(tempMutableSet);
				}
				return _cacheChildrenEnvironmentVariablePermissions;
			}
			
			@Override
			public void clearGraphCache() {
				// No super call here, since this Disable extends LocalAttackStepMin directly and
				// only this cache is cleared.
				_cacheChildrenEnvironmentVariablePermissions = null;
			}
		}
	}
	
	@FAnnotations.TypeName(name = "LimitSoftwareInstallation")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1033/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1033/")
	public class LimitSoftwareInstallation extends OS.LimitSoftwareInstallation {
		
		public LimitSoftwareInstallation(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public LimitSoftwareInstallation(OS.LimitSoftwareInstallation other) {
			super(other);
			disable = new Disable();
		}
		
		public class Disable extends OS.LimitSoftwareInstallation.Disable {
			
			private Set<AttackStep> _cacheChildrenLimitSoftwareInstallation;

			public Disable() {
				super();
			}
			
			@Override
			public Defense getInfluencingDefense() {
				return LimitSoftwareInstallation.this;
			}
			
			@Override
			public Set<AttackStep> getAttackStepChildren() {
				if (_cacheChildrenLimitSoftwareInstallation == null) {
					// Base LimitSoftwareInstallation children plus systemdService.
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					tempMutableSet.add(systemdService);
					_cacheChildrenLimitSoftwareInstallation = Set.copyOf(tempMutableSet);
				}
				return _cacheChildrenLimitSoftwareInstallation;
			}
			
			@Override
			public void clearGraphCache() {
				super.clearGraphCache();
				_cacheChildrenLimitSoftwareInstallation = null;
			}
		}
	}
	
	@FAnnotations.TypeName(name = "OperatingSystemConfiguration")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1028/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1028/")
	public class OperatingSystemConfiguration extends OS.OperatingSystemConfiguration {
		
		public OperatingSystemConfiguration(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public OperatingSystemConfiguration(OS.OperatingSystemConfiguration other) {
			super(other);
			disable = new Disable();
		}
		
		public class Disable extends OS.OperatingSystemConfiguration.Disable {
			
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
					// Base children plus four Linux steps. Each of them lists
					// operatingSystemConfiguration.disable as a parent.
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					tempMutableSet.add(bashHistory);
					tempMutableSet.add(hISTCONTROL);
					tempMutableSet.add(setuidAndSetgid);
					tempMutableSet.add(sudoCaching);
					_cacheChildrenOperatingSystemConfiguration = Set.copyOf(tempMutableSet);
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
	
	@FAnnotations.TypeName(name = "PasswordPolicies")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1027/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1027/")
	public class PasswordPolicies extends OS.PasswordPolicies {
		
		public PasswordPolicies(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public PasswordPolicies(OS.PasswordPolicies other) {
			super(other);
			disable = new Disable();
		}
		
		public class Disable extends OS.PasswordPolicies.Disable {
			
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
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					// Base PasswordPolicies children plus sshHijacking.
					tempMutableSet.add(sshHijacking);
					_cacheChildrenPasswordPolicies = Set.copyOf(tempMutableSet);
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
	
	@FAnnotations.TypeName(name = "PrivilegedAccountManagement")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1026/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1026/")
	public class PrivilegedAccountManagement extends OS.PrivilegedAccountManagement {
		
		public PrivilegedAccountManagement(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public PrivilegedAccountManagement(OS.PrivilegedAccountManagement other) {
			super(other);
			disable = new Disable();
		}
		
		public class Disable extends OS.PrivilegedAccountManagement.Disable {
			
			private Set<AttackStep> _cacheChildrenPrivilegedAccountManagement;

			public Disable() {
				super();
			}
			
			@Override
			public Defense getInfluencingDefense() {
				return PrivilegedAccountManagement.this;
			}
			
			@Override
			public Set<AttackStep> getAttackStepChildren() {
				if (_cacheChildrenPrivilegedAccountManagement == null) {
					// Base children plus bootkit and sshHijacking, the two Linux steps that list
					// this disable step as a parent.
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					tempMutableSet.add(bootkit);
					tempMutableSet.add(sshHijacking);
					_cacheChildrenPrivilegedAccountManagement = Set.copyOf(tempMutableSet);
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
	
	@FAnnotations.TypeName(name = "RestrictFileAndDirectoryPermissions")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1022/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1022/")
	public class RestrictFileAndDirectoryPermissions extends OS.RestrictFileAndDirectoryPermissions {
		
		public RestrictFileAndDirectoryPermissions(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public RestrictFileAndDirectoryPermissions(OS.RestrictFileAndDirectoryPermissions other) {
			super(other);
			disable = new Disable();
		}
		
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
					// Base children plus the four Linux steps that list
					// restrictFileAndDirectoryPermissions.disable as a parent.
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					tempMutableSet.add(bash_profileAndBashrc);
					tempMutableSet.add(sshHijacking);
					tempMutableSet.add(sudo);
					tempMutableSet.add(systemdService);
					_cacheChildrenRestrictFileAndDirectoryPermissions = Set.copyOf(tempMutableSet);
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
	
	@FAnnotations.TypeName(name = "UserAccountControl")
	@FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1052/")
	@FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1052/")
	public class UserAccountControl extends OS.UserAccountControl {
		
		public UserAccountControl(boolean enabled) {
			super(enabled);
			disable = new Disable();
		}

		public UserAccountControl(OS.UserAccountControl other) {
			super(other);
			disable = new Disable();
		}
		
		public class Disable extends OS.UserAccountControl.Disable {
			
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
					// Base UserAccountControl children plus sshHijacking.
					Set<AttackStep> tempMutableSet = new HashSet<AttackStep>(super.getAttackStepChildren());
					tempMutableSet.add(sshHijacking);
					_cacheChildrenUserAccountControl = Set.copyOf(tempMutableSet);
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
	
	/**
	 * Linked OS objects. Parent sets are read from these links, so after they change
	 * clearGraphCache must run before the next setExpectedParents.
	 */
	@FAnnotations.Association(index = 1, name = "os")
	public Set<OS> os = new HashSet<OS>();

	@FAnnotations.Association(index = 2, name = "bootkit")
	@FAnnotations.Display
	public Bootkit bootkit;
	@FAnnotations.Association(index = 3, name = "_clearCommandHistory")
	public _clearCommandHistory _clearCommandHistory;
	@FAnnotations.Association(index = 4, name = "clearCommandHistory")
	@FAnnotations.Display
	public ClearCommandHistory clearCommandHistory;
	@FAnnotations.Association(index = 5, name = "spaceAfterFileName")
	@FAnnotations.Display
	public SpaceAfterFileName spaceAfterFileName;
	@FAnnotations.Association(index = 6, name = "_bash_profileAndBashrc")
	public _bash_profileAndBashrc _bash_profileAndBashrc;
	@FAnnotations.Association(index = 7, name = "bash_profileAndBashrc")
	@FAnnotations.Display
	public Bash_profileAndBashrc bash_profileAndBashrc;
	@FAnnotations.Association(index = 8, name = "bashHistory")
	@FAnnotations.Display
	public BashHistory bashHistory;
	@FAnnotations.Association(index = 9, name = "hISTCONTROL")
	@FAnnotations.Display
	public HISTCONTROL hISTCONTROL;
	@FAnnotations.Association(index = 10, name = "kernelModulesAndExtensions")
	@FAnnotations.Display
	public KernelModulesAndExtensions kernelModulesAndExtensions;
	@FAnnotations.Association(index = 11, name = "localJobScheduling")
	@FAnnotations.Display
	public LocalJobScheduling localJobScheduling;
	@FAnnotations.Association(index = 12, name = "portKnocking")
	@FAnnotations.Display
	public PortKnocking portKnocking;
	@FAnnotations.Association(index = 13, name = "serverSoftwareComponent")
	@FAnnotations.Display
	public ServerSoftwareComponent serverSoftwareComponent;
	@FAnnotations.Association(index = 14, name = "setuidAndSetgid")
	@FAnnotations.Display
	public SetuidAndSetgid setuidAndSetgid;
	@FAnnotations.Association(index = 15, name = "source")
	@FAnnotations.Display
	public Source source;
	@FAnnotations.Association(index = 16, name = "sshHijacking")
	@FAnnotations.Display
	public SshHijacking sshHijacking;
	@FAnnotations.Association(index = 17, name = "_sudo")
	public _sudo _sudo;
	@FAnnotations.Association(index = 18, name = "sudo")
	@FAnnotations.Display
	public Sudo sudo;
	@FAnnotations.Association(index = 19, name = "_sudoCaching")
	public _sudoCaching _sudoCaching;
	@FAnnotations.Association(index = 20, name = "sudoCaching")
	@FAnnotations.Display
	public SudoCaching sudoCaching;
	@FAnnotations.Association(index = 21, name = "_systemdService")
	public _systemdService _systemdService;
	@FAnnotations.Association(index = 22, name = "systemdService")
	@FAnnotations.Display
	public SystemdService systemdService;
	@FAnnotations.Association(index = 23, name = "timestomp")
	@FAnnotations.Display
	public Timestomp timestomp;
	@FAnnotations.Association(index = 24, name = "trap")
	@FAnnotations.Display
	public Trap trap;
	/**
	 * The only defense field declared in this class. The other defenses are inherited fields that
	 * the constructors assign with Linux subclasses.
	 */
	@FAnnotations.Association(index = 25, name = "environmentVariablePermissions")
	@FAnnotations.Display
	public EnvironmentVariablePermissions environmentVariablePermissions;
}
