/*
 * Models a browser asset in an attack simulation graph, linked to any number of Service assets and
 * holding nine attack steps plus one defense, RestrictWebBasedContent, whose Disable step acts as
 * a tenth step. Construction creates every step first and then freezes them into immutable
 * attack-step and defense sets that the getters return. Each step finds its children or expected
 * parents lazily by walking the association chains from this browser, such as service to OS to
 * computer to router to external network. It caches each result until clearGraphCache resets it.
 * Any change to associations after a walk needs a clearGraphCache call before the graph is read
 * again.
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
 * A web browser, run by the services of an OS.
 */
@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "Browser")
public class Browser extends MultiParentAsset {
  /**
   * Every step walk starts from this set. A new Browser, or a copy, begins with it empty, so each
   * cache filled before services are linked stays empty until cleared.
   */
  @FAnnotations.Association(index = 1, name = "service")
  public Set<Service> service = new HashSet<>();

  /**
   * The step fields below are assigned only by initAttackSteps or by the copy constructor.
   * initLists and clearGraphCache dereference each one, so none may stay null.
   */
  @FAnnotations.Association(index = 2, name = "_websiteDefacement")
  public _websiteDefacement _websiteDefacement;

  @FAnnotations.Association(index = 3, name = "spearphishingAttachment")
  @FAnnotations.Display
  public SpearphishingAttachment spearphishingAttachment;

  @FAnnotations.Association(index = 4, name = "spearphishingLink")
  @FAnnotations.Display
  public SpearphishingLink spearphishingLink;

  @FAnnotations.Association(index = 5, name = "driveByCompromise")
  @FAnnotations.Display
  public DriveByCompromise driveByCompromise;

  @FAnnotations.Association(index = 6, name = "credentialsFromWebBrowsers")
  @FAnnotations.Display
  public CredentialsFromWebBrowsers credentialsFromWebBrowsers;

  @FAnnotations.Association(index = 7, name = "installExtensions")
  @FAnnotations.Display
  public InstallExtensions installExtensions;

  @FAnnotations.Association(index = 8, name = "stealWebSessionCookie")
  @FAnnotations.Display
  public StealWebSessionCookie stealWebSessionCookie;

  @FAnnotations.Association(index = 9, name = "browserExtensions")
  @FAnnotations.Display
  public BrowserExtensions browserExtensions;

  @FAnnotations.Association(index = 10, name = "browserBookmarkDiscovery")
  @FAnnotations.Display
  public BrowserBookmarkDiscovery browserBookmarkDiscovery;

  @FAnnotations.Association(index = 11, name = "restrictWebBasedContent")
  @FAnnotations.Display
  public RestrictWebBasedContent restrictWebBasedContent;

  /**
   * Both sets are immutable copies made by initLists. They are null until initLists runs.
   */
  protected Set<AttackStep> attackSteps;
  protected Set<Defense> defenses;

  /**
   * A browser built without arguments starts RestrictWebBasedContent with the value of
   * DefaultValue.False.
   */
  public Browser() {
    this(DefaultValue.False);
  }

  /**
   * initAttackSteps must run first, because initLists reads every step and defense.
   */
  public Browser(DefaultValue value) {
    initAttackSteps(value);
    initLists();
  }

  /**
   * Field initializers run after super(other), so the copy gets a fresh empty service set. Only
   * the steps and the defense are rebuilt from other, each through its own copy constructor.
   */
  public Browser(Browser other) {
    super(other);
    this._websiteDefacement = new _websiteDefacement(other._websiteDefacement);
    this.spearphishingAttachment = new SpearphishingAttachment(other.spearphishingAttachment);
    this.spearphishingLink = new SpearphishingLink(other.spearphishingLink);
    this.driveByCompromise = new DriveByCompromise(other.driveByCompromise);
    this.credentialsFromWebBrowsers = new CredentialsFromWebBrowsers(other.credentialsFromWebBrowsers);
    this.installExtensions = new InstallExtensions(other.installExtensions);
    this.stealWebSessionCookie = new StealWebSessionCookie(other.stealWebSessionCookie);
    this.browserExtensions = new BrowserExtensions(other.browserExtensions);
    this.browserBookmarkDiscovery = new BrowserBookmarkDiscovery(other.browserBookmarkDiscovery);
    this.restrictWebBasedContent = new RestrictWebBasedContent(other.restrictWebBasedContent);
    // Every copied step is assigned above, so the immutable lists can be built without a null
    // element.
    initLists();
  }

