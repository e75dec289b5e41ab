// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.simulator;

/** An attack step reached through any one of its parents. */
public abstract class AttackStepMin extends AttackStep {
  public AttackStepMin() {}

  public AttackStepMin(AttackStepMin other) {
    super(other);
  }
}
