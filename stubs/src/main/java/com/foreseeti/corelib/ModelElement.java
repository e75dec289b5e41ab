// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.corelib;

/** Anything a model is made of: an asset, an attack step or a defense. */
public interface ModelElement {}
