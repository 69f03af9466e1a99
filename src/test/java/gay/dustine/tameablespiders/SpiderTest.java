/*
 * Drives spiders through the calls the game makes on them, then asserts the mod's taming, feeding,
 * saddling, riding and trust rules. The tests read what the spider, the player and the test world
 * record. Every test starts from a fresh field_5802 world and player. spider() builds a spider
 * whose trust and saddle come from NBT, and use() hands an item to it. The world's statuses,
 * particles, sounds and droppedItems lists, along with the player's list field_7547, hold the side
 * effects that the assertions check.
 */
package gay.dustine.tameablespiders;

import static org.junit.jupiter.api.Assertions.*;

import com.natamus.nohostilesaroundcampfire_common_fabric.util.Util;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** Jobs 5 to 16, through the spider as the game mixes and calls it. */
class SpiderTest {
    static final class_1268 MAIN = class_1268.field_5808;
    static final class_1792 HONEY = class_1802.field_20417;
    static final class_1269 PASS = class_1269.field_5811;
    static final class_1269 CONSUME = class_1269.field_21466;
    /**
     * JUnit creates a new instance for each test, so this world and player start with empty
     * records every time. The false argument marks a server world; the client tests pass true
     * instead.
     */
    final class_1937 world = new class_1937(false, class_1267.field_5802);
    final class_1657 player = new class_1657(world);

    /** A spider as the game loads a saved one. */
    static class_1628 spider(class_1937 world, boolean trusting, boolean saddled) {
        class_1628 spider = new class_1628(class_1299.field_6079, world);
        class_2487 nbt = new class_2487();
        // Both keys are always written, so a false here overrides any trust the spider got at
        // creation. For example, spider(peaceful, false, false) comes out wild, which the despawn
        // test relies on.
        nbt.method_10556("Trusting", trusting);
        nbt.method_10556("Saddle", saddled);
        spider.method_5651(nbt);
        return spider;
    }

    /**
     * The stack is put in the main hand by reference, so counts asserted afterwards are read from
     * the caller's own object.
     */
    class_1269 use(class_1628 spider, class_1799 stack) {
        player.method_6122(MAIN, stack);
        return spider.method_5688(player, MAIN);
    }

    /**
     * This cast works only while the running spider class implements class_5146. The saddle tests
     * reach the spider's saddle methods through it.
     */
    static class_5146 saddleable(class_1628 spider) {
        return (class_5146) spider;
    }

    @Test
    void honeyBottlesTameAWildSpiderOneTimeInSix() {
        class_1628 spider = spider(world, false, false);
        class_1657 rider = new class_1657(world);
        // The rider is mounted so the last assertion can check that taming leaves the spider with
        // no passenger and the rider on nothing.
        rider.method_5804(spider);
        spider.field_5974.setSeed(3); // its third nextInt(6) is the first 0
        class_1799 honey = new class_1799(HONEY, 8);
        // With seed 3 the loop runs three times. The two misses send status 40 and the hit sends
        // 41. Each try eats one of the 8 bottles (8 - 3 = 5) and adds one item to the inventory.
        while (!ModSpiderEntity.isTrusting(spider)) {
            assertEquals(CONSUME, use(spider, honey));
        }
        assertEquals(List.of((byte) 40, (byte) 40, (byte) 41), world.statuses);
        assertEquals(5, honey.method_7947());
        assertEquals(3, player.method_31548().field_7547.size());
        assertTrue(spider.method_5947() && !spider.method_5782() && rider.method_5854() == null);
    }

    @Test
    void tamingUsesNoBottleInCreativeAndDropsTheEmptyOneFromAFullInventory() {
        player.method_31549().field_7477 = true;
        class_1799 honey = new class_1799(HONEY);
        use(spider(world, false, false), honey);
        assertEquals(1, honey.method_7947());
        assertTrue(player.method_31548().field_7547.isEmpty());

        player.method_31549().field_7477 = false;
        // The 36 copies fill the inventory list, so the item that comes back can't be stored and
        // becomes the first dropped item. Every try uses a bottle whether it tames or not, so the
        // unseeded roll doesn't matter here.
        player.method_31548().field_7547.addAll(Collections.nCopies(36, honey));
        use(spider(world, false, false), honey);
        assertSame(class_1802.field_8469, world.droppedItems.get(0).method_6983().method_7909());
    }

