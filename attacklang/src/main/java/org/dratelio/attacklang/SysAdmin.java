/*
 * Models an administrator principal as a node in an attack-simulation graph, with two attack
 * steps, systemRights and systemCredentials, tied to any number of linked Windows assets.
 * Constructors create the two steps first, and initLists then freezes them into the sets returned
 * by getAttackSteps and getDefenses before fillElementMap runs. Each step builds its child and
 * expected-parent sets lazily. It does this by walking windows and, through them, each OS, service
 * and third-party software, and it keeps the results in private caches. Those caches are shared
 * state. They must be dropped through clearGraphCache whenever the associations change, or later
 * calls keep returning the old graph.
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

@FAnnotations.DisplayClass(category = "Software")
@FAnnotations.TypeName(name = "SysAdmin")
public class SysAdmin extends MultiParentAsset {
  /**
   * Empty by default, which leaves both steps with no Windows-derived children or parents;
   * registerAssociations allows any number of entries.
   */
  @FAnnotations.Association(index = 1, name = "windows")
  public Set<Windows> windows = new HashSet<Windows>();

  /**
   * Set by initAttackSteps or the copy constructor; initLists and clearGraphCache dereference it,
   * so it must exist before either runs.
   */
  @FAnnotations.Association(index = 2, name = "systemRights")
  @FAnnotations.Display
  public SystemRights systemRights;

  @FAnnotations.Association(index = 3, name = "systemCredentials")
  @FAnnotations.Display
  public SystemCredentials systemCredentials;

  /**
   * Unmodifiable snapshot built by initLists that holds exactly the two step fields.
   */
  protected Set<AttackStep> attackSteps;
  /**
   * Set by initLists to an empty unmodifiable set, since this asset declares no defenses.
   */
  protected Set<Defense> defenses;

  /**
   * Delegates with DefaultValue.False.
   */
  public SysAdmin() {
    this(DefaultValue.False);
  }

  /**
   * The steps must exist before initLists, because Set.copyOf there throws NullPointerException on
   * a null element; swapping these two calls would fail.
   */
  public SysAdmin(final DefaultValue value) {
    super();
    initAttackSteps(value);
    initLists();
  }

  /**
   * Builds fresh steps through their copy constructors instead of calling initAttackSteps. As
   * inner-class instances created here, they are bound to the new SysAdmin, so their caches and
   * getContainerFClass refer to the copy and not to other.
   */
  public SysAdmin(final SysAdmin other) {
    super(other);
    systemRights = new SystemRights(other.systemRights);
    systemCredentials = new SystemCredentials(other.systemCredentials);
    initLists();
  }


  /**
   * Declares that windows may hold from zero to Integer.MAX_VALUE Windows assets, under the
   * AutoLangLink.windows_sysAdmin link.
   */
  public void registerAssociations() {
    AssociationManager.addSupportedAssociationMultiple(this.getClass(),
            "windows", Windows.class, 0, Integer.MAX_VALUE, AutoLangLink.windows_sysAdmin);
  }

  /**
   * Rebuilds both sets from the current step fields and only then calls fillElementMap. It must
   * run after any reassignment of the step fields, so the sets never hold replaced step objects.
   */
  protected void initLists() {
    {
      final Set<AttackStep> attackSteps = new HashSet<AttackStep>();
      attackSteps.add(systemRights);
      attackSteps.add(systemCredentials);
      // Set.copyOf yields an unmodifiable set, so callers of getAttackSteps cannot alter it.
      this.attackSteps = Set.copyOf(attackSteps);
    }
    {
      final Set<Defense> defenses = new HashSet<Defense>();
      this.defenses = Set.copyOf(defenses);
    }
    fillElementMap();
  }

  /**
   * Creates both steps as new inner instances bound to this SysAdmin, with empty caches.
   */
  protected void initAttackSteps(final DefaultValue value) {
    systemRights = new SystemRights();
    systemCredentials = new SystemCredentials();
  }

  /**
   * Returns a new, empty, mutable set on every call.
   */
  public Set<ModelElement> getTTCColoringElements() {
    return new HashSet<ModelElement>();
  }

  public Set<AttackStep> getAttackSteps() {
    return attackSteps;
  }

  public Set<Defense> getDefenses() {
    return defenses;
  }

  /**
   * Delegates to both steps, so their next getAttackStepChildren or setExpectedParents call
   * rebuilds from the current windows set.
   */
  @Override
  public void clearGraphCache() {
    systemRights.clearGraphCache();
    systemCredentials.clearGraphCache();
  }

  /**
   * Base for this asset's min steps; getContainerFClass reports the SysAdmin instance that created
   * the step.
   */
  public class LocalAttackStepMin extends AttackStepMin {
    LocalAttackStepMin() {
      super();
    }

    LocalAttackStepMin(final LocalAttackStepMin other) {
      super(other);
    }

    public FClass getContainerFClass() {
      return SysAdmin.this;
    }
  }

  /**
   * Same container binding as LocalAttackStepMin, for max steps.
   */
  public class LocalAttackStepMax extends AttackStepMax {
    LocalAttackStepMax() {
      super();
    }

    LocalAttackStepMax(final LocalAttackStepMax other) {
      super(other);
    }

    public FClass getContainerFClass() {
      return SysAdmin.this;
    }
  }

  /**
   * Same container binding for defenses; the boolean constructor passes the initial enabled state
   * to Defense.
   */
  public class LocalDefense extends Defense {
    LocalDefense() {
      super();
    }

    LocalDefense(final LocalDefense other) {
      super(other);
    }

    LocalDefense(final boolean enabled) {
      super(enabled);
    }

    public FClass getContainerFClass() {
      return SysAdmin.this;
    }
  }

  /**
   * Attack step whose children fan out into the Windows, OS and third-party software steps of
   * every linked Windows asset. Its parents include systemCredentials and several Windows and
   * service steps.
   */
  @FAnnotations.MetaInfo(key = "user", value = "A SYSTEM is a security principal. If the computer is joined to a domain, processes running as SYSTEM can access domain servers in the context of the computer's domain account. Processes running as Administrator have no access to domain computers.")
  public class SystemRights extends LocalAttackStepMin {

    public SystemRights(final SystemRights other) {
      super(other);
    }

    public SystemRights() {
      super();
    }

    /**
     * Null until the first getAttackStepChildren call, and again after clearGraphCache.
     */
    private Set<AttackStep> _cacheChildrenSystemRights;

    /**
     * Builds the set once per cache lifetime from 32 steps of each Windows, 18 steps of each OS of
     * each Windows, and one step per third-party software of each service. Example: one Windows
     * with one OS and no services gives at most 50 distinct steps. A second Windows sharing that
     * OS adds its 32 Windows steps but no new OS steps, since the HashSet drops duplicates.
     */
    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenSystemRights == null) {
        final Set<AttackStep> tmpCache = new HashSet<AttackStep>();
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win._appCertDLLs);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win._bITSJobs);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.changeDefaultFileAssociation);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win._componentObjectModelAndDistributedCOM);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.controlPanelItems);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.distributedComponentObjectModel);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win._dLLSearchOrderHijacking);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.executionThroughAPI);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.extraWindowMemoryInjection);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.hooking);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.hypervisor);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.imageFileExecutionOptionsInjection);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.lSASS_Driver);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.manInTheBrowser);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.modifyExistingService);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.modifyRegistry);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.netshHelperDLL);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.passwordFilterDLL);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.pathInterception);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.portMonitors);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.processDoppelganging);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.serverSoftwareComponent);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.serviceExecution);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.serviceRegistryPermissionsWeakness);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.sIDHistoryInjection);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.sIPAndTrustProviderHijacking);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.systemServiceDiscovery);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.systemServiceStop);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.timeProviders);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.timestomp);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.windowsManagementInstrumentationEventSubscription);
        }
        for (final Windows win : SysAdmin.this.windows) {
          tmpCache.add(win.winlogonHelperDLL);
        }
        // From here each step comes from every OS of every linked Windows; a Windows with an empty
        // os set adds nothing.
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.accountAccessRemoval);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os._credentialDumping);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os._credentialsInFiles);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.fileAndDirectoryDiscovery);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.fileAndDirectoryPermissionsModification);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.firmwareCorruption);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.graphicalUserInterface);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.inhibitSystemRecovery);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.inputCapture);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.networkSniffing);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.redundantAccess);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.rootkit);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.runtimeDataManipulation);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.systemDataDestruction);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.systemDataEncryptedForImpact);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.systemShutdownOrReboot);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.storedDataManipulation);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            tmpCache.add(os.twoFactorAuthenticationInterception);
          }
        }
        // Deepest walk, from Windows to OS to Service to ThirdpartySoftware; an empty collection
        // at any level simply contributes nothing.
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            for (final Service service : os.service) {
              for (final ThirdpartySoftware software : service.thirdpartySoftware) {
                tmpCache.add(software._useThirdpartySoftware);
              }
            }
          }
        }
        // Set.copyOf makes the cached set unmodifiable, and it throws NullPointerException if any
        // collected step field was null.
        _cacheChildrenSystemRights = Set.copyOf(tmpCache);
      }
      return _cacheChildrenSystemRights;
    }

    /**
     * Unlike the children cache, this one stays a mutable HashSet; it is reset by clearGraphCache.
     */
    private Set<AttackStep> _cacheParentSystemRights;

    /**
     * The superclass runs first, then the parent cache is built once. A null sample only fills the
     * cache, while a non-null sample gets one addExpectedParent(this, step) call per cached
     * parent.
     */
    @Override
    public void setExpectedParents(final ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemRights == null) {
        _cacheParentSystemRights = new HashSet<AttackStep>();
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            for (final Service service : os.service) {
              _cacheParentSystemRights.add(service.exploitationForPrivilegeEscalation);
            }
          }
        }
        // systemCredentials is a parent here and lists systemRights as its only child, so the edge
        // is recorded from both ends.
        _cacheParentSystemRights.add(SysAdmin.this.systemCredentials);
        for (final Windows win : SysAdmin.this.windows) {
          _cacheParentSystemRights.add(win.appCertDLLs);
        }
        for (final Windows win : SysAdmin.this.windows) {
          _cacheParentSystemRights.add(win.accessibilityFeatures);
        }
        for (final Windows win : SysAdmin.this.windows) {
          _cacheParentSystemRights.add(win.dLLSearchOrderHijacking);
        }
        for (final Windows win : SysAdmin.this.windows) {
          _cacheParentSystemRights.add(win.fileSystemPermissionsWeakness);
        }
        for (final Windows win : SysAdmin.this.windows) {
          _cacheParentSystemRights.add(win._remoteDesktopProtocol);
        }
      }
      if (sample != null) {
        for (final AttackStep attackStep : _cacheParentSystemRights) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    /**
     * Clears only this step's caches; SysAdmin.clearGraphCache calls this for both steps.
     */
    @Override
    public void clearGraphCache() {
      _cacheChildrenSystemRights = null;
      _cacheParentSystemRights = null;
    }

    /**
     * All three trace flags of this step return false.
     */
    public boolean isTraceLeft() {
      return false;
    }

    public boolean isTraceRight() {
      return false;
    }

    /**
     * Returns the same text as the MetaInfo annotation on this class; changing one without the
     * other makes them disagree.
     */
    public String getDescription() {
      return "A SYSTEM is a security principal. If the computer is joined to a domain, processes running as SYSTEM can access domain servers in the context of the computer's domain account. Processes running as Administrator have no access to domain computers.";
    }

    public boolean isTrace() {
      return false;
    }
  }

  /**
   * Attack step whose single child is systemRights. Its expected parents are the
   * credentialsInFiles step of each OS and the passwordFilterDLL step of each linked Windows.
   */
  public class SystemCredentials extends LocalAttackStepMin {

    public SystemCredentials(final SystemCredentials other) {
      super(other);
    }

    public SystemCredentials() {
      super();
    }

    /**
     * Null until first use and after clearGraphCache.
     */
    private Set<AttackStep> _cacheChildrenSystemCredentials;

    /**
     * Does not read windows, so the result always contains only systemRights; it is still cached
     * and cleared like the other sets.
     */
    @Override
    public Set<AttackStep> getAttackStepChildren() {
      if (_cacheChildrenSystemCredentials == null) {
        final Set<AttackStep> tmpCache = new HashSet<AttackStep>();
        tmpCache.add(SysAdmin.this.systemRights);
        _cacheChildrenSystemCredentials = Set.copyOf(tmpCache);
      }
      return _cacheChildrenSystemCredentials;
    }

    /**
     * Mutable parent cache that depends on windows and their OS links.
     */
    private Set<AttackStep> _cacheParentSystemCredentials;

    /**
     * Follows the same pattern as SystemRights.setExpectedParents: superclass first, then the
     * cache is built once from each Windows and each of its OS. Registration happens only when
     * sample is non-null.
     */
    @Override
    public void setExpectedParents(final ConcreteSample sample) {
      super.setExpectedParents(sample);
      if (_cacheParentSystemCredentials == null) {
        _cacheParentSystemCredentials = new HashSet<AttackStep>();
        for (final Windows win : SysAdmin.this.windows) {
          for (final OS os : win.os) {
            _cacheParentSystemCredentials.add(os.credentialsInFiles);
          }
        }
        for (final Windows win : SysAdmin.this.windows) {
          _cacheParentSystemCredentials.add(win.passwordFilterDLL);
        }
      }
      if (sample != null) {
        for (final AttackStep attackStep : _cacheParentSystemCredentials) {
          sample.addExpectedParent(this, attackStep);
        }
      }
    }

    /**
     * A reset is needed after windows or their OS links change, since the parent cache reads them.
     */
    @Override
    public void clearGraphCache() {
      _cacheChildrenSystemCredentials = null;
      _cacheParentSystemCredentials = null;
    }

    /**
     * All three trace flags of this step return false.
     */
    public boolean isTraceLeft() {
      return false;
    }

    public boolean isTraceRight() {
      return false;
    }

    public boolean isTrace() {
      return false;
    }
  }
}
