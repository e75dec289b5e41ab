/*
 * Models a computer asset for an attack simulation: it holds sets of linked users, operating
 * systems, routers, peripheral devices and hardware additions, plus one instance of each of its
 * own attack steps and defenses. Those steps and defenses are inner classes, so they can walk the
 * association sets through Computer.this. Construction runs initAttackSteps and then initLists,
 * which freezes the steps and defenses into immutable sets and calls fillElementMap. Each step
 * lazily builds its children in getAttackStepChildren and its parents in setExpectedParents by
 * following the association sets, then caches them. The caches reflect the links at first use, so
 * clearGraphCache must run after links change.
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
 * Listed under the Hardware category with type name Computer; every nested step and defense
 * reports this computer as its container.
 */
@FAnnotations.DisplayClass(category="Hardware")
@FAnnotations.TypeName(name="Computer")
public class Computer extends MultiParentAsset
{
	/**
	 * Linked assets, one mutable set per association; the graph queries below iterate these sets,
	 * so an empty set simply contributes no parents or children.
	 */
	@FAnnotations.Association(index=1, name="user") 
	public Set<User> user = new HashSet<>();
	@FAnnotations.Association(index=2, name="os") 
	public Set<OS> os = new HashSet<>();
	@FAnnotations.Association(index=3, name="router") 
	public Set<Router> router = new HashSet<>();
	@FAnnotations.Association(index=4, name="peripheralDevice") 
	public Set<PeripheralDevice> peripheralDevice = new HashSet<>();
	@FAnnotations.Association(index=5, name="hardwareAddition") 
	public Set<HardwareAddition> hardwareAddition = new HashSet<>();

	/**
	 * One instance per computer, created in initAttackSteps or copied in the copy constructor;
	 * none may be null by the time initLists runs.
	 */
	@FAnnotations.Association(index=6, name="infectedComputer") 
	@FAnnotations.Display 
	public InfectedComputer infectedComputer;
	@FAnnotations.Association(index=7, name="infectedWindowsComputer") 
	@FAnnotations.Display 
	public InfectedWindowsComputer infectedWindowsComputer;
	@FAnnotations.Association(index=8, name="infectedLinuxComputer") 
	@FAnnotations.Display 
	public InfectedLinuxComputer infectedLinuxComputer;
	@FAnnotations.Association(index=9, name="infectedMacOSComputer") 
	@FAnnotations.Display 
	public InfectedMacOSComputer infectedMacOSComputer;
	@FAnnotations.Association(index=10, name="unresponsive") 
	@FAnnotations.Display 
	public Unresponsive unresponsive;
	@FAnnotations.Association(index=11, name="exfiltrationOverPhysicalMedium") 
	@FAnnotations.Display 
	public ExfiltrationOverPhysicalMedium exfiltrationOverPhysicalMedium;
	@FAnnotations.Association(index=12, name="microphoneExists") 
	@FAnnotations.Display 
	public MicrophoneExists microphoneExists;
	@FAnnotations.Association(index=13, name="collectAudio") 
	@FAnnotations.Display 
	public CollectAudio collectAudio;
	@FAnnotations.Association(index=14, name="peripheralDeviceDiscovery") 
	@FAnnotations.Display 
	public PeripheralDeviceDiscovery peripheralDeviceDiscovery;
	@FAnnotations.Association(index=15, name="webcamExists") 
	@FAnnotations.Display 
	public WebcamExists webcamExists;
	@FAnnotations.Association(index=16, name="videoCallApplicationExists") 
	@FAnnotations.Display 
	public VideoCallApplicationExists videoCallApplicationExists;
	@FAnnotations.Association(index=17, name="collectVideo") 
	@FAnnotations.Display 
	public CollectVideo collectVideo;

	/**
	 * Immutable snapshots assigned by initLists and returned by the getters; both stay null until
	 * initLists has run.
	 */
	protected Set<AttackStep> attackSteps;
	protected Set<Defense> defenses;

	/**
	 * Delegates with DefaultValue.False, so the no-argument form goes through the same
	 * initAttackSteps then initLists sequence.
	 */
	public Computer()
	{
		this(DefaultValue.False);
	}

	/**
	 * initAttackSteps must come first, because initLists reads every step field and the sets it
	 * builds reject null elements.
	 */
	public Computer(DefaultValue defaultValue)
	{
		this.initAttackSteps(defaultValue);

		this.initLists();
	}

