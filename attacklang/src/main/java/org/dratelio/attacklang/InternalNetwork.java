/*
 * Models one internal network as a simulator asset that owns fifteen attack steps and four
 * defenses, each defense holding a disable step, and wires them to steps on routers, computers,
 * operating systems, accounts, services and external networks reached from its router set.
 * Construction first creates every step and defense in initAttackSteps, then freezes them into the
 * attackSteps and defenses sets in initLists. Each step works out its graph edges lazily, starting
 * from the router set, and keeps the result in its own cache until clearGraphCache resets it.
 * After any association reached by those walks changes, the caches must be cleared before the
 * graph is read again. The inner base classes report this network as the container of every step
 * and defense.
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
 * An internal network, reached through its routers; NetworkSharedDrive extends it.
 */
@FAnnotations.DisplayClass(category = "Network")
@FAnnotations.TypeName(name = "InternalNetwork")
public class InternalNetwork extends MultiParentAsset {
  /**
   * Routers this network is attached to; every parent and child walk in the step classes below
   * starts from this set, so a network with no routers gives empty edge sets for all its steps.
   */
  @FAnnotations.Association(index = 1, name = "router")
  public Set<Router> router = new HashSet<>();

  /**
   * Shared drives on this network; RemoteSystemsConnection reads this field on each internal
   * network it reaches, this one included, to collect their dataFromNetworkSharedDrive steps.
   */
  @FAnnotations.Association(index = 2, name = "networkSharedDrive")
  public Set<NetworkSharedDrive> networkSharedDrive = new HashSet<>();

  /**
   * The fifteen step fields from here to exchangeServerCollection are set by initAttackSteps or
   * the copy constructor and must be non-null before initLists runs, because Set.copyOf rejects
   * null elements with a NullPointerException.
   */
  @FAnnotations.Association(index = 3, name = "transmittedDataManipulation")
  @FAnnotations.Display
  public TransmittedDataManipulation transmittedDataManipulation;

  @FAnnotations.Association(index = 4, name = "bypassAccessControl")
  @FAnnotations.Display
  public BypassAccessControl bypassAccessControl;

  @FAnnotations.Association(index = 5, name = "exploitPublicFacingApplication")
  @FAnnotations.Display
  public ExploitPublicFacingApplication exploitPublicFacingApplication;

  @FAnnotations.Association(index = 6, name = "applicationLayerConnexion")
  @FAnnotations.Display
  public ApplicationLayerConnexion applicationLayerConnexion;

  @FAnnotations.Association(index = 7, name = "dataObfuscation")
  @FAnnotations.Display
  public DataObfuscation dataObfuscation;

  @FAnnotations.Association(index = 8, name = "dataExfiltration")
  @FAnnotations.Display
  public DataExfiltration dataExfiltration;

  @FAnnotations.Association(index = 9, name = "bypassFirewall")
  @FAnnotations.Display
  public BypassFirewall bypassFirewall;

  @FAnnotations.Association(index = 10, name = "c2Connected")
  @FAnnotations.Display
  public C2Connected c2Connected;

  @FAnnotations.Association(index = 11, name = "generateDomainNames")
  @FAnnotations.Display
  public GenerateDomainNames generateDomainNames;

  @FAnnotations.Association(index = 12, name = "networkShareDiscovery")
  @FAnnotations.Display
  public NetworkShareDiscovery networkShareDiscovery;

  @FAnnotations.Association(index = 13, name = "remoteSystemsConnection")
  @FAnnotations.Display
  public RemoteSystemsConnection remoteSystemsConnection;

  @FAnnotations.Association(index = 14, name = "c2Connexion")
  @FAnnotations.Display
  public C2Connexion c2Connexion;

  @FAnnotations.Association(index = 15, name = "persistence")
  @FAnnotations.Display
  public Persistence persistence;

  @FAnnotations.Association(index = 16, name = "remoteAccess")
  @FAnnotations.Display
  public RemoteAccess remoteAccess;

  @FAnnotations.Association(index = 17, name = "exchangeServerCollection")
  @FAnnotations.Display
  public ExchangeServerCollection exchangeServerCollection;

