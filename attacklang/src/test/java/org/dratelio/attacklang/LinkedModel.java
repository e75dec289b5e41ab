/*
 * Builds a test model in which every registered association is filled with each model asset its
 * target class accepts, then has every step record its expected parents in one shared sample.
 * Links are filled before any expected parents are set, as steps such as WindowsAdmin's cache
 * their parents from the links they see first. unmatchedEdges then compares child and parent
 * edges.
 */
package org.dratelio.attacklang;

import com.foreseeti.corelib.AssociationManager;
import com.foreseeti.simulator.AttackStep;
import com.foreseeti.simulator.ConcreteSample;
import com.foreseeti.simulator.MultiParentAsset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** A model linked the way the simulator links one: every registered association, both ends. */
final class LinkedModel {
  final List<MultiParentAsset> assets;
  final ConcreteSample sample = new ConcreteSample();

  LinkedModel(MultiParentAsset... assets) {
    this.assets = List.of(assets);
    for (MultiParentAsset asset : assets) {
      asset.registerAssociations();
    }
    for (MultiParentAsset owner : assets) {
      for (AssociationManager.Association association :
          AssociationManager.getAssociations(owner.getClass())) {
        for (MultiParentAsset target : assets) {
          // An owner whose association targets its own type is linked to itself as well.
          if (association.target().isInstance(target)) {
            linked(owner, association.field()).add(target);
          }
        }
      }
    }
    for (MultiParentAsset asset : assets) {
      for (AttackStep step : asset.getAttackSteps()) {
        step.setExpectedParents(sample);
      }
    }
  }

  @SuppressWarnings("unchecked")
  static Set<Object> linked(Object owner, String field) {
    try {
      return (Set<Object>) owner.getClass().getField(field).get(owner);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(owner.getClass().getSimpleName() + " has no field " + field, e);
    }
  }

  /** Each child edge without its mirrored parent edge, and each parent edge without its child. */
  List<String> unmatchedEdges() {
    List<String> unmatched = new ArrayList<>();
    for (MultiParentAsset asset : assets) {
      for (AttackStep step : asset.getAttackSteps()) {
        for (AttackStep child : step.getAttackStepChildren()) {
          if (!sample.getExpectedParents(child).contains(step)) {
            unmatched.add(name(step) + " -> " + name(child) + " has no parent edge");
          }
        }
        for (AttackStep parent : sample.getExpectedParents(step)) {
          if (!parent.getAttackStepChildren().contains(step)) {
            unmatched.add(name(parent) + " -> " + name(step) + " has no child edge");
          }
        }
      }
    }
    return unmatched;
  }

  static String name(AttackStep step) {
    // The greedy pattern drops everything up to the last dot, so the inner step class
    // org.dratelio.attacklang.WindowsAdmin$AdminCredentials prints as
    // WindowsAdmin.WindowsAdmin$AdminCredentials.
    return step.getContainerFClass().getClass().getSimpleName() + "."
        + step.getClass().getName().replaceAll(".*\\.", "");
  }
}