	/**
	 * Association sets come from this class's field initializers, which run after super(other), so
	 * the copy starts with empty association sets and must be linked again.
	 */
	public Computer(Computer other)
	{
		super(other);

		// Each copy is created as an inner instance of the new computer, so its Computer.this is
		// the copy and not other.
		this.infectedComputer = new InfectedComputer(other.infectedComputer);
		this.infectedWindowsComputer = new InfectedWindowsComputer(other.infectedWindowsComputer);
		this.infectedLinuxComputer = new InfectedLinuxComputer(other.infectedLinuxComputer);
		this.infectedMacOSComputer = new InfectedMacOSComputer(other.infectedMacOSComputer);
		this.unresponsive = new Unresponsive(other.unresponsive);
		this.exfiltrationOverPhysicalMedium = new ExfiltrationOverPhysicalMedium(other.exfiltrationOverPhysicalMedium);
		// Defense copy constructors build a fresh Disable step instead of copying the one held by
		// other.
		this.microphoneExists = new MicrophoneExists(other.microphoneExists);
		this.collectAudio = new CollectAudio(other.collectAudio);
		this.peripheralDeviceDiscovery = new PeripheralDeviceDiscovery(other.peripheralDeviceDiscovery);
		this.webcamExists = new WebcamExists(other.webcamExists);
		this.videoCallApplicationExists = new VideoCallApplicationExists(other.videoCallApplicationExists);
		this.collectVideo = new CollectVideo(other.collectVideo);

		// A subclass still has its own steps to copy, so it builds the lists itself once all are set.
		if (getClass() == Computer.class)
			this.initLists();
	}

	/**
	 * Registers five multi-valued associations with a lower bound of 0 and an upper bound of
	 * Integer.MAX_VALUE, so a computer may have none or any number of each linked asset. Each
	 * association is paired with its AutoLangLink constant.
	 */
	public void registerAssociations()
	{
		AssociationManager.addSupportedAssociationMultiple(this.getClass(), "user", User.class, 0, Integer.MAX_VALUE, AutoLangLink.computer_user);
		AssociationManager.addSupportedAssociationMultiple(this.getClass(), "os", OS.class, 0, Integer.MAX_VALUE, AutoLangLink.os_computer);
		AssociationManager.addSupportedAssociationMultiple(this.getClass(), "router", Router.class, 0, Integer.MAX_VALUE, AutoLangLink.computer_router);
		AssociationManager.addSupportedAssociationMultiple(this.getClass(), "peripheralDevice", PeripheralDevice.class, 0, Integer.MAX_VALUE, AutoLangLink.peripheralDevice_computer);
		AssociationManager.addSupportedAssociationMultiple(this.getClass(), "hardwareAddition", HardwareAddition.class, 0, Integer.MAX_VALUE, AutoLangLink.computer_hardwareAddition);
	}

	/**
	 * Must run after every step field is set and, in a subclass, after the subclass's own steps
	 * exist.
	 */
	protected void initLists()
	{
		Set<AttackStep> attackSteps = new HashSet<>();
		attackSteps.add(this.infectedComputer);
		attackSteps.add(this.infectedWindowsComputer);
		attackSteps.add(this.infectedLinuxComputer);
		attackSteps.add(this.infectedMacOSComputer);
		attackSteps.add(this.unresponsive);
		attackSteps.add(this.exfiltrationOverPhysicalMedium);
		// A defense enters the attack-step set through its Disable step, while the defense object
		// itself goes into the defense set below.
		attackSteps.add(this.microphoneExists.disable);
		attackSteps.add(this.collectAudio);
		attackSteps.add(this.peripheralDeviceDiscovery);
		attackSteps.add(this.webcamExists.disable);
		attackSteps.add(this.videoCallApplicationExists.disable);
		attackSteps.add(this.collectVideo);
		// Set.copyOf gives an unmodifiable set and throws NullPointerException on a null element,
		// so a step field left unset fails here.
		this.attackSteps = Set.copyOf(attackSteps);

		Set<Defense> defenses = new HashSet<>();
		defenses.add(this.microphoneExists);
		defenses.add(this.webcamExists);
		defenses.add(this.videoCallApplicationExists);
		this.defenses = Set.copyOf(defenses);

		this.fillElementMap();
	}

	/**
	 * Creates one instance of each step; every defense starts with enabled set to false, and its
	 * constructor creates its own Disable step.
	 */
	protected void initAttackSteps(DefaultValue defaultValue)
	{
		this.infectedComputer = new InfectedComputer();
		this.infectedWindowsComputer = new InfectedWindowsComputer();
		this.infectedLinuxComputer = new InfectedLinuxComputer();
		this.infectedMacOSComputer = new InfectedMacOSComputer();
		this.unresponsive = new Unresponsive();
		this.exfiltrationOverPhysicalMedium = new ExfiltrationOverPhysicalMedium();
		this.microphoneExists = new MicrophoneExists(false);
		this.collectAudio = new CollectAudio();
		this.peripheralDeviceDiscovery = new PeripheralDeviceDiscovery();
		this.webcamExists = new WebcamExists(false);
		this.videoCallApplicationExists = new VideoCallApplicationExists(false);
		this.collectVideo = new CollectVideo();
	}
	/**
	 * Returns a new empty set on each call, so a caller can change it without touching this asset.
	 */
	public Set<ModelElement> getTTCColoringElements()
	{
		return new HashSet<ModelElement>();

	}

