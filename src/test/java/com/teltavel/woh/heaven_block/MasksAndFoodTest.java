/*
 * Drives the mod's masks, Rokakaka fruits, armour gift and netherite set through players in fresh
 * server worlds. After each use it checks flags, health, food, attributes, effects, armour slots
 * and the stacks left in hand. player() places a survival player, sets its maximum health and
 * health, and writes boolean flags through TagHelper, and flag() reads those flags back. buff()
 * raises the reset attributes, adds an effect and fills food so a later use can be seen to undo
 * them. use() and useStoneMask() hold and use items, while eat() also needs a world tick after the
 * use to finish eating.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.TagHelper;
import host.ExampleHost;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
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
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Masks, Rokakaka fruits, the armour gift and the full set of netherite, used through the host's actions. */
class MasksAndFoodTest {
    /**
     * The masks and Rokakaka set the first attribute to 1 and the rest to 0. The tests therefore
     * check index 0 on its own and loop over the rest from index 1.
     */
    private static final Attribute[] RESET = {Attributes.field_233823_f_, Attributes.field_233826_i_,
            Attributes.field_233827_j_, Attributes.field_233820_c_};

    @BeforeAll
    static void load() {
        // Loads the mod once so every item used below is present in the registries.
        ExampleHost.load();
    }

    /** A survival player in a fresh server world, standing at y 64 under open sky at noon, with the given health. */
    private static PlayerEntity player(float health, String... flags) {
        ServerWorld world = new ServerWorld(new MinecraftServer());
        PlayerEntity player = new PlayerEntity(world, "p");
        player.func_70107_b(0.5D, 64.0D, 0.5D);
        world.func_217376_c(player);
        // Maximum health is raised to at least 20 before health is set, so a request of 40 or 60
        // is not clamped. For example, player(60) gets a maximum of 60, while player(19) keeps a
        // maximum of 20.
        player.func_110148_a(Attributes.field_233818_a_).func_111128_a(Math.max(20.0F, health));
        player.func_70606_j(health);
        for (String flag : flags) {
            // Flags go through the helper's get-or-create tag, so a player given no flags reads
            // false for every name.
            TagHelper.entityGetOrCreate.putBoolean(player, flag, true);
        }
        return player;
    }

    private static boolean flag(PlayerEntity player, String name) {
        return TagHelper.entityGetOrCreate.getBoolean(player, name);
    }

    private static double base(PlayerEntity player, Attribute attribute) {
        return player.func_110148_a(attribute).func_111125_b();
    }

    private static ActionResultType use(PlayerEntity player, Item item, int count) {
        // Replaces whatever the main hand held, so each call starts from a new stack of the given
        // count.
        player.setHeldItem(Hand.MAIN_HAND, new ItemStack(item, count));
        return player.useItem(Hand.MAIN_HAND);
    }

