// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.simulator;

import com.foreseeti.corelib.BaseSample;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A sample that records the expected parents each attack step reports. */
public class ConcreteSample extends BaseSample {
  private final Map<AttackStep, Set<AttackStep>> expectedParents = new HashMap<>();

  public void addExpectedParent(AttackStep step, AttackStep parent) {
    expectedParents.computeIfAbsent(step, s -> new HashSet<>()).add(parent);
  }

  /** The parents recorded for step, none if it recorded none. */
  public Set<AttackStep> getExpectedParents(AttackStep step) {
    return expectedParents.getOrDefault(step, Set.of());
  }
}
