/*
 * Exercises the mod's cane, three swords, two bows, kill drops, blood droplets and tooltips, each
 * test through a fresh server world built by the player helper. Later helpers work on that world:
 * mob and victim spawn into the same player's world, tick advances it, and drops, arrow and count
 * read results back from its entity list. Each test arranges entities, calls the host's attack,
 * use or tick actions, then asserts health, effects, enchantments, tags, cooldowns or drops.
 * Because every test makes its own world, entity lists never carry items or arrows from another
 * test; only the one-time host load is shared.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.teltavel.woh.heaven_block.init.ModItems;
import host.ExampleHost;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The combat cane, the three swords, kill loot, blood droplets, tooltips and the two bows, through the host's actions. */
class WeaponsTest {
    @BeforeAll
    static void load() {
        // Runs once before every test in the class, so any state the host sets up here is shared
        // by all of them.
        ExampleHost.load();
    }

    // ---- little helpers ----

    /** A survival player at (0.5, 64, 0.5) facing +z in a fresh server world, holding the stack, with the given health. */
    private static PlayerEntity player(ItemStack held, float health) {
        // A new server per call keeps each test's entity list separate, which drops and arrow rely
        // on when they scan it.
        ServerWorld world = new ServerWorld(new MinecraftServer());
        PlayerEntity player = new PlayerEntity(world, "p");
        player.func_70107_b(0.5D, 64.0D, 0.5D);
        world.func_217376_c(player);
        player.setHeldItem(Hand.MAIN_HAND, held);
        // Health is set after spawning and after the stack is in hand, as the last step of setup.
        player.func_70606_j(health);
        return player;
    }

    /** A mob of the type at (x, 64, z) in the player's world, with the given max health (and full health). */
    private static <T extends LivingEntity> T mob(PlayerEntity near, EntityType<T> type, double x, double z, double maxHealth) {
        T mob = type.func_200721_a(near.field_70170_p);
        mob.func_70107_b(x, 64.0D, z);
        // The maximum goes in before the health is set to it, giving a mob at full health of
        // exactly maxHealth (for example 100 for the metalized target).
        mob.func_110148_a(Attributes.field_233818_a_).func_111128_a(maxHealth);
        mob.func_70606_j((float) maxHealth);
        near.field_70170_p.func_217376_c(mob);
        return mob;
    }

    private static PlayerEntity victim(PlayerEntity near, double x, double z) {
        // Naming by entity count gives each victim in one world its own name: the first victim
        // beside one player is "v1", the next "v2", as long as no entity is removed between calls.
        PlayerEntity victim = new PlayerEntity(near.field_70170_p, "v" + near.field_70170_p.getEntities().size());
        victim.func_70107_b(x, 64.0D, z);
        near.field_70170_p.func_217376_c(victim);
        return victim;
    }

    private static ItemStack stack(Item item, boolean maximumOutput) {
        ItemStack stack = new ItemStack(item);
        if (maximumOutput) {
            // The boolean tag named maximumOutput is what every maximum-output test and tooltip
            // check below switches on; without it the stack is plain.
            stack.func_196082_o().func_74757_a("maximumOutput", true);
        }
        return stack;
    }

    private static void tick(PlayerEntity player, int ticks) {
        // Advances the whole world, so mobs, arrows and held-item upkeep all move forward, not
        // only the player.
        player.field_70170_p.tick(ticks);
    }

    /** The stacks lying in the player's world. */
    private static List<ItemStack> drops(PlayerEntity player) {
        List<ItemStack> stacks = new ArrayList<>();
        for (Entity entity : player.field_70170_p.getEntities()) {
            if (entity instanceof ItemEntity) {
                // Only item entities count; mobs, players, orbs and arrows in the same list are
                // skipped.
                stacks.add(((ItemEntity) entity).func_92059_d());
            }
        }
        return stacks;
    }

    private static int count(List<ItemStack> stacks, Item item) {
        // Sums stack sizes, so two stacks of 3 count as 6, and an item with no stacks gives 0.
        return stacks.stream().filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
    }

    private static AbstractArrowEntity arrow(PlayerEntity player) {
        // Takes the first arrow in the world's list order and gives null when none exists, which
        // the no-arrows test asserts.
        return (AbstractArrowEntity) player.field_70170_p.getEntities().stream()
                .filter(e -> e instanceof AbstractArrowEntity).findFirst().orElse(null);
    }