    /** Raises the attributes a mask resets, adds an effect and fills food, so the use can be seen to undo them. */
    private static void buff(PlayerEntity player) {
        for (Attribute attribute : RESET) {
            // A base of 7 differs from both reset values, 1 and 0, so a reset can be seen.
            player.func_110148_a(attribute).func_111128_a(7.0D);
        }
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 1));
        // Food at 15 and saturation at 5 are both non-zero, so a drain to 0 shows.
        player.func_71024_bL().func_75114_a(15);
        player.func_71024_bL().func_75119_b(5.0F);
    }

    /** Uses a stone mask with n blood droplets in the offhand. */
    private static PlayerEntity useStoneMask(PlayerEntity player, int droplets) {
        // The blood goes in the offhand. A count of 0 makes an empty stack, which is the no-blood
        // case.
        player.setHeldItem(Hand.OFF_HAND, new ItemStack(ModItems.BLOOD_DROPLET.get(), droplets));
        // Every stone mask use in these tests must report SUCCESS, even the bare case with no
        // blood.
        assertEquals(ActionResultType.SUCCESS, use(player, ModItems.STONE_MASK.get(), 1));
        return player;
    }

    /** Eats the held food: the use starts, and the world's tick finishes it. */
    private static void eat(PlayerEntity player, Item food, int count) {
        // CONSUME shows that eating has started; the tick on the player's own world then completes
        // it.
        assertEquals(ActionResultType.CONSUME, use(player, food, count));
        player.field_70170_p.tick();
    }

    // ---- stone mask ----

    @Test
    void stoneMaskWithBloodTurnsAHealthyPlayerIntoAVampire() {
        PlayerEntity player = player(20.0F);
        buff(player);
        // With two droplets, one is spent and one stays in the offhand, as the offhand check below
        // expects.
        useStoneMask(player, 2);
        assertTrue(flag(player, "isVampire"));
        // Health falls from 20 to 11, the same loss of 9 a vampire takes in the nineteen-health
        // case.
        assertEquals(11.0F, player.func_110143_aJ());
        // The effect added by buff is gone, leaving no effects at all.
        assertTrue(player.func_70651_bq().isEmpty());
        assertEquals(1.0D, base(player, Attributes.field_233823_f_));
        for (int i = 1; i < RESET.length; i++) {
            assertEquals(0.0D, base(player, RESET[i]));
        }
        // Food that buff filled to 15 is drained to 0.
        assertEquals(0, player.func_71024_bL().func_75116_a());
        assertEquals(1, player.func_184592_cb().func_190916_E());
        assertEquals(1, player.func_184614_ca().func_190916_E());
    }

    @Test
    void stoneMaskDamageFollowsTheFlagsAtNineteenHealth() {
        // At 19 health, a plain human falls to 0 and uses up its single droplet. A vampire falls
        // by 9 to 10, and an ultimate life form loses only 1, to 18, without becoming a vampire.
        PlayerEntity human = useStoneMask(player(19.0F), 1);
        assertFalse(flag(human, "isVampire"));
        assertEquals(0.0F, human.func_110143_aJ());
        assertEquals(0, human.func_71024_bL().func_75116_a());
        assertTrue(human.func_184592_cb().func_190926_b());

        PlayerEntity vampire = useStoneMask(player(19.0F, "isVampire"), 1);
        assertEquals(10.0F, vampire.func_110143_aJ());
        assertEquals(0, vampire.func_71024_bL().func_75116_a());

        PlayerEntity ultimate = useStoneMask(player(19.0F, "isUltimateLifeForm"), 1);
        assertFalse(flag(ultimate, "isVampire"));
        assertEquals(18.0F, ultimate.func_110143_aJ());
        assertEquals(0, ultimate.func_71024_bL().func_75116_a());

        // both flags: the food is kept
        PlayerEntity both = useStoneMask(player(19.0F, "isVampire", "isUltimateLifeForm"), 1);
        assertEquals(18.0F, both.func_110143_aJ());
        // This player was never buffed, so its food starts at 20. It stays at 20 only with both
        // flags, while each single-flag case above ends at 0.
        assertEquals(20, both.func_71024_bL().func_75116_a());
    }

    @Test
    void stoneMaskKeepsTheDropletInCreativeAndOnlySwingsWithoutOne() {
        PlayerEntity creative = player(20.0F);
        // In creative the player still becomes a vampire and loses 9 health, but the offhand still
        // holds 1 droplet.
        creative.setCreative(true);
        useStoneMask(creative, 1);
        assertTrue(flag(creative, "isVampire"));
        assertEquals(11.0F, creative.func_110143_aJ());
        assertEquals(1, creative.func_184592_cb().func_190916_E());

        PlayerEntity bare = player(20.0F);
        buff(bare);
        // With no droplet nothing changes: health 20, food 15 and the attribute base of 7 all
        // stay. The only sign of the use is a swing of the main hand.
        useStoneMask(bare, 0);
        assertFalse(flag(bare, "isVampire"));
        assertEquals(20.0F, bare.func_110143_aJ());
        assertEquals(15, bare.func_71024_bL().func_75116_a());
        assertEquals(7.0D, base(bare, Attributes.field_233823_f_));
        assertTrue(bare.field_82175_bq);
        assertEquals(Hand.MAIN_HAND, bare.field_184622_au);
    }

    // ---- stone mask with Redstone of Aja ----

    @Test
    void ajaMaskInTheSunTurnsAVampireIntoAnUltimateLifeForm() {
        // A maximum of 40 lets the vampire survive the hit in the sun: 40 minus 19 leaves 21, and
        // the upgrade follows.
        PlayerEntity player = player(40.0F, "isVampire");
        buff(player);
        assertEquals(ActionResultType.SUCCESS, use(player, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), 1));
        assertTrue(flag(player, "isUltimateLifeForm"));
        assertEquals(21.0F, player.func_110143_aJ());
        assertTrue(player.func_70651_bq().isEmpty());
        assertEquals(1.0D, base(player, Attributes.field_233823_f_));
        assertEquals(0.0D, base(player, Attributes.field_233826_i_));
    }

    @Test
    void ajaMaskHitsForFortyWithoutTheSunOrTheVampire() {
        // Without the vampire flag the hit is 40, so health falls from 60 to 20 and no flag is
        // set.
        PlayerEntity human = player(60.0F);
        use(human, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), 1);
        assertEquals(20.0F, human.func_110143_aJ());
        assertFalse(flag(human, "isUltimateLifeForm"));

        // Three vampires each lack one sun condition: a later time of day, a stone block at y 70
        // above the player standing at y 64, or an item in armour slot 3.
        PlayerEntity night = player(60.0F, "isVampire");
        night.field_70170_p.setDayTime(18000L);
        PlayerEntity roofed = player(60.0F, "isVampire");
        roofed.field_70170_p.setBlockState(new BlockPos(0, 70, 0), Blocks.STONE.func_176223_P());
        PlayerEntity helmeted = player(60.0F, "isVampire");
        helmeted.field_71071_by.field_70460_b.set(3, new ItemStack(Items.field_234763_ls_));
        for (PlayerEntity vampire : new PlayerEntity[] {night, roofed, helmeted}) {
            use(vampire, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), 1);
            // Each of these takes the full 40, falling from 60 to 20, and is not upgraded.
            assertEquals(20.0F, vampire.func_110143_aJ());
            assertFalse(flag(vampire, "isUltimateLifeForm"));
        }

        // 19 leaves a 20-health vampire at 1, not above 4: no change, and the 40 that follows kills
        PlayerEntity weak = player(20.0F, "isVampire");
        use(weak, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), 1);
        assertFalse(flag(weak, "isUltimateLifeForm"));
        assertEquals(0.0F, weak.func_110143_aJ());

        // an ultimate life form in the sun takes 2; from the offhand the mask does nothing
        PlayerEntity ultimate = player(20.0F, "isVampire", "isUltimateLifeForm");
        // With both flags in the sun the loss is only 2, from 20 to 18.
        use(ultimate, ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get(), 1);
        assertEquals(18.0F, ultimate.func_110143_aJ());
        PlayerEntity offhand = player(60.0F);
        offhand.setHeldItem(Hand.OFF_HAND, new ItemStack(ModItems.STONE_MASK_WITH_REDSTONE_OF_AJA.get()));
        // Used from the offhand, the mask leaves health at 60.
        offhand.useItem(Hand.OFF_HAND);
        assertEquals(60.0F, offhand.func_110143_aJ());

        // The masks' hits leave the game's generic damage as it was: resistance still lowers it.
        PlayerEntity resistant = player(20.0F);
        resistant.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 0));
        // Five generic damage against a player with resistance leaves 16 instead of 15, so only 4
        // of the 5 lands; the tolerance allows for float rounding.
        resistant.func_70097_a(DamageSource.field_76377_j, 5.0F);
        assertEquals(16.0F, resistant.func_110143_aJ(), 1e-4F);
    }

    // ---- creative masks ----

    @Test
    void creativeMasksGrantTheirFlagAtOnceAndAreKept() {
        PlayerEntity player = player(20.0F);
        // Each creative mask sets its flag directly and leaves the held stack at 1. The Aja mask
        // adds the ultimate flag and leaves health at 20.
        assertEquals(ActionResultType.SUCCESS, use(player, ModItems.CREATIVE_STONE_MASK.get(), 1));
        assertTrue(flag(player, "isVampire"));
        assertFalse(flag(player, "isUltimateLifeForm"));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        assertEquals(ActionResultType.SUCCESS, use(player, ModItems.CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA.get(), 1));
        assertTrue(flag(player, "isUltimateLifeForm"));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        assertEquals(20.0F, player.func_110143_aJ());
    }

    // ---- armour gift and full set of netherite ----

    @Test
    void armourGiftAndNetheriteSetEquipEmptySlots() {
        PlayerEntity gifted = player(20.0F);
        // From a stack of two gifts, one is spent and one is left, as the check after the loop
        // expects.
        assertEquals(ActionResultType.SUCCESS, use(gifted, ModItems.ARMOR_GIFT.get(), 2));
        Item[] witherized = {ModItems.WITHERIZED_DIAMOND_BOOTS.get(), ModItems.WITHERIZED_DIAMOND_LEGGINGS.get(),
                ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get(), ModItems.WITHERIZED_DIAMOND_HELMET.get()};
        // Slots run from boots at 0 to helmet at 3, matching the order of the array.
        for (int slot = 0; slot < 4; slot++) {
            ItemStack piece = gifted.field_71071_by.field_70460_b.get(slot);
            assertSame(witherized[slot], piece.func_77973_b());
            // Each piece must carry level 10 of the checked enchantment and a true maximumOutput
            // tag.
            assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_180310_c, piece));
            assertTrue(piece.func_196082_o().func_74767_n("maximumOutput"));
        }
        assertEquals(1, gifted.func_184614_ca().func_190916_E());

        PlayerEntity netherite = player(20.0F);
        assertEquals(ActionResultType.SUCCESS, use(netherite, ModItems.FULL_SET_OF_NETHERITE.get(), 1));
        // The set fills the same four slots in the same order, with no enchantments, and uses up
        // its only item.
        Item[] set = {Items.field_234766_lv_, Items.field_234765_lu_, Items.field_234764_lt_, Items.field_234763_ls_};
        for (int slot = 0; slot < 4; slot++) {
            ItemStack piece = netherite.field_71071_by.field_70460_b.get(slot);
            assertSame(set[slot], piece.func_77973_b());
            assertFalse(piece.isEnchanted());
        }
        assertTrue(netherite.func_184614_ca().func_190926_b());
    }

    @Test
    void armourGiftAndNetheriteSetFailWhenArmouredOrSneaking() {
        // Both items refuse in the same cases: one occupied armour slot, or sneaking, gives FAIL.
        // The held item is kept and no armour is equipped.
        for (Item item : new Item[] {ModItems.ARMOR_GIFT.get(), ModItems.FULL_SET_OF_NETHERITE.get()}) {
            PlayerEntity armoured = player(20.0F);
            ItemStack boots = new ItemStack(Items.field_234766_lv_);
            armoured.field_71071_by.field_70460_b.set(0, boots);
            assertEquals(ActionResultType.FAIL, use(armoured, item, 1));
            // The same boots object is still in place, so the item did not swap it out.
            assertSame(boots, armoured.field_71071_by.field_70460_b.get(0));
            // The helmet slot is still empty, so nothing was equipped in part.
            assertTrue(armoured.field_71071_by.field_70460_b.get(3).func_190926_b());
            assertEquals(1, armoured.func_184614_ca().func_190916_E());

            PlayerEntity sneaking = player(20.0F);
            sneaking.setSneaking(true);
            assertEquals(ActionResultType.FAIL, use(sneaking, item, 1));
            for (ItemStack slot : sneaking.field_71071_by.field_70460_b) {
                assertTrue(slot.func_190926_b());
            }
            assertEquals(1, sneaking.func_184614_ca().func_190916_E());
        }
    }

    // ---- Rokakaka ----

    @Test
    void rokakakaUndoesTheTransformationsAndFlight() {
        // All three flags are set, the attributes are raised, and flight is both allowed and
        // active before eating.
        PlayerEntity player = player(60.0F, "isVampire", "isUltimateLifeForm", "isAdvancedGoldenSpinUser");
        buff(player);
        player.field_71075_bZ.field_75101_c = true;
        player.field_71075_bZ.field_75100_b = true;
        // Two fruits are held so that one is left after eating.
        eat(player, ModItems.ROKAKAKA.get(), 2);
        assertFalse(flag(player, "isVampire"));
        assertFalse(flag(player, "isUltimateLifeForm"));
        assertFalse(flag(player, "isAdvancedGoldenSpinUser"));
        // The maximum health that player() raised to 60 returns to 20.
        assertEquals(20.0D, base(player, Attributes.field_233818_a_));
        assertEquals(1.0D, base(player, Attributes.field_233823_f_));
        for (int i = 1; i < RESET.length; i++) {
            assertEquals(0.0D, base(player, RESET[i]));
        }
        // A survival player loses both the allowance to fly and active flight.
        assertFalse(player.field_71075_bZ.field_75101_c);
        assertFalse(player.field_71075_bZ.field_75100_b);
        assertEquals(1, player.func_184614_ca().func_190916_E());
    }

    @Test
    void rokakakaLetsACreativePlayerKeepFlight() {
        PlayerEntity player = player(20.0F, "isVampire");
        // In creative the flag is still cleared, but both flight fields stay true.
        player.setCreative(true);
        player.field_71075_bZ.field_75100_b = true;
        eat(player, ModItems.ROKAKAKA.get(), 1);
        assertFalse(flag(player, "isVampire"));
        assertTrue(player.field_71075_bZ.field_75101_c);
        assertTrue(player.field_71075_bZ.field_75100_b);
        assertEquals(1, player.func_184614_ca().func_190916_E());
    }

    // ---- gilded, golden and enchanted golden Rokakaka ----

    private static PlayerEntity eaten(Item food) {
        // Starts from food 5 and saturation 0 so the overfill shows. Every fruit passed here must
        // leave food and saturation at 40 and exhaustion at -20, and must use up the single fruit
        // held.
        PlayerEntity player = player(20.0F);
        player.func_71024_bL().func_75114_a(5);
        player.func_71024_bL().func_75119_b(0.0F);
        eat(player, food, 1);
        assertEquals(40, player.func_71024_bL().func_75116_a());
        assertEquals(40.0F, player.func_71024_bL().func_75115_e());
        assertEquals(-20.0F, player.func_71024_bL().getExhaustion());
        assertTrue(player.func_184614_ca().func_190926_b());
        return player;
    }

    /**
     * Takes effect and amplifier pairs in turn; for example, (effect, 2) asserts amplifier 2. A
     * missing effect fails with that effect's name as the message.
     */
    private static void assertEffects(PlayerEntity player, Object... effectAndAmplifier) {
        for (int i = 0; i < effectAndAmplifier.length; i += 2) {
            EffectInstance instance = player.func_70660_b((Effect) effectAndAmplifier[i]);
            assertNotNull(instance, String.valueOf(effectAndAmplifier[i]));
            assertEquals(effectAndAmplifier[i + 1], instance.func_76458_c());
        }
    }

    @Test
    void goldenRokakakasOverfillFoodAndGiveTheirEffects() {
        PlayerEntity gilded = eaten(ModItems.ROKAKAKA_GILDED.get());
        // The gilded fruit overfills food like the others but gives no effects.
        assertTrue(gilded.func_70651_bq().isEmpty());

        PlayerEntity golden = eaten(ModItems.ROKAKAKA_GOLDEN.get());
        assertEffects(golden, Effects.field_76429_m, 2, Effects.field_76424_c, 1, Effects.field_76430_j, 0,
                Effects.field_76422_e, 1, Effects.field_76439_r, 0, Effects.field_76432_h, 0);

        PlayerEntity burning = player(20.0F);
        // Two entity counters are set to 200 and 10 before the enchanted fruit, and afterwards
        // they must read 0 and 600.
        burning.func_241209_g_(200);
        burning.func_70050_g(10);
        burning.func_71024_bL().func_75114_a(5);
        burning.func_71024_bL().func_75119_b(0.0F);
        eat(burning, ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get(), 1);
        assertEquals(40, burning.func_71024_bL().func_75116_a());
        assertEffects(burning, Effects.field_76428_l, 1, Effects.field_76429_m, 3, Effects.field_76424_c, 2,
                Effects.field_76430_j, 1, Effects.field_76422_e, 2, Effects.field_76439_r, 0, Effects.field_76443_y, 1,
                Effects.field_76426_n, 0, Effects.field_76432_h, 100);
        assertEquals(0, burning.func_223314_ad());
        assertEquals(600, burning.func_70086_ai());
    }

    // ---- glint and the advancement icon ----

    @Test
    void glintAndTheAdvancementIcon() {
        // These four items must show the enchantment glint, while the plain golden fruit must not.
        for (Item item : new Item[] {ModItems.DIAVOLO_SOUL_CORE.get(), ModItems.CREATIVE_STONE_MASK.get(),
                ModItems.CREATIVE_STONE_MASK_WITH_REDSTONE_OF_AJA.get(), ModItems.ROKAKAKA_ENCHANTED_GOLDEN.get()}) {
            assertTrue(new ItemStack(item).hasGlint(), String.valueOf(item));
        }
        assertFalse(new ItemStack(ModItems.ROKAKAKA_GOLDEN.get()).hasGlint());

        PlayerEntity player = player(20.0F);
        // The stone goes just under the player's feet, since the player stands at y 64.
        BlockPos pos = new BlockPos(0, 63, 0);
        player.field_70170_p.setBlockState(pos, Blocks.STONE.func_176223_P());
        player.setHeldItem(Hand.MAIN_HAND, new ItemStack(ModItems.ADVANCEMENT_ICON.get()));
        // While the advancement icon is held, the dig is refused and the stone stays. With an
        // empty hand the same dig succeeds, which shows the icon causes the refusal.
        assertFalse(player.digBlock(pos, Direction.UP));
        assertSame(Blocks.STONE, player.field_70170_p.func_180495_p(pos).func_177230_c());
        player.setHeldItem(Hand.MAIN_HAND, ItemStack.field_190927_a);
        assertTrue(player.digBlock(pos, Direction.UP));
    }
}
