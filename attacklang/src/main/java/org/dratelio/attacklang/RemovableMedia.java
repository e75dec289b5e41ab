/*
 * Models removable media as a PeripheralDevice with three attack steps: data taken from the media,
 * infected media, and data exfiltration. Constructors create the steps before initLists merges
 * them into the inherited attack-step set; no defense is added. registerAssociations declares the
 * peripheralDevice link with no upper bound. Each step finds its graph neighbours by walking
 * associations (peripheral devices to computers to OS or user entries) and caches the result until
 * clearGraphCache. Expected-parent sets are built on the first setExpectedParents call, even with
 * a null sample, and reported to the sample on every non-null call.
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

@FAnnotations.DisplayClass(category = "Hardware")
@FAnnotations.TypeName(name = "RemovableMedia")
public class RemovableMedia extends PeripheralDevice {

	@FAnnotations.Association(index = 1, name = "peripheralDevice")
	public Set<PeripheralDevice> peripheralDevice = new HashSet<PeripheralDevice>();

	@FAnnotations.Association(index = 2, name = "dataFromRemovableMedia")
	@FAnnotations.Display
	public DataFromRemovableMedia dataFromRemovableMedia;

	@FAnnotations.Association(index = 3, name = "infectedMedia")
	@FAnnotations.Display
	public InfectedMedia infectedMedia;

	@FAnnotations.Association(index = 4, name = "dataExfiltration")
	@FAnnotations.Display
	public DataExfiltration dataExfiltration;

	public RemovableMedia() {
		this(DefaultValue.False);
	}

	public RemovableMedia(DefaultValue value) {
		initAttackSteps(value);
		initLists();
	}

	/**
	 * Creates new step objects from the other's, then rebuilds the lists; peripheralDevice keeps
	 * its empty initial set here.
	 */
	public RemovableMedia(RemovableMedia other) {
		super(other);
		dataFromRemovableMedia = new DataFromRemovableMedia(other.dataFromRemovableMedia);
		infectedMedia = new InfectedMedia(other.infectedMedia);
		dataExfiltration = new DataExfiltration(other.dataExfiltration);
		initLists();
	}

	@Override
	public void registerAssociations() {
		super.registerAssociations();
		// Allows zero to Integer.MAX_VALUE linked peripheral devices, registered under the
		// AutoLangLink.peripheralDevice_removableMedia link.
		AssociationManager.addSupportedAssociationMultiple(this.getClass(), "peripheralDevice",
				PeripheralDevice.class, 0, Integer.MAX_VALUE,
				AutoLangLink.peripheralDevice_removableMedia);
	}

	@Override
	protected void initLists() {
		super.initLists();
		Set<AttackStep> attackSteps = new HashSet<>();
		attackSteps.addAll(this.attackSteps);
		attackSteps.add(dataFromRemovableMedia);
		attackSteps.add(infectedMedia);
		attackSteps.add(dataExfiltration);
		this.attackSteps = Set.copyOf(attackSteps);
		// The defense set is copied unchanged, since this class declares no defenses of its own.
		Set<Defense> defenses = new HashSet<>();
		defenses.addAll(this.defenses);
		this.defenses = Set.copyOf(defenses);
		this.fillElementMap();
	}

	@Override
	protected void initAttackSteps(DefaultValue value) {
		super.initAttackSteps(value);
		dataFromRemovableMedia = new DataFromRemovableMedia();
		// The value argument goes only to the inherited initAttackSteps; these three steps are
		// built without it.
		infectedMedia = new InfectedMedia();
		dataExfiltration = new DataExfiltration();
	}

	@Override
	public Set<ModelElement> getTTCColoringElements() {
		return new HashSet<>();
	}

	@Override
	public void clearGraphCache() {
		super.clearGraphCache();
		dataFromRemovableMedia.clearGraphCache();
		infectedMedia.clearGraphCache();
		dataExfiltration.clearGraphCache();
	}

	/**
	 * Local base classes report the enclosing RemovableMedia as their container.
	 */
	public class LocalAttackStepMin extends AttackStepMin {

		LocalAttackStepMin() {
			super();
		}

		LocalAttackStepMin(RemovableMedia.LocalAttackStepMin other) {
			super(other);
		}

		public FClass getContainerFClass() {
			return RemovableMedia.this;
		}
	}

	public class LocalAttackStepMax extends AttackStepMax {

		LocalAttackStepMax() {
			super();
		}

		LocalAttackStepMax(RemovableMedia.LocalAttackStepMax other) {
			super(other);
		}

		public FClass getContainerFClass() {
			return RemovableMedia.this;
		}
	}

	public class LocalDefense extends Defense {

		LocalDefense() {
			super();
		}

		LocalDefense(RemovableMedia.LocalDefense other) {
			super(other);
		}

		LocalDefense(boolean enabled) {
			super(enabled);
		}

		public FClass getContainerFClass() {
			return RemovableMedia.this;
		}
	}

	public class DataFromRemovableMedia extends RemovableMedia.LocalAttackStepMin {

		private Set<AttackStep> _cacheChildrenDataFromRemovableMedia;
		private Set<AttackStep> _cacheParentDataFromRemovableMedia;

		public DataFromRemovableMedia() {
			super();
		}

		public DataFromRemovableMedia(RemovableMedia.DataFromRemovableMedia other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			if (_cacheChildrenDataFromRemovableMedia == null) {
				Set<AttackStep> tmpCache = new HashSet<>();
				if (RemovableMedia.this instanceof RemovableMedia) {
					for (Computer computer : RemovableMedia.this.computer) {
						for (OS os : computer.os) {
							tmpCache.add(os.sensitiveDataCollected);
						}
					}
				}
				_cacheChildrenDataFromRemovableMedia = Set.copyOf(tmpCache);
			}
			return _cacheChildrenDataFromRemovableMedia;
		}

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (_cacheParentDataFromRemovableMedia == null) {
				_cacheParentDataFromRemovableMedia = new HashSet<>();
				for (PeripheralDevice device : RemovableMedia.this.peripheralDevice) {
					for (Computer computer : device.computer) {
						_cacheParentDataFromRemovableMedia.add(computer.infectedComputer);
					}
				}
			}
			// A null sample only fills the cache.
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentDataFromRemovableMedia) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			// Both caches are cleared together because both derive from the same associations.
			_cacheChildrenDataFromRemovableMedia = null;
			_cacheParentDataFromRemovableMedia = null;
		}

		/**
		 * The trace flags are all false for these steps.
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

	public class InfectedMedia extends RemovableMedia.LocalAttackStepMin {

		private Set<AttackStep> _cacheParentInfectedMedia;

		public InfectedMedia() {
			super();
		}

		public InfectedMedia(RemovableMedia.InfectedMedia other) {
			super(other);
		}

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (_cacheParentInfectedMedia == null) {
				_cacheParentInfectedMedia = new HashSet<>();
				for (PeripheralDevice device : RemovableMedia.this.peripheralDevice) {
					for (Computer computer : device.computer) {
						for (OS os : computer.os) {
							_cacheParentInfectedMedia.add(os.compromisedSystems);
						}
					}
				}
				for (PeripheralDevice device : RemovableMedia.this.peripheralDevice) {
					for (Computer computer : device.computer) {
						for (OS os : computer.os) {
							// The replication field is read through a Windows cast, so other OS
							// entries contribute only compromisedSystems.
							if (os instanceof Windows) {
								_cacheParentInfectedMedia.add(((Windows) os).replicationThroughRemovableMedia);
							}
						}
					}
				}
				for (PeripheralDevice device : RemovableMedia.this.peripheralDevice) {
					for (Computer computer : device.computer) {
						_cacheParentInfectedMedia.add(computer.infectedComputer);
					}
				}
			}
			if (sample != null) {
				for (AttackStep attackStep : _cacheParentInfectedMedia) {
					sample.addExpectedParent(this, attackStep);
				}
			}
		}

		@Override
		public void clearGraphCache() {
			_cacheParentInfectedMedia = null;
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

	public class DataExfiltration extends RemovableMedia.LocalAttackStepMin {

		private Set<AttackStep> _cacheParentDataExfiltration;

		public DataExfiltration() {
			super();
		}

		public DataExfiltration(RemovableMedia.DataExfiltration other) {
			super(other);
		}

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (_cacheParentDataExfiltration == null) {
				_cacheParentDataExfiltration = new HashSet<>();
				for (PeripheralDevice device : RemovableMedia.this.peripheralDevice) {
					for (Computer computer : device.computer) {
						for (User user : computer.user) {
							_cacheParentDataExfiltration.add(user._mediaInserted);
						}
					}
				}
				for (PeripheralDevice device : RemovableMedia.this.peripheralDevice) {
					for (Computer computer : device.computer) {
						_cacheParentDataExfiltration.add(computer.exfiltrationOverPhysicalMedium);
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
}
