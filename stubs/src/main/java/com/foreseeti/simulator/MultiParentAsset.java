// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.simulator;

import com.foreseeti.corelib.FClass;
import com.foreseeti.corelib.ModelElement;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** An asset whose steps may have parents in several other assets. */
public abstract class MultiParentAsset extends FClass {
  private final Map<String, ModelElement> elementMap = new HashMap<>();

  public MultiParentAsset() {}

  public MultiParentAsset(MultiParentAsset other) {}

  /** Indexes the asset's attack steps and defenses by their class names. */
  protected void fillElementMap() {
    elementMap.clear();
    for (AttackStep attackStep : getAttackSteps()) {
      elementMap.put(attackStep.getClass().getName(), attackStep);
    }
    for (Defense defense : getDefenses()) {
      elementMap.put(defense.getClass().getName(), defense);
    }
  }

  public abstract Set<ModelElement> getTTCColoringElements();

  public abstract Set<AttackStep> getAttackSteps();

  public abstract Set<Defense> getDefenses();

  /** Drops the graph data the asset's steps cached; the base asset caches none. */
  public void clearGraphCache() {}
}
