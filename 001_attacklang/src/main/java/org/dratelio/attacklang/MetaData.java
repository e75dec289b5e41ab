package org.dratelio.attacklang;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MetaData {
  public static final String MAL_VERSION = "0.1.0-SNAPSHOT";

  public static final String ID = "org.dratelio.attacklang";
  public static final String VERSION = "1.0.0";

  /**
   * Public and mutable; only the id and version entries are put here.
   */
  public static Map<String, String> DATA;

  private static final List<String> categories =
      List.of("Attacker", "Hardware", "Person", "Software");

  /**
   * Every category in the list maps to an empty description.
   */
  private static final Map<String, String> categoryDescriptions =
      Map.ofEntries(
          Map.entry("Attacker", ""),
          Map.entry("Hardware", ""),
          Map.entry("Person", ""),
          Map.entry("Software", ""));

  static {
    // Filled in a static block so both keys are present before any reader sees the class.
    DATA = new HashMap<>();
    DATA.put("id", ID);
    DATA.put("version", VERSION);
  }

  public static List<String> getCategories() {
    return categories;
  }

  public static Map<String, String> getCategoryDescriptions() {
    return categoryDescriptions;
  }
}