    @Test
    void aSpiderWithATargetOrOnTheClientIsNotTamed() {
        class_1628 angry = spider(world, false, false);
        angry.method_5980(player);
        class_1799 honey = new class_1799(HONEY);
        assertEquals(PASS, use(angry, honey));
        class_1937 client = new class_1937(true, class_1267.field_5802);
        // With a target set, the result is PASS. On a client world the result is field_5812
        // instead. In both cases the stack and both status lists stay untouched.
        assertEquals(class_1269.field_5812, use(spider(client, false, false), honey));
        assertEquals(1, honey.method_7947());
        assertTrue(world.statuses.isEmpty() && client.statuses.isEmpty());
    }

    @Test
    void tamingStatusesShowSevenHeartsOrSmokeOnTheClientAndOthersGoToTheGame() {
        class_1937 client = new class_1937(true, class_1267.field_5802);
        class_1628 spider = spider(client, false, false);
        // Statuses 41 and 40 each add seven particles, at indices 0 to 6 and 7 to 13. Status 60
        // goes to the game's own handling and makes the remaining 20 of the 34 particles, starting
        // at index 14.
        for (byte status : new byte[] {41, 40, 60}) {
            spider.method_5711(status);
        }
        assertEquals(List.of(class_2398.field_11201, class_2398.field_11251, class_2398.field_11203),
            List.of(client.particles.get(0), client.particles.get(7), client.particles.get(14)));
        assertEquals(34, client.particles.size());
    }

    @Test
    void aHurtTrustingSpiderEatsAndHealsByTheFoodsNutrition() {
        class_1628 spider = spider(world, true, false);
        // Starting at health 4, one field_8511 raises health to 8, and the honey then adds 6 (8 to
        // 14). The flesh leaves nothing behind, while the honey leaves one item in the inventory.
        spider.method_6033(4.0F);
        class_1799 flesh = new class_1799(class_1802.field_8511, 2);
        assertEquals(CONSUME, use(spider, flesh));
        assertEquals(8.0F, spider.method_6032());
        assertEquals(1, flesh.method_7947());
        assertTrue(player.method_31548().field_7547.isEmpty());

        class_1799 lastHoney = new class_1799(HONEY);
        use(spider, lastHoney);
        assertEquals(14.0F, spider.method_6032());
        assertTrue(lastHoney.method_7960());
        assertEquals(1, player.method_31548().field_7547.size());
        assertEquals(PASS, use(spider, new class_1799(class_1802.field_8469)));

        // Health 16 is a new spider's health, as the fall test's 16 - 7 = 9 shows. At that health
        // food is refused and the flesh count stays 1.
        spider.method_6033(16.0F);
        assertEquals(PASS, use(spider, flesh));
        assertEquals(1, flesh.method_7947());
    }

    @Test
    void feedingHoneyStopsTheTargetGoals() {
        class_1628 spider = spider(world, false, false);
        spider.field_6185.method_6275();
        assertSame(player, spider.method_5968());
        class_2487 trusting = new class_2487();
        trusting.method_10556("Trusting", true);
        // Trust is loaded onto the same spider after it has picked its target. Health 10 keeps it
        // below 16, so the honey is eaten as food, and the target is cleared by that.
        spider.method_5651(trusting);
        spider.method_6033(10.0F);
        use(spider, new class_1799(HONEY));
        assertNull(spider.method_5968());
    }

    @Test
    void aTrustingSpiderTakesASaddle() {
        class_1628 spider = spider(world, true, false);
        class_1799 saddle = new class_1799(class_1802.field_8175);
        // The saddle item's own entity-use method is called directly rather than through use(), so
        // this test covers the item's path.
        assertEquals(CONSUME, saddle.method_7909().method_7847(saddle, player, spider, MAIN));
        assertTrue(saddleable(spider).method_6725() && saddle.method_7960());
        assertEquals(List.of(Map.entry(class_3417.field_14824, class_3419.field_15254)), world.sounds);
    }

    @Test
    void onlyATrustingSpiderWithoutATargetCanBeSaddledAndNoCategoryPlaysNoSound() {
        assertFalse(saddleable(spider(world, false, false)).method_6765());
        class_1628 spider = spider(world, true, false);
        spider.method_5980(player);
        assertFalse(saddleable(spider).method_6765());
        // method_6576 doesn't apply the check that method_6765 makes: it saddles the targeting
        // spider anyway. A null category only leaves out the sound.
        saddleable(spider).method_6576(class_1799.field_8037, null);
        assertTrue(saddleable(spider).method_6725() && world.sounds.isEmpty());
    }

