// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.corelib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The annotations the simulator reads off asset classes, steps and fields at run time. */
public final class FAnnotations {
  private FAnnotations() {}

  @Retention(RetentionPolicy.RUNTIME)
  public @interface DisplayClass {
    String category();
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface TypeName {
    String name();
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface TypeDescription {
    String text();
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface MetaInfo {
    String key();

    String value();
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface Association {
    int index();

    String name();
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface Display {}
}
