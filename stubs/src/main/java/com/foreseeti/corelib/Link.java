// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.corelib;

/** One end of an association, named by the link it belongs to. */
public interface Link {
  String getName();
}
