/*
 * Models a shared drive on an internal network with two attack steps, taintSharedContent and
 * dataFromNetworkSharedDrive, and their links in the attack graph. initAttackSteps creates the
 * steps, initLists merges them with the inherited steps into unmodifiable sets, and
 * clearGraphCache forwards to both steps. Each step finds its children by walking the inherited
 * router links down to computers and their operating systems. It finds its expected parents by
 * walking this drive's own internalNetwork links. Both results are computed on first use and stay
 * cached until clearGraphCache.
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

@FAnnotations.DisplayClass(category = "Network")
@FAnnotations.TypeName(name = "NetworkSharedDrive")
public class NetworkSharedDrive extends InternalNetwork {
  /**
   * Both steps' setExpectedParents start their walks here, while their children are found through
   * the inherited router links.
   */
  @FAnnotations.Association(index = 1, name = "internalNetwork")
  public Set<InternalNetwork> internalNetwork = new HashSet<InternalNetwork>();

  @FAnnotations.Association(index = 2, name = "taintSharedContent")
  @FAnnotations.Display
  public TaintSharedContent taintSharedContent;

  @FAnnotations.Association(index = 3, name = "dataFromNetworkSharedDrive")
  @FAnnotations.Display
  public DataFromNetworkSharedDrive dataFromNetworkSharedDrive;

  public NetworkSharedDrive() {
    this(DefaultValue.False);
  }

  /**
   * The steps are created before initLists because Set.copyOf throws NullPointerException on a
   * null element.
   */
  public NetworkSharedDrive(DefaultValue initDefaults) {
    this.initAttackSteps(initDefaults);
    this.initLists();
  }

  /**
   * Copies both steps and then builds the lists; the internalNetwork set starts empty from its
   * initializer.
   */
  public NetworkSharedDrive(NetworkSharedDrive other) {
    super(other);

    this.taintSharedContent = new TaintSharedContent(other.taintSharedContent);
    this.dataFromNetworkSharedDrive =
        new DataFromNetworkSharedDrive(other.dataFromNetworkSharedDrive);

    this.initLists();
  }

  /**
   * Adds the internalNetwork link, with 0 to Integer.MAX_VALUE targets, after the inherited
   * registrations.
   */
  public void registerAssociations() {
    super.registerAssociations();

    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "internalNetwork",
        InternalNetwork.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.networkSharedDrive_internalNetwork);
  }

  @Override
  protected void initLists() {
    super.initLists();

    // Merges the inherited steps with the two local steps into an unmodifiable set; defenses are
    // only re-copied because this class adds none. fillElementMap runs after both sets are final.
    Set<AttackStep> attackStepSet = new HashSet<AttackStep>();
    attackStepSet.addAll(this.attackSteps);
    attackStepSet.add(this.taintSharedContent);
    attackStepSet.add(this.dataFromNetworkSharedDrive);
    this.attackSteps = Set.copyOf(attackStepSet);

    Set<Defense> defenseSet = new HashSet<Defense>();
    defenseSet.addAll(this.defenses);
    this.defenses = Set.copyOf(defenseSet);

    this.fillElementMap();
  }

  @Override
  protected void initAttackSteps(DefaultValue initDefaults) {
    super.initAttackSteps(initDefaults);

    this.taintSharedContent = new TaintSharedContent();
    this.dataFromNetworkSharedDrive = new DataFromNetworkSharedDrive();
  }

  public Set<ModelElement> getTTCColoringElements() {
    return new HashSet<ModelElement>();
  }

  @Override
  public void clearGraphCache() {
    super.clearGraphCache();

    // Clears the inherited caches, then each step's own.
    this.taintSharedContent.clearGraphCache();
    this.dataFromNetworkSharedDrive.clearGraphCache();
  }

  /**
   * These nested bases return the owning drive from getContainerFClass; the two steps extend them,
   * so each step reports the drive it belongs to.
   */
  public class LocalAttackStepMin extends AttackStepMin {
    LocalAttackStepMin() {
      super();
    }

    LocalAttackStepMin(LocalAttackStepMin other) {
      super(other);
    }

    public FClass getContainerFClass() {
      return NetworkSharedDrive.this;
    }
  }

  public class LocalAttackStepMax extends AttackStepMax {
    LocalAttackStepMax() {
      super();
    }

    LocalAttackStepMax(LocalAttackStepMax other) {
      super(other);
    }

    public FClass getContainerFClass() {
      return NetworkSharedDrive.this;
    }
  }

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
      return NetworkSharedDrive.this;
    }
  }

  @FAnnotations.MetaInfo(
      key = "user",
      value =
          "Once a user opens the shared tainted content, tfhe malicious portion can be executed to run the adversary's code on a remote system.")
  public class TaintSharedContent extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenTaintSharedContent;
    private Set<AttackStep> _cacheParentTaintSharedContent;

    public TaintSharedContent() {}

    public TaintSharedContent(TaintSharedContent other) {
      super(other);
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

    /**
     * Returns the same text as the MetaInfo annotation on this class; change both together.
     */
    public String getDescription() {
      return "Once a user opens the shared tainted content, tfhe malicious portion can be executed to run the adversary's code on a remote system.";
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      // Cached on first call. Walks each router, then its computers, then each computer's OS, then
      // os.windows, and collects each executeCode; a level with no links yields nothing, giving an
      // empty set.
      if (this._cacheChildrenTaintSharedContent == null) {
        Set<AttackStep> set = new HashSet<AttackStep>();

        if (NetworkSharedDrive.this instanceof NetworkSharedDrive) {
          for (Router router : NetworkSharedDrive.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (Windows windows : os.windows) {
                  set.add(windows.executeCode);
                }
              }
            }
          }
        }

        this._cacheChildrenTaintSharedContent = Set.copyOf(set);
      }

      return this._cacheChildrenTaintSharedContent;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);

      // Four passes follow the same internalNetwork, router, computer, OS path, each keeping only
      // Windows systems, and add that system's _taintSharedContent and the disable steps of
      // executionPrevention, exploitProtection and restrictFileAndDirectoryPermissions. Example:
      // one network whose router serves a Windows computer and a computer with another OS yields
      // four parents, all from the Windows one.
      if (this._cacheParentTaintSharedContent == null) {
        this._cacheParentTaintSharedContent = new HashSet<AttackStep>();

        for (InternalNetwork network : NetworkSharedDrive.this.internalNetwork) {
          for (Router router : network.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                if (os instanceof Windows) {
                  this._cacheParentTaintSharedContent.add(((Windows) os)._taintSharedContent);
                }
              }
            }
          }
        }

        for (InternalNetwork network : NetworkSharedDrive.this.internalNetwork) {
          for (Router router : network.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                if (os instanceof Windows) {
                  this._cacheParentTaintSharedContent.add(
                      ((Windows) os).executionPrevention.disable);
                }
              }
            }
          }
        }

        for (InternalNetwork network : NetworkSharedDrive.this.internalNetwork) {
          for (Router router : network.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                if (os instanceof Windows) {
                  this._cacheParentTaintSharedContent.add(
                      ((Windows) os).exploitProtection.disable);
                }
              }
            }
          }
        }

        for (InternalNetwork network : NetworkSharedDrive.this.internalNetwork) {
          for (Router router : network.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                if (os instanceof Windows) {
                  this._cacheParentTaintSharedContent.add(
                      ((Windows) os)
                          .restrictFileAndDirectoryPermissions
                          .disable);
                }
              }
            }
          }
        }
      }

      // Registers every cached parent with the sample; with a null sample the call only fills the
      // cache.
      if (sample != null) {
        for (AttackStep parent : this._cacheParentTaintSharedContent) {
          sample.addExpectedParent(this, parent);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      // Nulls both caches so the next getAttackStepChildren or setExpectedParents call rebuilds
      // from the current links.
      this._cacheChildrenTaintSharedContent = null;
      this._cacheParentTaintSharedContent = null;
    }
  }

  @FAnnotations.MetaInfo(
      key = "user",
      value =
          "Adversaries may search network shares on computers they have compromised to find files of interest.")
  public class DataFromNetworkSharedDrive extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenDataFromNetworkSharedDrive;
    private Set<AttackStep> _cacheParentDataFromNetworkSharedDrive;

    public DataFromNetworkSharedDrive() {}

    public DataFromNetworkSharedDrive(DataFromNetworkSharedDrive other) {
      super(other);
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

    /**
     * Returns the same text as the MetaInfo annotation on this class; change both together.
     */
    public String getDescription() {
      return "Adversaries may search network shares on computers they have compromised to find files of interest.";
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      // Cached on first call: the sensitiveDataCollected step of every OS on every computer behind
      // this drive's routers, with no filtering to Windows.
      if (this._cacheChildrenDataFromNetworkSharedDrive == null) {
        Set<AttackStep> set = new HashSet<AttackStep>();

        if (NetworkSharedDrive.this instanceof NetworkSharedDrive) {
          for (Router router : NetworkSharedDrive.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                set.add(os.sensitiveDataCollected);
              }
            }
          }
        }

        this._cacheChildrenDataFromNetworkSharedDrive = Set.copyOf(set);
      }

      return this._cacheChildrenDataFromNetworkSharedDrive;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);

      // Walks out from this drive's networks to their routers' computers, then back through every
      // router of each computer to the networks those routers link. Example: computer C sits on
      // router R1 of network N1 and also on router R2. If R1 lists N1 and R2 lists N2, the
      // remoteSystemsConnection steps of both become parents, so a network not linked to the drive
      // can count.
      if (this._cacheParentDataFromNetworkSharedDrive == null) {
        this._cacheParentDataFromNetworkSharedDrive = new HashSet<AttackStep>();

        for (InternalNetwork network : NetworkSharedDrive.this.internalNetwork) {
          for (Router router : network.router) {
            for (Computer computer : router.computer) {
              for (Router computerRouter : computer.router) {
                for (InternalNetwork remoteNetwork : computerRouter.internalNetwork) {
                  this._cacheParentDataFromNetworkSharedDrive.add(
                      remoteNetwork.remoteSystemsConnection);
                }
              }
            }
          }
        }
      }

      if (sample != null) {
        for (AttackStep parent : this._cacheParentDataFromNetworkSharedDrive) {
          sample.addExpectedParent(this, parent);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      // Nulls both caches so the next call to either method rebuilds from the current links.
      this._cacheChildrenDataFromNetworkSharedDrive = null;
      this._cacheParentDataFromNetworkSharedDrive = null;
    }
  }
}