    private static double speed(Entity entity) {
        // The square root turns the value against the zero vector into the motion's length; bow
        // tests compare it with draw power times 3, e.g. 1.43 × 3 = 4.29.
        return Math.sqrt(entity.getMotion().func_72436_e(Vector3d.field_186680_a));
    }

    /** Draws the held bow for the given ticks and lets go. */
    private static ActionResultType shoot(PlayerEntity player, int ticks) {
        // Order matters: use starts the draw, the ticks are the draw time, and releasing fires;
        // with 0 ticks the bow is released at once.
        ActionResultType result = player.useItem(Hand.MAIN_HAND);
        tick(player, ticks);
        player.stopActiveHand();
        return result;
    }

    // ---- combat cane ----

    @Test
    void caneKeepsChargeStripsGoodEffectsAndNeverWearsOrEnchants() {
        // An anonymous neutral effect shows which categories the cane strips; of the three
        // effects, the first and this neutral one must be gone after the hit and the third kept.
        Effect neutral = new Effect(EffectType.NEUTRAL, 0) { };
        ItemStack cane = new ItemStack(ModItems.COMBAT_CANE.get());
        PlayerEntity player = player(cane, 20.0F);
        LivingEntity zombie = mob(player, EntityType.ZOMBIE, 2.0D, 0.5D, 20.0D);
        zombie.func_195064_c(new EffectInstance(Effects.field_76424_c, 200));
        zombie.func_195064_c(new EffectInstance(neutral, 200));
        zombie.func_195064_c(new EffectInstance(Effects.field_76421_d, 200));

        assertTrue(player.attackTargetEntityWithCurrentItem(zombie));
        assertEquals(16.0F, zombie.func_110143_aJ(), 1e-4F); // 1 + (4 - 1), fully charged
        // The cane's hit is expected to leave 11 on this field of the struck mob.
        assertEquals(11, zombie.field_70172_ad);
        assertFalse(zombie.func_70644_a(Effects.field_76424_c));
        assertFalse(zombie.func_70644_a(neutral));
        assertTrue(zombie.func_70644_a(Effects.field_76421_d));
        // No durability is lost from the hit.
        assertEquals(0, cane.func_77952_i());

        tick(player, 1);
        // After one tick the wielder's charge counter is pushed very high, and the value read at 0
        // must already be 1.0, so the cane is always fully charged.
        assertTrue(player.field_184617_aD >= 100_000_000);
        assertEquals(1.0F, player.func_184825_o(0.0F));
        assertFalse(EnchantmentHelper.canEnchantAtTable(cane, Enchantments.field_185302_k));
    }

    @Test
    void caneDisablesARaisedShieldByItsWieldersStrengthNotTheHolders() {
        // Both cases build a new world; the holder has the same effect at amplifier 1 each time,
        // so only the wielder's effect differs between runs.
        for (boolean strongWielder : new boolean[] {true, false}) {
            PlayerEntity player = player(new ItemStack(Items.SHIELD), 20.0F);
            player.func_195064_c(new EffectInstance(Effects.field_76420_g, 200, 1));
            player.useItem(Hand.MAIN_HAND);
            MobEntity zombie = mob(player, EntityType.ZOMBIE, 1.5D, 0.5D, 20.0D);
            zombie.setHeldItem(Hand.MAIN_HAND, new ItemStack(ModItems.COMBAT_CANE.get()));
            if (strongWielder) {
                zombie.func_195064_c(new EffectInstance(Effects.field_76420_g, 200, 1));
            }
            zombie.attackEntityAsMob(player);
            // The shield goes on cooldown only when the zombie wielding the cane has the effect,
            // showing the holder's own effect is ignored.
            assertEquals(strongWielder, player.func_184811_cZ().hasCooldown(Items.SHIELD));
        }
    }

    // ---- Hebium sword ----

