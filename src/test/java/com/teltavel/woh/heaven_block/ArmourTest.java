/*
 * After ExampleHost.load() has run once, each test builds a server world and player with player(),
 * puts stacks feet-first into the armour slots with wear(), and advances that player's world with
 * tick(). Worn armour applies its bonuses during those updates. set() makes new stacks on every
 * call, so no test shares items with another. The other helpers read the results back: health lost
 * to one hit, effect amplifiers, reach, enchantment levels, status messages, and commands the
 * server ran.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.init.ModTabs;
import com.teltavel.woh.heaven_block.util.TagHelper;
import host.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Hebium, Metalized Skeletal and Witherized Diamond armour sets, worn in the armour slots. */
class ArmourTest {
    /**
     * Counts players made across the whole class so each gets a distinct name. The pre-increment
     * makes the first name "wearer-1".
     */
    private static int players;

    @BeforeAll
    static void load() {
        // Every test looks up items, sounds and tabs through the registry holders, so this runs
        // once before any of them.
        ExampleHost.load();
    }

    /** A survival player with its own name in a fresh server world, with the given max health and health. */
    private static ServerPlayerEntity player(float max, float health) {
        // Each player gets a world of its own, so ticking one player's world advances nothing
        // another call made.
        ServerWorld world = new ServerWorld(new MinecraftServer());
        ServerPlayerEntity player = new ServerPlayerEntity(world, "wearer-" + ++players);
        player.func_70107_b(0.5D, 64.0D, 0.5D);
        world.func_217376_c(player);
        player.func_110148_a(Attributes.field_233818_a_).func_111128_a(max);
        player.func_70606_j(health);
        return player;
    }

    /** Puts the stacks in the armour slots, feet first (null leaves a slot empty). */
    private static ServerPlayerEntity wear(ServerPlayerEntity player, ItemStack... feetToHead) {
        // Index 0 is the feet and index 3 the head. Passing fewer than four stacks leaves the
        // higher slots as they were.
        for (int i = 0; i < feetToHead.length; i++) {
            // A null argument is stored as ItemStack.field_190927_a, which is how the tests put an
            // empty stack into a slot.
            player.field_71071_by.field_70460_b.set(i, feetToHead[i] == null ? ItemStack.field_190927_a : feetToHead[i]);
        }
        return player;
    }

    private static ItemStack[] set(String name, boolean maximumOutput) {
        // Any name other than "hebium" or "skeletal" selects the Witherized Diamond pieces. Each
        // array runs boots, leggings, chestplate, helmet, matching the feet-to-head order that
        // wear() expects.
        Item[] items = name.equals("hebium")
                ? new Item[]{ModItems.HEBIUM_BOOTS.get(), ModItems.HEBIUM_LEGGINGS.get(), ModItems.HEBIUM_CHESTPLATE.get(), ModItems.HEBIUM_HELMET.get()}
                : name.equals("skeletal")
                ? new Item[]{ModItems.METALIZED_SKELETAL_BOOTS.get(), ModItems.METALIZED_SKELETAL_LEGGINGS.get(),
                        ModItems.METALIZED_SKELETAL_CHESTPLATE.get(), ModItems.METALIZED_SKELETAL_HELMET.get()}
                : new Item[]{ModItems.WITHERIZED_DIAMOND_BOOTS.get(), ModItems.WITHERIZED_DIAMOND_LEGGINGS.get(),
                        ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get(), ModItems.WITHERIZED_DIAMOND_HELMET.get()};
        ItemStack[] stacks = new ItemStack[4];
        for (int i = 0; i < 4; i++) {
            stacks[i] = new ItemStack(items[i]);
            if (maximumOutput) {
                // Sets the boolean tag "maximumOutput" on every piece. The Witherized damage test
                // and the tab test look for this flag.
                stacks[i].func_196082_o().func_74757_a("maximumOutput", true);
            }
        }
        return stacks;
    }

    private static void tick(PlayerEntity player, int ticks) {
        // Advances the whole world the player is in. Because player() gives each player its own
        // world, this steps only that player and whatever the test added there.
        player.field_70170_p.tick(ticks);
    }

