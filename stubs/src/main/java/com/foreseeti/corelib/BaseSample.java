// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.corelib;

/** One sample of a simulation run. */
public class BaseSample {}