	public Set<AttackStep> getAttackSteps()
	{
		return this.attackSteps;
	}

	public Set<Defense> getDefenses()
	{
		return this.defenses;
	}

	/**
	 * Drops the cached parent and child sets so the next query rebuilds them from the current
	 * associations. For the three defenses only their Disable steps hold caches, so those are what
	 * get cleared.
	 */
	@Override
	public void clearGraphCache()
	{
		this.infectedComputer.clearGraphCache();
		this.infectedWindowsComputer.clearGraphCache();
		this.infectedLinuxComputer.clearGraphCache();
		this.infectedMacOSComputer.clearGraphCache();
		this.unresponsive.clearGraphCache();
		this.exfiltrationOverPhysicalMedium.clearGraphCache();
		this.microphoneExists.disable.clearGraphCache();
		this.collectAudio.clearGraphCache();
		this.peripheralDeviceDiscovery.clearGraphCache();
		this.webcamExists.disable.clearGraphCache();
		this.videoCallApplicationExists.disable.clearGraphCache();
		this.collectVideo.clearGraphCache();
	}

	/**
	 * Base for steps owned by this computer; getContainerFClass reports the enclosing Computer
	 * instance.
	 */
	public class LocalAttackStepMin extends AttackStepMin
	{
		LocalAttackStepMin()
		{
			super();
		}

		LocalAttackStepMin(LocalAttackStepMin other)
		{
			super(other);
		}

		public FClass getContainerFClass()
		{
			return Computer.this;
		}
	}

	/**
	 * Same as LocalAttackStepMin but built on AttackStepMax; only CollectAudio uses it here.
	 */
	public class LocalAttackStepMax extends AttackStepMax
	{
		LocalAttackStepMax()
		{
			super();
		}

		LocalAttackStepMax(LocalAttackStepMax other)
		{
			super(other);
		}

		public FClass getContainerFClass()
		{
			return Computer.this;
		}
	}

	/**
	 * Defense base for this computer; the boolean constructor sets the initial enabled state, and
	 * the copy constructor defers to Defense.
	 */
	public class LocalDefense extends Defense
	{
		LocalDefense()
		{
			super();
		}

		LocalDefense(LocalDefense other)
		{
			super(other);
		}

		LocalDefense(boolean enabled)
		{
			super(enabled);
		}

		public FClass getContainerFClass()
		{
			return Computer.this;
		}
	}

	/**
	 * Attack step whose children reach network connections, OS-level steps, Windows and service
	 * steps, and removable-media steps on linked devices.
	 */
	public class InfectedComputer extends LocalAttackStepMin
	{
		public InfectedComputer()
		{
		}

		public InfectedComputer(InfectedComputer other)
		{
			super(other);
		}

		public boolean isTrace()
		{
			return false;
		}

		public boolean isTraceLeft()
		{
			return false;
		}

		public boolean isTraceRight()
		{
			return false;
		}

		/**
		 * Null means not yet built; clearGraphCache resets it to null.
		 */
		private Set<AttackStep> _cacheChildrenInfectedComputer;
		@Override
		public Set<AttackStep> getAttackStepChildren()
		{
			// Built once from the current links. For example, one router with two internal
			// networks plus one OS with no windows or service entries, and no peripheral devices,
			// yields five children: two applicationLayerConnexion steps and the OS's three port
			// and file-deletion steps. A step reached by two paths is added once, because tmpCache
			// is a set.
			if (this._cacheChildrenInfectedComputer == null)
			{
				Set<AttackStep> tmpCache = new HashSet<>();
				for (Router assetElement : Computer.this.router)
					for (InternalNetwork jumpElement : assetElement.internalNetwork)
						tmpCache.add(jumpElement.applicationLayerConnexion);
				for (OS assetElement : Computer.this.os)
					tmpCache.add(assetElement.commonlyUsedPortsConnection);
				for (OS assetElement : Computer.this.os)
					tmpCache.add(assetElement.uncommonlyUsedPortsConnection);
				for (OS assetElement : Computer.this.os)
					tmpCache.add(assetElement.fileDeletion);
				for (OS assetElement : Computer.this.os)
					for (Windows jumpElement : assetElement.windows)
						tmpCache.add(jumpElement.attemptPowerShell);
				for (OS assetElement : Computer.this.os)
					for (Windows jumpElement : assetElement.windows)
						tmpCache.add(jumpElement.accountManipulation);
				for (OS assetElement : Computer.this.os)
					for (Service jumpElement : assetElement.service)
						tmpCache.add(jumpElement.attemptExternalRemoteServices);
				for (PeripheralDevice assetElement : Computer.this.peripheralDevice)
					for (RemovableMedia jumpElement : assetElement.removableMedia)
						tmpCache.add(jumpElement.infectedMedia);
				for (PeripheralDevice assetElement : Computer.this.peripheralDevice)
					for (RemovableMedia jumpElement : assetElement.removableMedia)
						tmpCache.add(jumpElement.dataFromRemovableMedia);
				// Stored as an immutable copy, so callers cannot alter the cache through the
				// returned set.
				this._cacheChildrenInfectedComputer = Set.copyOf(tmpCache);
			}
			return this._cacheChildrenInfectedComputer;
		}