    @Test
    void aPlayerMountsAndSteersASaddledSpider() {
        class_1628 spider = spider(world, true, true);
        spider.method_5710(10.0F, 5.0F);
        assertEquals(CONSUME, use(spider, class_1799.field_8037));
        assertSame(spider, player.method_5854());
        assertEquals(List.of(10.0F, 5.0F), List.of(player.method_36454(), player.method_36455()));

        // The rider is at yaw 90, pitch 40, with field_6212 at 0.5 and field_6250 at 1.0. Travel
        // turns these into 0.075 on x and 0.15 on z, which is 0.15 per unit of input, with nothing
        // vertical. The spider's yaw, field_6283 and field_6241 all take the rider's 90, and its
        // pitch becomes 10.
        player.method_5710(90.0F, 40.0F);
        player.field_6212 = 0.5F;
        player.field_6250 = 1.0F;
        spider.method_6091(class_243.field_1353);
        assertEquals(0.075, spider.method_18798().field_1352, 1e-6);
        assertEquals(0.0, spider.method_18798().field_1351);
        assertEquals(0.15, spider.method_18798().field_1350, 1e-6);
        assertEquals(List.of(90.0F, 10.0F, 90.0F, 90.0F),
            List.of(spider.method_36454(), spider.method_36455(), spider.field_6283, spider.field_6241));
    }

    @Test
    void noMountWhenSneakingOrTakenAndNoControlWithoutSaddleOrAi() {
        class_1628 spider = spider(world, true, true);
        player.method_5660(true);
        assertEquals(PASS, use(spider, class_1799.field_8037));
        // With another player riding, a non-sneaking player also gets PASS. method_5642 reports a
        // controlling rider until method_5977(true) is called.
        new class_1657(world).method_5804(spider);
        player.method_5660(false);
        assertEquals(PASS, use(spider, class_1799.field_8037));
        assertNotNull(spider.method_5642());
        spider.method_5977(true);
        assertNull(spider.method_5642());

        class_1628 unsaddled = spider(world, true, false);
        player.method_5804(unsaddled);
        assertNull(unsaddled.method_5642());
    }

    @Test
    void onTheClientARiddenSpiderClimbsWhenItBumpsIntoAWall() {
        class_1937 client = new class_1937(true, class_1267.field_5802);
        class_1628 riderless = spider(client, true, true);
        class_1628 ridden = spider(client, true, true);
        new class_1657(client).method_5804(ridden);
        for (class_1628 spider : List.of(riderless, ridden)) {
            // Both spiders get the same wall contact and one tick, so the rider is the only thing
            // that separates the two outcomes.
            spider.field_5976 = true;
            spider.method_5773();
        }
        assertFalse(riderless.method_7167());
        assertTrue(ridden.method_7167());
    }

    @Test
    void trustingSpidersStayOnPeacefulAndNeverDespawn() {
        class_1937 peaceful = new class_1937(false, class_1267.field_5801);
        List<class_1628> spiders = List.of(spider(world, false, false), spider(world, true, false),
            spider(peaceful, false, false), spider(peaceful, true, false));
        for (class_1628 spider : spiders) {
            // Each spider is moved to x = 200 before the despawn check. Removal then follows trust
            // alone, the same on both difficulties.
            spider.method_5814(200.0, 0.0, 0.0);
            spider.method_5982();
        }
        assertEquals(List.of(true, false, true, false), spiders.stream().map(class_1628::method_31481).toList());
    }

    @Test
    void onlyATrustingSpiderWithoutATargetIsCalmAndLeashable() {
        class_1628 wild = spider(world, false, false);
        class_1628 trusting = spider(world, true, false);
        class_1628 targeting = spider(world, true, false);
        targeting.method_5980(player);
        // method_7076 is true for the wild spider and for the trusting one with a target, the
        // reverse of method_5931 for the same three. Once leashed, the trusting spider's
        // method_5931 turns false as well.
        assertEquals(List.of(true, false, true), List.of(wild.method_7076(player), trusting.method_7076(player),
            targeting.method_7076(player)));
        assertEquals(List.of(false, true, false), List.of(wild.method_5931(), trusting.method_5931(),
            targeting.method_5931()));
        trusting.attachLeash(player);
        assertFalse(trusting.method_5931());
    }

