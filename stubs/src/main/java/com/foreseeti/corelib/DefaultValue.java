// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.corelib;

/** The state an asset's defenses are built with. */
public enum DefaultValue {
  False(false),
  True(true);

  private final boolean value;

  DefaultValue(boolean value) {
    this.value = value;
  }

  public boolean get() {
    return value;
  }
}
