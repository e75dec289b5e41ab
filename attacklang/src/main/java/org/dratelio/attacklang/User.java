/*
 * Models a user as an asset in an attack simulation graph and wires its attack steps and one
 * defense to steps on linked computers, operating systems, accounts, browsers and media. Each step
 * is a non-static inner class bound to its owning User, and it builds its child and
 * expected-parent sets lazily from the User's association sets, keeping them until clearGraphCache
 * resets them. The constructors must create every step field before initLists runs, because
 * initLists collects those fields into unmodifiable sets. The associations must be in place before
 * a step's first getAttackStepChildren or setExpectedParents call, or User.clearGraphCache must
 * run afterwards so the cached sets are rebuilt.
 */
package org.dratelio.attacklang;

import com.foreseeti.corelib.AssociationManager;
import com.foreseeti.corelib.BaseSample;
import com.foreseeti.corelib.DefaultValue;
import com.foreseeti.corelib.FAnnotations;
import com.foreseeti.corelib.FAnnotations.Association;
import com.foreseeti.corelib.FAnnotations.Display;
import com.foreseeti.corelib.FClass;
import com.foreseeti.corelib.ModelElement;
import com.foreseeti.corelib.math.FMath;
import com.foreseeti.simulator.AttackStep;
import com.foreseeti.simulator.AttackStepMax;
import com.foreseeti.simulator.AttackStepMin;
import com.foreseeti.simulator.ConcreteSample;
import com.foreseeti.simulator.Defense;
import com.foreseeti.simulator.MultiParentAsset;

import java.util.HashSet;
import java.util.Set;

/**
 * Asset type shown under the Person category; its step fields are single objects per User, while
 * its links to other assets are sets that may be empty.
 */
@FAnnotations.DisplayClass(category = "Person")
@FAnnotations.TypeName(name = "User")
public class User extends MultiParentAsset {

  /**
   * Starting point for most graph walks in the steps below: computer, then its os, then services,
   * then browsers or software.
   */
  @Association(index = 1, name = "computer")
  public Set<Computer> computer = new HashSet<Computer>();

  @Association(index = 2, name = "userAccount")
  public Set<UserAccount> userAccount = new HashSet<UserAccount>();

  @Association(index = 3, name = "adminAccount")
  public Set<AdminAccount> adminAccount = new HashSet<AdminAccount>();

  @Association(index = 4, name = "spearphishingLinkClicked")
  @Display
  public SpearphishingLinkClicked spearphishingLinkClicked;

  @Association(index = 5, name = "spearphishingAttachmentDownload")
  @Display
  public SpearphishingAttachmentDownload spearphishingAttachmentDownload;

  @Association(index = 6, name = "attemptUserExecution")
  public AttemptUserExecution attemptUserExecution;

  @Association(index = 7, name = "mediaInserted")
  @Display
  public MediaInserted mediaInserted;

  @Association(index = 8, name = "_mediaInserted")
  public _mediaInserted _mediaInserted;

  @Association(index = 9, name = "userTraining")
  @Display
  public UserTraining userTraining;

  /**
   * Read directly by UserExecution for expectedParents, separately from the OS objects reachable
   * through computer.
   */
  @Association(index = 10, name = "os")
  public Set<OS> os = new HashSet<OS>();

  /**
   * Read directly by UserExecution, so a Windows linked here counts even if no linked computer
   * carries it.
   */
  @Association(index = 11, name = "windows")
  public Set<Windows> windows = new HashSet<Windows>();

  @Association(index = 12, name = "userExecution")
  @Display
  public UserExecution userExecution;

  /**
   * Filled once by initLists with Set.copyOf, so callers of getAttackSteps get a set they cannot
   * modify.
   */
  protected Set<AttackStep> attackSteps;
  protected Set<Defense> defenses;

  /**
   * Delegates with DefaultValue.False, so userTraining starts in whatever state
   * DefaultValue.False.get() yields.
   */
  public User() {
    this(DefaultValue.False);
  }

  /**
   * Steps must exist before initLists, since Set.copyOf throws NullPointerException if any element
   * added there is null.
   */
  public User(final DefaultValue defaultValue) {
    initAttackSteps(defaultValue);
    initLists();
  }