    @Test
    void longFallsHurtOnlyWildSpidersAndTheirRiders() {
        class_1628 trusting = spider(world, true, true);
        class_1628 wild = spider(world, false, false);
        class_1657 wildRider = new class_1657(world);
        player.method_5804(trusting);
        wildRider.method_5804(wild);
        class_1282 fall = new class_1282();
        // A fall of distance 10 costs the wild spider 7 health (16 to 9) and its rider 7 (20 to
        // 13). The trusting pair lose nothing. A fall of distance 3 returns false.
        assertTrue(trusting.method_5747(10.0F, 1.0F, fall) && wild.method_5747(10.0F, 1.0F, fall));
        assertEquals(List.of(16.0F, 20.0F, 9.0F, 13.0F), List.of(trusting.method_6032(), player.method_6032(),
            wild.method_6032(), wildRider.method_6032()));
        assertEquals(2, world.sounds.size());
        assertFalse(wild.method_5747(3.0F, 1.0F, fall));
    }

    @Test
    void trustAndSaddleAreSavedAndMissingKeysLoadAWildSpider() {
        class_2487 saved = spider(world, true, true).method_5647(new class_2487());
        class_1628 loaded = new class_1628(class_1299.field_6079, world);
        loaded.method_5651(saved);
        assertTrue(ModSpiderEntity.isTrusting(loaded) && saddleable(loaded).method_6725());
        // Loading an empty compound into the trusting, saddled spider clears both flags, so a
        // missing key reads as false rather than keeping the current value.
        loaded.method_5651(new class_2487());
        assertFalse(ModSpiderEntity.isTrusting(loaded) || saddleable(loaded).method_6725());
    }

    @Test
    void spidersCreatedOnPeacefulStartTrusting() {
        class_1937 peaceful = new class_1937(false, class_1267.field_5801);
        // The spider is built directly, not through spider(), so no NBT overrides the trust given
        // at creation on the field_5801 world.
        assertTrue(ModSpiderEntity.isTrusting(new class_1628(class_1299.field_6079, peaceful)));
        assertFalse(ModSpiderEntity.isTrusting(new class_1628(class_1299.field_6079, world)));
    }

    @Test
    void isTrustingOnlyForATrustingSpider() {
        assertTrue(ModSpiderEntity.isTrusting(spider(world, true, false)));
        assertFalse(ModSpiderEntity.isTrusting(spider(world, false, false)));
        // isTrusting accepts any entity and also null, returning false for both rather than
        // throwing.
        assertFalse(ModSpiderEntity.isTrusting(player) || ModSpiderEntity.isTrusting(null));
    }

    @Test
    void theTargetGoalSparesTrustingSpidersAndPlayersHoldingHoney() {
        class_1628 wild = spider(world, false, false);
        wild.field_6185.method_6275();
        assertSame(player, wild.method_5968());
        // Honey in the other hand, field_5810, is enough. The next target tick clears the player,
        // and a second tick doesn't pick them again. That hand is emptied before the trusting
        // spider's tick, so that spider is spared by trust alone.
        player.method_6122(class_1268.field_5810, new class_1799(HONEY));
        wild.field_6185.method_6275();
        assertNull(wild.method_5968());
        wild.field_6185.method_6275();
        assertNull(wild.method_5968());

        player.method_6122(class_1268.field_5810, class_1799.field_8037);
        class_1628 trusting = spider(world, true, false);
        trusting.field_6185.method_6275();
        assertNull(trusting.method_5968());
    }

    @Test
    void spidersAreTemptedByPlayersHoldingHoney() {
        // The goal is found by its priority, 4. If nothing sits at that priority, orElseThrow
        // fails the test.
        class_4135 tempt = spider(world, false, false).field_6201.method_35115().stream()
            .filter(goal -> goal.method_19057() == 4).findFirst().orElseThrow();
        assertInstanceOf(class_1391.class, tempt.method_19058());
        player.method_6122(MAIN, new class_1799(class_1802.field_8469));
        assertFalse(tempt.method_6264());
        player.method_6122(MAIN, new class_1799(HONEY));
        assertTrue(tempt.method_6264());
    }

    @Test
    void campfiresLeaveOnlyTrustingSpidersAlone() {
        // Only trust differs between the two spiders, so trust alone flips the other mod's
        // hostility answer.
        assertFalse(Util.entityIsHostile(spider(world, true, false)));
        assertTrue(Util.entityIsHostile(spider(world, false, false)));
    }
}