		/**
		 * Unlike the child cache, this stays a mutable HashSet; it is only read after the first
		 * build.
		 */
		private Set<AttackStep> _cacheParentInfectedComputer;
		@Override
		public void setExpectedParents(ConcreteSample sample)
		{
			// The superclass call runs on every invocation, before and independent of the cache.
			super.setExpectedParents(sample);

			// Built even when sample is null, so a null call only fills the cache and registers
			// nothing.
			if (this._cacheParentInfectedComputer == null)
			{
				this._cacheParentInfectedComputer = new HashSet<>();
				// Parents come from user accounts and services under each OS, the OS's own
				// infection and code-execution steps, and each linked user's userExecution.
				for (OS assetElement : Computer.this.os)
					for (UserAccount jumpElement : assetElement.userAccount)
						this._cacheParentInfectedComputer.add(jumpElement.userExecution);
				for (OS assetElement : Computer.this.os)
					for (Service jumpElement : assetElement.service)
						this._cacheParentInfectedComputer.add(jumpElement.exploitationOfRemoteServices);
				for (OS assetElement : Computer.this.os)
					this._cacheParentInfectedComputer.add(assetElement.infectedOS);
				for (OS assetElement : Computer.this.os)
					this._cacheParentInfectedComputer.add(assetElement.executeCode);
				for (User assetElement : Computer.this.user)
					this._cacheParentInfectedComputer.add(assetElement.userExecution);
			}
			// Each cached parent is registered against this step on the given sample, once per
			// call.
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentInfectedComputer)
					sample.addExpectedParent(this, attackStep);
		}

