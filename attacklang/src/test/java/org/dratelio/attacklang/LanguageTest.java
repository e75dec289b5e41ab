/*
 * Checks the language's assets against the simulator library: association ends pair up, defenses
 * match their disable steps and default values, children and expected parents mirror each other
 * across links, cached children refresh on clearGraphCache, copies own their steps, and display
 * categories are listed. The association registry is static, so registrations made in one test
 * stay for the next.
 */
package org.dratelio.attacklang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.foreseeti.corelib.AssociationManager;
import com.foreseeti.corelib.DefaultValue;
import com.foreseeti.corelib.FAnnotations;
import com.foreseeti.simulator.AttackStep;
import com.foreseeti.simulator.AttackStepMin;
import com.foreseeti.simulator.ConcreteSample;
import com.foreseeti.simulator.Defense;
import com.foreseeti.simulator.MultiParentAsset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class LanguageTest {
  /**
   * Builds a fresh instance of each asset class on every call, so two calls give distinct objects;
   * registrations are kept per class and still apply to the new ones.
   */
  static List<MultiParentAsset> oneOfEach() {
    return List.of(new AdminAccount(), new Browser(), new Computer(), new ExternalNetwork(),
        new Firewall(), new HardwareAddition(), new InternalNetwork(), new Linux(), new MacOS(),
        new Microphone(), new NetworkSharedDrive(), new OS(), new PeripheralDevice(),
        new RemoteDesktopUser(), new RemovableMedia(), new Root(), new Router(), new Service(),
        new SysAdmin(), new ThirdpartySoftware(), new User(), new UserAccount(),
        new VideoCallApplication(), new Webcam(), new Windows(), new WindowsAdmin());
  }

  @Test
  void everyAssociationIsRegisteredFromBothEndsWithOneLink() {
    List<String> unpaired = new ArrayList<>();
    for (MultiParentAsset asset : oneOfEach()) {
      asset.registerAssociations();
    }
    for (MultiParentAsset asset : oneOfEach()) {
      for (AssociationManager.Association end : AssociationManager.getAssociations(asset.getClass())) {
        // An end counts as paired when its target class registers an end holding the very same
        // link object whose target class accepts this asset. Repeated registrations leave the
        // anyMatch result unchanged.
        boolean paired = AssociationManager.getAssociations(end.target()).stream()
            .anyMatch(other -> other.link() == end.link() && other.target().isInstance(asset));
        if (!paired) {
          unpaired.add(asset.getClass().getSimpleName() + "." + end.field());
        }
      }
    }
    assertEquals(List.of(), unpaired);
  }

  @Test
  void defensesFollowTheDefaultValueAndRuleTheirDisableSteps() {
    ConcreteSample sample = new ConcreteSample();
    for (DefaultValue value : DefaultValue.values()) {
      for (MultiParentAsset asset : List.of(new User(value), new OS(value), new Windows(value))) {
        List<Defense> influencing = new ArrayList<>();
        for (AttackStep step : asset.getAttackSteps()) {
          if (step.getInfluencingDefense() != null) {
            influencing.add(step.getInfluencingDefense());
          }
        }
        // Set equality plus equal size means every defense rules exactly one step and no step
        // names a defense the asset lacks.
        assertEquals(asset.getDefenses(), Set.copyOf(influencing));
        assertEquals(asset.getDefenses().size(), influencing.size());
        for (Defense defense : asset.getDefenses()) {
          // Both True and False are checked, so an enabled state that ignores the constructor
          // value fails one of the rounds.
          assertEquals(value.get(), defense.isEnabled(sample));
        }
      }
    }
  }

  @Test
  void childrenReachAcrossAssociations() {
    User user = new User();
    OS os = new OS();
    Computer computer = new Computer();
    new LinkedModel(user, os, computer);
    assertTrue(os.executionPrevention.disable.getAttackStepChildren().contains(user.userExecution));
    assertEquals(Set.of(computer.infectedComputer), user.userExecution.getAttackStepChildren());
  }

  @Test
  void expectedParentsMirrorTheChildren() {
    List<String> unmatched = new LinkedModel(oneOfEach().toArray(MultiParentAsset[]::new)).unmatchedEdges();
    assertEquals(List.of(), unmatched, String.join("\n", unmatched));
  }

  @Test
  void subtypeStepsAreReachedOnlyThroughTheirSubtype() {
    User user = new User();
    Computer computer = new Computer();
    OS os = new OS();
    Windows windows = new Windows();
    Linux linux = new Linux();
    MacOS macOS = new MacOS();
    user.computer.add(computer);
    computer.user.add(user);
    // The computer is linked to a plain OS and to each subtype, both ends, with no other
    // association set.
    for (OS each : List.of(os, windows, linux, macOS)) {
      computer.os.add(each);
      each.computer.add(computer);
    }
    ConcreteSample sample = new ConcreteSample();
    user.attemptUserExecution.setExpectedParents(sample);
    Set<AttackStep> parents = sample.getExpectedParents(user.attemptUserExecution);
    assertTrue(parents.containsAll(Set.of(windows.attemptPowerShell, windows.compiledHTMLFile,
        linux.spaceAfterFileName, macOS.spaceAfterFileName)));
    assertTrue(windows.attemptPowerShell.getAttackStepChildren().contains(user.attemptUserExecution));
    // Any parent from the plain OS must be remoteFileCopy, so steps declared only on a subtype
    // never reach the user through a plain OS.
    for (AttackStep parent : parents) {
      if (parent.getContainerFClass() == os) {
        assertEquals(os.remoteFileCopy, parent);
      }
    }
  }

  @Test
  void oneAccountsRightsReachTheHiddenClearCommandHistory() {
    UserAccount first = new UserAccount();
    UserAccount second = new UserAccount();
    Linux linux = new Linux();
    MacOS macOS = new MacOS();
    LinkedModel model = new LinkedModel(new OS(), linux, macOS, first, second);
    // Each hidden step must list the rights of both accounts and be an AttackStepMin, the type the
    // failure message ties to needing every account's rights.
    for (AttackStep hidden : List.of(linux._clearCommandHistory, macOS._clearCommandHistory)) {
      assertTrue(model.sample.getExpectedParents(hidden).containsAll(Set.of(first.userRights, second.userRights)));
      assertTrue(hidden instanceof AttackStepMin, LinkedModel.name(hidden) + " needs every account's rights");
    }
  }

  @Test
  void microphoneExistsFollowsTheLinkedDevices() {
    Computer computer = new Computer();
    PeripheralDevice device = new PeripheralDevice();
    computer.peripheralDevice.add(device);
    // A null sample is accepted here; with a linked device that has no microphone the defense
    // reads as enabled.
    assertTrue(computer.microphoneExists.isEnabled(null));
    device.microphone.add(new Microphone());
    // No clearGraphCache is called between the two checks, so this state must follow the current
    // links rather than a cache.
    assertFalse(computer.microphoneExists.isEnabled(null));
  }

  @Test
  void clearGraphCachePicksUpAChangedLink() {
    User user = new User();
    OS os = new OS();
    assertEquals(Set.of(), os.executionPrevention.disable.getAttackStepChildren());
    // Adding only the OS end is enough for this child, but the children computed earlier stay
    // cached until clearGraphCache.
    os.user1.add(user);
    assertEquals(Set.of(), os.executionPrevention.disable.getAttackStepChildren());
    os.clearGraphCache();
    assertTrue(os.executionPrevention.disable.getAttackStepChildren().contains(user.userExecution));
  }

  @Test
  void copiesHoldTheirOwnSteps() {
    for (MultiParentAsset asset : oneOfEach()) {
      // Goes through each class's copy constructor, so every asset class needs a public one taking
      // its own type.
      MultiParentAsset copy = copy(asset);
      assertEquals(asset.getAttackSteps().size(), copy.getAttackSteps().size());
      for (AttackStep step : copy.getAttackSteps()) {
        assertSame(copy, step.getContainerFClass());
        // A step still in the original's list would mean the copy shares it instead of owning it.
        assertFalse(asset.getAttackSteps().contains(step));
      }
    }
    for (Defense defense : copy(new Windows(DefaultValue.True)).getDefenses()) {
      assertTrue(defense.isEnabled(null));
    }
  }

  private static MultiParentAsset copy(MultiParentAsset asset) {
    try {
      return asset.getClass().getConstructor(asset.getClass()).newInstance(asset);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  void spearphishingLinkClickedTakesOneToTwentyToCompromise() {
    User user = new User();
    for (int i = 0; i < 100; i++) {
      // A new sample for each of the hundred draws; each must land in the closed range 1 to 20.
      double ttc = user.spearphishingLinkClicked.defaultLocalTtc(new ConcreteSample(), null);
      assertTrue(ttc >= 1 && ttc <= 20, "ttc " + ttc);
    }
  }

  @Test
  void everyDisplayCategoryIsListedByMetaData() {
    for (MultiParentAsset asset : oneOfEach()) {
      // getAnnotation returns null for a class without DisplayClass, so the call throws and the
      // test fails for such a class.
      String category = asset.getClass().getAnnotation(FAnnotations.DisplayClass.class).category();
      assertTrue(MetaData.getCategories().contains(category), category);
    }
  }
}
