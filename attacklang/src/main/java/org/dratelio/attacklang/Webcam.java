/*
 * Models a webcam as a peripheral device that adds one attack step, collecting video. That step's
 * children are the collectVideo steps of the computers in its own computer set. Its expected
 * parents are the webcamExists disable steps of computers reached through linked peripheral
 * devices. Both sets are built lazily, cached and dropped by clearGraphCache. Constructors must
 * run initAttackSteps before initLists so the step exists when the lists are built.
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
@FAnnotations.TypeName(name = "Webcam")
public class Webcam extends PeripheralDevice {

	@FAnnotations.Association(index = 1, name = "peripheralDevice")
	public Set<PeripheralDevice> peripheralDevice = new HashSet<>();
	public class _collectVideo extends LocalAttackStepMin {
		public _collectVideo () {
			super();
		}

		public _collectVideo (_collectVideo other) {
			super(other);
		}

		@Override
		public Set<AttackStep> getAttackStepChildren() {
			// Built once per graph; Set.copyOf makes the cached result immutable, so callers
			// cannot alter the children.
			if (_cacheChildren_collectVideo == null) {
				final Set<AttackStep> tmpCache = new HashSet<>();
				{
					final Webcam self = Webcam.this;
					if (self instanceof Webcam) {
						for (Computer computer: self.computer) {
							tmpCache.add(computer.collectVideo);
						}
					}
				}
				_cacheChildren_collectVideo = Set.copyOf(tmpCache);
			}
			return _cacheChildren_collectVideo;
		}

		public boolean isTrace() {
			return false;
		}

		@Override
		public void setExpectedParents(ConcreteSample sample) {
			super.setExpectedParents(sample);
			if (_cacheParent_collectVideo == null) {
				_cacheParent_collectVideo = new HashSet<>();
				{
					final Webcam self = Webcam.this;
					// Parents come from two hops, peripheralDevice then computer, so a webcam
					// linked to two devices that share one computer adds that computer's disable
					// step once, because the set drops duplicates.
					for (PeripheralDevice peripheralDevice: self.peripheralDevice) {
						for (Computer computer: peripheralDevice.computer) {
							_cacheParent_collectVideo.add(computer.webcamExists.disable);
						}
					}
				}
			}
			if (sample != null) for (AttackStep expectedParent: _cacheParent_collectVideo) sample.addExpectedParent(this, expectedParent);
		}

		public boolean isTraceLeft() {
			return false;
		}

		public boolean isTraceRight() {
			return false;
		}

		@Override
		public void clearGraphCache() {
			_cacheChildren_collectVideo = null;
			_cacheParent_collectVideo = null;
		}

		/******************************************************************
		 * Children-references
		 ******************************************************************/
		private Set<AttackStep> _cacheChildren_collectVideo;

		/******************************************************************
		 * Parent-references
		 ******************************************************************/
		private Set<AttackStep> _cacheParent_collectVideo;
	}
	/**
	 * Holds the instance-specific collect-video step, created by initAttackSteps or copied from
	 * another webcam.
	 */
	@FAnnotations.Association(index = 2, name = "_collectVideo")
	public _collectVideo _collectVideo;

	public Webcam() {
		// Defaults every attack step to DefaultValue.False.
		this(DefaultValue.False);
	}

	public Webcam(DefaultValue value) {
		initAttackSteps(value);
		initLists();
	}

	public Webcam(Webcam other) {
		super(other);
		// Copies the step from the source webcam, so the new list refers to this copy and not the
		// original's step.
		this._collectVideo = new _collectVideo(other._collectVideo);
		initLists();
	}

	@Override
	public void registerAssociations() {
		super.registerAssociations();
		// Allows from zero to Integer.MAX_VALUE linked peripheral devices through the
		// peripheralDevice_webcam link.
		AssociationManager.addSupportedAssociationMultiple(getClass(), "peripheralDevice", PeripheralDevice.class, 0, Integer.MAX_VALUE, AutoLangLink.peripheralDevice_webcam);
	}

	@Override
	protected void initLists() {
		super.initLists();
		final Set<AttackStep> tmpAttackSteps = new HashSet<>();
		tmpAttackSteps.addAll(this.attackSteps);
		// _collectVideo must already be set; Set.copyOf rejects null elements and would throw.
		tmpAttackSteps.add(_collectVideo);
		attackSteps = Set.copyOf(tmpAttackSteps);

		final Set<Defense> tmpDefenses = new HashSet<>();
		tmpDefenses.addAll(this.defenses);
		defenses = Set.copyOf(tmpDefenses);
		// Runs after both lists are final, so the element map sees the added step.
		fillElementMap();
	}

	@Override
	protected void initAttackSteps(DefaultValue defaultStepsValue) {
		super.initAttackSteps(defaultStepsValue);
		this._collectVideo = new _collectVideo();
	}

	@Override
	public Set<ModelElement> getTTCColoringElements() {
		// Returns a fresh empty set on each call.
		return new HashSet<>();
	}

	@Override
	public void clearGraphCache() {
		super.clearGraphCache();
		this._collectVideo.clearGraphCache();
	}
	/**
	 * Ties each step to its enclosing webcam, so getContainerFClass returns that webcam.
	 */
	public class LocalAttackStepMin extends AttackStepMin {
		LocalAttackStepMin() {
			super();
		}

		LocalAttackStepMin(LocalAttackStepMin obj) {
			super(obj);
		}

		public FClass getContainerFClass() {
			return Webcam.this;
		}
	}
	public class LocalAttackStepMax extends AttackStepMax {
		LocalAttackStepMax() {
			super();
		}

		LocalAttackStepMax(LocalAttackStepMax obj) {
			super(obj);
		}

		public FClass getContainerFClass() {
			return Webcam.this;
		}
	}
	public class LocalDefense extends Defense {
		LocalDefense() {
			super();
		}

		LocalDefense(LocalDefense obj) {
			super(obj);
		}

		LocalDefense(boolean enabled) {
			super(enabled);
		}

		public FClass getContainerFClass() {
			return Webcam.this;
		}
	}
}