		/**
		 * Both caches are reset so the next getAttackStepChildren or setExpectedParents rebuilds
		 * from the current associations.
		 */
		@Override
		public void clearGraphCache()
		{
			this._cacheChildrenInfectedComputer = null;
			this._cacheParentInfectedComputer = null;
		}
	}

	/**
	 * Like InfectedComputer, but its only children are the Dynamic Data Exchange steps of Windows
	 * entries linked from each OS.
	 */
	public class InfectedWindowsComputer extends LocalAttackStepMin
	{
		public InfectedWindowsComputer()
		{
		}

		public InfectedWindowsComputer(InfectedWindowsComputer other)
		{
			super(other);
		}

		public boolean isTrace()
		{
			return false;
		}

		public boolean isTraceLeft()
		{
			return false;
		}

		public boolean isTraceRight()
		{
			return false;
		}

		private Set<AttackStep> _cacheChildrenInfectedWindowsComputer;
		@Override
		public Set<AttackStep> getAttackStepChildren()
		{
			if (this._cacheChildrenInfectedWindowsComputer == null)
			{
				Set<AttackStep> tmpCache = new HashSet<>();
				// Children follow each OS's windows association, not the OS object's own type.
				for (OS assetElement : Computer.this.os)
					for (Windows jumpElement : assetElement.windows)
						tmpCache.add(jumpElement.dynamicDataExchange);
				this._cacheChildrenInfectedWindowsComputer = Set.copyOf(tmpCache);
			}
			return this._cacheChildrenInfectedWindowsComputer;
		}

		private Set<AttackStep> _cacheParentInfectedWindowsComputer;
		@Override
		public void setExpectedParents(ConcreteSample sample)
		{
			super.setExpectedParents(sample);

			if (this._cacheParentInfectedWindowsComputer == null)
			{
				this._cacheParentInfectedWindowsComputer = new HashSet<>();
				// userExecution is taken from every OS's user accounts, whatever the OS type; the
				// next two loops add steps only for OS objects that are Windows instances.
				for (OS assetElement : Computer.this.os)
					for (UserAccount jumpElement : assetElement.userAccount)
						this._cacheParentInfectedWindowsComputer.add(jumpElement.userExecution);
				for (OS assetElement : Computer.this.os)
					if (assetElement instanceof Windows)
						this._cacheParentInfectedWindowsComputer.add(((Windows) assetElement).executeCode);
				for (OS assetElement : Computer.this.os)
					if (assetElement instanceof Windows)
						this._cacheParentInfectedWindowsComputer.add(((Windows) assetElement).commandExecution);
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentInfectedWindowsComputer)
					sample.addExpectedParent(this, attackStep);
		}

		@Override
		public void clearGraphCache()
		{
			this._cacheChildrenInfectedWindowsComputer = null;
			this._cacheParentInfectedWindowsComputer = null;
		}
	}

	/**
	 * Has no child override; its parents are only the executeCode steps of OS objects that are
	 * Linux instances.
	 */
	public class InfectedLinuxComputer extends LocalAttackStepMin
	{
		public InfectedLinuxComputer()
		{
		}

		public InfectedLinuxComputer(InfectedLinuxComputer other)
		{
			super(other);
		}

		public boolean isTrace()
		{
			return false;
		}

		public boolean isTraceLeft()
		{
			return false;
		}

		public boolean isTraceRight()
		{
			return false;
		}

		private Set<AttackStep> _cacheParentInfectedLinuxComputer;
		@Override
		public void setExpectedParents(ConcreteSample sample)
		{
			super.setExpectedParents(sample);

			if (this._cacheParentInfectedLinuxComputer == null)
			{
				this._cacheParentInfectedLinuxComputer = new HashSet<>();
				// With one Windows OS and one Linux OS linked, only the Linux one contributes,
				// giving one parent.
				for (OS assetElement : Computer.this.os)
					if (assetElement instanceof Linux)
						this._cacheParentInfectedLinuxComputer.add(((Linux) assetElement).executeCode);
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentInfectedLinuxComputer)
					sample.addExpectedParent(this, attackStep);
		}

		@Override
		public void clearGraphCache()
		{
			this._cacheParentInfectedLinuxComputer = null;
		}
	}

	/**
	 * Mirrors InfectedLinuxComputer, selecting OS objects that are MacOS instances.
	 */
	public class InfectedMacOSComputer extends LocalAttackStepMin
	{
		public InfectedMacOSComputer()
		{
		}

		public InfectedMacOSComputer(InfectedMacOSComputer other)
		{
			super(other);
		}

		public boolean isTrace()
		{
			return false;
		}

		public boolean isTraceLeft()
		{
			return false;
		}

		public boolean isTraceRight()
		{
			return false;
		}

		private Set<AttackStep> _cacheParentInfectedMacOSComputer;
		@Override
		public void setExpectedParents(ConcreteSample sample)
		{
			super.setExpectedParents(sample);

			if (this._cacheParentInfectedMacOSComputer == null)
			{
				this._cacheParentInfectedMacOSComputer = new HashSet<>();
				for (OS assetElement : Computer.this.os)
					if (assetElement instanceof MacOS)
						this._cacheParentInfectedMacOSComputer.add(((MacOS) assetElement).executeCode);
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentInfectedMacOSComputer)
					sample.addExpectedParent(this, attackStep);
		}

		@Override
		public void clearGraphCache()
		{
			this._cacheParentInfectedMacOSComputer = null;
		}
	}

	/**
	 * Its parents are the resourceHijacking step of every linked OS, so two OS links give two
	 * parents.
	 */
	public class Unresponsive extends LocalAttackStepMin
	{
		public Unresponsive()
		{
		}

		public Unresponsive(Unresponsive other)
		{
			super(other);
		}

		public boolean isTrace()
		{
			return false;
		}

		public boolean isTraceLeft()
		{
			return false;
		}

		public boolean isTraceRight()
		{
			return false;
		}

		private Set<AttackStep> _cacheParentUnresponsive;
		@Override
		public void setExpectedParents(ConcreteSample sample)
		{
			super.setExpectedParents(sample);

			if (this._cacheParentUnresponsive == null)
			{
				this._cacheParentUnresponsive = new HashSet<>();
				for (OS assetElement : Computer.this.os)
					this._cacheParentUnresponsive.add(assetElement.resourceHijacking);
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentUnresponsive)
					sample.addExpectedParent(this, attackStep);
		}

		@Override
		public void clearGraphCache()
		{
			this._cacheParentUnresponsive = null;
		}
	}

	/**
	 * Children are the dataExfiltration steps of removable media on linked peripheral devices;
	 * parents are five data-handling steps on each OS.
	 */
	public class ExfiltrationOverPhysicalMedium extends LocalAttackStepMin
	{
		public ExfiltrationOverPhysicalMedium()
		{
		}

		public ExfiltrationOverPhysicalMedium(ExfiltrationOverPhysicalMedium other)
		{
			super(other);
		}

		public boolean isTrace()
		{
			return false;
		}

		public boolean isTraceLeft()
		{
			return false;
		}

		public boolean isTraceRight()
		{
			return false;
		}

		private Set<AttackStep> _cacheChildrenExfiltrationOverPhysicalMedium;
		@Override
		public Set<AttackStep> getAttackStepChildren()
		{
			if (this._cacheChildrenExfiltrationOverPhysicalMedium == null)
			{
				Set<AttackStep> tmpCache = new HashSet<>();
				// One peripheral device with two removable media gives two children; a computer
				// with no peripheral devices gives an empty, immutable set.
				for (PeripheralDevice assetElement : Computer.this.peripheralDevice)
					for (RemovableMedia jumpElement : assetElement.removableMedia)
						tmpCache.add(jumpElement.dataExfiltration);
				this._cacheChildrenExfiltrationOverPhysicalMedium = Set.copyOf(tmpCache);
			}
			return this._cacheChildrenExfiltrationOverPhysicalMedium;
		}

		private Set<AttackStep> _cacheParentExfiltrationOverPhysicalMedium;
		@Override
		public void setExpectedParents(ConcreteSample sample)
		{
			super.setExpectedParents(sample);

			if (this._cacheParentExfiltrationOverPhysicalMedium == null)
			{
				// Adds five steps per OS, so two linked OS objects give up to ten parents.
				this._cacheParentExfiltrationOverPhysicalMedium = new HashSet<>();
				for (OS assetElement : Computer.this.os)
					this._cacheParentExfiltrationOverPhysicalMedium.add(assetElement.sensitiveDataCollected);
				for (OS assetElement : Computer.this.os)
					this._cacheParentExfiltrationOverPhysicalMedium.add(assetElement.dataCollected);
				for (OS assetElement : Computer.this.os)
					this._cacheParentExfiltrationOverPhysicalMedium.add(assetElement.dataEncrypted);
				for (OS assetElement : Computer.this.os)
					this._cacheParentExfiltrationOverPhysicalMedium.add(assetElement.dataStaged);
				for (OS assetElement : Computer.this.os)
					this._cacheParentExfiltrationOverPhysicalMedium.add(assetElement.dataCompressed);
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentExfiltrationOverPhysicalMedium)
					sample.addExpectedParent(this, attackStep);
		}

		@Override
		public void clearGraphCache()
		{
			this._cacheChildrenExfiltrationOverPhysicalMedium = null;
			this._cacheParentExfiltrationOverPhysicalMedium = null;
		}
	}

	/**
	 * Defense whose state depends on whether any linked peripheral device has a microphone; its
	 * Disable step leads to the microphones' collectAudio steps.
	 */
	@FAnnotations.TypeName(name="MicrophoneExists")
	@FAnnotations.TypeDescription(text="MicrophoneExists")

	public class MicrophoneExists extends LocalDefense
	{
		/**
		 * Every constructor creates this defense's own Disable step, so the field is set before
		 * initLists reads it.
		 */
		public MicrophoneExists(boolean enabled)
		{
			super(enabled);
			this.disable = new Disable();
		}

		public MicrophoneExists(MicrophoneExists other)
		{
			super(other);
			this.disable = new Disable();
		}

		// Enabled only while no peripheral device has a microphone attached.
		public boolean isEnabled(ConcreteSample sample)
		{
			// Returns on the first microphone found; the sample is not consulted, so the result
			// follows the links at call time.
			for (PeripheralDevice assetElement : Computer.this.peripheralDevice)
				for (Microphone jumpElement : assetElement.microphone) 
					return false;
			return true;
		}

		/**
		 * Attack step tied back to this defense through getInfluencingDefense; initLists and
		 * clearGraphCache use it in place of the defense.
		 */
		public class Disable extends LocalAttackStepMin
		{
			public Disable()
			{
			}

			public Defense getInfluencingDefense()
			{
				return MicrophoneExists.this;
			}

			private Set<AttackStep> _cacheChildrenMicrophoneExists;
			@Override
			public Set<AttackStep> getAttackStepChildren()
			{
				if (this._cacheChildrenMicrophoneExists == null)
				{
					Set<AttackStep> tmpCache = new HashSet<>();
					// Reaches microphones through each device's microphone association; two
					// devices with one microphone each give two children.
					for (PeripheralDevice assetElement : Computer.this.peripheralDevice)
						for (Microphone jumpElement : assetElement.microphone)
							tmpCache.add(jumpElement.collectAudio);
					this._cacheChildrenMicrophoneExists = Set.copyOf(tmpCache);
				}
				return this._cacheChildrenMicrophoneExists;
			}

			@Override
			public void clearGraphCache()
			{
				this._cacheChildrenMicrophoneExists = null;
			}
		}
	}

	/**
	 * The only step built on LocalAttackStepMax; its children are the dataCollected step of each
	 * OS.
	 */
	public class CollectAudio extends LocalAttackStepMax
	{
		public CollectAudio()
		{
		}

		public CollectAudio(CollectAudio other)
		{
			super(other);
		}

		public boolean isTrace()
		{
			return false;
		}

		public boolean isTraceLeft()
		{
			return false;
		}

		public boolean isTraceRight()
		{
			return false;
		}

		private Set<AttackStep> _cacheChildrenCollectAudio;
		public Set<AttackStep> getAttackStepChildren()
		{
			if (this._cacheChildrenCollectAudio == null)
			{
				Set<AttackStep> tmpCache = new HashSet<>();
				for (OS assetElement : Computer.this.os)
					tmpCache.add(assetElement.dataCollected);
				this._cacheChildrenCollectAudio = Set.copyOf(tmpCache);
			}
			return this._cacheChildrenCollectAudio;
		}

		private Set<AttackStep> _cacheParentCollectAudio;
		@Override
		public void setExpectedParents(ConcreteSample sample)
		{
			super.setExpectedParents(sample);

			if (this._cacheParentCollectAudio == null)
			{
				this._cacheParentCollectAudio = new HashSet<>();
				// Adds the executionPrevention Disable step of every OS, then collectAudio only
				// for peripheral devices that are themselves Microphone instances, not through the
				// microphone association used by MicrophoneExists.
				for (OS assetElement : Computer.this.os)
					this._cacheParentCollectAudio.add(assetElement.executionPrevention.disable);
				for (PeripheralDevice assetElement : Computer.this.peripheralDevice)
					if (assetElement instanceof Microphone)
						this._cacheParentCollectAudio.add(((Microphone) assetElement).collectAudio);
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentCollectAudio)
					sample.addExpectedParent(this, attackStep);
		}

		@Override
		public void clearGraphCache()
		{
			this._cacheChildrenCollectAudio = null;
			this._cacheParentCollectAudio = null;
		}
	}

	/**
	 * The annotation text and getDescription return the same string, so a change must be made in
	 * both places.
	 */
	@FAnnotations.MetaInfo(key="user", value="Adversaries may attempt to gather information about attached peripheral devices and components connected to a computer system. The information may be used to enhance their awareness of the system and network environment or may be used for further actions.")
	public class PeripheralDeviceDiscovery extends LocalAttackStepMin
	{
		public PeripheralDeviceDiscovery()
		{
		}

		public PeripheralDeviceDiscovery(PeripheralDeviceDiscovery other)
		{
			super(other);
		}

		public boolean isTrace()
		{
			return false;
		}

		public boolean isTraceLeft()
		{
			return false;
		}

		public boolean isTraceRight()
		{
			return false;
		}

		private Set<AttackStep> _cacheParentPeripheralDeviceDiscovery;
		@Override
		public void setExpectedParents(ConcreteSample sample)
		{
			super.setExpectedParents(sample);

			if (this._cacheParentPeripheralDeviceDiscovery == null)
			{
				this._cacheParentPeripheralDeviceDiscovery = new HashSet<>();
				// Only OS objects that are Windows instances supply a parent; a computer with only
				// non-Windows OS links gets none.
				for (OS assetElement : Computer.this.os)
					if (assetElement instanceof Windows)
						this._cacheParentPeripheralDeviceDiscovery.add(((Windows) assetElement).peripheralDeviceDiscovery);
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentPeripheralDeviceDiscovery)
					sample.addExpectedParent(this, attackStep);
		}

		@Override
		public void clearGraphCache()
		{
			this._cacheParentPeripheralDeviceDiscovery = null;
		}

		public String getDescription()
		{
			return "Adversaries may attempt to gather information about attached peripheral devices and components connected to a computer system. The information may be used to enhance their awareness of the system and network environment or may be used for further actions.";
		}
	}

	/**
	 * Defense whose state depends on whether any linked peripheral device has a webcam; its
	 * Disable step leads to the webcams' _collectVideo steps.
	 */
	@FAnnotations.TypeName(name="WebcamExists")
	@FAnnotations.TypeDescription(text="WebcamExists")

	public class WebcamExists extends LocalDefense
	{
		public WebcamExists(boolean enabled)
		{
			super(enabled);
			this.disable = new Disable();
		}

		public WebcamExists(WebcamExists other)
		{
			super(other);
			this.disable = new Disable();
		}

		// Enabled only while no peripheral device has a webcam attached.
		public boolean isEnabled(ConcreteSample sample)
		{
			// Returns on the first webcam found; the sample is not consulted.
			for (PeripheralDevice assetElement : Computer.this.peripheralDevice)
				for (Webcam jumpElement : assetElement.webcam) 
					return false;
			return true;
		}

		public class Disable extends LocalAttackStepMin
		{
			public Disable()
			{
			}

			public Defense getInfluencingDefense()
			{
				return WebcamExists.this;
			}

			private Set<AttackStep> _cacheChildrenWebcamExists;
			@Override
			public Set<AttackStep> getAttackStepChildren()
			{
				if (this._cacheChildrenWebcamExists == null)
				{
					Set<AttackStep> tmpCache = new HashSet<>();
					// Reaches webcams through each device's webcam association and adds their
					// _collectVideo steps.
					for (PeripheralDevice assetElement : Computer.this.peripheralDevice)
						for (Webcam jumpElement : assetElement.webcam)
							tmpCache.add(jumpElement._collectVideo);
					this._cacheChildrenWebcamExists = Set.copyOf(tmpCache);
				}
				return this._cacheChildrenWebcamExists;
			}

			@Override
			public void clearGraphCache()
			{
				this._cacheChildrenWebcamExists = null;
			}
		}
	}

	/**
	 * Defense whose state depends on whether any service on any linked OS has a video call
	 * application.
	 */
	@FAnnotations.TypeName(name="VideoCallApplicationExists")
	@FAnnotations.TypeDescription(text="VideoCallApplicationExists")

	public class VideoCallApplicationExists extends LocalDefense
	{
		public VideoCallApplicationExists(boolean enabled)
		{
			super(enabled);
			this.disable = new Disable();
		}

		public VideoCallApplicationExists(VideoCallApplicationExists other)
		{
			super(other);
			this.disable = new Disable();
		}

		// Enabled only while no service on any OS has a video call application.
		public boolean isEnabled(ConcreteSample sample)
		{
			// Walks OS, then service, then video call application, and returns false on the first
			// application found at the deepest level.
			for (OS assetElement : Computer.this.os)
				for (Service jumpElement : assetElement.service)
					for (VideoCallApplication element : jumpElement.videoCallApplication) 
						return false;
			return true;
		}

		public class Disable extends LocalAttackStepMin
		{
			public Disable()
			{
			}

			public Defense getInfluencingDefense()
			{
				return VideoCallApplicationExists.this;
			}

			private Set<AttackStep> _cacheChildrenVideoCallApplicationExists;
			@Override
			public Set<AttackStep> getAttackStepChildren()
			{
				if (this._cacheChildrenVideoCallApplicationExists == null)
				{
					Set<AttackStep> tmpCache = new HashSet<>();
					// Same three-level walk as isEnabled, adding each application's _collectVideo
					// step.
					for (OS assetElement : Computer.this.os)
						for (Service jumpElement : assetElement.service)
							for (VideoCallApplication element : jumpElement.videoCallApplication)
								tmpCache.add(element._collectVideo);
					this._cacheChildrenVideoCallApplicationExists = Set.copyOf(tmpCache);
				}
				return this._cacheChildrenVideoCallApplicationExists;
			}

			@Override
			public void clearGraphCache()
			{
				this._cacheChildrenVideoCallApplicationExists = null;
			}
		}
	}

	/**
	 * Children are the dataCollected step of each OS; parents gather video-capture steps from
	 * services, operating systems and webcams.
	 */
	public class CollectVideo extends LocalAttackStepMin
	{
		public CollectVideo()
		{
		}

		public CollectVideo(CollectVideo other)
		{
			super(other);
		}

		public boolean isTrace()
		{
			return false;
		}

		public boolean isTraceLeft()
		{
			return false;
		}

		public boolean isTraceRight()
		{
			return false;
		}

		private Set<AttackStep> _cacheChildrenCollectVideo;
		@Override
		public Set<AttackStep> getAttackStepChildren()
		{
			if (this._cacheChildrenCollectVideo == null)
			{
				Set<AttackStep> tmpCache = new HashSet<>();
				for (OS assetElement : Computer.this.os)
					tmpCache.add(assetElement.dataCollected);
				this._cacheChildrenCollectVideo = Set.copyOf(tmpCache);
			}
			return this._cacheChildrenCollectVideo;
		}

		private Set<AttackStep> _cacheParentCollectVideo;
		@Override
		public void setExpectedParents(ConcreteSample sample)
		{
			super.setExpectedParents(sample);

			if (this._cacheParentCollectVideo == null)
			{
				this._cacheParentCollectVideo = new HashSet<>();
				// Services count only if they are VideoCallApplication instances; OS objects count
				// only if they are Windows or MacOS instances; peripheral devices count only if
				// they are Webcam instances.
				for (OS assetElement : Computer.this.os)
					for (Service jumpElement : assetElement.service)
						if (jumpElement instanceof VideoCallApplication)
							this._cacheParentCollectVideo.add(((VideoCallApplication) jumpElement)._collectVideo);
				for (OS assetElement : Computer.this.os)
					if (assetElement instanceof Windows)
						this._cacheParentCollectVideo.add(((Windows) assetElement).videoCapture);
				for (OS assetElement : Computer.this.os)
					if (assetElement instanceof MacOS)
						this._cacheParentCollectVideo.add(((MacOS) assetElement).videoCapture);
				for (PeripheralDevice assetElement : Computer.this.peripheralDevice)
					if (assetElement instanceof Webcam)
						this._cacheParentCollectVideo.add(((Webcam) assetElement)._collectVideo);
			}
			if (sample != null)
				for (AttackStep attackStep : this._cacheParentCollectVideo)
					sample.addExpectedParent(this, attackStep);
		}

		/**
		 * Clears both caches so that changes to OS, service or peripheral links take effect on the
		 * next query.
		 */
		@Override
		public void clearGraphCache()
		{
			this._cacheChildrenCollectVideo = null;
			this._cacheParentCollectVideo = null;
		}
	}
}