  /**
   * The four defense fields from here on each hold a disable step; initLists adds the defense to
   * defenses and its disable step to attackSteps, and clearGraphCache reaches the defense only
   * through that disable step.
   */
  @FAnnotations.Association(index = 18, name = "networkSegmentation")
  @FAnnotations.Display
  public NetworkSegmentation networkSegmentation;

  @FAnnotations.Association(index = 19, name = "limitAccessToResourceOverNetwork")
  @FAnnotations.Display
  public LimitAccessToResourceOverNetwork limitAccessToResourceOverNetwork;

  @FAnnotations.Association(index = 20, name = "vulnerabilityScanning")
  @FAnnotations.Display
  public VulnerabilityScanning vulnerabilityScanning;

  @FAnnotations.Association(index = 21, name = "multiFactorAuthentication")
  @FAnnotations.Display
  public MultiFactorAuthentication multiFactorAuthentication;

  /**
   * Immutable set assigned by initLists and returned as is by getAttackSteps; it stays null until
   * initLists has run.
   */
  protected Set<AttackStep> attackSteps;
  /**
   * Immutable set of the four defenses, assigned by initLists and returned as is by getDefenses.
   */
  protected Set<Defense> defenses;

  /**
   * Delegates with DefaultValue.False, so each of the four defenses starts with whatever boolean
   * False.get() yields.
   */
  public InternalNetwork() {
    this(DefaultValue.False);
  }

  /**
   * initAttackSteps must run first, because initLists reads every step and defense.
   */
  public InternalNetwork(DefaultValue value) {
    initAttackSteps(value);
    initLists();
  }

  /**
   * Each step and defense here is a new instance built from other's, created inside this
   * constructor so its enclosing instance is the copy; getContainerFClass on the copied steps
   * therefore returns the copy, not other. This constructor does not touch the router or
   * networkSharedDrive sets.
   */
  public InternalNetwork(InternalNetwork other) {
    super(other);
    this.transmittedDataManipulation = new TransmittedDataManipulation(other.transmittedDataManipulation);
    this.bypassAccessControl = new BypassAccessControl(other.bypassAccessControl);
    this.exploitPublicFacingApplication = new ExploitPublicFacingApplication(other.exploitPublicFacingApplication);
    this.applicationLayerConnexion = new ApplicationLayerConnexion(other.applicationLayerConnexion);
    this.dataObfuscation = new DataObfuscation(other.dataObfuscation);
    this.dataExfiltration = new DataExfiltration(other.dataExfiltration);
    this.bypassFirewall = new BypassFirewall(other.bypassFirewall);
    this.c2Connected = new C2Connected(other.c2Connected);
    this.generateDomainNames = new GenerateDomainNames(other.generateDomainNames);
    this.networkShareDiscovery = new NetworkShareDiscovery(other.networkShareDiscovery);
    this.remoteSystemsConnection = new RemoteSystemsConnection(other.remoteSystemsConnection);
    this.c2Connexion = new C2Connexion(other.c2Connexion);
    this.persistence = new Persistence(other.persistence);
    this.remoteAccess = new RemoteAccess(other.remoteAccess);
    this.exchangeServerCollection = new ExchangeServerCollection(other.exchangeServerCollection);
    this.networkSegmentation = new NetworkSegmentation(other.networkSegmentation);
    this.limitAccessToResourceOverNetwork = new LimitAccessToResourceOverNetwork(other.limitAccessToResourceOverNetwork);
    this.vulnerabilityScanning = new VulnerabilityScanning(other.vulnerabilityScanning);
    this.multiFactorAuthentication = new MultiFactorAuthentication(other.multiFactorAuthentication);
    // A subclass still has its own steps to copy, so it builds the lists itself once all are set.
    if (getClass() == InternalNetwork.class) {
      initLists();
    }
  }

