/*
 * Exercises the mod's pet and player rules on new host-backed worlds. Tests tame and upgrade pets
 * by right-clicking them with items, tick the world to let periodic rules run, send damage into
 * pets and players, respawn flagged players, and check what is dropped. The state these rules use
 * lives in entity tags, read and written through TagHelper.entityGetOrCreate. This lets flag() and
 * num() set up and inspect the same keys the rules change, so a test can skip a step such as
 * feeding by setting the tag directly. Every test makes its own world, so tags and ticks never
 * carry over.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.TagHelper;
import host.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Pet buffs (ModBuffEvents) and the vampire, ultimate-life-form and spin-user rules (ModJoJoEvents). */
class BuffEventsTest {

    @BeforeAll
    static void load() {
        ExampleHost.load();
    }

    // ---- little helpers ----

    private static ServerWorld world() {
        return new ServerWorld(new MinecraftServer());
    }

    /**
     * Players are not given a position here; the only test that needs one, the roofed vampire,
     * moves its player explicitly.
     */
    private static ServerPlayerEntity player(ServerWorld world, String name) {
        ServerPlayerEntity player = new ServerPlayerEntity(world, name);
        world.func_217376_c(player);
        return player;
    }

    private static <T extends Entity> T spawn(ServerWorld world, EntityType<T> type) {
        T entity = type.func_200721_a(world);
        world.func_217376_c(entity);
        return entity;
    }

    private static ItemStack hold(ServerPlayerEntity player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        // Returns the stack that was passed to setHeldItem, and the tests read its count
        // afterwards to see how many items were used.
        player.setHeldItem(Hand.MAIN_HAND, stack);
        return stack;
    }

    private static void flag(Entity entity, String key) {
        // Only sets flags to true. Turning one off, as the flight test does, goes through
        // putBoolean with false directly.
        TagHelper.entityGetOrCreate.putBoolean(entity, key, true);
    }

    private static boolean has(Entity entity, String key) {
        return TagHelper.entityGetOrCreate.getBoolean(entity, key);
    }

    private static long num(Entity entity, String key) {
        // Counters such as TotemCount, FreeLifeCooldown and protectionAmount are read as longs.
        return TagHelper.entityGetOrCreate.getLong(entity, key);
    }

    private static double base(LivingEntity entity, Attribute attribute) {
        // The attribute's base value, not the value with modifiers; this is what the floors and
        // tiers checked below set.
        return entity.func_110148_a(attribute).func_111125_b();
    }

    private static int amp(LivingEntity entity, Effect effect) {
        EffectInstance instance = entity.func_70660_b(effect);
        // -1 stands for an absent effect, so it cannot be confused with amplifier 0.
        return instance == null ? -1 : instance.func_76458_c();
    }

    /** A wolf owned by the player. */
    private static WolfEntity ownedWolf(ServerWorld world, ServerPlayerEntity owner) {
        WolfEntity wolf = spawn(world, EntityType.WOLF);
        // Tamed and given the owner's id, so the rules that need an owned pet apply.
        wolf.func_70903_f(true);
        wolf.func_184754_b(owner.func_110124_au());
        return wolf;
    }

    /** A wolf with both upgrades (eatenEGR and activatedAOM). */
    private static WolfEntity buffedWolf(ServerWorld world, ServerPlayerEntity owner) {
        WolfEntity wolf = ownedWolf(world, owner);
        // Both upgrade flags are set directly, skipping the feeding and the ingot, so a test can
        // start from a fully upgraded pet.
        flag(wolf, "eatenEGR");
        flag(wolf, "activatedAOM");
        return wolf;
    }

    private static List<Item> droppedItems(ServerWorld world) {
        List<Item> items = new ArrayList<>();
        for (Entity entity : world.getEntities()) {
            if (entity instanceof ItemEntity) {
                // Also checks that each lying stack holds a single item. Every drop rule tested
                // here is one item per stack.
                assertEquals(1, ((ItemEntity) entity).func_92059_d().func_190916_E());
                items.add(((ItemEntity) entity).func_92059_d().func_77973_b());
            }
        }
        return items;
    }

    // ---- feeding a pet ----

