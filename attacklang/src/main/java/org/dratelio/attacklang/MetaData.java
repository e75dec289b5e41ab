/*
 * Holds fixed identifying data for the language: id and version constants, a DATA map filled with
 * the id and version, and the list of category names with a description map. The static
 * initializer fills all three once, when the class loads.
 */
package org.dratelio.attacklang;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MetaData {
    public static final String MAL_VERSION = "0.1.0-SNAPSHOT";
    public static final String ID = "org.dratelio.attacklang";
    public static final String VERSION = "1.0.0";
    public static Map<String, String> DATA;
    private static final List<String> categories;
    private static final Map<String, String> categoryDescriptions;

    public MetaData() {
    }

    public static List<String> getCategories() {
        return categories;
    }

    public static Map<String, String> getCategoryDescriptions() {
        return categoryDescriptions;
    }

    static {
        DATA = new HashMap<>();
        DATA.put("id", ID);
        DATA.put("version", VERSION);
        categories = List.of("Attacker", "Hardware", "Network", "Person", "Software");
        // Map.ofEntries rejects duplicate keys and, like List.of, gives an unmodifiable
        // collection, whereas DATA is a HashMap that callers can change.
        categoryDescriptions = Map.ofEntries(Map.entry("Attacker", ""), Map.entry("Hardware", ""), Map.entry("Network", ""), Map.entry("Person", ""), Map.entry("Software", ""));
    }
}
