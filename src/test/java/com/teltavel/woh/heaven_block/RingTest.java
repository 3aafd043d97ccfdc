/*
 * Exercises the Oba Hebium ring and the ring power source inside a host world. Each test builds a
 * fresh ServerWorld and places players and mobs along the x axis at y 64. It switches the ring on
 * with a sneaking use, then drives ticks or player actions and reads back stats, entities and the
 * stack's tag. The ring's list of players with an activated ring is static and shared by every
 * test. So each test snapshots it in remember and puts it back in restore. The small helpers only
 * read or set up state, so the assertions in each test carry the expected behaviour.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.item.ring_related.ObaHebiumRingItem;
import host.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.DeathScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Oba Hebium ring and the ring power source, driven through the host's actions and ticks. */
class RingTest {
    /**
     * Copy of the shared ring list taken before a test; JUnit makes a new test instance per method
     * by default, so this starts empty each time.
     */
    private final List<String> activatedBefore = new ArrayList<>();

    @BeforeAll
    static void load() {
        // Runs once before any test in the class, ahead of every ModItems lookup the tests make.
        ExampleHost.load();
    }

    @BeforeEach
    void remember() {
        // Entries in this list take the form name plus ":false", as the god-mode test checks, so
        // the snapshot keeps those strings as they are.
        activatedBefore.addAll(ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing());
    }

    /** The ring keeps players with an activated ring in a static list: put it back as it was. */
    @AfterEach
    void restore() {
        // Clearing and refilling through the getter changes the live list in place. Whatever the
        // test added is dropped, and the earlier entries come back in their old order.
        ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().clear();
        ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().addAll(activatedBefore);
    }

    /**
     * A new server and world on each call, so entities, drops and bolts from one test never show
     * up in another.
     */
    private static ServerWorld world() {
        return new ServerWorld(new MinecraftServer());
    }

    /**
     * Every player stands at x 0.5, z 0.5, so a mob or item placed at x stands x minus 0.5 blocks
     * away; for example a mob at 60.5 is 60 blocks off.
     */
    private static PlayerEntity player(ServerWorld world, String name) {
        PlayerEntity player = new PlayerEntity(world, name);
        player.func_70107_b(0.5D, 64.0D, 0.5D);
        world.func_217376_c(player);
        return player;
    }

    /**
     * Builds the mob through its EntityType and adds it to the world at the given x, on the same
     * line as the players.
     */
    private static <T extends MobEntity> T mob(EntityType<T> type, ServerWorld world, double x) {
        T mob = type.func_200721_a(world);
        mob.func_70107_b(x, 64.0D, 0.5D);
        world.func_217376_c(mob);
        return mob;
    }

    private static Item ring() {
        return ModItems.OBA_HEBIUM_RING.get();
    }

    /** A sneaking right-click with the held stack (the ring's toggle). */
    private static ActionResultType sneakUse(PlayerEntity player) {
        player.setSneaking(true);
        ActionResultType result = player.useItem(Hand.MAIN_HAND);
        player.setSneaking(false);
        return result;
    }

    /** A ring in the main hand, switched on by a sneaking right-click. */
    private static ItemStack ringOn(PlayerEntity player) {
        ItemStack ring = new ItemStack(ring());
        player.setHeldItem(Hand.MAIN_HAND, ring);
        assertEquals(ActionResultType.PASS, sneakUse(player));
        return ring;
    }

    /**
     * A fresh stack has no tag, so the null check comes first; the ring counts as on only when the
     * tag holds a true "ring_activated".
     */
    private static boolean on(ItemStack ring) {
        return ring.func_77978_p() != null && ring.func_77978_p().func_74767_n("ring_activated");
    }

    private static double base(PlayerEntity player, Attribute attribute) {
        return player.func_110148_a(attribute).func_111125_b();
    }

