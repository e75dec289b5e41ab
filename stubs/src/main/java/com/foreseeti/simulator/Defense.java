// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.simulator;

import com.foreseeti.corelib.FClass;
import com.foreseeti.corelib.ModelElement;

/** A defense, on or off; its disable step is reached while it is off. */
public abstract class Defense implements ModelElement {
  private final boolean enabled;

  public AttackStep disable;

  public Defense() {
    this(false);
  }

  public Defense(Defense other) {
    this(other.enabled);
  }

  public Defense(boolean enabled) {
    this.enabled = enabled;
  }

  public abstract FClass getContainerFClass();

  public boolean isEnabled(ConcreteSample sample) {
    return enabled;
  }
}
