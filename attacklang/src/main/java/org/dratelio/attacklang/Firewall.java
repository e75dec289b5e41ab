/*
 * Models a firewall asset whose only contents are three defenses, each carrying a single disable
 * attack step. Construction first creates the defenses and then freezes them and their steps into
 * immutable sets that the getters return. When a disable step is asked for its children, it walks
 * from this firewall's routers down through their computers and operating systems to collect the
 * attack steps it leads to. It caches that set until clearGraphCache runs, so a change to the
 * associations needs that call before the next walk.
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
 * A firewall protecting a router; it holds only defenses.
 */
@FAnnotations.DisplayClass(category = "Network")
@FAnnotations.TypeName(name = "Firewall")
public class Firewall extends MultiParentAsset {
  @FAnnotations.Association(index = 1, name = "router")
  public Set<Router> router = new HashSet<>();

  @FAnnotations.Association(index = 2, name = "filterNetworkTraffic")
  @FAnnotations.Display
  public FilterNetworkTraffic filterNetworkTraffic;

  @FAnnotations.Association(index = 3, name = "limitAccessToResourceOverNetwork")
  @FAnnotations.Display
  public LimitAccessToResourceOverNetwork limitAccessToResourceOverNetwork;

  @FAnnotations.Association(index = 4, name = "networkSegmentation")
  @FAnnotations.Display
  public NetworkSegmentation networkSegmentation;

  /**
   * Immutable sets built once by initLists, so callers of getAttackSteps and getDefenses cannot
   * change them.
   */
  protected Set<AttackStep> attackSteps;
  protected Set<Defense> defenses;

  public Firewall() {
    // Passes DefaultValue.False, so each defense gets that value's get() result as its enabled
    // flag.
    this(DefaultValue.False);
  }

  /**
   * initAttackSteps must run first, because initLists reads every step and defense.
   */
  public Firewall(DefaultValue value) {
    initAttackSteps(value);
    initLists();
  }

  /**
   * Each defense is rebuilt through its own copy constructor, which makes a new Disable step with
   * an empty child cache. The router set starts empty from its initializer, and this constructor
   * adds no routers to it.
   */
  public Firewall(Firewall other) {
    super(other);
    this.filterNetworkTraffic = new FilterNetworkTraffic(other.filterNetworkTraffic);
    this.limitAccessToResourceOverNetwork = new LimitAccessToResourceOverNetwork(other.limitAccessToResourceOverNetwork);
    this.networkSegmentation = new NetworkSegmentation(other.networkSegmentation);
    // Must come after the three defenses are assigned, because initLists reads them.
    initLists();
  }

  @Override
  public void registerAssociations() {
    // Accepts from 0 to Integer.MAX_VALUE routers, so a firewall may have no routers at all. The
    // association is tied to the router_firewall link.
    AssociationManager.addSupportedAssociationMultiple(
        this.getClass(),
        "router",
        Router.class,
        0,
        Integer.MAX_VALUE,
        AutoLangLink.router_firewall);
  }

  /**
   * Gathers the three disable steps and the three defenses, then freezes each set with Set.copyOf.
   * Set.copyOf throws on a null element, so calling this before the defenses exist fails at once.
   */
  protected void initLists() {
    Set<AttackStep> attackSteps = new HashSet<>();
    attackSteps.add(this.filterNetworkTraffic.disable);
    attackSteps.add(this.limitAccessToResourceOverNetwork.disable);
    attackSteps.add(this.networkSegmentation.disable);
    this.attackSteps = Set.copyOf(attackSteps);

    Set<Defense> defenses = new HashSet<>();
    defenses.add(this.filterNetworkTraffic);
    defenses.add(this.limitAccessToResourceOverNetwork);
    defenses.add(this.networkSegmentation);
    this.defenses = Set.copyOf(defenses);

    // Runs only after both sets are assigned, so anything fillElementMap reads through the getters
    // is already populated.
    fillElementMap();
  }

  protected void initAttackSteps(DefaultValue value) {
    // Each defense gets the same enabled flag from value.get() and builds its own disable step.
    this.filterNetworkTraffic = new FilterNetworkTraffic(value.get());
    this.limitAccessToResourceOverNetwork = new LimitAccessToResourceOverNetwork(value.get());
    this.networkSegmentation = new NetworkSegmentation(value.get());
  }