    /**
     * Filters the world's entities by class with isInstance, keeping the world's order and
     * returning an empty list when none match.
     */
    private static <T> List<T> all(ServerWorld world, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Entity entity : world.getEntities()) {
            if (type.isInstance(entity)) found.add(type.cast(entity));
        }
        return found;
    }

    /**
     * Counts bolts whose x lies within 1 block of the given x. For example, a bolt at 60.5 counts
     * for x 60.5 but not for x 5.5.
     */
    private static int boltsAt(ServerWorld world, double x) {
        int n = 0;
        for (LightningBoltEntity bolt : all(world, LightningBoltEntity.class)) {
            if (Math.abs(bolt.func_226277_ct_() - x) <= 1.0D) n++;
        }
        return n;
    }

    /**
     * Spawns a loose item stack at the given x on the shared line, to be pulled or counted later.
     */
    private static ItemEntity item(ServerWorld world, double x, Item item, int count) {
        ItemEntity entity = new ItemEntity(world, x, 64.0D, 0.5D, new ItemStack(item, count));
        world.func_217376_c(entity);
        return entity;
    }

    /**
     * Adds up stack sizes rather than entities, so one entity holding 5 items counts as 5.
     */
    private static int count(ServerWorld world, Item item) {
        int n = 0;
        for (ItemEntity entity : all(world, ItemEntity.class)) {
            if (entity.func_92059_d().func_77973_b() == item) n += entity.func_92059_d().func_190916_E();
        }
        return n;
    }

    /**
     * Pushes the three values that assertFull checks down to 5.0F, 3 and 0.0F, so a pass proves
     * something raised them again.
     */
    private static void hungry(PlayerEntity player) {
        player.func_70606_j(5.0F);
        player.func_71024_bL().func_75114_a(3);
        player.func_71024_bL().func_75119_b(0.0F);
    }

    /**
     * The first value must equal its maximum, and the other two must be 20 and 20.0F.
     */
    private static void assertFull(PlayerEntity player) {
        assertEquals(player.func_110138_aP(), player.func_110143_aJ());
        assertEquals(20, player.func_71024_bL().func_75116_a());
        assertEquals(20.0F, player.func_71024_bL().func_75115_e());
    }

    // ---- toggle ----

    @Test
    void sneakingUseTogglesTheRingOnAndOff() {
        // The zombie at 1.5 stands 1 block from the player, next to where the toggle's bolt lands.
        ServerWorld world = world();
        PlayerEntity player = player(world, "toggle");
        ZombieEntity zombie = mob(EntityType.ZOMBIE, world, 1.5D);
        ItemStack ring = new ItemStack(ring());
        player.setHeldItem(Hand.MAIN_HAND, ring);
        // The 5.0F set here is read back unchanged after the plain use and raised to 20.0F by
        // switching on.
        player.func_70606_j(5.0F);

        // A use without sneaking returns FAIL and does nothing. The ring stays off, the value
        // stays 5.0F, no message is posted and no bolt appears.
        assertEquals(ActionResultType.FAIL, player.useItem(Hand.MAIN_HAND));
        assertFalse(on(ring));
        assertEquals(5.0F, player.func_110143_aJ());
        assertTrue(player.getStatusMessages().isEmpty());
        assertTrue(all(world, LightningBoltEntity.class).isEmpty());

        // Switching on keeps the very same stack in hand and posts "ON". It also sets the value to
        // 20.0F and absorption to infinity, and spawns exactly one effect-only bolt.
        assertEquals(ActionResultType.PASS, sneakUse(player));
        assertTrue(on(ring));
        assertSame(ring, player.func_184614_ca());
        assertEquals("ON", player.getStatusMessages().get(0).message.getString());
        assertEquals(20.0F, player.func_110143_aJ());
        assertEquals(Float.POSITIVE_INFINITY, player.getAbsorptionAmount());
        List<LightningBoltEntity> bolts = all(world, LightningBoltEntity.class);
        assertEquals(1, bolts.size());
        assertTrue(bolts.get(0).isEffectOnly());
        // Three ticks let the bolt act; the nearby zombie ending at its maximum shows the bolt is
        // visual only.
        world.tick(3);
        assertEquals(zombie.func_110138_aP(), zombie.func_110143_aJ());
        assertTrue(player.field_71075_bZ.field_75101_c);
        assertTrue(player.func_70644_a(Effects.field_76428_l));
        // Setting this flag by hand lets the switch-off below prove that it clears it.
        player.field_71075_bZ.field_75100_b = true;

        // The second sneaking use switches off and posts "OFF" as the second message. It clears
        // the five listed effects and sets absorption to 0. The three base attribute values return
        // to 1, 0 and the reach attribute's default.
        assertEquals(ActionResultType.PASS, sneakUse(player));
        assertFalse(on(ring));
        assertEquals("OFF", player.getStatusMessages().get(1).message.getString());
        assertFalse(player.field_71075_bZ.field_75101_c);
        assertFalse(player.field_71075_bZ.field_75100_b);
        for (Effect effect : new Effect[] {Effects.field_76428_l,
                Effects.field_76429_m, Effects.field_76422_e, Effects.field_76432_h, Effects.field_76439_r}) {
            assertFalse(player.func_70644_a(effect), effect.toString());
        }
        assertEquals(0.0F, player.getAbsorptionAmount());
        assertEquals(1.0D, base(player, Attributes.field_233823_f_));
        assertEquals(0.0D, base(player, Attributes.field_233820_c_));
        assertEquals(ForgeMod.REACH_DISTANCE.get().func_111110_b(), base(player, ForgeMod.REACH_DISTANCE.get()));
    }

    // ---- god mode ----

    @Test
    void aRingThatIsOnAnywhereInTheInventoryKeepsThePlayerWhole() {
        // Three rounds put the switched-on ring, taken out of the hand, into index 5 of the first
        // inventory list, 2 of the second and 0 of the third. The ring must work from each.
        for (int list = 0; list < 3; list++) {
            ServerWorld world = world();
            PlayerEntity player = player(world, "god" + list);
            ItemStack ring = ringOn(player);
            player.setHeldItem(Hand.MAIN_HAND, ItemStack.field_190927_a);
            if (list == 0) player.field_71071_by.field_70462_a.set(5, ring);
            if (list == 1) player.field_71071_by.field_70460_b.set(2, ring);
            if (list == 2) player.field_71071_by.field_184439_c.set(0, ring);
            hungry(player);
            // A harmful effect, a number of 10 and a number of 3 are applied so the two ticks can
            // be seen undoing each one.
            player.func_195064_c(new EffectInstance(Effects.field_82731_v, 200, 1));
            player.func_70015_d(10);
            player.func_70050_g(3);

            // Two ticks are enough for the ring to restore every value; the later asserts also
            // expect 300 for the value set to 3.
            world.tick(2);
            assertFull(player);
            assertEquals(Float.POSITIVE_INFINITY, player.getAbsorptionAmount());
            assertTrue(player.field_71075_bZ.field_75101_c);
            assertFalse(player.func_70644_a(Effects.field_82731_v), "harmful effect cleared");
            assertTrue(player.func_70644_a(Effects.field_76424_c));
            assertTrue(player.func_70644_a(Effects.field_76439_r));
            assertFalse(player.isBurning());
            assertEquals(300, player.func_70086_ai());
            // The activated list records the player by name with ":false"; for round 0 that is
            // "god0:false".
            assertTrue(ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains("god" + list + ":false"));
        }
    }

    @Test
    void losingTheRingRestoresTheStatsOnceAndACreativePlayerKeepsFlight() {
        // Run once in survival and once in creative, to show that only the creative player keeps
        // the field_75101_c flag.
        for (boolean creative : new boolean[] {false, true}) {
            ServerWorld world = world();
            PlayerEntity player = player(world, "restore" + creative);
            player.setCreative(creative);
            ringOn(player);
            world.tick(2);
            // Raising this base to 40 while on lets the drop below prove that losing the ring puts
            // it back to 20.
            player.func_110148_a(Attributes.field_233818_a_).func_111128_a(40.0D);
            // While on, these two bases read 20 and 4; losing the ring must bring them to 0 and
            // the attribute's default.
            assertEquals(20.0D, base(player, Attributes.field_233820_c_));
            assertEquals(4.0D, base(player, ForgeMod.SWIM_SPEED.get()));

            // Dropping the held ring takes it out of the inventory; the next tick alone must
            // notice and undo the ring's changes.
            assertNotNull(player.dropSelectedItem(true));
            world.tick();
            // The player's entry is gone from the activated list, which is how the restore is kept
            // from running twice.
            assertFalse(ObaHebiumRingItem.ObaHebun.getPlayersActivatedRing().contains("restore" + creative + ":false"));
            assertEquals(20.0D, base(player, Attributes.field_233818_a_));
            assertEquals(0.0D, base(player, Attributes.field_233820_c_));
            assertEquals(1.0D, base(player, Attributes.field_233823_f_));
            assertEquals(0.05F, player.field_71075_bZ.getFlySpeed());
            assertEquals(ForgeMod.SWIM_SPEED.get().func_111110_b(), base(player, ForgeMod.SWIM_SPEED.get()));
            assertEquals(0.0F, player.getAbsorptionAmount());
            assertFalse(player.func_70644_a(Effects.field_76439_r));
            assertEquals(creative, player.field_71075_bZ.field_75101_c);

            // Setting 0.5 after the restore and ticking again checks that no second restore puts
            // the value back to 0.
            player.func_110148_a(Attributes.field_233820_c_).func_111128_a(0.5D);
            world.tick();
            assertEquals(0.5D, base(player, Attributes.field_233820_c_), "restored only once");
        }
    }

    @Test
    void aPlayerFoundDeadWhileOnStandsUpAndTheDeathScreenCloses() {
        ServerWorld world = world();
        PlayerEntity player = player(world, "revived");
        ringOn(player);
        world.tick(2);
        // Zero value, a dying pose and an open death screen reproduce a player found dead while
        // the ring is on.
        player.func_70606_j(0.0F);
        player.func_213301_b(Pose.DYING);
        DeathScreen screen = new DeathScreen(new StringTextComponent("died"), false);
        Minecraft.func_71410_x().field_71462_r = screen;
        try {
            // The server-side tick revives the player but leaves the shared screen alone, since
            // only a client-side world has one.
            world.tick();
            assertSame(screen, Minecraft.func_71410_x().field_71462_r); // the server has no screen to close
            // World(true) builds a client-side world. A client player holding a copy of the ring
            // closes the screen in one tick, with one close request and one removal.
            PlayerEntity client = new PlayerEntity(new World(true), "revived");
            client.setHeldItem(Hand.MAIN_HAND, player.func_184614_ca().func_77946_l());
            client.tick();
            assertNull(Minecraft.func_71410_x().field_71462_r);
            assertEquals(1, screen.getCloseRequests());
            assertEquals(1, screen.getRemovals());
        } finally {
            // The screen slot is static, so it is cleared even if an assert fails, keeping other
            // tests from seeing it.
            Minecraft.func_71410_x().field_71462_r = null;
        }
        // Back on the server, the player stands again with value 20 and counter -1, and still sits
        // in the world's entity list.
        assertEquals(20.0F, player.func_110143_aJ());
        assertEquals(Pose.STANDING, player.func_213283_Z());
        assertEquals(-1, player.field_70725_aQ);
        assertTrue(player.func_70089_S());
        assertTrue(world.getEntities().contains(player));
    }

    // ---- immunity ----

    @Test
    void whileOnAttacksDeathAndFallsAreCancelled() {
        ServerWorld world = world();
        PlayerEntity player = player(world, "immune");
        ZombieEntity zombie = mob(EntityType.ZOMBIE, world, 1.5D);
        ringOn(player);
        player.func_70606_j(10.0F);

        // A 50-point attack is refused, and the value set to 10 just before comes back as 20.
        assertFalse(player.func_70097_a(DamageSource.func_76358_a(zombie), 50.0F));
        assertEquals(20.0F, player.func_110143_aJ());
        // Infinite damage is refused and the death call leaves the player alive, so no path
        // through damage or death gets past the ring.
        assertFalse(player.func_70097_a(DamageSource.field_76380_i, Float.POSITIVE_INFINITY));
        player.func_70645_a(DamageSource.field_76380_i);
        assertFalse(player.isDead());
        assertTrue(player.func_70089_S());

        // A fall of 40 is cancelled outright: the value stays 10 and the stored fall distance is
        // reset to 0.
        player.func_70606_j(10.0F);
        player.field_70143_R = 40.0F;
        assertFalse(player.onLivingFall(40.0F, 1.0F));
        assertEquals(10.0F, player.func_110143_aJ());
        assertEquals(0.0F, player.field_70143_R);

        // A player without a ring takes the same kind of hit normally, 20 minus 5 giving 15, which
        // shows the immunity comes from the ring.
        PlayerEntity plain = player(world, "mortal");
        assertTrue(plain.func_70097_a(DamageSource.func_76358_a(zombie), 5.0F));
        assertEquals(15.0F, plain.func_110143_aJ());
    }

    // ---- offence ----

    @Test
    void leftClickWithTheRingOnKillsAndFeeds() {
        ServerWorld world = world();
        PlayerEntity player = player(world, "smite");
        ZombieEntity zombie = mob(EntityType.ZOMBIE, world, 2.5D);
        ringOn(player);
        // Starting hungry lets assertFull show that the kill also refills the attacker.
        hungry(player);

        // The attack reports false, yet the zombie 2 blocks away ends dead and the attacker full.
        assertFalse(player.attackTargetEntityWithCurrentItem(zombie));
        assertTrue(zombie.isDead());
        assertFalse(zombie.func_70089_S());
        assertFull(player);
    }

    @Test
    void damageFromAPlayerHoldingTheRingOrHebiumSwordIsInfinite() {
        ServerWorld world = world();
        PlayerEntity player = player(world, "holder");
        ItemStack ring = ringOn(player);
        ZombieEntity byRing = mob(EntityType.ZOMBIE, world, 2.5D);
        // Maximum and value of 1000 mean a normal 1-point hit could never kill this zombie.
        byRing.func_110148_a(Attributes.field_233818_a_).func_111128_a(1000.0D);
        byRing.func_70606_j(1000.0F);
        assertTrue(byRing.func_70097_a(DamageSource.func_76365_a(player), 1.0F));
        assertTrue(byRing.isDead());

        // Moving the same active ring to the offhand turns the 1-point hit into a normal one: 20
        // minus 1 leaves 19.
        player.setHeldItem(Hand.MAIN_HAND, ItemStack.field_190927_a);
        player.setHeldItem(Hand.OFF_HAND, ring);
        ZombieEntity byHand = mob(EntityType.ZOMBIE, world, 3.5D);
        byHand.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
        assertEquals(19.0F, byHand.func_110143_aJ(), "an active ring in the offhand does not count");

        // The Hebium sword alone makes a 1-point hit lethal for a player without any ring.
        PlayerEntity swordsman = player(world, "swordsman");
        swordsman.setHeldItem(Hand.MAIN_HAND, new ItemStack(ModItems.HEBIUM_SWORD.get()));
        ZombieEntity bySword = mob(EntityType.ZOMBIE, world, 4.5D);
        bySword.func_70097_a(DamageSource.func_76365_a(swordsman), 1.0F);
        assertTrue(bySword.isDead());
    }

    // ---- swing ----

    @Test
    void sneakingSwingSmitesWithin69BlocksAndPullsItemsInItsBox() {
        ServerWorld world = world();
        PlayerEntity player = player(world, "swing");
        ringOn(player);
        // Zombies 5, 60 and 100 blocks away put two inside the 69-block radius and one outside it.
        ZombieEntity near = mob(EntityType.ZOMBIE, world, 5.5D);
        ZombieEntity edge = mob(EntityType.ZOMBIE, world, 60.5D);
        ZombieEntity far = mob(EntityType.ZOMBIE, world, 100.5D);
        // The loot lies 100 blocks off, beyond the smite radius, yet the sneaking swing still
        // pulls it to the player's x. The orb at 30 blocks is absorbed for 7 points.
        ItemEntity loot = item(world, 100.5D, Items.field_151042_j, 3);
        ExperienceOrbEntity orb = new ExperienceOrbEntity(world, 30.5D, 64.0D, 0.5D, 7);
        world.func_217376_c(orb);

        // A sneaking main-hand swing is the trigger; it kills both near zombies and drops one bolt
        // on each, and none on the far one.
        player.setSneaking(true);
        player.func_184609_a(Hand.MAIN_HAND);
        for (ZombieEntity zombie : new ZombieEntity[] {near, edge}) {
            assertTrue(zombie.isDead());
            assertTrue(zombie.field_70128_L);
        }
        assertTrue(far.func_70089_S());
        assertEquals(1, boltsAt(world, 5.5D));
        assertEquals(1, boltsAt(world, 60.5D));
        assertEquals(0, boltsAt(world, 100.5D));
        assertEquals(0.5D, loot.func_226277_ct_());
        // A pulled item has a pickup delay of 0 as well as being moved to x 0.5.
        assertEquals(0, loot.getPickupDelay());
        assertTrue(orb.field_70128_L);
        assertEquals(7, player.getExperienceTotal());
    }

    @Test
    void plainSwingPullsWithin10BlocksAndAnOffRingDoesNothing() {
        ServerWorld world = world();
        PlayerEntity player = player(world, "pull");
        ItemStack ring = ringOn(player);
        ZombieEntity zombie = mob(EntityType.ZOMBIE, world, 5.5D);
        ItemEntity close = item(world, 8.5D, Items.field_151042_j, 1);
        ItemEntity away = item(world, 20.5D, Items.field_151042_j, 1);
        // Without sneaking, the swing pulls the item 8 blocks away but not the one 20 blocks away,
        // and kills nothing.
        player.func_184609_a(Hand.MAIN_HAND);
        assertEquals(0.5D, close.func_226277_ct_());
        assertEquals(20.5D, away.func_226277_ct_());
        assertTrue(zombie.func_70089_S());

        // Once switched off, even a sneaking swing moves no item and harms no mob.
        sneakUse(player);
        assertFalse(on(ring));
        ItemEntity other = item(world, 5.5D, Items.field_151042_j, 1);
        player.setSneaking(true);
        player.func_184609_a(Hand.MAIN_HAND);
        assertEquals(5.5D, other.func_226277_ct_());
        assertTrue(zombie.func_70089_S());
    }

    // ---- mining ----

    @Test
    void leftClickWithTheRingOnBreaksBlocksAtOnce() {
        ServerWorld world = world();
        PlayerEntity player = player(world, "miner");
        ItemStack ring = ringOn(player);
        BlockPos stone = new BlockPos(3, 64, 0);
        BlockPos bedrock = new BlockPos(4, 64, 0);
        // Stone and bedrock side by side: each is cleared by a single left-click and drops one of
        // its own item.
        world.setBlockState(stone, Blocks.STONE.func_176223_P());
        world.setBlockState(bedrock, Blocks.field_150357_h.func_176223_P());

        player.leftClickBlock(stone, Direction.UP);
        player.leftClickBlock(bedrock, Direction.UP);
        assertTrue(world.func_180495_p(stone).isAir());
        assertTrue(world.func_180495_p(bedrock).isAir());
        assertEquals(1, count(world, Blocks.STONE.func_199767_j()));
        assertEquals(1, count(world, Blocks.field_150357_h.func_199767_j()));

        // The stone is put back and clicked in creative. The final assert finds it still standing,
        // so neither the creative click nor the later click with the ring off broke it.
        world.setBlockState(stone, Blocks.STONE.func_176223_P());
        player.setCreative(true);
        player.leftClickBlock(stone, Direction.UP);
        player.setCreative(false);
        sneakUse(player);
        assertFalse(on(ring));
        player.leftClickBlock(stone, Direction.UP);
        assertSame(Blocks.STONE, world.func_180495_p(stone).func_177230_c());
    }

    // ---- extra drops ----

    @Test
    void killsWithTheRingOnAddExtraDropsWhenMobLootIsOn() {
        ServerWorld world = world();
        PlayerEntity player = player(world, "looter");
        ringOn(player);
        // One kill each of a skeleton, a ghast and an enderman with the ring on leaves 1, 5 and 10
        // of the three item types checked.
        player.attackTargetEntityWithCurrentItem(mob(EntityType.SKELETON, world, 2.5D));
        player.attackTargetEntityWithCurrentItem(mob(EntityType.GHAST, world, 3.5D));
        player.attackTargetEntityWithCurrentItem(mob(EntityType.ENDERMAN, world, 4.5D));
        assertEquals(1, count(world, Items.field_196183_dw));
        assertEquals(5, count(world, Items.field_151073_bk));
        assertEquals(10, count(world, Items.field_151079_bi));

        ServerWorld noLoot = world();
        // A second world with this game rule turned off; the same skeleton kill then leaves none
        // of the first item type.
        noLoot.func_82736_K().setBoolean(GameRules.field_223602_e, false);
        PlayerEntity other = player(noLoot, "looter2");
        ringOn(other);
        other.attackTargetEntityWithCurrentItem(mob(EntityType.SKELETON, noLoot, 2.5D));
        assertEquals(0, count(noLoot, Items.field_196183_dw));
    }

    // ---- ring power source ----

    @Test
    void ringPowerSourceSelectedKeepsItsHolderWhole() {
        ServerWorld world = world();
        PlayerEntity holder = player(world, "source");
        PlayerEntity carrier = player(world, "carrier");
        // The holder has the source in hand, the carrier only in inventory slot 4. Both get the
        // same hungry, burning and 3-valued state.
        holder.setHeldItem(Hand.MAIN_HAND, new ItemStack(ModItems.RING_POWER_SOURCE.get()));
        carrier.field_71071_by.field_70462_a.set(4, new ItemStack(ModItems.RING_POWER_SOURCE.get()));
        for (PlayerEntity player : new PlayerEntity[] {holder, carrier}) {
            hungry(player);
            player.func_70015_d(10);
            player.func_70050_g(3);
        }
        // After one tick the holder is fully restored while the carrier keeps value at most 5,
        // food 3 and fire, so only the held source works.
        world.tick();
        assertFull(holder);
        assertFalse(holder.isBurning());
        assertEquals(300, holder.func_70086_ai());
        assertTrue(carrier.func_110143_aJ() <= 5.0F);
        assertEquals(3, carrier.func_71024_bL().func_75116_a());
        assertTrue(carrier.isBurning());
    }

    @Test
    void ringPowerSourceInHandBlocksDamageAndHitsInfinitely() {
        ServerWorld world = world();
        PlayerEntity holder = player(world, "wielder");
        holder.setHeldItem(Hand.MAIN_HAND, new ItemStack(ModItems.RING_POWER_SOURCE.get()));
        ZombieEntity zombie = mob(EntityType.ZOMBIE, world, 2.5D);
        // The 1000-value zombie shows the held source's hit is lethal regardless of the target's
        // value.
        zombie.func_110148_a(Attributes.field_233818_a_).func_111128_a(1000.0D);
        zombie.func_70606_j(1000.0F);
        holder.func_70606_j(10.0F);

        // A 5-point hit on the holder is refused and the value set to 10 stays 10.
        assertFalse(holder.func_70097_a(DamageSource.func_76358_a(zombie), 5.0F));
        assertEquals(10.0F, holder.func_110143_aJ());
        holder.attackTargetEntityWithCurrentItem(zombie);
        assertTrue(zombie.isDead());
    }
}
