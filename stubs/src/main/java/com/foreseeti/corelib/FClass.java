// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.corelib;

/** An asset type of the language. */
public abstract class FClass implements ModelElement {
  /** Registers the asset's associations with the {@link AssociationManager}. */
  public abstract void registerAssociations();
}
