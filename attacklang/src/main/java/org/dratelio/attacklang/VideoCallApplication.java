/*
 * Models a video-call application in an attack graph: it keeps everything Service provides and
 * adds one attack step, _collectVideo. Constructors first create the steps, then call initLists so
 * the step sets and element map include the new step. The step's children are reached through this
 * object's own os links, and its expected parents through the linked services in the service set.
 * Both are cached lazily, and the container's clearGraphCache forwards to the step so both are
 * rebuilt after links change.
 */
package org.dratelio.attacklang;

import com.foreseeti.corelib.AssociationManager;
import com.foreseeti.corelib.DefaultValue;
import com.foreseeti.corelib.FAnnotations;
import com.foreseeti.corelib.FAnnotations.Association;
import com.foreseeti.corelib.FClass;
import com.foreseeti.corelib.ModelElement;
import com.foreseeti.simulator.AttackStep;
import com.foreseeti.simulator.AttackStepMax;
import com.foreseeti.simulator.AttackStepMin;
import com.foreseeti.simulator.ConcreteSample;
import com.foreseeti.simulator.Defense;

import java.util.HashSet;
import java.util.Set;

@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "VideoCallApplication")
public class VideoCallApplication extends Service {

  /**
   * Links to other services; only setExpectedParents reads it, to find this step's parents.
   */
  @Association(index = 1, name = "service")
  public Set<Service> service = new HashSet<Service>();

  @Association(index = 2, name = "_collectVideo")
  public _collectVideo _collectVideo;

  public VideoCallApplication() {
    this(DefaultValue.False);
  }

  /**
   * Same order rule as in the base class: steps must exist before initLists copies them into sets.
   */
  public VideoCallApplication(final DefaultValue defaultValue) {
    this.initAttackSteps(defaultValue);
    this.initLists();
  }

  public VideoCallApplication(final VideoCallApplication source) {
    super(source);
    // Created as an inner instance of the new object, so its getContainerFClass returns the copy,
    // not the source. Its cache fields start null, so graph links are recomputed for the copy.
    this._collectVideo = new _collectVideo(source._collectVideo);
    // Must follow the step copy; otherwise initLists would add a null step to the set.
    this.initLists();
  }

  @Override
  public void registerAssociations() {
    super.registerAssociations();
    // Allows any number of linked services, from zero up to Integer.MAX_VALUE.
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "service",
        Service.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.service_videoCallApplication);
  }

  /**
   * Extends the superclass sets and rebuilds them as unmodifiable copies. It adds no defenses of
   * its own, so the defense set equals the superclass's.
   */
  @Override
  protected void initLists() {
    super.initLists();
    final Set<AttackStep> tempAttackSteps = new HashSet<AttackStep>();
    tempAttackSteps.addAll(this.attackSteps);
    tempAttackSteps.add(this._collectVideo);
    this.attackSteps = Set.copyOf(tempAttackSteps);
    final Set<Defense> tempDefenses = new HashSet<Defense>();
    tempDefenses.addAll(this.defenses);
    this.defenses = Set.copyOf(tempDefenses);
    // Refilled after the superclass call, so the map includes _collectVideo.
    this.fillElementMap();
  }

  @Override
  protected void initAttackSteps(final DefaultValue defaultValue) {
    super.initAttackSteps(defaultValue);
    this._collectVideo = new _collectVideo();
  }

  @Override
  public Set<ModelElement> getTTCColoringElements() {
    // A fresh empty set on each call, so no element of this class is offered for coloring.
    return new HashSet<ModelElement>();
  }

  @Override
  public void clearGraphCache() {
    super.clearGraphCache();
    // Without this the step would keep children and parents computed from the old os and service
    // links.
    this._collectVideo.clearGraphCache();
  }

  /**
   * Non-static inner classes, so each step can return its enclosing application as its container.
   */
  public class LocalAttackStepMin extends AttackStepMin {
    LocalAttackStepMin() {
      super();
    }

    LocalAttackStepMin(final LocalAttackStepMin source) {
      super(source);
    }

    public FClass getContainerFClass() {
      return VideoCallApplication.this;
    }
  }

  public class LocalAttackStepMax extends AttackStepMax {
    LocalAttackStepMax() {
      super();
    }

    LocalAttackStepMax(final LocalAttackStepMax source) {
      super(source);
    }

    public FClass getContainerFClass() {
      return VideoCallApplication.this;
    }
  }

  public class LocalDefense extends Defense {
    LocalDefense() {
      super();
    }

    LocalDefense(final LocalDefense source) {
      super(source);
    }

    LocalDefense(final boolean state) {
      super(state);
    }

    public FClass getContainerFClass() {
      return VideoCallApplication.this;
    }
  }

  /**
   * Min step leading to collectVideo on the computers that run this application's OS.
   */
  public class _collectVideo extends LocalAttackStepMin {

    private Set<AttackStep> _cacheChildren_collectVideo;
    private Set<AttackStep> _cacheParent_collectVideo;

    public _collectVideo() {
      super();
    }

    public _collectVideo(final _collectVideo source) {
      super(source);
    }

    /**
     * All three trace flags are fixed to false for this step.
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

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      // Built once; later changes to os or computer links are not seen until clearGraphCache
      // resets the field.
      if (this._cacheChildren_collectVideo == null) {
        final Set<AttackStep> tmpCache = new HashSet<AttackStep>();
        // This check is always true inside this inner class; the body always runs.
        if (VideoCallApplication.this instanceof VideoCallApplication) {
          for (final OS os : VideoCallApplication.this.os) {
            for (final Computer osComputer : os.computer) {
              // Example: two OS links that each hold one distinct computer give two children; a
              // computer reached through both OS links is added once, because the set drops
              // duplicates.
              tmpCache.add(osComputer.collectVideo);
            }
          }
        }
        // Stored as an unmodifiable copy, so callers cannot change the cached children.
        this._cacheChildren_collectVideo = Set.copyOf(tmpCache);
      }
      return this._cacheChildren_collectVideo;
    }

    /**
     * Parents come through the linked services, not this application's own os. Each one is the
     * disable step of videoCallApplicationExists on those services' computers, so with no linked
     * services this set is empty.
     */
    @Override
    public void setExpectedParents(final ConcreteSample sample) {
      super.setExpectedParents(sample);
      // The cache is filled even when sample is null; such a call only primes the cache.
      if (this._cacheParent_collectVideo == null) {
        this._cacheParent_collectVideo = new HashSet<AttackStep>();
        for (final Service linkedService : VideoCallApplication.this.service) {
          for (final OS os : linkedService.os) {
            for (final Computer osComputer : os.computer) {
              this._cacheParent_collectVideo.add(osComputer.videoCallApplicationExists.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (final AttackStep attackStep : this._cacheParent_collectVideo) {
          // Each cached parent is registered against this step in the given sample, on every call,
          // including calls that reuse the cache.
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      // Both caches are reset together, so the next lookup rebuilds each one from the current
      // links.
      this._cacheChildren_collectVideo = null;
      this._cacheParent_collectVideo = null;
    }
  }
}
