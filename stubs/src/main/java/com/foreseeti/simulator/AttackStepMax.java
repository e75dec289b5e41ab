// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.simulator;

/** An attack step reached only through all of its parents. */
public abstract class AttackStepMax extends AttackStep {
  public AttackStepMax() {}

  public AttackStepMax(AttackStepMax other) {
    super(other);
  }
}