  @Override
  public Set<ModelElement> getTTCColoringElements() {
    // Returns a new empty set on every call, so this firewall adds nothing to that coloring.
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

  @Override
  public void clearGraphCache() {
    // Only the disable steps hold caches, so clearing these three resets all derived state in this
    // asset.
    this.filterNetworkTraffic.disable.clearGraphCache();
    this.limitAccessToResourceOverNetwork.disable.clearGraphCache();
    this.networkSegmentation.disable.clearGraphCache();
  }

  /**
   * Steps built from this class report the enclosing Firewall as their container. The copy
   * constructor passes the source step to the superclass.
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
      return Firewall.this;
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
      return Firewall.this;
    }
  }

  /**
   * Defenses built from this class report the enclosing Firewall as their container. The boolean
   * constructor passes the enabled flag to the superclass.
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
      return Firewall.this;
    }
  }

  @FAnnotations.TypeName(name = "FilterNetworkTraffic")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1037/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1037/")
  public class FilterNetworkTraffic extends LocalDefense {
    /**
     * Each nested class is an inner class, so every step can reach both its defense and the
     * enclosing firewall's router set.
     */
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenFilterNetworkTraffic;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        // Links this step to the defense that contains it.
        return FilterNetworkTraffic.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        // A null cache means "not computed yet". An empty result is stored as a non-null empty
        // set, so a firewall with no routers is walked only once until the cache is cleared.
        if (_cacheChildrenFilterNetworkTraffic == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          // Collects portKnocking from every Linux under every OS of every computer on each
          // router. For example, one router with two computers, each having one OS with one Linux,
          // yields two children.
          for (Router router : Firewall.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (Linux linux : os.linux) {
                  tmpCache.add(linux.portKnocking);
                }
              }
            }
          }
          // A second pass adds MacOS portKnocking steps. The HashSet drops any step that both
          // passes reach.
          for (Router router : Firewall.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (MacOS macOS : os.macOS) {
                  tmpCache.add(macOS.portKnocking);
                }
              }
            }
          }
          // Freezing the set keeps callers from changing the cache. It also means a null
          // portKnocking entry would throw here.
          _cacheChildrenFilterNetworkTraffic = Set.copyOf(tmpCache);
        }
        return _cacheChildrenFilterNetworkTraffic;
      }

      @Override
      public void clearGraphCache() {
        // Forces the next getAttackStepChildren call to walk the routers again, picking up any
        // changed associations.
        _cacheChildrenFilterNetworkTraffic = null;
      }
    }

    public Disable disable;

    public FilterNetworkTraffic(boolean enabled) {
      super(enabled);
      this.disable = new Disable();
    }

    public FilterNetworkTraffic(FilterNetworkTraffic other) {
      super(other);
      this.disable = new Disable();
    }
  }

  @FAnnotations.TypeName(name = "LimitAccessToResourceOverNetwork")
  @FAnnotations.TypeDescription(text = "LimitAccessToResourceOverNetwork")
  public class LimitAccessToResourceOverNetwork extends LocalDefense {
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
        // Uses the same lazy-cache rule as FilterNetworkTraffic. Here the children are the
        // externalRemoteServices step of every Service under every OS of every computer on each
        // router.
        if (_cacheChildrenLimitAccessToResourceOverNetwork == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Router router : Firewall.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (Service service : os.service) {
                  // Two routers that share a computer reach the same service step, and the set
                  // keeps only one copy of it.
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

  @FAnnotations.TypeName(name = "NetworkSegmentation")
  @FAnnotations.TypeDescription(text = "https://attack.mitre.org/mitigations/M1030/")
  @FAnnotations.MetaInfo(key = "user", value = "https://attack.mitre.org/mitigations/M1030/")
  public class NetworkSegmentation extends LocalDefense {
    public class Disable extends LocalAttackStepMin {
      private Set<AttackStep> _cacheChildrenNetworkSegmentation;

      public Disable() {
        super();
      }

      @Override
      public Defense getInfluencingDefense() {
        return NetworkSegmentation.this;
      }

      @Override
      public Set<AttackStep> getAttackStepChildren() {
        // This walk reaches the same externalRemoteServices steps as
        // LimitAccessToResourceOverNetwork. The two defenses keep separate caches, so each needs
        // its own clearGraphCache.
        if (_cacheChildrenNetworkSegmentation == null) {
          Set<AttackStep> tmpCache = new HashSet<>();
          for (Router router : Firewall.this.router) {
            for (Computer computer : router.computer) {
              for (OS os : computer.os) {
                for (Service service : os.service) {
                  tmpCache.add(service.externalRemoteServices);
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
      this.disable = new Disable();
    }

    public NetworkSegmentation(NetworkSegmentation other) {
      super(other);
      // As in the other two defenses, the copy gets a new step with an empty cache, so its
      // children are worked out again from this firewall's routers.
      this.disable = new Disable();
    }
  }
}