  @Override
  public void registerAssociations() {
    // A lower bound of 0 and an upper bound of Integer.MAX_VALUE let a browser be linked to any
    // number of services, including none. The link is labelled with AutoLangLink.service_browser.
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "service",
        Service.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.service_browser);
  }

  /**
   * The defense enters the attack-step set only through its disable step, while the defense object
   * itself goes into the defense set. clearGraphCache follows the same split.
   */
  protected void initLists() {
    Set<AttackStep> attackSteps = new HashSet<>();
    attackSteps.add(this._websiteDefacement);
    attackSteps.add(this.spearphishingAttachment);
    attackSteps.add(this.spearphishingLink);
    attackSteps.add(this.driveByCompromise);
    attackSteps.add(this.credentialsFromWebBrowsers);
    attackSteps.add(this.installExtensions);
    attackSteps.add(this.stealWebSessionCookie);
    attackSteps.add(this.browserExtensions);
    attackSteps.add(this.browserBookmarkDiscovery);
    attackSteps.add(this.restrictWebBasedContent.disable);
    // Set.copyOf returns an immutable set and throws on a null element, so every step must already
    // be assigned when this runs.
    this.attackSteps = Set.copyOf(attackSteps);

    Set<Defense> defenses = new HashSet<>();
    defenses.add(this.restrictWebBasedContent);
    this.defenses = Set.copyOf(defenses);

    // fillElementMap runs last, after both sets exist.
    fillElementMap();
  }

  /**
   * The steps take no value. Only the defense receives its starting state, from value.get().
   */
  protected void initAttackSteps(DefaultValue value) {
    this._websiteDefacement = new _websiteDefacement();
    this.spearphishingAttachment = new SpearphishingAttachment();
    this.spearphishingLink = new SpearphishingLink();
    this.driveByCompromise = new DriveByCompromise();
    this.credentialsFromWebBrowsers = new CredentialsFromWebBrowsers();
    this.installExtensions = new InstallExtensions();
    this.stealWebSessionCookie = new StealWebSessionCookie();
    this.browserExtensions = new BrowserExtensions();
    this.browserBookmarkDiscovery = new BrowserBookmarkDiscovery();
    this.restrictWebBasedContent = new RestrictWebBasedContent(value.get());
  }

  @Override
  public Set<ModelElement> getTTCColoringElements() {
    // Returns a new empty set on each call, so no element of this browser is marked for TTC
    // coloring.
    return new HashSet<>();
  }

  @Override
  public Set<AttackStep> getAttackSteps() {
    return this.attackSteps;
  }

  @Override
  public Set<Defense> getDefenses() {
    return this.defenses;
  }

  /**
   * Each step resets only its own caches. The defense is reached through its disable step, which
   * holds the defense's child cache.
   */
  @Override
  public void clearGraphCache() {
    this._websiteDefacement.clearGraphCache();
    this.spearphishingAttachment.clearGraphCache();
    this.spearphishingLink.clearGraphCache();
    this.driveByCompromise.clearGraphCache();
    this.credentialsFromWebBrowsers.clearGraphCache();
    this.installExtensions.clearGraphCache();
    this.stealWebSessionCookie.clearGraphCache();
    this.browserExtensions.clearGraphCache();
    this.browserBookmarkDiscovery.clearGraphCache();
    this.restrictWebBasedContent.disable.clearGraphCache();
  }

  /**
   * These are non-static inner classes, so each step belongs to the Browser that created it and
   * reports that instance as its container.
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
      return Browser.this;
    }
  }

  public class LocalAttackStepMax extends AttackStepMax {
    LocalAttackStepMax() {
      super();
    }

    LocalAttackStepMax(LocalAttackStepMax other) {
      super(other);
    }

    @Override
    public FClass getContainerFClass() {
      return Browser.this;
    }
  }

  public class LocalDefense extends Defense {
    LocalDefense() {
      super();
    }

    LocalDefense(LocalDefense other) {
      super(other);
    }

    /**
     * Used by RestrictWebBasedContent to pass its starting enabled state to Defense.
     */
    LocalDefense(boolean enabled) {
      super(enabled);
    }

    @Override
    public FClass getContainerFClass() {
      return Browser.this;
    }
  }

  /**
   * This step only gathers parents; it does not override getAttackStepChildren.
   */
  public class _websiteDefacement extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParent_websiteDefacement;

    public _websiteDefacement() {
      super();
    }

    public _websiteDefacement(_websiteDefacement other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      // The parent cache is filled even when sample is null, so a null call only primes it. Unlike
      // the child caches, it stays a mutable HashSet.
      if (_cacheParent_websiteDefacement == null) {
        _cacheParent_websiteDefacement = new HashSet<>();
        // The walk runs five levels deep, and the HashSet merges duplicates. For example, one
        // service on two OS entries that share one computer, router and external network yields a
        // single defacement parent, not two.
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            for (Computer computer : os.computer) {
              for (Router router : computer.router) {
                for (ExternalNetwork externalNetwork : router.externalNetwork) {
                  _cacheParent_websiteDefacement.add(externalNetwork.defacement);
                }
              }
            }
          }
        }
      }
      // With a null sample, no parent is registered, though the cache has been built above.
      if (sample != null) {
        for (AttackStep attackStep : _cacheParent_websiteDefacement) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      // The next setExpectedParents call rebuilds the parent set from the current associations.
      _cacheParent_websiteDefacement = null;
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
   * Parents come from external networks and services, while children are the users of the
   * computers reached through each service's OS.
   */
  public class SpearphishingAttachment extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenSpearphishingAttachment;
    private Set<AttackStep> _cacheParentSpearphishingAttachment;

    public SpearphishingAttachment() {
      super();
    }

    public SpearphishingAttachment(SpearphishingAttachment other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      // Children are computed once from the associations present at the first call and kept until
      // clearGraphCache. Later changes to services, OS entries, computers or users are not seen
      // before then.
      if (_cacheChildrenSpearphishingAttachment == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            for (Computer computer : os.computer) {
              for (User user : computer.user) {
                tmpCache.add(user.spearphishingAttachmentDownload);
              }
            }
          }
        }
        // The cached children are an immutable copy, so callers cannot change the cache through
        // the returned set.
        _cacheChildrenSpearphishingAttachment = Set.copyOf(tmpCache);
      }
      return _cacheChildrenSpearphishingAttachment;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      // The parents are the disable steps of each reached external network's intrusion-prevention
      // defense, plus each linked service's spearphishingViaService.
      if (_cacheParentSpearphishingAttachment == null) {
        _cacheParentSpearphishingAttachment = new HashSet<>();
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            for (Computer computer : os.computer) {
              for (Router router : computer.router) {
                for (ExternalNetwork externalNetwork : router.externalNetwork) {
                  _cacheParentSpearphishingAttachment.add(externalNetwork.networkIntrusionPrevention.disable);
                }
              }
            }
          }
        }
        // This second loop needs no OS or computer, so a linked service adds its parent even when
        // the network walk above finds nothing.
        for (Service service : Browser.this.service) {
          _cacheParentSpearphishingAttachment.add(service.spearphishingViaService);
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSpearphishingAttachment) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenSpearphishingAttachment = null;
      _cacheParentSpearphishingAttachment = null;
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
   * Children are the spearphishingLinkClicked steps of the users on each reached computer.
   */
  public class SpearphishingLink extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenSpearphishingLink;
    private Set<AttackStep> _cacheParentSpearphishingLink;

    public SpearphishingLink() {
      super();
    }

    public SpearphishingLink(SpearphishingLink other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenSpearphishingLink == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            for (Computer computer : os.computer) {
              for (User user : computer.user) {
                tmpCache.add(user.spearphishingLinkClicked);
              }
            }
          }
        }
        _cacheChildrenSpearphishingLink = Set.copyOf(tmpCache);
      }
      return _cacheChildrenSpearphishingLink;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSpearphishingLink == null) {
        _cacheParentSpearphishingLink = new HashSet<>();
        for (Service service : Browser.this.service) {
          _cacheParentSpearphishingLink.add(service.spearphishingViaService);
        }
        for (Service service : Browser.this.service) {
          // Only services that are ThirdpartySoftware instances add this extra parent. For
          // example, one plain service and one ThirdpartySoftware service give three parents: two
          // spearphishingViaService steps and one stealApplicationAccessToken.
          if (service instanceof ThirdpartySoftware) {
            _cacheParentSpearphishingLink.add(((ThirdpartySoftware) service).stealApplicationAccessToken);
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentSpearphishingLink) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenSpearphishingLink = null;
      _cacheParentSpearphishingLink = null;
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
   * Children come from the services' third-party software, while parents come from the user
   * accounts of each service's OS.
   */
  public class DriveByCompromise extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenDriveByCompromise;
    private Set<AttackStep> _cacheParentDriveByCompromise;

    public DriveByCompromise() {
      super();
    }

    public DriveByCompromise(DriveByCompromise other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenDriveByCompromise == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Browser.this.service) {
          // This walk skips the OS level and reads each service's thirdpartySoftware set directly.
          // A service with none adds no child.
          for (ThirdpartySoftware thirdpartySoftware : service.thirdpartySoftware) {
            tmpCache.add(thirdpartySoftware.stealApplicationAccessToken);
          }
        }
        _cacheChildrenDriveByCompromise = Set.copyOf(tmpCache);
      }
      return _cacheChildrenDriveByCompromise;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentDriveByCompromise == null) {
        _cacheParentDriveByCompromise = new HashSet<>();
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            // One userRights parent is added per user account on each reached OS. With no OS or no
            // accounts, the set stays empty.
            for (UserAccount userAccount : os.userAccount) {
              _cacheParentDriveByCompromise.add(userAccount.userRights);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentDriveByCompromise) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenDriveByCompromise = null;
      _cacheParentDriveByCompromise = null;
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
   * Parents and children are drawn from the same user accounts: each account's userRights feeds
   * this step, and the step leads to that account's userCredentials.
   */
  public class CredentialsFromWebBrowsers extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenCredentialsFromWebBrowsers;
    private Set<AttackStep> _cacheParentCredentialsFromWebBrowsers;

    public CredentialsFromWebBrowsers() {
      super();
    }

    public CredentialsFromWebBrowsers(CredentialsFromWebBrowsers other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenCredentialsFromWebBrowsers == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            // For example, two OS entries sharing one user account give one child, because the
            // HashSet merges the repeated userCredentials.
            for (UserAccount userAccount : os.userAccount) {
              tmpCache.add(userAccount.userCredentials);
            }
          }
        }
        _cacheChildrenCredentialsFromWebBrowsers = Set.copyOf(tmpCache);
      }
      return _cacheChildrenCredentialsFromWebBrowsers;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentCredentialsFromWebBrowsers == null) {
        _cacheParentCredentialsFromWebBrowsers = new HashSet<>();
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            for (UserAccount userAccount : os.userAccount) {
              _cacheParentCredentialsFromWebBrowsers.add(userAccount.userRights);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentCredentialsFromWebBrowsers) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenCredentialsFromWebBrowsers = null;
      _cacheParentCredentialsFromWebBrowsers = null;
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
   * The parents are each reached user account's userRights, the same set used by
   * CredentialsFromWebBrowsers and DriveByCompromise. There are no children.
   */
  public class InstallExtensions extends LocalAttackStepMin {
    private Set<AttackStep> _cacheParentInstallExtensions;

    public InstallExtensions() {
      super();
    }

    public InstallExtensions(InstallExtensions other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentInstallExtensions == null) {
        _cacheParentInstallExtensions = new HashSet<>();
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            for (UserAccount userAccount : os.userAccount) {
              _cacheParentInstallExtensions.add(userAccount.userRights);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentInstallExtensions) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentInstallExtensions = null;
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
   * Each reached user account adds two parents.
   */
  public class StealWebSessionCookie extends LocalAttackStepMax {
    private Set<AttackStep> _cacheParentStealWebSessionCookie;

    public StealWebSessionCookie() {
      super();
    }

    public StealWebSessionCookie(StealWebSessionCookie other) {
      super(other);
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentStealWebSessionCookie == null) {
        _cacheParentStealWebSessionCookie = new HashSet<>();
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            for (UserAccount userAccount : os.userAccount) {
              _cacheParentStealWebSessionCookie.add(userAccount.userRights);
              // The user-training defense contributes through its disable step. For example, three
              // accounts give up to six parents: three userRights steps and three disable steps.
              _cacheParentStealWebSessionCookie.add(userAccount.userTraining.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentStealWebSessionCookie) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheParentStealWebSessionCookie = null;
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
   * Children are both the userCredentials and userInformation of each reached account, and parents
   * are the disable steps of those accounts' userTraining defenses.
   */
  public class BrowserExtensions extends LocalAttackStepMax {
    private Set<AttackStep> _cacheChildrenBrowserExtensions;
    private Set<AttackStep> _cacheParentBrowserExtensions;

    public BrowserExtensions() {
      super();
    }

    public BrowserExtensions(BrowserExtensions other) {
      super(other);
    }

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenBrowserExtensions == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            for (UserAccount userAccount : os.userAccount) {
              // Two children are added per account, so two distinct accounts give four children.
              tmpCache.add(userAccount.userCredentials);
              tmpCache.add(userAccount.userInformation);
            }
          }
        }
        _cacheChildrenBrowserExtensions = Set.copyOf(tmpCache);
      }
      return _cacheChildrenBrowserExtensions;
    }

    @Override
    public void setExpectedParents(ConcreteSample sample) {
      super.setExpectedParents(sample);
      // Only userTraining.disable is added here, not userRights as in StealWebSessionCookie.
      if (_cacheParentBrowserExtensions == null) {
        _cacheParentBrowserExtensions = new HashSet<>();
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            for (UserAccount userAccount : os.userAccount) {
              _cacheParentBrowserExtensions.add(userAccount.userTraining.disable);
            }
          }
        }
      }
      if (sample != null) {
        for (AttackStep attackStep : _cacheParentBrowserExtensions) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenBrowserExtensions = null;
      _cacheParentBrowserExtensions = null;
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
   * This step has children but no parent override.
   */
  public class BrowserBookmarkDiscovery extends LocalAttackStepMin {
    private Set<AttackStep> _cacheChildrenBrowserBookmarkDiscovery;

    public BrowserBookmarkDiscovery() {
      super();
    }

    public BrowserBookmarkDiscovery(BrowserBookmarkDiscovery other) {
      super(other);
    }

    /**
     * One userInformation child per distinct user account found on the OS entries of the linked
     * services. An account reached twice counts once.
     */
    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenBrowserBookmarkDiscovery == null) {
        Set<AttackStep> tmpCache = new HashSet<>();
        for (Service service : Browser.this.service) {
          for (OS os : service.os) {
            for (UserAccount userAccount : os.userAccount) {
              tmpCache.add(userAccount.userInformation);
            }
          }
        }
        _cacheChildrenBrowserBookmarkDiscovery = Set.copyOf(tmpCache);
      }
      return _cacheChildrenBrowserBookmarkDiscovery;
    }

    @Override
    public void clearGraphCache() {
      _cacheChildrenBrowserBookmarkDiscovery = null;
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
   * A defense with a single Disable step, created in both constructors. The enabled flag is passed
   * to Defense, and this class does not override isEnabled.
   */
  @FAnnotations.TypeName(name = "RestrictWebBasedContent")
  @FAnnotations.TypeDescription(text = "RestrictWebBasedContent")
  public class RestrictWebBasedContent extends LocalDefense {
    /**
     * Inner to the defense, so each Disable is tied to the RestrictWebBasedContent instance that
     * made it.
     */
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenRestrictWebBasedContent;

      public Disable() {
        super();
      }

      /**
       * Links this disable step back to its owning defense instance.
       */
      @Override
      public Defense getInfluencingDefense() {
        return RestrictWebBasedContent.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (_cacheChildrenRestrictWebBasedContent == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          // The first walk reaches each external network through service, OS, computer and router,
          // and adds its webService step.
          for (Service service : Browser.this.service) {
            for (OS os : service.os) {
              for (Computer computer : os.computer) {
                for (Router router : computer.router) {
                  for (ExternalNetwork externalNetwork : router.externalNetwork) {
                    tmpCache.add(externalNetwork.webService);
                  }
                }
              }
            }
          }
          // Each linked service's spearphishingViaService is also a child, so it is reached even
          // when no external network is found.
          for (Service service : Browser.this.service) {
            tmpCache.add(service.spearphishingViaService);
          }
          _cacheChildrenRestrictWebBasedContent = Set.copyOf(tmpCache);
        }
        return _cacheChildrenRestrictWebBasedContent;
      }

      @Override
      public void clearGraphCache() {
        _cacheChildrenRestrictWebBasedContent = null;
      }
    }

    /**
     * Assigned in both constructors, so initLists and clearGraphCache can read it without a null
     * check.
     */
    public Disable disable;

    public RestrictWebBasedContent(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public RestrictWebBasedContent(RestrictWebBasedContent other) {
      super(other);
      // The copy creates a fresh Disable bound to this defense instead of reusing the one on
      // other, so its child cache starts empty.
      this.disable = new Disable();
    }
  }
}