    @Test
    void hebiumLeftClickKillsAroundTargetAndRestoresWielder() {
        PlayerEntity player = player(new ItemStack(ModItems.HEBIUM_SWORD.get()), 5.0F);
        // Health 5 and food level 3 start low so the full restore after the kill is visible.
        player.func_71024_bL().func_75114_a(3);
        player.func_195064_c(new EffectInstance(Effects.field_76421_d, 200));
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200));
        // One tick lets the held sword's upkeep run before the mobs appear.
        tick(player, 1);
        LivingEntity target = mob(player, EntityType.ZOMBIE, 2.0D, 0.5D, 20.0D);
        // The skeleton is about 2.1 blocks from the target (dx 1.5, dz 1.5) and the far zombie 4
        // blocks, so the area kill reaches the first but not the second.
        LivingEntity near = mob(player, EntityType.SKELETON, 3.5D, 2.0D, 20.0D);
        LivingEntity far = mob(player, EntityType.ZOMBIE, 6.0D, 0.5D, 20.0D);
        // An item and an experience orb inside that area must survive, so the area kill touches
        // living mobs only.
        ItemEntity item = new ItemEntity(player.field_70170_p, 2.5D, 64.0D, 1.0D, new ItemStack(Items.field_151032_g));
        ExperienceOrbEntity orb = new ExperienceOrbEntity(player.field_70170_p, 1.5D, 64.0D, 1.0D, 3);
        player.field_70170_p.func_217376_c(item);
        player.field_70170_p.func_217376_c(orb);
        int charge = player.field_184617_aD;

        player.attackTargetEntityWithCurrentItem(target);
        assertFalse(target.func_70089_S());
        assertFalse(near.func_70089_S());
        assertTrue(far.func_70089_S());
        assertTrue(item.func_70089_S());
        assertTrue(orb.func_70089_S());
        assertTrue(player.func_70089_S());
        // From 5 health the wielder is restored to 20, and food rises from 3 to at least 20.
        assertEquals(20.0F, player.func_110143_aJ());
        assertTrue(player.func_71024_bL().func_75116_a() >= 20);
        assertTrue(player.func_71024_bL().func_75115_e() >= 20.0F);
        // Of the two effects given before the tick, the first must be removed and the second kept.
        assertFalse(player.func_70644_a(Effects.field_76421_d));
        assertTrue(player.func_70644_a(Effects.field_76424_c));
        assertEquals(charge, player.field_184617_aD); // the host's own attack (which resets the charge) was skipped
    }

    @Test
    void hebiumUpkeepRaisesEnchantmentsStripsCursesAndPinsTags() {
        ItemStack sword = new ItemStack(ModItems.HEBIUM_SWORD.get());
        sword.func_77966_a(Enchantments.field_185302_k, 3);
        sword.func_77966_a(Enchantments.field_190941_k, 1);
        sword.func_77966_a(Enchantments.field_190940_C, 1);
        sword.func_196082_o().func_74768_a("Damage", 7);
        sword.func_196082_o().func_74757_a("CursePower", true);
        PlayerEntity player = player(ItemStack.field_190927_a, 20.0F);
        // Slot 4 of the main inventory, not the hand, shows the upkeep reaches the sword wherever
        // it sits.
        player.field_71071_by.field_70462_a.set(4, sword);

        tick(player, 1);
        // The level-3 enchantment is raised to 10, two enchantments never added appear at 10,
        // another at 2, and the two added at level 1 are removed.
        assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, sword));
        assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, sword));
        assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_191530_r, sword));
        assertEquals(2, EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, sword));
        assertEquals(0, EnchantmentHelper.func_77506_a(Enchantments.field_190941_k, sword));
        assertEquals(0, EnchantmentHelper.func_77506_a(Enchantments.field_190940_C, sword));
        // Damage 7 is reset to 0, CursePower is removed, and Unbreakable and HideFlags 4 are
        // written.
        assertEquals(0, sword.func_77978_p().func_74762_e("Damage"));
        assertFalse(sword.func_77978_p().func_74764_b("CursePower"));
        assertTrue(sword.func_77978_p().func_74767_n("Unbreakable"));
        assertEquals(4, sword.func_77978_p().func_74771_c("HideFlags"));
    }

    // ---- Metalized Skeletal and Witherized Diamond swords ----

    @Test
    void metalizedSwordHitsSweepsWearsHealsAndWaitsFiveTicks() {
        ItemStack sword = new ItemStack(ModItems.METALIZED_SKELETAL_SWORD.get());
        PlayerEntity player = player(sword, 10.0F);
        // Ten ticks give a full charge before the first hit.
        tick(player, 10); // fully charged
        LivingEntity target = mob(player, EntityType.ZOMBIE, 2.0D, 0.5D, 100.0D);
        // The second zombie stands about 1.06 blocks from the target, close enough to be swept.
        LivingEntity swept = mob(player, EntityType.ZOMBIE, 2.8D, 1.2D, 20.0D);
        // The victim stands at z = 10, far from the others; it is attacked directly, not swept.
        PlayerEntity other = victim(player, 2.0D, 10.0D);
        float hit = (float) (12.0D * 1.618D + 1.0D); // (10 + 2) * 1.618 + base attack 1

        player.attackTargetEntityWithCurrentItem(target);
        assertEquals(100.0F - hit, target.func_110143_aJ(), 1e-3F);
        assertEquals(19.0F, swept.func_110143_aJ(), 1e-4F); // no Sweeping: the floor of 1
        player.attackTargetEntityWithCurrentItem(other);
        assertEquals(8.0F, other.func_110143_aJ(), 1e-4F); // players take (10 + 2)
        // 10 + 1 + 1 + 1: the target, the swept zombie and the player victim were each hurt once.
        assertEquals(13.0F, player.func_110143_aJ(), 1e-4F); // +1 per hurt target
        // Two attacks, two points of wear; the sweep adds none.
        assertEquals(2, sword.func_77952_i());

        // The wait counts from the last attack: after 4 ticks the hit does nothing, after the
        // fifth it lands, so the target drops by a second hit.
        tick(player, 4);
        player.attackTargetEntityWithCurrentItem(target);
        assertEquals(100.0F - hit, target.func_110143_aJ(), 1e-3F);
        tick(player, 1);
        player.attackTargetEntityWithCurrentItem(target);
        assertEquals(100.0F - 2 * hit, target.func_110143_aJ(), 1e-3F);
    }

    @Test
    void witherizedSwordHitsAndWaitsThreeTicksOnWsaTick() {
        ItemStack sword = new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD.get());
        // No ticks of charge before the first hit, yet the target is expected to take the full
        // formula below.
        PlayerEntity player = player(sword, 10.0F);
        LivingEntity target = mob(player, EntityType.ZOMBIE, 2.0D, 0.5D, 500.0D);
        PlayerEntity other = victim(player, 2.0D, 10.0D);
        // Max health 100 lets the player victim survive the 33-point hit and show the exact loss:
        // 100 - 33 = 67.
        other.func_110148_a(Attributes.field_233818_a_).func_111128_a(100.0D);
        other.func_70606_j(100.0F);
        float hit = (float) (32.0D * 2.236D + 1.0D); // (30 + 2) * 2.236 + base attack 1

        player.attackTargetEntityWithCurrentItem(target);
        assertEquals(500.0F - hit, target.func_110143_aJ(), 1e-3F);
        player.attackTargetEntityWithCurrentItem(other);
        assertEquals(67.0F, other.func_110143_aJ(), 1e-3F); // players take (30 + 2) + 1
        // 10 + 3 + 3: two targets were hurt.
        assertEquals(16.0F, player.func_110143_aJ(), 1e-4F); // +3 per hurt target
        assertEquals(2, sword.func_77952_i());

        // Two ticks after the last attack the hit is refused; the third tick lets it land.
        tick(player, 2);
        player.attackTargetEntityWithCurrentItem(target);
        assertEquals(500.0F - hit, target.func_110143_aJ(), 1e-3F);
        tick(player, 1);
        player.attackTargetEntityWithCurrentItem(target);
        assertEquals(500.0F - 2 * hit, target.func_110143_aJ(), 1e-3F);
    }

    @Test
    void maximumOutputWitherizedSwordAddsBonusSweepsFullyAndNeverWears() {
        ItemStack sword = stack(ModItems.WITHERIZED_DIAMOND_SWORD.get(), true);
        PlayerEntity player = player(sword, 20.0F); // not charged: the maximum output sweeps anyway
        LivingEntity target = mob(player, EntityType.ZOMBIE, 2.0D, 0.5D, 20.0D);
        LivingEntity swept = mob(player, EntityType.ZOMBIE, 2.8D, 1.2D, 20.0D);
        // 72.552 + 1 + 23456 = 23529.552; the wide 1e-2 tolerance suits a float of that size.
        float hit = (float) (32.0D * 2.236D + 1.0D + 23456.0D);

        player.attackTargetEntityWithCurrentItem(target);
        assertEquals(hit, target.getLastDamage(), 1e-2F);
        assertEquals(hit, swept.getLastDamage(), 1e-2F);
        assertFalse(target.func_70089_S());
        assertFalse(swept.func_70089_S());
        // Even after two kills the maximum-output sword has taken no wear.
        assertEquals(0, sword.func_77952_i());
    }

    @Test
    void onlyMaximumOutputWitherizedSwordDisablesARaisedShield() {
        for (boolean maximumOutput : new boolean[] {true, false}) {
            PlayerEntity player = player(new ItemStack(Items.SHIELD), 20.0F);
            player.useItem(Hand.MAIN_HAND);
            MobEntity zombie = mob(player, EntityType.ZOMBIE, 1.5D, 0.5D, 20.0D);
            zombie.setHeldItem(Hand.MAIN_HAND, stack(ModItems.WITHERIZED_DIAMOND_SWORD.get(), maximumOutput));
            zombie.attackEntityAsMob(player);
            // The raised shield blocks the hit in both runs; only the maximum-output sword also
            // puts the shield on cooldown and ends the block.
            assertEquals(20.0F, player.func_110143_aJ());
            assertEquals(maximumOutput, player.func_184811_cZ().hasCooldown(Items.SHIELD));
            assertEquals(!maximumOutput, player.isBlocking());
        }
    }

    // ---- kill loot and blood droplets ----

    @Test
    void swordKillsAddTheirDropsByVictimAndSword() {
        // Each row is sword, victim type, item looked for and the count expected among the drops;
        // the last row expects 0, so the zombie victim gains no such drop.
        Object[][] cases = {
            {ModItems.HEBIUM_SWORD.get(), EntityType.WITHER_SKELETON, Items.field_196183_dw, 1},
            {ModItems.HEBIUM_SWORD.get(), EntityType.SHULKER, Items.field_190930_cZ, 10},
            {ModItems.WITHERIZED_DIAMOND_SWORD.get(), EntityType.SKELETON, Items.field_196183_dw, 1},
            {ModItems.METALIZED_SKELETAL_SWORD.get(), EntityType.STRAY, Items.field_221964_gn, 1},
            {ModItems.WITHERIZED_DIAMOND_SWORD.get(), EntityType.ZOMBIE, Items.field_196183_dw, 0},
        };
        for (Object[] c : cases) {
            // Each case runs in its own world, so drops from earlier rows cannot add to the count.
            PlayerEntity player = player(new ItemStack((Item) c[0]), 20.0F);
            @SuppressWarnings("unchecked") LivingEntity victim = mob(player, (EntityType<LivingEntity>) c[1], 2.0D, 0.5D, 20.0D);
            player.attackTargetEntityWithCurrentItem(victim);
            assertFalse(victim.func_70089_S());
            // The message names the sword and the victim, so a failing row can be identified.
            assertEquals(c[3], count(drops(player), (Item) c[2]), c[0] + " on " + c[1]);
        }
        // A witch killed with the metalized sword drops exactly one of redstone and glowstone, whatever the draw.
        PlayerEntity player = player(new ItemStack(ModItems.METALIZED_SKELETAL_SWORD.get()), 20.0F);
        player.attackTargetEntityWithCurrentItem(mob(player, EntityType.WITCH, 2.0D, 0.5D, 20.0D));
        List<ItemStack> drops = drops(player);
        assertEquals(1, count(drops, Items.field_151137_ax) + count(drops, Items.field_151114_aO));
        // A third item may drop as well, but at most one of it.
        assertTrue(count(drops, Items.field_151069_bo) <= 1);
    }

    @Test
    void playerHurtingPlayerWithIronSwordMayDropCappedBloodDroplets() {
        // Eight rounds, because whether droplets fall at all is random; each round must give none
        // or exactly the capped amount.
        for (int i = 0; i < 8; i++) {
            PlayerEntity player = player(new ItemStack(Items.field_151040_l), 20.0F);
            // Attack 40 after a full 20-tick charge gives damage well over the cap, so a drop is
            // round(25 / 5) = 5 droplets.
            player.func_110148_a(Attributes.field_233823_f_).func_111128_a(40.0D);
            tick(player, 20);
            PlayerEntity other = victim(player, 2.0D, 0.5D);
            player.attackTargetEntityWithCurrentItem(other);
            int droplets = count(drops(player), ModItems.BLOOD_DROPLET.get());
            assertTrue(droplets == 0 || droplets == 5, "round(min(damage, 20 + 5) / 5) or none: " + droplets);
        }
        // A second kind of sword in one shared world hits eight victims in a row (z = 0.5 to 7.5),
        // and none of those hits may leave a droplet.
        PlayerEntity player = player(new ItemStack(Items.field_234754_kI_), 20.0F);
        player.func_110148_a(Attributes.field_233823_f_).func_111128_a(40.0D);
        tick(player, 20);
        for (int i = 0; i < 8; i++) {
            player.attackTargetEntityWithCurrentItem(victim(player, 2.0D, 0.5D + i));
        }
        assertEquals(0, count(drops(player), ModItems.BLOOD_DROPLET.get()));
    }

    // ---- tooltips ----

    @Test
    void tooltipsShow1337WithoutReachAndTheMaximumOutputLine() {
        PlayerEntity player = player(ItemStack.field_190927_a, 20.0F);
        List<String> hebium = lines(new ItemStack(ModItems.HEBIUM_SWORD.get()), player);
        // The leading space is part of the line, and 1337 is the attack damage shown for the
        // Hebium sword.
        assertTrue(hebium.contains(" 1337 attribute.name.generic.attack_damage"), hebium.toString());
        for (Item item : new Item[] {ModItems.HEBIUM_SWORD.get(), ModItems.COMBAT_CANE.get(),
                ModItems.METALIZED_SKELETAL_SWORD.get(), ModItems.WITHERIZED_DIAMOND_SWORD.get()}) {
            // None of the four melee items may show a reach distance line.
            assertTrue(lines(new ItemStack(item), player).stream().noneMatch(l -> l.contains("generic.reachDistance")), item.toString());
        }
        for (Item item : new Item[] {ModItems.WITHERIZED_DIAMOND_SWORD.get(), ModItems.WITHERIZED_DIAMOND_BOW.get()}) {
            assertTrue(lines(stack(item, true), player).contains("Maximum Output"));
            assertFalse(lines(stack(item, false), player).contains("Maximum Output"));
        }
        List<String> bedrock = lines(new ItemStack(Blocks.field_150357_h), player);
        // The bedrock line must appear exactly once, not repeated.
        assertEquals(1, bedrock.stream().filter("Craftable Bedrock"::equals).count(), bedrock.toString());
        // Comparing whole lists means each ring's tooltip holds that single line and nothing else.
        assertEquals(Arrays.asList("Oba Hebium Ring"), lines(new ItemStack(ModItems.OBA_HEBIUM_RING.get()), player));
        assertEquals(Arrays.asList("The One Who Knock"), lines(new ItemStack(ModItems.RING_POWER_SOURCE.get()), player));
    }

    private static List<String> lines(ItemStack stack, PlayerEntity player) {
        List<String> lines = new ArrayList<>();
        // Uses the normal, not advanced, tooltip flag and keeps each component's plain string.
        for (ITextComponent line : stack.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL)) {
            lines.add(line.getString());
        }
        return lines;
    }

    // ---- bows ----

    @Test
    void metalizedBowDrawsFullIn13TicksUsesArrowsAndHitsHarder() {
        ItemStack bow = new ItemStack(ModItems.METALIZED_SKELETAL_BOW.get());
        PlayerEntity player = player(bow, 10.0F);
        ItemStack arrows = new ItemStack(Items.field_151032_g, 2);
        // Two arrows in slot 5 show exactly one being used.
        player.field_71071_by.field_70462_a.set(5, arrows);
        // The zombie stands 2.5 blocks ahead along +z, in the arrow's path.
        LivingEntity target = mob(player, EntityType.ZOMBIE, 0.5D, 3.0D, 100.0D);

        // CONSUME is the result of starting the draw, not of the shot.
        assertEquals(ActionResultType.CONSUME, shoot(player, 13));
        AbstractArrowEntity arrow = arrow(player);
        assertTrue(arrow.getIsCritical()); // full draw (1.43) after 13 ticks, a vanilla bow needs 20
        assertEquals(1.43D * 3.0D, speed(arrow), 1e-3D);
        assertEquals(3.0D, arrow.func_70242_d(), 1e-9D);
        // One of the two arrows is used.
        assertEquals(1, arrows.func_190916_E());
        // One tick lets the arrow reach the target before health is read.
        tick(player, 1);
        float dealt = 100.0F - target.func_110143_aJ();
        // ceil(4.29 * 3) = 13, plus a critical bonus of 0..7, then (a + 2.2) * 2.236
        assertTrue(dealt >= (13 + 2.2F) * 2.236F - 1e-3F && dealt <= (20 + 2.2F) * 2.236F + 1e-3F, "dealt " + dealt);
        // 10 + 1: the hit heals the archer by one.
        assertEquals(11.0F, player.func_110143_aJ(), 1e-4F);
    }

    @Test
    void metalizedBowTakesNoArrowInCreativeAndDoesNotFireWithoutArrows() {
        PlayerEntity creative = player(new ItemStack(ModItems.METALIZED_SKELETAL_BOW.get()), 20.0F);
        // In creative mode the shot must still fire but leave both arrows in the stack.
        creative.setCreative(true);
        ItemStack arrows = new ItemStack(Items.field_151032_g, 2);
        creative.field_71071_by.field_70462_a.set(5, arrows);
        shoot(creative, 13);
        assertNotNull(arrow(creative));
        assertEquals(2, arrows.func_190916_E());

        PlayerEntity empty = player(new ItemStack(ModItems.METALIZED_SKELETAL_BOW.get()), 20.0F);
        // With no arrows anywhere, use fails and nothing is fired.
        assertEquals(ActionResultType.FAIL, shoot(empty, 13));
        assertNull(arrow(empty));
    }

    @Test
    void witherizedBowIsFasterAndPierces() {
        ItemStack bow = new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW.get());
        // The level-2 enchantment is expected to appear as 2 on the arrow.
        bow.func_77966_a(Enchantments.field_222194_I, 2);
        PlayerEntity player = player(bow, 20.0F);
        player.field_71071_by.field_70462_a.set(5, new ItemStack(Items.field_151032_g, 2));
        shoot(player, 7);
        AbstractArrowEntity arrow = arrow(player);
        assertTrue(arrow.getIsCritical()); // full draw (1.45) after 7 ticks
        assertEquals(1.45D * 3.0D, speed(arrow), 1e-3D);
        // The pierce count of 2 comes from the bow's enchantment.
        assertEquals(2, arrow.func_213874_s());
    }

    @Test
    void maximumOutputWitherizedBowFiresFullAtOncePiercesAndAddsItsBonus() {
        ItemStack bow = stack(ModItems.WITHERIZED_DIAMOND_BOW.get(), true);
        PlayerEntity player = player(bow, 10.0F);
        player.field_71071_by.field_70462_a.set(5, new ItemStack(Items.field_151032_g, 2));
        LivingEntity first = mob(player, EntityType.ZOMBIE, 0.5D, 2.0D, 20.0D);
        LivingEntity second = mob(player, EntityType.ZOMBIE, 0.5D, 3.5D, 20.0D);
        // Large absorption soaks every hit, so health stays 20 and the damage is read from the
        // absorption lost.
        first.func_110149_m(100000.0F);
        second.func_110149_m(100000.0F);

        // Zero ticks of draw still gives a critical, full-speed arrow of 4.35.
        shoot(player, 0);
        AbstractArrowEntity arrow = arrow(player);
        assertTrue(arrow.getIsCritical());
        assertEquals(1.45D * 3.0D, speed(arrow), 1e-3D);
        // Pierce 10 without any enchantment on this bow.
        assertEquals(10, arrow.func_213874_s());
        tick(player, 1);
        // ceil(4.35 * 3.24) = 15 plus a critical bonus of 0..8; the metalized handler's (a + 2.2) * 2.236 (the arrow
        // carries its flag too), then (a + 3.23) * 1.618 and the maximum output's 25000.
        float low = ((15 + 2.2F) * 2.236F + 3.23F) * 1.618F + 25000.0F;
        float high = ((23 + 2.2F) * 2.236F + 3.23F) * 1.618F + 25000.0F;
        for (LivingEntity target : new LivingEntity[] {first, second}) {
            float dealt = 100000.0F - target.getAbsorptionAmount();
            // The 0.05 margin suits floats near 25000.
            assertTrue(dealt >= low - 0.05F && dealt <= high + 0.05F, "dealt " + dealt);
            assertEquals(20.0F, target.func_110143_aJ());
        }
        assertEquals(16.0F, player.func_110143_aJ(), 1e-4F); // +1 and +2 per hit
    }
}
