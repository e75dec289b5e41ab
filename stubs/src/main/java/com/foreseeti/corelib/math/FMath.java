// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.corelib.math;

import java.util.concurrent.ThreadLocalRandom;

/** Probability distributions for local times to compromise. */
public final class FMath {
  private FMath() {}

  /** A distribution that can be sampled. */
  public interface Distribution {
    Double sample();
  }

  /** The uniform distribution between min and max. */
  public static Distribution getUniformDist(double min, double max) {
    return () -> min + (max - min) * ThreadLocalRandom.current().nextDouble();
  }
}