  /**
   * Registers only the router and networkSharedDrive links, each allowing zero up to
   * Integer.MAX_VALUE peers and tied to its AutoLangLink constant. Passing this.getClass() makes a
   * subclass instance register under its own runtime class rather than InternalNetwork.
   */
  @Override
  public void registerAssociations() {
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "router",
        Router.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.router_internalNetwork);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "networkSharedDrive",
        NetworkSharedDrive.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.networkSharedDrive_internalNetwork);
  }

  /**
   * Collects the fifteen steps plus the four disable steps, nineteen references in all, into
   * attackSteps, and the four defenses into defenses. Filling a HashSet first and then calling
   * Set.copyOf yields unmodifiable sets and makes a null field fail here instead of leaving a hole
   * in the set.
   */
  protected void initLists() {
    Set<AttackStep> attackSteps = new HashSet<>();
    attackSteps.add(this.transmittedDataManipulation);
    attackSteps.add(this.bypassAccessControl);
    attackSteps.add(this.exploitPublicFacingApplication);
    attackSteps.add(this.applicationLayerConnexion);
    attackSteps.add(this.dataObfuscation);
    attackSteps.add(this.dataExfiltration);
    attackSteps.add(this.bypassFirewall);
    attackSteps.add(this.c2Connected);
    attackSteps.add(this.generateDomainNames);
    attackSteps.add(this.networkShareDiscovery);
    attackSteps.add(this.remoteSystemsConnection);
    attackSteps.add(this.c2Connexion);
    attackSteps.add(this.persistence);
    attackSteps.add(this.remoteAccess);
    attackSteps.add(this.exchangeServerCollection);
    // A defense enters the step set only through its disable step, so each defense and its disable
    // field must already exist; a null defense fails on this dereference.
    attackSteps.add(this.networkSegmentation.disable);
    attackSteps.add(this.limitAccessToResourceOverNetwork.disable);
    attackSteps.add(this.vulnerabilityScanning.disable);
    attackSteps.add(this.multiFactorAuthentication.disable);
    this.attackSteps = Set.copyOf(attackSteps);

    Set<Defense> defenses = new HashSet<>();
    defenses.add(this.networkSegmentation);
    defenses.add(this.limitAccessToResourceOverNetwork);
    defenses.add(this.vulnerabilityScanning);
    defenses.add(this.multiFactorAuthentication);
    this.defenses = Set.copyOf(defenses);

    // Called last, once both attackSteps and defenses have been assigned.
    fillElementMap();
  }

  /**
   * Creates every step and defense fresh. Only the four defenses take the caller's value, each
   * through its own value.get() call; the steps use their no-argument constructors. An override
   * must still set all nineteen fields, or initLists fails.
   */
  protected void initAttackSteps(DefaultValue value) {
    this.transmittedDataManipulation = new TransmittedDataManipulation();
    this.bypassAccessControl = new BypassAccessControl();
    this.exploitPublicFacingApplication = new ExploitPublicFacingApplication();
    this.applicationLayerConnexion = new ApplicationLayerConnexion();
    this.dataObfuscation = new DataObfuscation();
    this.dataExfiltration = new DataExfiltration();
    this.bypassFirewall = new BypassFirewall();
    this.c2Connected = new C2Connected();
    this.generateDomainNames = new GenerateDomainNames();
    this.networkShareDiscovery = new NetworkShareDiscovery();
    this.remoteSystemsConnection = new RemoteSystemsConnection();
    this.c2Connexion = new C2Connexion();
    this.persistence = new Persistence();
    this.remoteAccess = new RemoteAccess();
    this.exchangeServerCollection = new ExchangeServerCollection();
    this.networkSegmentation = new NetworkSegmentation(value.get());
    this.limitAccessToResourceOverNetwork = new LimitAccessToResourceOverNetwork(value.get());
    this.vulnerabilityScanning = new VulnerabilityScanning(value.get());
    this.multiFactorAuthentication = new MultiFactorAuthentication(value.get());
  }

  /**
   * Returns a new empty set on every call, so callers may change it without affecting this asset.
   */
  @Override
  public Set<ModelElement> getTTCColoringElements() {
    return new HashSet<>();
  }

  /**
   * Returns the set from initLists itself; it is unmodifiable, so callers cannot add or remove
   * steps through it.
   */
  @Override
  public Set<AttackStep> getAttackSteps() {
    return this.attackSteps;
  }

  @Override
  public Set<Defense> getDefenses() {
    return this.defenses;
  }

  /**
   * Resets the cached edge sets of the fifteen steps and the four disable steps, the same members
   * as attackSteps. Call it after changing any association the walks read, or steps keep returning
   * edges from the old model.
   */
  @Override
  public void clearGraphCache() {
    this.transmittedDataManipulation.clearGraphCache();
    this.bypassAccessControl.clearGraphCache();
    this.exploitPublicFacingApplication.clearGraphCache();
    this.applicationLayerConnexion.clearGraphCache();
    this.dataObfuscation.clearGraphCache();
    this.dataExfiltration.clearGraphCache();
    this.bypassFirewall.clearGraphCache();
    this.c2Connected.clearGraphCache();
    this.generateDomainNames.clearGraphCache();
    this.networkShareDiscovery.clearGraphCache();
    this.remoteSystemsConnection.clearGraphCache();
    this.c2Connexion.clearGraphCache();
    this.persistence.clearGraphCache();
    this.remoteAccess.clearGraphCache();
    this.exchangeServerCollection.clearGraphCache();
    this.networkSegmentation.disable.clearGraphCache();
    this.limitAccessToResourceOverNetwork.disable.clearGraphCache();
    this.vulnerabilityScanning.disable.clearGraphCache();
    this.multiFactorAuthentication.disable.clearGraphCache();
  }

  /**
   * Base for this network's steps built on AttackStepMin; it only ties the step to the enclosing
   * InternalNetwork, which is the object whose constructor created it.
   */
  public class LocalAttackStepMin extends AttackStepMin {
    LocalAttackStepMin() {
      super();
    }

    LocalAttackStepMin(LocalAttackStepMin other) {
      super(other);
    }

    @Override
    public FClass getContainerFClass() {
      return InternalNetwork.this;
    }
  }

  /**
   * Base for steps built on AttackStepMax, with the same container rule as LocalAttackStepMin.
   */
  public class LocalAttackStepMax extends AttackStepMax {
    LocalAttackStepMax() {
      super();
    }

    LocalAttackStepMax(LocalAttackStepMax other) {
      super(other);
    }

    @Override
    public FClass getContainerFClass() {
      return InternalNetwork.this;
    }
  }

  /**
   * Defense base whose container is the enclosing network; the boolean constructor hands the
   * initial enabled state to Defense.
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

    @Override
    public FClass getContainerFClass() {
      return InternalNetwork.this;
    }
  }

  /**
   * Expected parents are the adminRights of each admin account and the userRights of each user
   * account on every OS of every computer behind this network's routers; this class does not
   * override getAttackStepChildren.
   */
  public class TransmittedDataManipulation extends LocalAttackStepMin {
    /**
     * Mutable parent set, null until the first setExpectedParents call and again after
     * clearGraphCache; step classes below use the same pattern for their own caches.
     */
    private Set<AttackStep> _cacheParentTransmittedDataManipulation;

    public TransmittedDataManipulation() {
      super();
    }

    public TransmittedDataManipulation(TransmittedDataManipulation other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      // The walk runs once per cache lifetime; later calls with another sample register the cached
      // steps without walking again. For example, two routers that both list the same computer,
      // with one OS and one admin account, add that account's adminRights twice, but the HashSet
      // keeps it once.
      if (_cacheParentTransmittedDataManipulation == null) {
        _cacheParentTransmittedDataManipulation = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (AdminAccount adminAccount : os.adminAccount) {
                _cacheParentTransmittedDataManipulation.add(adminAccount.adminRights);
              }
            }
          }
        }
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (UserAccount userAccount : os.userAccount) {
                _cacheParentTransmittedDataManipulation.add(userAccount.userRights);
              }
            }
          }
        }
      }
      // A null sample still fills the cache but registers nothing, so setExpectedParents(null)
      // only prebuilds it.
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentTransmittedDataManipulation) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentTransmittedDataManipulation = null;
    }

    /**
     * All three trace queries return false unconditionally, as in each of the fifteen step
     * classes; the Disable steps inside the defenses keep the inherited behaviour.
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
   * Parents are each admin account's adminRights and adminCredentials plus each user account's
   * userCredentials, gathered over every OS behind the routers. One OS with two admin accounts and
   * one user account gives 2 x 2 + 1 = 5 parents.
   */
  public class BypassAccessControl extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassAccessControl;

    public BypassAccessControl() {
      super();
    }

    public BypassAccessControl(BypassAccessControl other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassAccessControl == null) {
        _cacheParentBypassAccessControl = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (AdminAccount adminAccount : os.adminAccount) {
                _cacheParentBypassAccessControl.add(adminAccount.adminRights);
                _cacheParentBypassAccessControl.add(adminAccount.adminCredentials);
              }
            }
          }
        }
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (UserAccount userAccount : os.userAccount) {
                _cacheParentBypassAccessControl.add(userAccount.userCredentials);
              }
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassAccessControl) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassAccessControl = null;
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
   * Children are the exploitationForDefenseEvasion step of each service reachable through the
   * routers. Parents mix each service's applicationVulnerability step with disable steps of other
   * assets' defenses: privilegedAccountManagement on admin accounts, and
   * applicationIsolationAndSandboxing and updateSoftware on services.
   */
  public class ExploitPublicFacingApplication extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenExploitPublicFacingApplication;
    private Set<AttackStep> _cacheParentExploitPublicFacingApplication;

    public ExploitPublicFacingApplication() {
      super();
    }

    public ExploitPublicFacingApplication(ExploitPublicFacingApplication other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      // Children are built in a temporary set and frozen with Set.copyOf, so the cache is assigned
      // only once complete and the returned set cannot be changed by callers; the other children
      // caches follow the same pattern.
      if (_cacheChildrenExploitPublicFacingApplication == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (Service service : os.service) {
                tmpCache.add(service.exploitationForDefenseEvasion);
              }
            }
          }
        }
        _cacheChildrenExploitPublicFacingApplication = Set.copyOf(tmpCache);
      }
      return _cacheChildrenExploitPublicFacingApplication;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentExploitPublicFacingApplication == null) {
        _cacheParentExploitPublicFacingApplication = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (AdminAccount adminAccount : os.adminAccount) {
                _cacheParentExploitPublicFacingApplication.add(adminAccount.privilegedAccountManagement.disable);
              }
            }
          }
        }
        // Each distinct service adds three parents; the same service reached through two routers
        // or two computers still adds them once.
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (Service service : os.service) {
                _cacheParentExploitPublicFacingApplication.add(service.applicationVulnerability);
                _cacheParentExploitPublicFacingApplication.add(service.applicationIsolationAndSandboxing.disable);
                _cacheParentExploitPublicFacingApplication.add(service.updateSoftware.disable);
              }
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentExploitPublicFacingApplication) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenExploitPublicFacingApplication = null;
      _cacheParentExploitPublicFacingApplication = null;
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
   * Links computers to external networks: parents are each computer's infectedComputer step,
   * children each external network's bypassNetworkIntrusionDetection step. One router with two
   * computers and one external network gives two parents and one child.
   */
  public class ApplicationLayerConnexion extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenApplicationLayerConnexion;
    private Set<AttackStep> _cacheParentApplicationLayerConnexion;

    public ApplicationLayerConnexion() {
      super();
    }

    public ApplicationLayerConnexion(ApplicationLayerConnexion other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenApplicationLayerConnexion == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (ExternalNetwork externalNetwork : router.externalNetwork) {
            tmpCache.add(externalNetwork.bypassNetworkIntrusionDetection);
          }
        }
        _cacheChildrenApplicationLayerConnexion = Set.copyOf(tmpCache);
      }
      return _cacheChildrenApplicationLayerConnexion;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentApplicationLayerConnexion == null) {
        _cacheParentApplicationLayerConnexion = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            _cacheParentApplicationLayerConnexion.add(computer.infectedComputer);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentApplicationLayerConnexion) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenApplicationLayerConnexion = null;
      _cacheParentApplicationLayerConnexion = null;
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
   * Both walks go through router.externalNetwork only, so computers play no part. Children are the
   * same bypassNetworkIntrusionDetection steps ApplicationLayerConnexion reports, and parents are
   * the disable steps of those external networks' networkIntrusionPrevention defenses.
   */
  public class DataObfuscation extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenDataObfuscation;
    private Set<AttackStep> _cacheParentDataObfuscation;

    public DataObfuscation() {
      super();
    }

    public DataObfuscation(DataObfuscation other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenDataObfuscation == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (ExternalNetwork externalNetwork : router.externalNetwork) {
            tmpCache.add(externalNetwork.bypassNetworkIntrusionDetection);
          }
        }
        _cacheChildrenDataObfuscation = Set.copyOf(tmpCache);
      }
      return _cacheChildrenDataObfuscation;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDataObfuscation == null) {
        _cacheParentDataObfuscation = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (ExternalNetwork externalNetwork : router.externalNetwork) {
            _cacheParentDataObfuscation.add(externalNetwork.networkIntrusionPrevention.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDataObfuscation) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenDataObfuscation = null;
      _cacheParentDataObfuscation = null;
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
   * Passes on to each external network's own dataExfiltration step as a child; it does not
   * override setExpectedParents, so it adds no parents from this network.
   */
  public class DataExfiltration extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenDataExfiltration;

    public DataExfiltration() {
      super();
    }

    public DataExfiltration(DataExfiltration other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenDataExfiltration == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (ExternalNetwork externalNetwork : router.externalNetwork) {
            tmpCache.add(externalNetwork.dataExfiltration);
          }
        }
        _cacheChildrenDataExfiltration = Set.copyOf(tmpCache);
      }
      return _cacheChildrenDataExfiltration;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenDataExfiltration = null;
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
   * Parents are the webService steps of the external networks behind this network's routers; with
   * no external network the parent set is empty.
   */
  public class BypassFirewall extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentBypassFirewall;

    public BypassFirewall() {
      super();
    }

    public BypassFirewall(BypassFirewall other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentBypassFirewall == null) {
        _cacheParentBypassFirewall = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (ExternalNetwork externalNetwork : router.externalNetwork) {
            _cacheParentBypassFirewall.add(externalNetwork.webService);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBypassFirewall) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentBypassFirewall = null;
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
   * Parents join two walks: each external network's webService step, and each service's
   * userRemoteServicesLogin and adminRemoteServicesLogin steps. One external network plus one OS
   * with two services gives 1 + 2 x 2 = 5 parents.
   */
  public class C2Connected extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentC2Connected;

    public C2Connected() {
      super();
    }

    public C2Connected(C2Connected other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentC2Connected == null) {
        _cacheParentC2Connected = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (ExternalNetwork externalNetwork : router.externalNetwork) {
            _cacheParentC2Connected.add(externalNetwork.webService);
          }
        }
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (Service service : os.service) {
                _cacheParentC2Connected.add(service.userRemoteServicesLogin);
                _cacheParentC2Connected.add(service.adminRemoteServicesLogin);
              }
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentC2Connected) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentC2Connected = null;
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

  public class GenerateDomainNames extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentGenerateDomainNames;

    public GenerateDomainNames() {
      super();
    }

    public GenerateDomainNames(GenerateDomainNames other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentGenerateDomainNames == null) {
        _cacheParentGenerateDomainNames = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (ExternalNetwork externalNetwork : router.externalNetwork) {
            _cacheParentGenerateDomainNames.add(externalNetwork.networkIntrusionPrevention.disable);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentGenerateDomainNames) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentGenerateDomainNames = null;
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
   * Only operating systems that are MacOS instances contribute, each adding its own
   * networkShareDiscovery step as a parent.
   */
  public class NetworkShareDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentNetworkShareDiscovery;

    public NetworkShareDiscovery() {
      super();
    }

    public NetworkShareDiscovery(NetworkShareDiscovery other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentNetworkShareDiscovery == null) {
        _cacheParentNetworkShareDiscovery = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              // Every other OS type is passed over, so a network whose computers run no MacOS
              // gives an empty parent set.
              if (os instanceof MacOS) {
                _cacheParentNetworkShareDiscovery.add(((MacOS) os).networkShareDiscovery);
              }
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentNetworkShareDiscovery) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentNetworkShareDiscovery = null;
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
   * Children are the dataFromNetworkSharedDrive steps of every shared drive on any internal
   * network reached by going from this network's routers to their computers, then back out through
   * each computer's own routers. If a computer here is also behind a router of network B, B's
   * drives become children too, and this network's drives are included whenever a computer's
   * router lists this network.
   */
  public class RemoteSystemsConnection extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenRemoteSystemsConnection;

    public RemoteSystemsConnection() {
      super();
    }

    public RemoteSystemsConnection(RemoteSystemsConnection other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenRemoteSystemsConnection == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (Router computerRouter : computer.router) {
              for (InternalNetwork internalNetwork : computerRouter.internalNetwork) {
                for (NetworkSharedDrive networkSharedDrive : internalNetwork.networkSharedDrive) {
                  tmpCache.add(networkSharedDrive.dataFromNetworkSharedDrive);
                }
              }
            }
          }
        }
        _cacheChildrenRemoteSystemsConnection = Set.copyOf(tmpCache);
      }
      return _cacheChildrenRemoteSystemsConnection;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenRemoteSystemsConnection = null;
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
   * Parents are the remoteAccessTools step of each service on each OS of each computer behind the
   * routers.
   */
  public class C2Connexion extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentC2Connexion;

    public C2Connexion() {
      super();
    }

    public C2Connexion(C2Connexion other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentC2Connexion == null) {
        _cacheParentC2Connexion = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (Service service : os.service) {
                _cacheParentC2Connexion.add(service.remoteAccessTools);
              }
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentC2Connexion) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentC2Connexion = null;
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
   * Parents are each service's externalRemoteServices step; RemoteAccess uses the same walk and
   * adds one more step per service.
   */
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
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (Service service : os.service) {
                _cacheParentPersistence.add(service.externalRemoteServices);
              }
            }
          }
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

  /**
   * Parents are each service's externalRemoteServices step and the disable step of its
   * updateSoftware defense, so each distinct service adds two parents.
   */
  public class RemoteAccess extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentRemoteAccess;

    public RemoteAccess() {
      super();
    }

    public RemoteAccess(RemoteAccess other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentRemoteAccess == null) {
        _cacheParentRemoteAccess = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (Service service : os.service) {
                _cacheParentRemoteAccess.add(service.externalRemoteServices);
                _cacheParentRemoteAccess.add(service.updateSoftware.disable);
              }
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentRemoteAccess) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentRemoteAccess = null;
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
   * Parents are the userCredentials steps of every user account reachable through the routers;
   * admin accounts are not walked.
   */
  public class ExchangeServerCollection extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentExchangeServerCollection;

    public ExchangeServerCollection() {
      super();
    }

    public ExchangeServerCollection(ExchangeServerCollection other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentExchangeServerCollection == null) {
        _cacheParentExchangeServerCollection = new HashSet<>();
        for (Router router : InternalNetwork.this.router) {
          for (Computer computer : router.computer) {
            for (OS os : computer.os) {
              for (UserAccount userAccount : os.userAccount) {
                _cacheParentExchangeServerCollection.add(userAccount.userCredentials);
              }
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentExchangeServerCollection) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentExchangeServerCollection = null;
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
   * Defense whose graph edges are carried by its nested Disable step, which both constructors
   * create; the defense class itself defines no edges.
   */
  @FAnnotations.TypeName(name = "NetworkSegmentation")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1030/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1030/")
  public class NetworkSegmentation extends LocalDefense {
    /**
     * Children come from four walks: each admin account's createUserAccount, each service's
     * exploitationOfRemoteServices, and, for services reached through the OS's windows, their
     * externalRemoteServices and each ThirdpartySoftware's trustedRelationship.
     */
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenNetworkSegmentation;

      public Disable() {
        super();
      }

      /**
       * Returns the enclosing defense, linking this step to the defense whose disable field holds
       * it.
       */
      @Override
      public Defense getInfluencingDefense() {
        return NetworkSegmentation.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenNetworkSegmentation == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Router router : InternalNetwork.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (AdminAccount adminAccount : os.adminAccount) {
                  tmpCache.add(adminAccount.createUserAccount);
                }
              }
            }
          }
          for (Router router : InternalNetwork.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (Service service : os.service) {
                  tmpCache.add(service.exploitationOfRemoteServices);
                }
              }
            }
          }
          // These two walks go through os.windows and then windows.service, so they read the
          // services attached to the Windows objects, not the OS's own service set used in the
          // walk above.
          for (Router router : InternalNetwork.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (Windows windows : os.windows) {
                  for (Service service : windows.service) {
                    tmpCache.add(service.externalRemoteServices);
                  }
                }
              }
            }
          }
          for (Router router : InternalNetwork.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (Windows windows : os.windows) {
                  for (Service service : windows.service) {
                    for (ThirdpartySoftware thirdpartySoftware : service.thirdpartySoftware) {
                      tmpCache.add(thirdpartySoftware.trustedRelationship);
                    }
                  }
                }
              }
            }
          }
          _cacheChildrenNetworkSegmentation = Set.copyOf(tmpCache);
        }
        return _cacheChildrenNetworkSegmentation;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenNetworkSegmentation = null;
      }
    }

    public Disable disable;

    public NetworkSegmentation(boolean enabled) {
      super(enabled);
      // Disable is an inner class of this defense, so it is created once super(enabled) returns
      // and binds to this defense as its enclosing instance.
      this.disable = new Disable();
    }

    /**
     * The copy gets a new Disable bound to itself instead of sharing other's disable step, so its
     * child cache starts empty.
     */
    public NetworkSegmentation(NetworkSegmentation other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "LimitAccessToResourceOverNetwork")
  @FAnnotations.TypeDescription(text = "LimitAccessToResourceOverNetwork")
  public class LimitAccessToResourceOverNetwork extends LocalDefense {
    /**
     * Children are the hardwareAdditions step of each hardware addition on each computer and the
     * externalRemoteServices step of each service under each OS.
     */
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenLimitAccessToResourceOverNetwork;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return LimitAccessToResourceOverNetwork.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenLimitAccessToResourceOverNetwork == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Router router : InternalNetwork.this.router) {
            for (Computer computer : router.computer) {
              // Hardware additions hang directly on the computer, so this walk skips the OS level
              // used by the second walk.
              for (HardwareAddition hardwareAddition : computer.hardwareAddition) {
                tmpCache.add(hardwareAddition.hardwareAdditions);
              }
            }
          }
          for (Router router : InternalNetwork.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (Service service : os.service) {
                  tmpCache.add(service.externalRemoteServices);
                }
              }
            }
          }
          _cacheChildrenLimitAccessToResourceOverNetwork = Set.copyOf(tmpCache);
        }
        return _cacheChildrenLimitAccessToResourceOverNetwork;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenLimitAccessToResourceOverNetwork = null;
      }
    }

    public Disable disable;

    public LimitAccessToResourceOverNetwork(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public LimitAccessToResourceOverNetwork(LimitAccessToResourceOverNetwork other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "VulnerabilityScanning")
  @FAnnotations.TypeDescription(text = "VulnerabilityScanning")
  public class VulnerabilityScanning extends LocalDefense {
    /**
     * Children are supplyChainCompromise and exploitationOfRemoteServices of services reached
     * through os.windows; services listed directly on the OS are not visited, so an OS with no
     * windows entries adds nothing.
     */
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenVulnerabilityScanning;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return VulnerabilityScanning.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenVulnerabilityScanning == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Router router : InternalNetwork.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (Windows windows : os.windows) {
                  for (Service service : windows.service) {
                    tmpCache.add(service.supplyChainCompromise);
                    tmpCache.add(service.exploitationOfRemoteServices);
                  }
                }
              }
            }
          }
          _cacheChildrenVulnerabilityScanning = Set.copyOf(tmpCache);
        }
        return _cacheChildrenVulnerabilityScanning;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenVulnerabilityScanning = null;
      }
    }

    public Disable disable;

    public VulnerabilityScanning(boolean enabled) {
      super(enabled);
      // Built after super(enabled) so the new Disable binds to this defense.
      this.disable = new Disable();
    }

    public VulnerabilityScanning(VulnerabilityScanning other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name="MultiFactorAuthentication")
  @FAnnotations.TypeDescription(text="https://attack.mitre.org/mitigations/M1032/")
  @FAnnotations.MetaInfo(key="user", value="https://attack.mitre.org/mitigations/M1032/")
  public class MultiFactorAuthentication extends LocalDefense {
    /**
     * Children are each service's externalRemoteServices step, walked through os.service; the same
     * steps are also children of LimitAccessToResourceOverNetwork's disable step.
     */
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
          for (Router router : InternalNetwork.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (Service service : os.service) {
                  tmpCache.add(service.externalRemoteServices);
                }
              }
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
      // As in the other defenses, the copy builds its own Disable rather than taking other's, so
      // its child cache starts empty.
      this.disable = new Disable();
    }
  }
}