  /**
   * Builds each step from the matching step of source, then rebuilds the step and defense sets so
   * they hold this User's new objects and not those of source.
   */
  public User(final User source) {
    super(source);
    this.spearphishingLinkClicked =
        new SpearphishingLinkClicked(source.spearphishingLinkClicked);
    this.spearphishingAttachmentDownload =
        new SpearphishingAttachmentDownload(source.spearphishingAttachmentDownload);
    this.attemptUserExecution = new AttemptUserExecution(source.attemptUserExecution);
    this.userExecution = new UserExecution(source.userExecution);
    this.mediaInserted = new MediaInserted(source.mediaInserted);
    this._mediaInserted = new _mediaInserted(source._mediaInserted);
    this.userTraining = new UserTraining(source.userTraining);
    initLists();
  }

  /**
   * Registers the five set-valued links, each with a lower bound of 0 and Integer.MAX_VALUE as the
   * upper bound, so a User may have any number of each, including none.
   */
  public void registerAssociations() {
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "computer",
        Computer.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.computer_user);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "userAccount",
        UserAccount.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.userAccount_user);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "adminAccount",
        AdminAccount.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.adminAccount_user);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "os",
        OS.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.os_user1);
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "windows",
        Windows.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.windows_windowsUser);
  }

  /**
   * Seven attack steps go in, including userTraining.disable; the defense itself goes only into
   * defenses, so the two sets do not overlap.
   */
  protected void initLists() {
    final Set<AttackStep> tempAttackSteps = new HashSet<AttackStep>();
    tempAttackSteps.add(this.spearphishingLinkClicked);
    tempAttackSteps.add(this.spearphishingAttachmentDownload);
    tempAttackSteps.add(this.attemptUserExecution);
    tempAttackSteps.add(this.userExecution);
    tempAttackSteps.add(this.mediaInserted);
    tempAttackSteps.add(this._mediaInserted);
    tempAttackSteps.add(this.userTraining.disable);
    // Set.copyOf yields an unmodifiable set and would reject a null step, which is why every step
    // field must already be set.
    this.attackSteps = Set.copyOf(tempAttackSteps);
    final Set<Defense> tempDefenses = new HashSet<Defense>();
    tempDefenses.add(this.userTraining);
    this.defenses = Set.copyOf(tempDefenses);
    // Runs after both sets are final, so the element map sees the finished steps and defense.
    this.fillElementMap();
  }

  /**
   * Only userTraining takes the default value; the attack steps start with their no-argument
   * constructors.
   */
  protected void initAttackSteps(final DefaultValue defaultValue) {
    this.spearphishingLinkClicked = new SpearphishingLinkClicked();
    this.spearphishingAttachmentDownload = new SpearphishingAttachmentDownload();
    this.attemptUserExecution = new AttemptUserExecution();
    this.userExecution = new UserExecution();
    this.mediaInserted = new MediaInserted();
    this._mediaInserted = new _mediaInserted();
    this.userTraining = new UserTraining(defaultValue.get());
  }

  /**
   * Returns a new empty set on each call, so nothing from this asset is picked out for coloring.
   */
  public Set<ModelElement> getTTCColoringElements() {
    return new HashSet<ModelElement>();
  }

  public Set<AttackStep> getAttackSteps() {
    return this.attackSteps;
  }

  public Set<Defense> getDefenses() {
    return this.defenses;
  }

  /**
   * Resets the cached child and parent sets of all seven steps, so the next graph query rebuilds
   * them from the current associations; call this after adding or removing links.
   */
  @Override
  public void clearGraphCache() {
    this.spearphishingLinkClicked.clearGraphCache();
    this.spearphishingAttachmentDownload.clearGraphCache();
    this.attemptUserExecution.clearGraphCache();
    this.userExecution.clearGraphCache();
    this.mediaInserted.clearGraphCache();
    this._mediaInserted.clearGraphCache();
    this.userTraining.disable.clearGraphCache();
  }

  /**
   * Base for the min-type steps; getContainerFClass reports the enclosing User, so each step knows
   * which asset owns it.
   */
  public class LocalAttackStepMin extends AttackStepMin {
    LocalAttackStepMin() {
      super();
    }

    LocalAttackStepMin(final LocalAttackStepMin source) {
      super(source);
    }

    public FClass getContainerFClass() {
      return User.this;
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
      return User.this;
    }
  }

  /**
   * Base for this asset's defenses, again reporting the enclosing User as container.
   */
  public class LocalDefense extends Defense {
    LocalDefense() {
      super();
    }

    LocalDefense(final LocalDefense source) {
      super(source);
    }

    /**
     * Lets a defense start in a given on or off state; UserTraining uses this path.
     */
    LocalDefense(final boolean state) {
      super(state);
    }

    public FClass getContainerFClass() {
      return User.this;
    }
  }

  /**
   * Max step whose local time-to-compromise is drawn at random, and whose parents include browser
   * spearphishing-link steps on the user's computers.
   */
  @FAnnotations.MetaInfo(key = "developer", value = "20 % link https://faui1-files.cs.fau.de/filepool/publications/zina/2017-benenson-unpacking-spear-phishing.pdf")
  public class SpearphishingLinkClicked extends LocalAttackStepMax {

    private Set<AttackStep> _cacheChildrenSpearphishingLinkClicked;
    private Set<AttackStep> _cacheParentSpearphishingLinkClicked;

    public SpearphishingLinkClicked() {
      super();
    }

    public SpearphishingLinkClicked(final SpearphishingLinkClicked source) {
      super(source);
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
     * Each call builds a uniform distribution over 1.0 to 20.0 and takes one fresh sample, so
     * repeated calls return different values.
     */
    @Override
    public double defaultLocalTtc(final BaseSample sample, final AttackStep caller) {
      return FMath.getUniformDist(1.0, 20.0).sample();
    }

    /**
     * Built once and then cached until clearGraphCache. A User with no computers still yields
     * attemptUserExecution and userExecution as the only children.
     */
    public Set<AttackStep> getAttackStepChildren() {
      // Null marks an empty cache; the set is built only on the first call after construction or
      // clearGraphCache.
      if (this._cacheChildrenSpearphishingLinkClicked == null) {
        final Set<AttackStep> tmpCache = new HashSet<AttackStep>();
        tmpCache.add(User.this.attemptUserExecution);
        tmpCache.add(User.this.userExecution);
        // Walks computer, os, service and thirdpartySoftware; for example, one computer with one
        // OS running two services that each have one software yields two applicationAccessToken
        // children, plus the two fixed ones.
        for (final Computer userComputer : User.this.computer) {
          for (final OS os : userComputer.os) {
            for (final Service service : os.service) {
              for (final ThirdpartySoftware software : service.thirdpartySoftware) {
                tmpCache.add(software.applicationAccessToken);
              }
            }
          }
        }
        // The HashSet collapses duplicates, so software reached through several services adds its
        // token once.
        this._cacheChildrenSpearphishingLinkClicked = Set.copyOf(tmpCache);
      }
      return this._cacheChildrenSpearphishingLinkClicked;
    }

    @Override
    public void setExpectedParents(final ConcreteSample sample) {
      // The base class runs first, then this step adds its own parents to the sample.
      super.setExpectedParents(sample);
      // Parents are cached like children: userTraining.disable plus the spearphishingLink step of
      // each browser found through computer, os and service.
      if (this._cacheParentSpearphishingLinkClicked == null) {
        this._cacheParentSpearphishingLinkClicked = new HashSet<AttackStep>();
        this._cacheParentSpearphishingLinkClicked.add(User.this.userTraining.disable);
        for (final Computer userComputer : User.this.computer) {
          for (final OS os : userComputer.os) {
            for (final Service service : os.service) {
              for (final Browser browser : service.browser) {
                this._cacheParentSpearphishingLinkClicked.add(browser.spearphishingLink);
              }
            }
          }
        }
      }
      // With a null sample the call only fills the parent cache and reports nothing.
      if (sample != null) {
        for (final AttackStep attackStep : this._cacheParentSpearphishingLinkClicked) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      this._cacheChildrenSpearphishingLinkClicked = null;
      this._cacheParentSpearphishingLinkClicked = null;
    }
  }

  /**
   * Max step. By the AttackStepMax naming it is taken to be reached through its latest parent.
   */
  public class SpearphishingAttachmentDownload extends LocalAttackStepMax {

    private Set<AttackStep> _cacheChildrenSpearphishingAttachmentDownload;
    private Set<AttackStep> _cacheParentSpearphishingAttachmentDownload;

    public SpearphishingAttachmentDownload() {
      super();
    }

    public SpearphishingAttachmentDownload(final SpearphishingAttachmentDownload source) {
      super(source);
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
     * Its only children are attemptUserExecution and userExecution; the cache is still reset so
     * that it behaves like the other steps.
     */
    public Set<AttackStep> getAttackStepChildren() {
      if (this._cacheChildrenSpearphishingAttachmentDownload == null) {
        final Set<AttackStep> tmpCache = new HashSet<AttackStep>();
        tmpCache.add(User.this.attemptUserExecution);
        tmpCache.add(User.this.userExecution);
        this._cacheChildrenSpearphishingAttachmentDownload = Set.copyOf(tmpCache);
      }
      return this._cacheChildrenSpearphishingAttachmentDownload;
    }

    @Override
    public void setExpectedParents(final ConcreteSample sample) {
      super.setExpectedParents(sample);
      // Same shape as the link step's parents, but it collects each browser's
      // spearphishingAttachment step instead.
      if (this._cacheParentSpearphishingAttachmentDownload == null) {
        this._cacheParentSpearphishingAttachmentDownload = new HashSet<AttackStep>();
        this._cacheParentSpearphishingAttachmentDownload.add(User.this.userTraining.disable);
        for (final Computer userComputer : User.this.computer) {
          for (final OS os : userComputer.os) {
            for (final Service service : os.service) {
              for (final Browser browser : service.browser) {
                this._cacheParentSpearphishingAttachmentDownload.add(browser.spearphishingAttachment);
              }
            }
          }
        }
      }
      if (sample != null) {
        for (final AttackStep attackStep : this._cacheParentSpearphishingAttachmentDownload) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      this._cacheChildrenSpearphishingAttachmentDownload = null;
      this._cacheParentSpearphishingAttachmentDownload = null;
    }
  }

  /**
   * Min step reached from either spearphishing step and from client-execution, file-copy and
   * OS-specific steps on the user's computers.
   */
  public class AttemptUserExecution extends LocalAttackStepMin {

    private Set<AttackStep> _cacheChildrenAttemptUserExecution;
    private Set<AttackStep> _cacheParentAttemptUserExecution;

    public AttemptUserExecution() {
      super();
    }

    public AttemptUserExecution(final AttemptUserExecution source) {
      super(source);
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
     * One child per linked user account, namely its userExecution step; no accounts gives an empty
     * set.
     */
    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (this._cacheChildrenAttemptUserExecution == null) {
        final Set<AttackStep> tmpCache = new HashSet<AttackStep>();
        for (final UserAccount account : User.this.userAccount) {
          tmpCache.add(account.userExecution);
        }
        this._cacheChildrenAttemptUserExecution = Set.copyOf(tmpCache);
      }
      return this._cacheChildrenAttemptUserExecution;
    }

    @Override
    public void setExpectedParents(final ConcreteSample sample) {
      super.setExpectedParents(sample);
      // Built in six passes over computer and os: two fixed parents, each service's
      // exploitationForClientExecution, each OS's remoteFileCopy, then steps taken only from OS
      // objects of the matching subtype.
      if (this._cacheParentAttemptUserExecution == null) {
        this._cacheParentAttemptUserExecution = new HashSet<AttackStep>();
        this._cacheParentAttemptUserExecution.add(User.this.spearphishingLinkClicked);
        this._cacheParentAttemptUserExecution.add(User.this.spearphishingAttachmentDownload);
        for (final Computer userComputer : User.this.computer) {
          for (final OS os : userComputer.os) {
            for (final Service service : os.service) {
              this._cacheParentAttemptUserExecution.add(service.exploitationForClientExecution);
            }
          }
        }
        for (final Computer userComputer : User.this.computer) {
          for (final OS os : userComputer.os) {
            this._cacheParentAttemptUserExecution.add(os.remoteFileCopy);
          }
        }
        // Example: one computer whose single OS is a Windows with two services yields 2 fixed, 2
        // service, 1 remoteFileCopy, compiledHTMLFile and attemptPowerShell, 7 parents in all; the
        // Linux and MacOS passes add nothing.
        for (final Computer userComputer : User.this.computer) {
          for (final OS os : userComputer.os) {
            if (os instanceof Windows) {
              this._cacheParentAttemptUserExecution.add(((Windows) os).compiledHTMLFile);
            }
          }
        }
        for (final Computer userComputer : User.this.computer) {
          for (final OS os : userComputer.os) {
            if (os instanceof Windows) {
              this._cacheParentAttemptUserExecution.add(((Windows) os).attemptPowerShell);
            }
          }
        }
        // The Linux and MacOS passes add each class's own spaceAfterFileName step, so both can
        // appear when the user has one OS of each kind.
        for (final Computer userComputer : User.this.computer) {
          for (final OS os : userComputer.os) {
            if (os instanceof Linux) {
              this._cacheParentAttemptUserExecution.add(((Linux) os).spaceAfterFileName);
            }
          }
        }
        for (final Computer userComputer : User.this.computer) {
          for (final OS os : userComputer.os) {
            if (os instanceof MacOS) {
              this._cacheParentAttemptUserExecution.add(((MacOS) os).spaceAfterFileName);
            }
          }
        }
      }
      // Each cached parent is reported once per call, with this step as the child.
      if (sample != null) {
        for (final AttackStep attackStep : this._cacheParentAttemptUserExecution) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      this._cacheChildrenAttemptUserExecution = null;
      this._cacheParentAttemptUserExecution = null;
    }
  }

  /**
   * Max step whose children are the infectedComputer steps of the user's computers.
   */
  public class UserExecution extends LocalAttackStepMax {

    private Set<AttackStep> _cacheChildrenUserExecution;
    private Set<AttackStep> _cacheParentUserExecution;

    public UserExecution() {
      super();
    }

    public UserExecution(final UserExecution source) {
      super(source);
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

    @Override
    public Set<AttackStep> getAttackStepChildren() {
      // One infectedComputer child per linked computer; with no computers the cached set is empty.
      if (this._cacheChildrenUserExecution == null) {
        final Set<AttackStep> tmpCache = new HashSet<AttackStep>();
        for (final Computer userComputer : User.this.computer) {
          tmpCache.add(userComputer.infectedComputer);
        }
        this._cacheChildrenUserExecution = Set.copyOf(tmpCache);
      }
      return this._cacheChildrenUserExecution;
    }

    @Override
    public void setExpectedParents(final ConcreteSample sample) {
      super.setExpectedParents(sample);
      // Parents come from three fixed steps plus links read straight off the User: each os gives
      // its executionPrevention.disable and each windows its _powerShell step.
      if (this._cacheParentUserExecution == null) {
        this._cacheParentUserExecution = new HashSet<AttackStep>();
        this._cacheParentUserExecution.add(User.this.spearphishingAttachmentDownload);
        this._cacheParentUserExecution.add(User.this.spearphishingLinkClicked);
        this._cacheParentUserExecution.add(User.this.userTraining.disable);
        // Example: two linked OS objects add two executionPrevention.disable parents; an OS also
        // present in windows still adds only its own disable step here.
        for (final OS userOs : User.this.os) {
          this._cacheParentUserExecution.add(userOs.executionPrevention.disable);
        }
        // Uses the windows set, not the os set, so a Windows object reaches _powerShell only if it
        // is linked as windows.
        for (final Windows userWindows : User.this.windows) {
          this._cacheParentUserExecution.add(userWindows._powerShell);
        }
      }
      if (sample != null) {
        for (final AttackStep attackStep : this._cacheParentUserExecution) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      this._cacheChildrenUserExecution = null;
      this._cacheParentUserExecution = null;
    }
  }

  /**
   * Min step whose only child is the _mediaInserted step of the same User.
   */
  public class MediaInserted extends LocalAttackStepMin {

    private Set<AttackStep> _cacheChildrenMediaInserted;

    public MediaInserted() {
      super();
    }

    public MediaInserted(final MediaInserted source) {
      super(source);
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
     * Always yields exactly one child, the sibling _mediaInserted step.
     */
    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (this._cacheChildrenMediaInserted == null) {
        final Set<AttackStep> tmpCache = new HashSet<AttackStep>();
        tmpCache.add(User.this._mediaInserted);
        this._cacheChildrenMediaInserted = Set.copyOf(tmpCache);
      }
      return this._cacheChildrenMediaInserted;
    }

    @Override
    public void clearGraphCache() {
      this._cacheChildrenMediaInserted = null;
    }
  }

  /**
   * Max step linking the user's media insertion to data exfiltration on removable media attached
   * to the user's computers.
   */
  public class _mediaInserted extends LocalAttackStepMax {

    private Set<AttackStep> _cacheChildren_mediaInserted;
    private Set<AttackStep> _cacheParent_mediaInserted;

    public _mediaInserted() {
      super();
    }

    public _mediaInserted(final _mediaInserted source) {
      super(source);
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
     * Walks computer, peripheralDevice and removableMedia; for example, two devices each holding
     * one medium yield two dataExfiltration children, and a User with no computers yields none.
     */
    public Set<AttackStep> getAttackStepChildren() {
      if (this._cacheChildren_mediaInserted == null) {
        final Set<AttackStep> tmpCache = new HashSet<AttackStep>();
        for (final Computer userComputer : User.this.computer) {
          for (final PeripheralDevice device : userComputer.peripheralDevice) {
            for (final RemovableMedia media : device.removableMedia) {
              tmpCache.add(media.dataExfiltration);
            }
          }
        }
        this._cacheChildren_mediaInserted = Set.copyOf(tmpCache);
      }
      return this._cacheChildren_mediaInserted;
    }

    @Override
    public void setExpectedParents(final ConcreteSample sample) {
      super.setExpectedParents(sample);
      // Exactly two parents: the mediaInserted step and the training defense's disable step.
      if (this._cacheParent_mediaInserted == null) {
        this._cacheParent_mediaInserted = new HashSet<AttackStep>();
        this._cacheParent_mediaInserted.add(User.this.mediaInserted);
        this._cacheParent_mediaInserted.add(User.this.userTraining.disable);
      }
      if (sample != null) {
        for (final AttackStep attackStep : this._cacheParent_mediaInserted) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    @Override
    public void clearGraphCache() {
      this._cacheChildren_mediaInserted = null;
      this._cacheParent_mediaInserted = null;
    }
  }

  /**
   * Defense whose disable step feeds five kinds of steps: both spearphishing steps, userExecution,
   * every linked account's userExecution and _mediaInserted.
   */
  @FAnnotations.TypeName(name = "UserTraining")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1017/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1017/")
  public class UserTraining extends LocalDefense {

    /**
     * Creates a fresh Disable step, which initLists then adds to attackSteps; without it initLists
     * would fail on a null element.
     */
    public UserTraining(final boolean state) {
      super(state);
      this.disable = new Disable();
    }

    /**
     * Copies the defense state from source but builds a new Disable step rather than copying the
     * one in source.
     */
    public UserTraining(final UserTraining source) {
      super(source);
      this.disable = new Disable();
    }

    /**
     * Min step standing for the defense being off; it is the step this User's attackSteps set
     * holds for the defense.
     */
    public class Disable extends LocalAttackStepMin {

      private Set<AttackStep> _cacheChildrenUserTraining;

      public Disable() {
        super();
      }

      /**
       * Links this step back to the UserTraining that owns it.
       */
      public Defense getInfluencingDefense() {
        return UserTraining.this;
      }

      /**
       * Cached the same way as the other steps, built on first use and reset by its own
       * clearGraphCache.
       */
      @Override
      public Set<AttackStep> getAttackStepChildren() {
        if (this._cacheChildrenUserTraining == null) {
          final Set<AttackStep> tmpCache = new HashSet<AttackStep>();
          tmpCache.add(User.this.spearphishingAttachmentDownload);
          tmpCache.add(User.this.spearphishingLinkClicked);
          tmpCache.add(User.this.userExecution);
          // One userExecution step for each linked account; with no accounts, only the four fixed
          // children remain.
          for (final UserAccount account : User.this.userAccount) {
            tmpCache.add(account.userExecution);
          }
          tmpCache.add(User.this._mediaInserted);
          this._cacheChildrenUserTraining = Set.copyOf(tmpCache);
        }
        return this._cacheChildrenUserTraining;
      }

      @Override
      public void clearGraphCache() {
        this._cacheChildrenUserTraining = null;
      }
    }
  }
}
