package org.dratelio.attacklang.example;

import com.foreseeti.corelib.DefaultValue;
import com.foreseeti.corelib.FClass;
import com.foreseeti.simulator.AttackStep;
import com.foreseeti.simulator.ConcreteSample;
import com.foreseeti.simulator.Defense;
import com.foreseeti.simulator.MultiParentAsset;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.dratelio.attacklang.Computer;
import org.dratelio.attacklang.OS;
import org.dratelio.attacklang.User;
import org.dratelio.attacklang.Windows;

/**
 * Does the simulator's part of loading the language, and no more: registers the associations,
 * builds a small model, follows the attack steps from a clicked spearphishing link and prints them
 * with the parents each step expects, the defenses, and one sampled local time to compromise.
 */
public final class SimulatorExample {
  private SimulatorExample() {}

  public static void main(String[] args) {
    User user = new User();
    Computer computer = new Computer();
    OS os = new OS();
    Windows windows = new Windows(DefaultValue.True);
    List<MultiParentAsset> model = List.of(user, computer, os, windows);
    model.forEach(FClass::registerAssociations);

    user.computer.add(computer);
    computer.user.add(user);
    user.os.add(os);
    os.user1.add(user);
    user.windows.add(windows);
    windows.windowsUser.add(user);

    ConcreteSample sample = new ConcreteSample();
    System.out.println("Attack path from User.spearphishingLinkClicked:");
    Set<AttackStep> reached = new LinkedHashSet<>();
    Deque<AttackStep> queue = new ArrayDeque<>(List.of(user.spearphishingLinkClicked));
    while (!queue.isEmpty()) {
      AttackStep step = queue.poll();
      if (reached.add(step)) {
        step.setExpectedParents(sample);
        queue.addAll(step.getAttackStepChildren());
      }
    }
    for (AttackStep step : reached) {
      Set<String> parents = new TreeSet<>();
      sample.getExpectedParents(step).forEach(parent -> parents.add(name(parent)));
      System.out.println("  " + name(step) + " <- " + parents);
    }

    System.out.println("Defenses:");
    for (MultiParentAsset asset : model) {
      for (Defense defense : asset.getDefenses()) {
        System.out.println("  " + asset.getClass().getSimpleName() + "."
            + defense.getClass().getSimpleName() + " enabled: " + defense.isEnabled(sample));
      }
    }

    System.out.printf("Sampled local TTC of User.spearphishingLinkClicked: %.2f%n",
        user.spearphishingLinkClicked.defaultLocalTtc(sample, null));
  }

  private static String name(AttackStep step) {
    String asset = step.getContainerFClass().getClass().getSimpleName();
    Defense defense = step.getInfluencingDefense();
    return defense == null
        ? asset + "." + step.getClass().getSimpleName()
        : asset + "." + defense.getClass().getSimpleName() + ".disable";
  }
}