    @Test
    void anEnchantedGoldenRokakakaTamesAWildWolfAndBuffsIt() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, "feeder");
        WolfEntity wolf = spawn(world, EntityType.WOLF);
        ItemStack food = hold(player, ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), 3);

        player.rightClickEntity(wolf);

        assertTrue(wolf.func_70909_n());
        assertEquals(player.func_110124_au(), wolf.func_184753_b());
        // One item of the three is used by the feeding.
        assertEquals(2, food.func_190916_E());
        assertEquals(127, amp(wolf, Effects.field_76428_l));
        assertEquals(12000, wolf.func_70660_b(Effects.field_76428_l).getDuration());
        assertEquals(3, amp(wolf, Effects.field_76429_m));
        assertEquals(0, amp(wolf, Effects.field_76426_n));
        // Taming a wild wolf buffs it but does not give the first upgrade.
        assertFalse(has(wolf, "eatenEGR"));
        assertEquals(3, world.getParticles().size());
    }

    @Test
    void onlyAnUltimateLifeFormGivesTheFirstUpgradeAndOnlyToBuffableOwnedPets() {
        ServerWorld world = world();
        ServerPlayerEntity plain = player(world, "plain");
        WolfEntity plainsWolf = ownedWolf(world, plain);
        hold(plain, ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), 1);
        plain.rightClickEntity(plainsWolf);
        // A plain owner's feeding leaves no eatenEGR flag.
        assertFalse(has(plainsWolf, "eatenEGR"));

        ServerPlayerEntity kars = player(world, "kars");
        flag(kars, "isUltimateLifeForm");
        WolfEntity wolf = ownedWolf(world, kars);
        ItemStack food = hold(kars, ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), 2);
        kars.rightClickEntity(wolf);
        assertTrue(has(wolf, "eatenEGR"));
        assertEquals(1, food.func_190916_E());

        // kars feeding another player's wolf still buffs it, as the 127 amplifier shows, but gives
        // no upgrade. The upgrade needs the pet to belong to the feeder.
        kars.rightClickEntity(plainsWolf);
        assertFalse(has(plainsWolf, "eatenEGR"));
        assertEquals(127, amp(plainsWolf, Effects.field_76428_l));

        HorseEntity horse = spawn(world, EntityType.HORSE);
        ItemStack more = hold(kars, ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), 1);
        // A horse is neither tamed nor given effects, and the stack keeps its one item.
        kars.rightClickEntity(horse);
        assertEquals(1, more.func_190916_E());
        assertFalse(horse.func_110248_bS());
        assertTrue(horse.func_70651_bq().isEmpty());
        assertFalse(has(horse, "eatenEGR"));

        Entity fox = spawn(world, EntityType.FOX);
        ItemStack forFox = hold(kars, ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), 3);
        // A wild fox does get the upgrade.
        kars.rightClickEntity(fox);
        assertTrue(has(fox, "eatenEGR"));
        assertEquals(2, forFox.func_190916_E()); // one a click, though the fox takes neither hand
    }

    // ---- upgrades ----

    @Test
    void aMetalizedSkeletalIngotActivatesAOMOnceUsingOneIngot() {
        ServerWorld world = world();
        ServerPlayerEntity kars = player(world, "kars");
        flag(kars, "isUltimateLifeForm");
        WolfEntity wolf = ownedWolf(world, kars);
        ItemStack ingots = hold(kars, ModItems.METALIZED_SKELETAL_INGOT.get(), 3);

        // Without eatenEGR the ingot is refused and the stack keeps all three.
        kars.rightClickEntity(wolf);
        assertFalse(has(wolf, "activatedAOM"));
        assertEquals(3, ingots.func_190916_E());

        flag(wolf, "eatenEGR");
        kars.rightClickEntity(wolf);
        assertTrue(has(wolf, "activatedAOM"));
        assertEquals(2, ingots.func_190916_E());
        // A second click on an already activated wolf uses nothing.
        kars.rightClickEntity(wolf);
        assertEquals(2, ingots.func_190916_E());

        ServerPlayerEntity plain = player(world, "plain");
        WolfEntity plainsWolf = ownedWolf(world, plain);
        flag(plainsWolf, "eatenEGR");
        ItemStack plainIngot = hold(plain, ModItems.METALIZED_SKELETAL_INGOT.get(), 1);
        // A plain owner cannot activate the wolf, even after eatenEGR.
        plain.rightClickEntity(plainsWolf);
        assertFalse(has(plainsWolf, "activatedAOM"));
        assertEquals(1, plainIngot.func_190916_E());
    }

    @Test
    void totemsAreStoredUpToFiveInSurvivalOrRefillACoolingFreeLife() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, "owner");
        WolfEntity wolf = buffedWolf(world, player);
        ItemStack totems = hold(player, Items.field_190929_cY, 7);
        // Six clicks with seven totems: five are stored and the sixth click is refused, leaving 2
        // in the stack.
        for (int i = 0; i < 6; ++i) {
            player.rightClickEntity(wolf);
        }
        assertEquals(5, num(wolf, "TotemCount"));
        assertEquals(2, totems.func_190916_E());

        TagHelper.entityGetOrCreate.putLong(wolf, "FreeLifeCooldown", 100);
        // With the count already at five and a cooldown running, the totem clears the cooldown
        // instead of being stored, using one more: 2 to 1.
        player.rightClickEntity(wolf);
        assertEquals(0, num(wolf, "FreeLifeCooldown"));
        assertEquals(5, num(wolf, "TotemCount"));
        assertEquals(1, totems.func_190916_E());

        player.setCreative(true);
        // In creative the cap of five does not hold and no totem is used: the count reaches 6 and
        // the stack stays at 1.
        player.rightClickEntity(wolf);
        assertEquals(6, num(wolf, "TotemCount"));
        assertEquals(1, totems.func_190916_E());
    }

    // ---- buffed pets ----

    @Test
    void aBuffedPetHealsEveryTwentyTicksAndKeepsItsFloors() {
        ServerWorld world = world();
        WolfEntity wolf = buffedWolf(world, player(world, "owner"));
        // This attribute is raised to 25 before the ticks and is still 25 after them, so the floor
        // does not pull a higher value down.
        wolf.func_110148_a(Attributes.field_233826_i_).func_111128_a(25.0D);
        wolf.func_70606_j(10.0F);

        // 40 ticks at one heal every 20 ticks give two heals of 1: 10 to 12.
        world.tick(40);

        assertEquals(12.0F, wolf.func_110143_aJ());
        assertEquals(80.0D, base(wolf, Attributes.field_233818_a_));
        assertEquals(10.0D, base(wolf, Attributes.field_233823_f_));
        assertEquals(25.0D, base(wolf, Attributes.field_233826_i_));
        assertEquals(20.0D, base(wolf, Attributes.field_233827_j_));
    }

    @Test
    void petDamageIsCappedAndScaledByBuffsAndProtection() {
        ServerWorld world = world();
        ServerPlayerEntity owner = player(world, "owner");
        WolfEntity plainWolf = ownedWolf(world, owner);
        // A plain owned wolf takes 0.95 of the damage: 10 becomes 9.5, leaving 10.5.
        plainWolf.func_70097_a(DamageSource.field_76377_j, 10.0F);
        assertEquals(20.0F - 10.0F * 0.95F, plainWolf.func_110143_aJ());

        WolfEntity wolf = buffedWolf(world, owner);
        TagHelper.entityGetOrCreate.putLong(wolf, "protectionAmount", 2);
        // The tick raises max health to its floor of 80, so the health set on the next line is not
        // clamped.
        world.tick();
        wolf.func_70606_j(80.0F);
        wolf.func_70097_a(DamageSource.field_76377_j, 40.0F);
        // With protectionAmount 2 the factors are 0.95, 0.73 and 0.5: 40 becomes 13.87, leaving
        // about 66.13.
        assertEquals(80.0F - 40.0F * 0.95F * 0.73F * 0.5F, wolf.func_110143_aJ(), 1.0E-4F);

        WolfEntity tough = buffedWolf(world, owner);
        TagHelper.entityGetOrCreate.putLong(tough, "protectionAmount", 13);
        tough.func_110148_a(Attributes.field_233818_a_).func_111128_a(200.0D);
        tough.func_70606_j(200.0F);
        // 5000 is first capped at 1024, and protection 13 leaves 2/15 of it: 1024 × 0.95 × 0.73 ×
        // 2/15 ≈ 94.69, leaving about 105.31.
        tough.func_70097_a(DamageSource.field_76377_j, 5000.0F);
        assertEquals(200.0F - 1024.0F * 0.95F * 0.73F * (1.0F - 13.0F / 15.0F), tough.func_110143_aJ(), 1.0E-3F);
    }

    @Test
    void aBuffedPetIgnoresAttacksWhileHRTRIsAboveTen() {
        ServerWorld world = world();
        WolfEntity wolf = buffedWolf(world, player(world, "owner"));
        // One tick raises max health to 80, so the 80 set next holds.
        world.tick();
        wolf.func_70606_j(80.0F);
        wolf.func_70097_a(DamageSource.field_76377_j, 10.0F);
        // Nine ticks after the 10-point hit the pet still refuses a 30-point hit and loses
        // nothing. The tenth tick ends the refusal.
        world.tick(9);
        float afterFirst = wolf.func_110143_aJ();
        assertFalse(wolf.func_70097_a(DamageSource.field_76377_j, 30.0F));
        assertEquals(afterFirst, wolf.func_110143_aJ());
        world.tick();
        float before = wolf.func_110143_aJ();
        assertTrue(wolf.func_70097_a(DamageSource.field_76377_j, 30.0F));
        assertTrue(wolf.func_110143_aJ() < before);
    }

    @Test
    void aBuffedPetsDeathBecomesAFreeLifeThenATotemRevival() {
        ServerWorld world = world();
        ServerPlayerEntity owner = player(world, "owner");
        WolfEntity wolf = buffedWolf(world, owner);
        // With no cooldown running, a 1000-point hit leaves the buffed wolf at 1 health and starts
        // a 3601-tick cooldown.
        wolf.func_70097_a(DamageSource.field_76377_j, 1000.0F);
        assertTrue(wolf.func_70089_S());
        assertEquals(1.0F, wolf.func_110143_aJ());
        assertEquals(3601, num(wolf, "FreeLifeCooldown"));

        // Eleven ticks count the cooldown down by eleven, 3601 to 3590. While it runs, another
        // lethal hit kills.
        world.tick(11);
        assertEquals(3590, num(wolf, "FreeLifeCooldown"));
        wolf.func_70097_a(DamageSource.field_76377_j, 1000.0F);
        assertTrue(wolf.isDead());

        WolfEntity saved = buffedWolf(world, owner);
        TagHelper.entityGetOrCreate.putLong(saved, "TotemCount", 2);
        TagHelper.entityGetOrCreate.putLong(saved, "FreeLifeCooldown", 500);
        // With a cooldown running but 2 totems stored, a lethal hit uses one totem: health 6,
        // absorption 8, protectionAmount 1, and the cooldown left as it was.
        saved.func_70097_a(DamageSource.field_76377_j, 1000.0F);
        assertFalse(saved.isDead());
        assertEquals(6.0F, saved.func_110143_aJ());
        assertEquals(8.0F, saved.getAbsorptionAmount());
        assertEquals(1, num(saved, "TotemCount"));
        assertEquals(1, num(saved, "protectionAmount"));
        assertEquals(3, amp(saved, Effects.field_76429_m));
        assertEquals(500, num(saved, "FreeLifeCooldown"));
    }

    // ---- status through respawn ----

    @Test
    void vampireAndUltimateLifeFormStatusSurviveDeath() {
        ServerWorld world = world();
        ServerPlayerEntity dio = player(world, "dio");
        flag(dio, "isVampire");
        dio.func_70097_a(DamageSource.field_76380_i, 1000.0F);
        // respawn(true) yields a new player entity; the flag and the vampire's base values must be
        // on that new entity.
        ServerPlayerEntity newDio = dio.respawn(true);
        assertTrue(has(newDio, "isVampire"));
        assertEquals(30.0D, base(newDio, Attributes.field_233818_a_));
        assertEquals(10.0D, base(newDio, Attributes.field_233823_f_));
        assertEquals(0.3D, base(newDio, Attributes.field_233820_c_));
        assertEquals(4.0D, base(newDio, Attributes.field_233826_i_));
        assertEquals(5.0D, base(newDio, Attributes.field_233827_j_));
        assertEquals(0, newDio.func_71024_bL().func_75116_a());

        ServerPlayerEntity kars = player(world, "kars");
        flag(kars, "isUltimateLifeForm");
        // The value set here must come back unchanged on the respawned player, 12.5, while the
        // other value is restored to 20.
        kars.func_71024_bL().func_75119_b(12.5F);
        kars.func_70097_a(DamageSource.field_76380_i, 1000.0F);
        ServerPlayerEntity newKars = kars.respawn(true);
        assertTrue(has(newKars, "isUltimateLifeForm"));
        assertEquals(60.0D, base(newKars, Attributes.field_233818_a_));
        assertEquals(62.0D, base(newKars, Attributes.field_233823_f_));
        assertEquals(0.62D, base(newKars, Attributes.field_233820_c_));
        assertEquals(20.0D, base(newKars, Attributes.field_233826_i_));
        assertEquals(20, newKars.func_71024_bL().func_75116_a());
        assertEquals(12.5F, newKars.func_71024_bL().func_75115_e());
    }

    @Test
    void aVampireUltimateLifeFormTakesTheHigherTierAndAReturnKeepsFood() {
        ServerWorld world = world();
        ServerPlayerEntity both = player(world, "both");
        flag(both, "isVampire");
        flag(both, "isUltimateLifeForm");
        both.func_71024_bL().func_75119_b(25.0F);
        // With both flags the higher tier wins, giving 60 max health rather than the vampire's 30.
        ServerPlayerEntity newBoth = both.respawn(true);
        assertTrue(has(newBoth, "isVampire"));
        assertEquals(60.0D, base(newBoth, Attributes.field_233818_a_));
        assertEquals(20, newBoth.func_71024_bL().func_75116_a());
        assertEquals(20.0F, newBoth.func_71024_bL().func_75115_e());

        ServerPlayerEntity dio = player(world, "dio");
        flag(dio, "isVampire");
        dio.func_71024_bL().func_75114_a(15);
        // respawn(false), the return case in the test's name, keeps the 15 set before it.
        assertEquals(15, dio.respawn(false).func_71024_bL().func_75116_a());
    }

    // ---- ultimate life form ----

    @Test
    void anUltimateLifeFormFliesAndKeepsItsFloorsAndBuffsUntilTheFlagGoes() {
        ServerWorld world = world();
        ServerPlayerEntity kars = player(world, "kars");
        flag(kars, "isUltimateLifeForm");
        // One tick applies the flag: flight is allowed, the floors are set, and two effects are
        // given.
        world.tick();
        assertTrue(kars.field_71075_bZ.field_75101_c);
        assertEquals(60.0D, base(kars, Attributes.field_233818_a_));
        assertEquals(62.0D, base(kars, Attributes.field_233823_f_));
        assertEquals(20.0D, base(kars, Attributes.field_233827_j_));
        assertEquals(3, amp(kars, Effects.field_76429_m));
        assertEquals(2, amp(kars, Effects.field_76424_c));

        kars.field_71075_bZ.field_75100_b = true;
        // The flag is turned off while the player is flying; the next tick takes flight away and
        // clears givenFlight.
        TagHelper.entityGetOrCreate.putBoolean(kars, "isUltimateLifeForm", false);
        world.tick();
        assertFalse(kars.field_71075_bZ.field_75101_c);
        assertFalse(kars.field_71075_bZ.field_75100_b);
        assertFalse(has(kars, "givenFlight"));

        ServerPlayerEntity creative = player(world, "creative");
        creative.setCreative(true);
        // A creative player keeps flight even though its givenFlight tag is cleared.
        flag(creative, "givenFlight");
        world.tick();
        assertTrue(creative.field_71075_bZ.field_75101_c);
        assertFalse(has(creative, "givenFlight"));
    }

    @Test
    void hittingBareHandedFeedsAnUltimateLifeFormFromAnyoneAndAVampireFromAnimals() {
        ServerWorld world = world();
        ServerPlayerEntity kars = player(world, "kars");
        flag(kars, "isUltimateLifeForm");
        kars.func_70606_j(8.0F);
        kars.func_71024_bL().func_75114_a(10);
        // A bare-handed hit on a zombie gives kars 10 health (8 to 18) and raises the second value
        // from 10 to 17.
        kars.attackTargetEntityWithCurrentItem(spawn(world, EntityType.ZOMBIE));
        assertEquals(18.0F, kars.func_110143_aJ());
        assertEquals(17, kars.func_71024_bL().func_75116_a());

        ServerPlayerEntity dio = player(world, "dio");
        flag(dio, "isVampire");
        dio.func_70606_j(8.0F);
        dio.func_71024_bL().func_75114_a(10);
        // The vampire gains nothing from a zombie, but the horse and the villager together give it
        // 6 health (8 to 14) and 6 of the second value (10 to 16).
        dio.attackTargetEntityWithCurrentItem(spawn(world, EntityType.ZOMBIE));
        assertEquals(8.0F, dio.func_110143_aJ());
        dio.attackTargetEntityWithCurrentItem(spawn(world, EntityType.HORSE));
        dio.attackTargetEntityWithCurrentItem(spawn(world, EntityType.VILLAGER));
        assertEquals(14.0F, dio.func_110143_aJ());
        assertEquals(16, dio.func_71024_bL().func_75116_a());

        hold(dio, Items.field_151028_Y, 1);
        // Holding an item stops the gain.
        dio.attackTargetEntityWithCurrentItem(spawn(world, EntityType.HORSE));
        assertEquals(14.0F, dio.func_110143_aJ());
    }

    // ---- vampire ----

    @Test
    void aBareheadedVampireInSunlightLosesItsBuffsAndBurns() {
        ServerWorld world = world();
        ServerPlayerEntity dio = player(world, "dio");
        flag(dio, "isVampire");
        // This effect, given before the tick, is gone after it.
        dio.func_195064_c(new EffectInstance(Effects.field_76428_l, 1000, 0));
        world.tick();
        assertEquals(-1, amp(dio, Effects.field_76428_l));
        assertEquals(-1, amp(dio, Effects.field_76429_m));
        assertEquals(27, amp(dio, Effects.field_76438_s));
        assertEquals(160, dio.func_223314_ad());
    }

    @Test
    void outOfTheSunAFedVampireIsBuffedAndAStarvedOneWeakened() {
        ServerWorld day = world();
        ServerPlayerEntity helmeted = player(day, "helmeted");
        flag(helmeted, "isVampire");
        // The item goes into slot 3 of the armour list.
        helmeted.field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_151028_Y));
        ServerPlayerEntity roofed = player(day, "roofed");
        flag(roofed, "isVampire");
        // This vampire stands at x 10, with stone five blocks up at (10, 5, 0).
        roofed.func_70107_b(10.0D, 0.0D, 0.0D);
        day.setBlockState(new BlockPos(10, 5, 0), Blocks.STONE.func_176223_P());
        day.tick();
        // Both vampires get the same tier: the checked value is 0, the floors are 30, 10 and 5,
        // and amplifier 1.
        for (ServerPlayerEntity dio : new ServerPlayerEntity[] {helmeted, roofed}) {
            assertEquals(0, dio.func_223314_ad());
            assertEquals(30.0D, base(dio, Attributes.field_233818_a_));
            assertEquals(10.0D, base(dio, Attributes.field_233823_f_));
            assertEquals(5.0D, base(dio, Attributes.field_233827_j_));
            assertEquals(1, amp(dio, Effects.field_76429_m));
        }

        ServerWorld night = world();
        night.setDayTime(18000L);
        ServerPlayerEntity starved = player(night, "starved");
        flag(starved, "isVampire");
        // A value of 6 at night: the bases drop from 30, 10 and 4 to 20, 2 and 0, and the effect
        // is removed.
        starved.func_71024_bL().func_75114_a(6);
        starved.func_110148_a(Attributes.field_233818_a_).func_111128_a(30.0D);
        starved.func_110148_a(Attributes.field_233823_f_).func_111128_a(10.0D);
        starved.func_110148_a(Attributes.field_233826_i_).func_111128_a(4.0D);
        starved.func_195064_c(new EffectInstance(Effects.field_76428_l, 1000, 0));
        night.tick();
        assertEquals(0, starved.func_223314_ad());
        assertEquals(20.0D, base(starved, Attributes.field_233818_a_));
        assertEquals(2.0D, base(starved, Attributes.field_233823_f_));
        assertEquals(0.0D, base(starved, Attributes.field_233826_i_));
        assertEquals(-1, amp(starved, Effects.field_76428_l));
    }

    // ---- falling ----

    @Test
    void vampiresAndUltimateLifeFormsTakeNothingFromAFall() {
        ServerWorld world = world();
        ServerPlayerEntity plain = player(world, "plain");
        ServerPlayerEntity dio = player(world, "dio");
        flag(dio, "isVampire");
        ServerPlayerEntity kars = player(world, "kars");
        flag(kars, "isUltimateLifeForm");
        for (ServerPlayerEntity player : new ServerPlayerEntity[] {plain, dio, kars}) {
            player.field_70143_R = 10.0F;
            // The same field value and the same fall call for all three. The plain player loses 7
            // health (20 to 13) and the flagged ones lose none; the field is 0 afterwards for
            // every player.
            player.onLivingFall(10.0F, 1.0F);
            assertEquals(0.0F, player.field_70143_R);
        }
        assertEquals(13.0F, plain.func_110143_aJ());
        assertEquals(20.0F, dio.func_110143_aJ());
        assertEquals(20.0F, kars.func_110143_aJ());
    }

    // ---- drops ----

    @Test
    void aWolfOrVillagerKilledByAPlayerDropsABloodDroplet() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, "hunter");
        for (EntityType<? extends LivingEntity> type : new EntityType[] {EntityType.WOLF, EntityType.VILLAGER}) {
            LivingEntity prey = spawn(world, type);
            // At 0.1 health any hit is lethal.
            prey.func_70606_j(0.1F);
            player.attackTargetEntityWithCurrentItem(prey);
            assertTrue(prey.isDead());
        }
        assertEquals(2, droppedItems(world).size());
        for (Item item : droppedItems(world)) {
            assertSame(ModItems.BLOOD_DROPLET.get(), item);
        }

        WolfEntity fallen = spawn(world, EntityType.WOLF);
        // A wolf killed by a non-player source adds no droplet, so the count stays at 2.
        fallen.func_70097_a(DamageSource.field_76377_j, 100.0F);
        assertTrue(fallen.isDead());
        assertEquals(2, droppedItems(world).size());

        ServerWorld noLoot = world();
        // With this game rule off, neither the player's wolf kill nor the zombie kill leaves any
        // item.
        noLoot.func_82736_K().setBoolean(GameRules.field_223602_e, false);
        ServerPlayerEntity other = player(noLoot, "hunter");
        WolfEntity wolf = spawn(noLoot, EntityType.WOLF);
        wolf.func_70606_j(0.1F);
        other.attackTargetEntityWithCurrentItem(wolf);
        ZombieEntity zombie = spawn(noLoot, EntityType.ZOMBIE);
        zombie.func_70097_a(DamageSource.func_76365_a(other), 100.0F);
        assertTrue(wolf.isDead() && zombie.isDead());
        assertTrue(droppedItems(noLoot).isEmpty());
    }

    @Test
    void aZombieDropsAtMostOneOfEachAndTheAjaMaskExcludesTheOthers() {
        // Drops are random, so 30 new worlds sample them. Each drop must be one of four items,
        // each at most once, and the mask with redstone rules out the other two.
        for (int i = 0; i < 30; ++i) {
            ServerWorld world = world();
            ZombieEntity zombie = spawn(world, EntityType.ZOMBIE);
            zombie.func_70097_a(DamageSource.func_76365_a(player(world, "hunter")), 100.0F);
            List<Item> drops = droppedItems(world);
            for (Item item : drops) {
                assertTrue(item == ModItems.ROKAKAKA.get() || item == ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get()
                        || item == ModItems.STONE_MASK.get() || item == ModItems.FLAWLESS_AJA.get(), item.toString());
                assertEquals(drops.indexOf(item), drops.lastIndexOf(item));
            }
            if (drops.contains(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get())) {
                assertFalse(drops.contains(ModItems.STONE_MASK.get()) || drops.contains(ModItems.FLAWLESS_AJA.get()));
            }
        }
    }

    // ---- the ring power source ----

    @Test
    void holdingTheRingPowerSourceAPlayerIsNotHurt() {
        ServerWorld world = world();
        ServerPlayerEntity player = player(world, "bearer");
        hold(player, ModItems.RING_POWER_SOURCE.get(), 1);
        // The call returns false, and health stays at 20.
        assertFalse(player.func_70097_a(DamageSource.field_76377_j, 5.0F));
        assertEquals(20.0F, player.func_110143_aJ());
    }
}