    /** The health a fresh player (max and health as given) wearing the stacks loses from one hit of the source. */
    private static float lost(float max, DamageSource source, float amount, ItemStack... feetToHead) {
        // Health starts at max, so the loss is exactly max minus what remains. Callers pass a
        // large max, such as 1000, so the hit cannot kill; a kill would cap the measured loss at
        // the starting health.
        ServerPlayerEntity player = wear(player(max, max), feetToHead);
        player.func_70097_a(source, amount);
        return max - player.func_110143_aJ();
    }

    private static int amplifier(PlayerEntity player, Effect effect) {
        EffectInstance instance = player.func_70660_b(effect);
        // Returns -1 for an absent effect so that amplifier 0, a present level-1 effect, is not
        // mistaken for none.
        return instance == null ? -1 : instance.func_76458_c();
    }

    private static double reach(PlayerEntity player) {
        return player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111125_b();
    }

    private static int level(Enchantment enchantment, ItemStack stack) {
        return EnchantmentHelper.func_77506_a(enchantment, stack);
    }

    private static boolean said(PlayerEntity player, String text) {
        for (PlayerEntity.StatusMessage message : player.getStatusMessages()) {
            // Requires an exact match of the whole message text, not a substring.
            if (message.message.getString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    private static long commands(World world, String part) {
        // Counts matches rather than only checking for one, so tests can assert that a command ran
        // exactly once. The match is a substring test against each command's toString().
        return world.func_73046_m().func_195571_aL().getExecutedCommands().stream().filter(c -> c.toString().contains(part)).count();
    }

    // ---- Hebium ----

    @Test
    void hebiumPiecesKeepTheirEnchantmentsAndGiveTheirBonusUntilTakenOff() {
        // Max 10 with health 6 makes the chestplate's raise to 20 and its refill both visible.
        ServerPlayerEntity player = player(10.0F, 6.0F);
        ItemStack[] hebium = set("hebium", false);
        hebium[3].func_77966_a(Enchantments.field_180310_c, 4);
        hebium[3].func_77966_a(Enchantments.field_185298_f, 5);
        hebium[3].func_77966_a(Enchantments.field_190941_k, 1);
        wear(player, null, hebium[1], hebium[2], hebium[3]);
        // Seeds the state the armour must undo or override: a harmful effect, a level-1
        // field_76424_c that the leggings replace, food at 5 and air at 40.
        player.func_195064_c(new EffectInstance(Effects.field_76421_d, 400, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 400, 0));
        player.func_71024_bL().func_75114_a(5);
        player.func_70050_g(40);

        // Three pieces: a hit lands as usual, and wear leaves the pieces at zero damage.
        assertTrue(player.func_70097_a(DamageSource.LIGHTNING_BOLT, 2.0F));
        assertTrue(player.func_110143_aJ() < 6.0F);
        assertEquals(0, hebium[2].func_77952_i());

        tick(player, 1); // the pieces are seen; their bonus starts on the next living update
        // The levels are read after one update. The helmet's level-4 field_180310_c now reads 10,
        // its level-5 field_185298_f is lowered to 3, and its field_190941_k reads 0. Its
        // field_185299_g was never added but reads 10.
        assertEquals(10, level(Enchantments.field_180310_c, hebium[3]));
        assertEquals(10, level(Enchantments.field_185299_g, hebium[3]));
        assertEquals(3, level(Enchantments.field_185298_f, hebium[3]));
        assertEquals(0, level(Enchantments.field_190941_k, hebium[3]));
        assertEquals(10, level(Enchantments.field_92091_k, hebium[1]));
        assertTrue(hebium[2].func_196082_o().func_74767_n("Unbreakable"));
        assertNull(player.func_70660_b(Effects.field_76439_r));

        // Three more updates, so the effects listed below have all had an update in which to
        // apply.
        tick(player, 3);
        // helmet: night vision refreshed each update, air 300
        assertEquals(617, player.func_70660_b(Effects.field_76439_r).getDuration());
        assertEquals(300, player.func_70086_ai());
        // chestplate: harmful effects cleared, infinite absorption, max health raised to 20, full health and food
        assertNull(player.func_70660_b(Effects.field_76421_d));
        assertEquals(Float.POSITIVE_INFINITY, player.getAbsorptionAmount());
        assertEquals(20.0F, player.func_110143_aJ());
        assertEquals(20, player.func_71024_bL().func_75116_a());
        assertEquals(20.0F, player.func_71024_bL().func_75115_e());
        // leggings: their effects, the higher amplifier replacing the chestplate's and the earlier speed
        assertEquals(2, amplifier(player, Effects.field_76424_c));
        assertEquals(256, amplifier(player, Effects.field_76428_l));
        assertEquals(100, amplifier(player, Effects.field_76429_m));
        assertEquals(1, amplifier(player, Effects.field_76422_e));

        // Boots go on and the leggings slot is emptied in one step, so both changes show after the
        // next two updates.
        wear(player, hebium[0], ItemStack.field_190927_a, hebium[2], hebium[3]);
        tick(player, 2);
        // leggings off: their effects go (speed and haste), boots on: fly speed and reach 11
        assertNull(player.func_70660_b(Effects.field_76424_c));
        assertNull(player.func_70660_b(Effects.field_76422_e));
        assertEquals(0.2618034F, player.field_71075_bZ.getFlySpeed());
        assertEquals(11.0D, reach(player));
        assertEquals(10, level(Enchantments.field_180310_c, hebium[0]));
        assertEquals(2, level(Enchantments.field_185301_j, hebium[0]));

        // With every slot empty, one update restores the defaults: no night vision, zero
        // absorption, fly speed 0.05, reach 5 and no flight.
        wear(player, null, null, null, null);
        tick(player, 1);
        assertNull(player.func_70660_b(Effects.field_76439_r));
        assertEquals(0.0F, player.getAbsorptionAmount());
        assertEquals(0.05F, player.field_71075_bZ.getFlySpeed());
        assertEquals(5.0D, reach(player));
        assertFalse(player.field_71075_bZ.field_75101_c);
    }

    @Test
    void fullHebiumSetCancelsHitsAndDeathLetsFlyAndSignsOncePerPuttingOn() {
        ServerPlayerEntity player = wear(player(20.0F, 20.0F), set("hebium", false));
        tick(player, 3);
        assertTrue(player.field_71075_bZ.field_75101_c);
        // The full set leaves field_70172_ad at 40. Zeroing it means the refusal of the following
        // 1000-point hit comes from the set alone.
        assertEquals(40, player.field_70172_ad);
        player.field_70172_ad = 0;
        player.func_70606_j(15.0F);
        assertFalse(player.func_70097_a(DamageSource.field_76380_i, 1000.0F));
        // The refused hit still leaves health at 20, up from the 15 set just before it.
        assertEquals(20.0F, player.func_110143_aJ());
        // Health is forced to 0 and the death call made directly; the set keeps the player alive
        // and restores health to 20.
        player.func_70606_j(0.0F);
        player.func_70645_a(DamageSource.field_76380_i);
        assertFalse(player.isDead());
        assertEquals(20.0F, player.func_110143_aJ());

        // Taking off the helmet for two updates removes flight. Putting it back counts as a second
        // putting-on, so the sign sound appears twice in total: once per putting-on.
        ItemStack helmet = player.field_71071_by.field_70460_b.get(3);
        player.field_71071_by.field_70460_b.set(3, ItemStack.field_190927_a);
        tick(player, 2);
        assertFalse(player.field_71075_bZ.field_75101_c);
        player.field_71071_by.field_70460_b.set(3, helmet);
        tick(player, 2);
        long signs = player.field_70170_p.getSounds().stream().filter(s -> s.sound == ModSounds.BOSS_SIGN_SFX.get()).count();
        assertEquals(2, signs);
        wear(player, null, null, null, null);
        tick(player, 1); // leaves the handler's player lists as they were

        // A creative player keeps flight when a piece comes off.
        ServerPlayerEntity creative = wear(player(20.0F, 20.0F), set("hebium", false));
        // Creative mode is set before the first update, so the set is seen on a creative player
        // from the start.
        creative.setCreative(true);
        tick(creative, 2);
        wear(creative, null, null, null, null);
        tick(creative, 1);
        assertTrue(creative.field_71075_bZ.field_75101_c);
        assertEquals(0.05F, creative.field_71075_bZ.getFlySpeed());
    }

    // ---- Metalized Skeletal ----

    @Test
    void skeletalPiecesAndFullSetScaleDamage() {
        ItemStack[] two = set("skeletal", false);
        // Only the boots and helmet are worn. Each piece multiplies damage by 0.9, so a 10-point
        // hit costs 10 × 0.81 = 8.1.
        two[1] = two[2] = null;
        assertEquals(10.0F * 0.9F * 0.9F, lost(20.0F, DamageSource.field_76377_j, 10.0F, two), 1e-4F);
        // full set: x0.9^4 x0.8, then from 10 up to 100 floored to tens
        assertEquals(12.0F * 0.6561F * 0.8F, lost(1000.0F, DamageSource.field_76377_j, 12.0F, set("skeletal", false)), 1e-3F);
        // 20 × 0.6561 × 0.8 = 10.4976, which lies between 10 and 100 and is floored to 10.
        assertEquals(10.0F, lost(1000.0F, DamageSource.field_76377_j, 20.0F, set("skeletal", false)));
        // 190 × 0.52488 = 99.7272, floored to 90.
        assertEquals(90.0F, lost(1000.0F, DamageSource.field_76377_j, 190.0F, set("skeletal", false)));
        // 200 × 0.52488 = 104.976 is above 100, so no flooring applies and about 104.98 is lost.
        assertEquals(200.0F * 0.6561F * 0.8F, lost(1000.0F, DamageSource.field_76377_j, 200.0F, set("skeletal", false)), 1e-2F);
    }

    @Test
    void fullSkeletalSetHealsAndFeeds() {
        // Half health, food 10 and saturation 2. Over 200 updates the set adds 5 health, 1 food
        // and 1 saturation.
        ServerPlayerEntity player = wear(player(20.0F, 10.0F), set("skeletal", false));
        player.func_71024_bL().func_75114_a(10);
        player.func_71024_bL().func_75119_b(2.0F);
        tick(player, 200);
        assertEquals(15.0F, player.func_110143_aJ());
        assertEquals(11, player.func_71024_bL().func_75116_a());
        assertEquals(3.0F, player.func_71024_bL().func_75115_e());
    }

    @Test
    void skeletalSetSavesOnlyAPlayerHitFromFullHealth() {
        // Only a max-20 player at full health is left at 1 health. The same hit kills a max-20
        // player at 18 health, and a max-19 player at full health.
        ServerPlayerEntity full = wear(player(20.0F, 20.0F), set("skeletal", false));
        full.func_70097_a(DamageSource.field_76377_j, 100.0F);
        assertFalse(full.isDead());
        assertEquals(1.0F, full.func_110143_aJ());

        ServerPlayerEntity hurt = wear(player(20.0F, 18.0F), set("skeletal", false));
        hurt.func_70097_a(DamageSource.field_76377_j, 100.0F);
        assertTrue(hurt.isDead());

        ServerPlayerEntity low = wear(player(19.0F, 19.0F), set("skeletal", false));
        low.func_70097_a(DamageSource.field_76377_j, 100.0F);
        assertTrue(low.isDead());
    }

    // ---- Witherized Diamond ----

    @Test
    void witherizedPiecesAndSetsScaleDamage() {
        // out-of-world damage: no armour, no protection, and no dodge of a plain set
        DamageSource source = DamageSource.field_76380_i;
        ItemStack[] partial = set("witherized", false);
        partial[0].func_196082_o().func_74757_a("maximumOutput", true);
        partial[2] = null;
        // Boots with maximumOutput give 0.63 and the plain leggings and helmet give 0.7 each, with
        // no chestplate: 10 × 0.63 × 0.49 = 3.087.
        assertEquals(10.0F * 0.63F * 0.7F * 0.7F, lost(100.0F, source, 10.0F, partial), 1e-4F);
        // A plain full set gives 0.7^4 = 0.2401, then × 0.5, so a 100-point hit costs 12.005.
        assertEquals(100.0F * 0.2401F * 0.5F, lost(100.0F, source, 100.0F, set("witherized", false)), 1e-3F);
        // A full maximumOutput set: x0.63^4 x0.5 x0.2, capped at 1337, then floored; its dodge may cancel the hit.
        float[][] cases = {{100.0F, 100.0F * 0.15752961F * 0.1F}, {2857.0F, 40.0F}, {9522.0F, 100.0F}, {1.0E6F, 1337.0F}};
        for (float[] c : cases) {
            float lost = lost(5000.0F, source, c[0], set("witherized", true));
            // A loss of exactly 0 passes as well, because the set's dodge can cancel the whole
            // hit.
            assertTrue(lost == 0.0F || Math.abs(lost - c[1]) < 1e-3F, c[0] + " took " + lost);
        }
    }

    @Test
    void witherizedSetIgnoresAttacksForAWhileAfterAHit() {
        // Max health 100, so the 10-point hits cannot kill and the test only checks whether each
        // hit lands.
        ServerPlayerEntity player = wear(player(100.0F, 100.0F), set("witherized", false));
        assertTrue(player.func_70097_a(DamageSource.field_76380_i, 10.0F));
        float health = player.func_110143_aJ();
        player.field_70172_ad = 0;
        // With field_70172_ad cleared, any refusal of this second hit comes from the set, and
        // health stays where the first hit left it.
        assertFalse(player.func_70097_a(DamageSource.field_76380_i, 50.0F));
        assertEquals(health, player.func_110143_aJ());
        // After 19 updates the tag "hRTR" reads 0 and a new hit lands again.
        tick(player, 19);
        assertEquals(0, TagHelper.entityGetOrCreate.getInt(player, "hRTR"));
        player.field_70172_ad = 0;
        assertTrue(player.func_70097_a(DamageSource.field_76380_i, 10.0F));
    }

    @Test
    void witherizedPiecesRaiseEnchantmentsInTheirWindow() {
        ServerPlayerEntity player = player(20.0F, 20.0F);
        ItemStack[] stacks = set("witherized", false);
        // Only the chestplate is worn. Over one update field_180310_c goes from 5 to 7 and
        // field_92091_k from 3 to 7, field_185307_s goes from 3 to 10, and field_77329_d stays at
        // 3.
        stacks[2].func_77966_a(Enchantments.field_180310_c, 5);
        stacks[2].func_77966_a(Enchantments.field_77329_d, 3);
        stacks[2].func_77966_a(Enchantments.field_185307_s, 3);
        stacks[2].func_77966_a(Enchantments.field_92091_k, 3);
        wear(player, null, null, stacks[2], null);
        tick(player, 1);
        assertEquals(7, level(Enchantments.field_180310_c, stacks[2]));
        assertEquals(3, level(Enchantments.field_77329_d, stacks[2]));
        assertEquals(10, level(Enchantments.field_185307_s, stacks[2]));
        assertEquals(7, level(Enchantments.field_92091_k, stacks[2]));
    }

    @Test
    void witherizedDeathSaveFromHighHealthThenNullifyOncePerCooldown() {
        // The hit came from high enough: left at 1 health, the nullify untouched.
        ServerPlayerEntity high = wear(player(40.0F, 40.0F), set("witherized", false));
        // A max-40 player at full health survives at 1 health, and "canceledTheDeath" stays false,
        // so this save is separate from the nullify.
        high.func_70097_a(DamageSource.field_76380_i, 1000.0F);
        assertFalse(high.isDead());
        assertEquals(1.0F, high.func_110143_aJ());
        assertFalse(TagHelper.entityGetOrCreate.getBoolean(high, "canceledTheDeath"));

        // From low health (at max 20, not above 11) the nullify saves once (35% of max, or rarely full health) ...
        ServerPlayerEntity low = wear(player(20.0F, 8.0F), set("witherized", false));
        low.field_70170_p.func_82736_K().setBoolean(GameRules.KEEP_INVENTORY, true);
        low.func_195064_c(new EffectInstance(Effects.field_76424_c, 400, 0));
        low.func_70097_a(DamageSource.field_76380_i, 1000.0F);
        assertFalse(low.isDead());
        assertTrue(low.func_110143_aJ() == 7.0F || low.func_110143_aJ() == 20.0F, "health " + low.func_110143_aJ());
        assertNull(low.func_70660_b(Effects.field_76424_c));
        assertTrue(said(low, "Death Nullify On Cooldown"));
        assertEquals(1, commands(low.field_70170_p, "item.totem.use"));
        assertEquals(1, ((ServerWorld) low.field_70170_p).getParticles().size());
        assertTrue(TagHelper.entityGetOrCreate.getBoolean(low, "canceledTheDeath"));

        // ... and while it recharges a lethal hit kills; the respawned wearer is told it is reset.
        tick(low, 30);
        low.func_70606_j(5.0F);
        low.func_70097_a(DamageSource.field_76380_i, 1000.0F);
        assertTrue(low.isDead());
        // The respawned player is checked for both the reset message and the cleared flag.
        ServerPlayerEntity respawned = low.respawn(true);
        assertTrue(said(respawned, "Death Cancellation Reset"));
        assertFalse(TagHelper.entityGetOrCreate.getBoolean(respawned, "canceledTheDeath"));
    }

    @Test
    void witherizedNullifyRechargesAfterItsCooldown() {
        ServerPlayerEntity player = wear(player(20.0F, 20.0F), set("witherized", false));
        // Setting the flag directly starts the cooldown without a death.
        TagHelper.entityGetOrCreate.putBoolean(player, "canceledTheDeath", true);
        // After 3599 updates the flag is still set; the 3600th clears it, sends the ready message
        // and runs the sound command once.
        tick(player, 3599);
        assertTrue(TagHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath"));
        tick(player, 1);
        assertFalse(TagHelper.entityGetOrCreate.getBoolean(player, "canceledTheDeath"));
        assertTrue(said(player, "Death Nullify Ready"));
        assertEquals(1, commands(player.field_70170_p, "entity.arrow.hit_player"));
    }

    @Test
    void witherizedTabHoldsAPlainAndAMaximumOutputStack() {
        NonNullList<ItemStack> items = new NonNullList<>();
        ModTabs.HEAVENLY_REALM.fill(items);
        List<ItemStack> helmets = new ArrayList<>();
        for (ItemStack stack : items) {
            if (stack.func_77973_b() == ModItems.WITHERIZED_DIAMOND_HELMET.get()) {
                helmets.add(stack);
            }
        }
        // The tab holds exactly two Witherized helmets: the plain one first, then the one with
        // maximumOutput set. Only the second shows the maximum-output tooltip key.
        assertEquals(2, helmets.size());
        assertFalse(helmets.get(0).func_196082_o().func_74767_n("maximumOutput"));
        assertTrue(helmets.get(1).func_196082_o().func_74767_n("maximumOutput"));
        assertFalse(tooltip(helmets.get(0)).contains("tip.heaven_block.maximum_output"));
        assertTrue(tooltip(helmets.get(1)).contains("tip.heaven_block.maximum_output"));
    }

    @Test
    void eachArmourPieceNamesALayerTextureOnTheClassPath() {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // Only armour items in the heaven_block namespace are checked.
            if (item instanceof ArmorItem && "heaven_block".equals(item.getRegistryName().func_110624_b())) {
                ArmorItem armour = (ArmorItem) item;
                ResourceLocation texture = new ResourceLocation(
                        armour.getArmorTexture(new ItemStack(armour), null, armour.getEquipmentSlot(), null));
                // Each texture location from getArmorTexture is turned into the path
                // "assets/<namespace>/<path>", and that path must resolve through the test's class
                // loader.
                assertNotNull(getClass().getClassLoader().getResource(
                        "assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()), item + " " + texture);
            }
        }
    }

    /**
     * Collects only the translation keys of the tooltip lines built with a null world and the
     * NORMAL flag. Lines of any other component type are skipped.
     */
    private static List<String> tooltip(ItemStack stack) {
        List<String> keys = new ArrayList<>();
        for (ITextComponent line : stack.func_82840_a(null, ITooltipFlag.TooltipFlags.NORMAL)) {
            if (line instanceof TranslationTextComponent) {
                keys.add(((TranslationTextComponent) line).getKey());
            }
        }
        return keys;
    }
}
