// Stand-in for the attack simulator's library: only the members this language calls.
package com.foreseeti.corelib;

import java.util.ArrayList;
import java.util.List;

/** Keeps every association the assets register, for the simulator to look up. */
public final class AssociationManager {
  /** One registered association end: owner.field holds min..max targets, through link. */
  public record Association(
      Class<?> owner, String field, Class<?> target, int min, int max, Link link) {}

  private static final List<Association> associations = new ArrayList<>();

  private AssociationManager() {}

  public static synchronized void addSupportedAssociationMultiple(
      Class<?> owner, String field, Class<?> target, int min, int max, Link link) {
    associations.add(new Association(owner, field, target, min, max, link));
  }

  /** The associations registered for owner itself. */
  public static synchronized List<Association> getAssociations(Class<?> owner) {
    List<Association> result = new ArrayList<>();
    for (Association association : associations) {
      if (association.owner().equals(owner)) {
        result.add(association);
      }
    }
    return result;
  }
}
