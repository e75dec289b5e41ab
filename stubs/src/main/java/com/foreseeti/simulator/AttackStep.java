// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.simulator;

import com.foreseeti.corelib.BaseSample;
import com.foreseeti.corelib.FClass;
import com.foreseeti.corelib.ModelElement;
import java.util.Set;

/** An attack step; the language's steps override its graph members. */
public abstract class AttackStep implements ModelElement {
  public AttackStep() {}

  public AttackStep(AttackStep other) {}

  public abstract FClass getContainerFClass();

  public Set<AttackStep> getAttackStepChildren() {
    return Set.of();
  }

  /** Records this step's expected parents in sample; by default it has none. */
  public void setExpectedParents(ConcreteSample sample) {}

  public void clearGraphCache() {}

  public Defense getInfluencingDefense() {
    return null;
  }

  public String getDescription() {
    return "";
  }

  /** The local time to compromise; by default the step is taken at once. */
  public double defaultLocalTtc(BaseSample sample, AttackStep caller) {
    return 0.0;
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
}
