/*
 * Builds a small model of eight assets, registers their associations and links both ends of each
 * pair by hand, then walks the attack graph breadth first from the clicked spearphishing link.
 * Each reached step fills the shared sample with its expected parents, which the printed paths to
 * the computer's steps read back. The defense states and the one local time to compromise use the
 * same sample.
 */
package org.dratelio.attacklang.example;

import com.foreseeti.corelib.DefaultValue;
import com.foreseeti.corelib.FClass;
import com.foreseeti.simulator.AttackStep;
import com.foreseeti.simulator.ConcreteSample;
import com.foreseeti.simulator.Defense;
import com.foreseeti.simulator.MultiParentAsset;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.dratelio.attacklang.Browser;
import org.dratelio.attacklang.Computer;
import org.dratelio.attacklang.Linux;
import org.dratelio.attacklang.OS;
import org.dratelio.attacklang.Service;
import org.dratelio.attacklang.User;
import org.dratelio.attacklang.UserAccount;
import org.dratelio.attacklang.Windows;

/**
 * Does the simulator's part of loading the language, and no more: registers the associations,
 * builds a small model, follows the attack steps from a clicked spearphishing link and prints the
 * path to each step of the computer with the parents each step expects, the defenses, and one
 * sampled local time to compromise.
 */
public final class SimulatorExample {
  private SimulatorExample() {}

  public static void main(String[] args) {
    User user = new User();
    Computer computer = new Computer();
    OS os = new OS();
    // Built with DefaultValue.True, so its defenses start enabled and print as on.
    Windows windows = new Windows(DefaultValue.True);
    UserAccount account = new UserAccount();
    Service service = new Service();
    Browser browser = new Browser();
    Linux linux = new Linux();
    List<MultiParentAsset> model =
        List.of(user, computer, os, windows, account, service, browser, linux);
    model.forEach(FClass::registerAssociations);

    // Each link is added from both ends, as the two fields are separate sets.
    user.computer.add(computer);
    computer.user.add(user);
    user.os.add(os);
    os.user1.add(user);
    user.windows.add(windows);
    windows.windowsUser.add(user);
    user.userAccount.add(account);
    account.user.add(user);
    account.os.add(os);
    os.userAccount.add(account);
    os.computer.add(computer);
    computer.os.add(os);
    os.service.add(service);
    service.os.add(os);
    service.browser.add(browser);
    browser.service.add(service);
    os.linux.add(linux);
    linux.os.add(os);

    // Follows the children breadth first, keeping the step each one was first reached from.
    ConcreteSample sample = new ConcreteSample();
    // LinkedHashMap keeps insertion order, so steps print in discovery order; the start step maps
    // to null, which ends each walk back along a path.
    Map<AttackStep, AttackStep> reachedFrom = new LinkedHashMap<>();
    reachedFrom.put(user.spearphishingLinkClicked, null);
    Deque<AttackStep> queue = new ArrayDeque<>(List.of(user.spearphishingLinkClicked));
    while (!queue.isEmpty()) {
      AttackStep step = queue.poll();
      step.setExpectedParents(sample);
      for (AttackStep child : step.getAttackStepChildren()) {
        // A step already in the map is skipped, so each step is queued once and cycles in the
        // graph still let the loop end.
        if (!reachedFrom.containsKey(child)) {
          reachedFrom.put(child, step);
          queue.add(child);
        }
      }
    }
    System.out.println(reachedFrom.size() + " steps are reached from User.spearphishingLinkClicked.");
    for (AttackStep target : reachedFrom.keySet()) {
      // Identity comparison picks only the steps that belong to this very Computer instance.
      if (target.getContainerFClass() == computer) {
        System.out.println("Attack path to " + name(target) + ", each step with its expected parents:");
        // Pushing each predecessor to the front reverses the walk: for a target T reached from B,
        // itself reached from the start S, pushing T, B, S leaves the deque iterating S, B, T.
        Deque<AttackStep> path = new ArrayDeque<>();
        for (AttackStep step = target; step != null; step = reachedFrom.get(step)) {
          path.push(step);
        }
        for (AttackStep step : path) {
          // The TreeSet sorts the parent names and folds steps that print with the same name.
          Set<String> parents = new TreeSet<>();
          sample.getExpectedParents(step).forEach(parent -> parents.add(name(parent)));
          System.out.println("  " + name(step) + " <- " + parents);
        }
      }
    }

    System.out.println("Defenses:");
    for (MultiParentAsset asset : model) {
      Set<String> defenses = new TreeSet<>();
      for (Defense defense : asset.getDefenses()) {
        defenses.add(defense.getClass().getSimpleName() + (defense.isEnabled(sample) ? " on" : " off"));
      }
      System.out.println("  " + asset.getClass().getSimpleName() + ": " + defenses);
    }

    System.out.printf("Sampled local TTC of User.spearphishingLinkClicked: %.2f%n",
        user.spearphishingLinkClicked.defaultLocalTtc(sample, null));
  }

  /**
   * Steps that disable a defense print as Asset.Defense.disable, others as Asset.Step, using
   * simple class names only.
   */
  private static String name(AttackStep step) {
    String asset = step.getContainerFClass().getClass().getSimpleName();
    Defense defense = step.getInfluencingDefense();
    return defense == null
        ? asset + "." + step.getClass().getSimpleName()
        : asset + "." + defense.getClass().getSimpleName() + ".disable";
  }
}
