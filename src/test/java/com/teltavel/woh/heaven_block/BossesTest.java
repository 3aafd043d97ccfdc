/*
 * Drives the mod's four boss mobs through a host-backed server world and checks what comes out.
 * Each test builds its own ServerWorld at a chosen difficulty, adds players, and summons a boss
 * with its spawn egg or the warden shrine. It then advances ticks, applies hits and melee attacks,
 * and checks health, goals, boss bars, positions, explosions, experience and dropped items. The
 * helpers share no state, and every world is new, so no test sees another's entities or tick
 * count. Damage is always read as health lost across one call, so each figure is the net result of
 * the whole damage pipeline rather than the amount passed in.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItems;
import host.ExampleHost;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.BossInfo;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The four bosses (Abel, Scar, Thawne, Diavolo), summoned by their spawn eggs or shrines, driven
 * through the world's ticks, the damage pipeline and the mob attack; their damage boosts and their loot.
 */
class BossesTest {
    @BeforeAll
    static void load() {
        // Runs once before any test in the class; every helper below, including the ModItems and
        // ModBlocks lookups, builds on what it loads.
        ExampleHost.load();
    }

    // ---- helpers ----

    private static ServerWorld world(Difficulty difficulty) {
        // A new server and world on each call, so nothing carries between tests. The difficulty
        // matters because boosts, forced hits and Diavolo's loot differ between EASY, NORMAL and
        // HARD.
        ServerWorld world = new ServerWorld(new MinecraftServer());
        world.setDifficulty(difficulty);
        return world;
    }

    /** A survival player at (x, 64, z). */
    private static ServerPlayerEntity player(ServerWorld world, double x, double z) {
        // The name is "p" plus the world's entity count, so two players made one after the other
        // get different names: p0, then p1 once the first is added.
        ServerPlayerEntity player = new ServerPlayerEntity(world, "p" + world.getEntities().size());
        player.func_70107_b(x, 64.0D, z);
        // The player is positioned before it is added, so boss-bar range and jump targeting see it
        // at its spot from the first tick.
        world.func_217376_c(player);
        return player;
    }

    /** The player uses the spawn egg on the block under (0, 64, 0): the mob appears at (0.5, 64, 0.5). */
    private static <T extends Entity> T egg(ServerPlayerEntity player, Item egg, Class<T> type) {
        // Replaces whatever the main hand held, so the same player can summon several bosses in
        // turn.
        player.setHeldItem(Hand.MAIN_HAND, new ItemStack(egg));
        // Clicks the top face of the block at y 63, which puts the new mob at y 64, on the same
        // level as the players made by player().
        player.rightClickBlock(new BlockPos(0, 63, 0), Direction.UP);
        // Fails unless exactly one entity of the type is in the world. This is why the guardian
        // loop removes each guardian before using the next egg.
        return only(player.field_70170_p.getEntities(), type);
    }

    private static <T> T only(List<?> entities, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Object entity : entities) {
            // The check is by runtime type, so subclasses are counted as well; the type's simple
            // name becomes the failure message when the count is not one.
            if (type.isInstance(entity)) {
                found.add(type.cast(entity));
            }
        }
        assertEquals(1, found.size(), type.getSimpleName());
        return found.get(0);
    }

    /** A player's melee hit that skips armour and protection, so health shows the mod's own scaling. */
    private static float hit(LivingEntity target, PlayerEntity player, float amount) {
        // Health is read before and after the hit. The result is the net loss: 0 when the hit is
        // refused, and less than the amount when the target's own scaling or caps cut it.
        float before = target.func_110143_aJ();
        target.func_70097_a(DamageSource.func_76365_a(player).func_76348_h().func_151518_m(), amount);
        return before - target.func_110143_aJ();
    }

    /** A zombie with the given attack damage and health, at (x, 64, z). */
    private static ZombieEntity zombie(ServerWorld world, double attack, float health, double x, double z) {
        // Attack damage and max health are set on the attribute bases. Current health is set
        // afterwards, since health is clamped to the max.
        ZombieEntity zombie = EntityType.ZOMBIE.func_200721_a(world);
        zombie.func_110148_a(Attributes.field_233823_f_).func_111128_a(attack);
        zombie.func_110148_a(Attributes.field_233818_a_).func_111128_a(health);
        zombie.func_70606_j(health);
        zombie.func_70107_b(x, 64.0D, z);
        world.func_217376_c(zombie);
        return zombie;
    }

    /** How much health the target loses when the attacker's melee hits it. */
    private static float attack(MobEntity attacker, LivingEntity target) {
        float before = target.func_110143_aJ();
        // Calls the attacker's melee directly, with no goal or reach check. The measured loss
        // therefore includes any extra hits the mod adds on top of the attack itself.
        attacker.attackEntityAsMob(target);
        return before - target.func_110143_aJ();
    }

    private static List<Integer> priorities(List<GoalSelector.PrioritizedGoal> goals) {
        List<Integer> priorities = new ArrayList<Integer>();
        // Priorities are kept in the order the selector returns its goals; the guardian test
        // indexes goals by that same order.
        for (GoalSelector.PrioritizedGoal goal : goals) {
            priorities.add(goal.getPriority());
        }
        return priorities;
    }

    private static boolean at(Entity entity, Entity other) {
        // Exact position equality, so this is true only when a jump puts the boss on the player's
        // very coordinates, not merely near them.
        return entity.func_213303_ch().equals(other.func_213303_ch());
    }

    /** Diavolo from its egg, brought to 5 health and hit by the player: its first death is cancelled. */
    private static BattleBossEntity finalForm(ServerPlayerEntity player) {
        BattleBossEntity boss = egg(player, ModItems.BATTLE_BOSS_SPAWN_EGG.get(), BattleBossEntity.class);
        // At 5 health the 100-point hit is lethal even after the first form's scaling, which cuts
        // 100 to 9. The death is cancelled and the final form takes over.
        boss.func_70606_j(5.0F);
        hit(boss, player, 100.0F);
        return boss;
    }

    private static List<ItemStack> drops(ServerWorld world) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        // Collects every item stack lying in the world. The tests add only players, bosses and
        // blocks, so in practice these are the boss's drops.
        for (Entity entity : world.getEntities()) {
            if (entity instanceof ItemEntity) {
                stacks.add(((ItemEntity) entity).func_92059_d());
            }
        }
        return stacks;
    }

    private static int count(List<ItemStack> drops, Item item) {
        int n = 0;
        for (ItemStack stack : drops) {
            // Counts stacks, not items, so a stack holding several of one item counts once.
            n += stack.func_77973_b() == item ? 1 : 0;
        }
        return n;
    }

    /** The player kills the boss: at 1 health, one melee hit. */
    private static void kill(LivingEntity boss, PlayerEntity player) {
        // At 1 health any hit of 1 or more after scaling kills. The source is the player, so the
        // death counts as a player kill for loot.
        boss.func_70606_j(1.0F);
        hit(boss, player, 40.0F);
        assertTrue(boss.isDead());
    }

    // ---- Abel and Scar ----

    @Test
    void guardiansKeepTheirGoalsAndRegainOneHealthASecond() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 10.5D);
        for (Item egg : Arrays.asList(ModItems.ARMOR_GUARDIAN_SPAWN_EGG.get(), ModItems.SWORD_GUARDIAN_SPAWN_EGG.get())) {
            // Typed as MobEntity so one loop body checks both guardian classes with the same goal
            // layout.
            MobEntity guardian = egg(player, egg, MobEntity.class);
            List<GoalSelector.PrioritizedGoal> goals = guardian.field_70714_bg.getGoals();
            // Goal priorities in order: melee attack at 1, then look, swim and wander at 4, 5 and
            // 6. The target selector's priorities 2 and 3 fall between them.
            assertEquals(Arrays.asList(1, 4, 5, 6), priorities(goals));
            assertTrue(goals.get(0).getGoal() instanceof MeleeAttackGoal);
            assertTrue(goals.get(1).getGoal() instanceof LookRandomlyGoal);
            assertTrue(goals.get(2).getGoal() instanceof SwimGoal);
            assertTrue(goals.get(3).getGoal() instanceof RandomWalkingGoal);
            // The melee reach against this player is 4.5 + 0.36 = 4.86 squared blocks.
            assertEquals(4.5D + 0.6F * 0.6F, ((MeleeAttackGoal) goals.get(0).getGoal()).getAttackReachSqr(player), 1.0E-6D);
            List<GoalSelector.PrioritizedGoal> targets = guardian.field_70715_bh.getGoals();
            assertEquals(Arrays.asList(2, 3), priorities(targets));
            assertEquals(PlayerEntity.class, ((NearestAttackableTargetGoal<?>) targets.get(0).getGoal()).getTargetClass());
            assertTrue(targets.get(1).getGoal() instanceof HurtByTargetGoal);

            // 100 health leaves room below the max, so the regained health is not clamped away.
            guardian.func_70606_j(100.0F);
            // 40 ticks are two seconds, so one health a second gives 100 + 2 = 102.
            world.tick(40);
            assertEquals(102.0F, guardian.func_110143_aJ());
            // The guardian is removed and a tick is run before the next egg, so that only() finds
            // a single MobEntity.
            guardian.func_70106_y();
            world.tick();
        }
    }

    @Test
    void guardianHitsAreScaledAndCappedThenIgnoredForFiveTicks() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 10.5D);
        ArmorGuardianEntity abel = egg(player, ModItems.ARMOR_GUARDIAN_SPAWN_EGG.get(), ArmorGuardianEntity.class);
        SwordGuardianEntity scar = egg(player, ModItems.SWORD_GUARDIAN_SPAWN_EGG.get(), SwordGuardianEntity.class);
        // Abel: 50 x 0.8 = 40, capped at 30, x 0.9 = 27. Scar: 50 x 0.8 = 40, capped at 30.
        assertEquals(27.0F, hit(abel, player, 50.0F), 1.0E-4F);
        assertEquals(30.0F, hit(scar, player, 50.0F), 1.0E-4F);
        // Four ticks after the first hits, both guardians are still inside the mod's five-tick
        // window.
        world.tick(4);
        // Still inside the mod's window: a harder hit, which the vanilla window would let through, is refused.
        assertEquals(0.0F, hit(abel, player, 100.0F));
        assertEquals(0.0F, hit(scar, player, 100.0F));
        world.tick();
        // The fifth tick ends it; inside the vanilla window the 50 above the last 50 lands, scaled again.
        assertEquals(27.0F, hit(abel, player, 100.0F), 1.0E-4F);
        assertEquals(30.0F, hit(scar, player, 100.0F), 1.0E-4F);
    }

    @Test
    void guardianBossBarFollowsHealthAndThePlayersInRange() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity near = player(world, 0.5D, 10.5D);
        // 1000 blocks away in x, this player is far outside the bar's range and must start with no
        // bar.
        ServerPlayerEntity far = player(world, 1000.5D, 0.5D);
        ArmorGuardianEntity abel = egg(near, ModItems.ARMOR_GUARDIAN_SPAWN_EGG.get(), ArmorGuardianEntity.class);
        world.tick();
        assertEquals(1, near.getBossBars().size());
        assertTrue(far.getBossBars().isEmpty());
        BossInfo bar = near.getBossBars().iterator().next();
        assertEquals(BossInfo.Overlay.NOTCHED_6, bar.getOverlay());
        hit(abel, near, 50.0F);
        world.tick();
        // The bar holds health divided by max health. It is refreshed on the tick after the hit,
        // not at the hit itself.
        assertEquals(abel.func_110143_aJ() / abel.func_110138_aP(), bar.getPercent(), 1.0E-6F);
        assertTrue(bar.getPercent() < 1.0F);
        // The players swap places: near moves 2000 out and far comes to 20 blocks from the egg
        // spot. After one tick the bar must have moved from one to the other.
        near.func_70634_a(2000.5D, 64.0D, 0.5D);
        far.func_70634_a(0.5D, 64.0D, 20.5D);
        world.tick();
        assertTrue(near.getBossBars().isEmpty());
        assertEquals(1, far.getBossBars().size());
    }

    // ---- Thawne ----

    @Test
    void thawneJumpsOntoTheNearestPlayerEvery151TicksFor800TicksAfterAHit() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 10.5D);
        ToolBossEntity thawne = egg(player, ModItems.TOOL_BOSS_SPAWN_EGG.get(), ToolBossEntity.class);
        assertEquals(1300.0F, thawne.func_110143_aJ());
        // The first hit starts Thawne's ability timer. Health is then lowered from 1300 to 1000,
        // so the healing that comes with each jump is not clamped at the max.
        hit(thawne, player, 10.0F);
        thawne.func_70606_j(1000.0F);
        world.tick(150);
        assertFalse(at(thawne, player));
        float health = thawne.func_110143_aJ();
        world.tick();
        assertTrue(at(thawne, player));
        // Each jump also heals Thawne by 23.
        assertEquals(health + 23.0F, thawne.func_110143_aJ());
        // Jumps land 151, 302, 453, 604 and 755 ticks after the hit. Moving the player 10 blocks
        // on in z after each one means at() can only pass on a new jump.
        for (int jump = 2; jump <= 5; jump++) {
            player.func_70634_a(0.5D, 64.0D, player.func_226281_cx_() + 10.0D);
            world.tick(150);
            assertFalse(at(thawne, player));
            world.tick();
            assertTrue(at(thawne, player), "jump " + jump);
        }
        // 755 ticks so far; the abilities end at 800, so the jump due at 906 never comes.
        player.func_70634_a(0.5D, 64.0D, player.func_226281_cx_() + 10.0D);
        // 200 ticks take the count to 955, past the 906 at which another jump would be due.
        world.tick(200);
        assertFalse(at(thawne, player));
    }

    @Test
    void thawneIsNeverHurtByProjectilesAndCutsHitsTo18() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity shooter = player(world, 0.5D, 10.5D);
        ToolBossEntity thawne = egg(shooter, ModItems.TOOL_BOSS_SPAWN_EGG.get(), ToolBossEntity.class);
        // The shooter is given 2000 health so it survives Thawne's retaliation, which is then
        // measured as the health it lost.
        shooter.func_110148_a(Attributes.field_233818_a_).func_111128_a(2000.0D);
        shooter.func_70606_j(2000.0F);
        ArrowEntity arrow = new ArrowEntity(world, shooter);
        arrow.shoot(0.0D, 0.0D, -1.0D, 3.0F, 0.0F);
        // The arrow is made to hit Thawne directly, with no flight. Thawne loses nothing and ends
        // up on the shooter's position.
        arrow.onEntityHit(thawne);
        assertEquals(1300.0F, thawne.func_110143_aJ());
        assertTrue(at(thawne, shooter));
        // The 70 goes through the shooter's pipeline: BossBuff's forced 10 lands first, so inside the hurt window
        // the 60 above it lands, boosted x12 by damageBooster.
        assertEquals(10.0F + 60.0F * 12.0F, 2000.0F - shooter.func_110143_aJ());
        // The retaliation also leaves two effects on the shooter; their amplifiers and durations
        // are checked below.
        EffectInstance slow = shooter.func_70660_b(Effects.field_76421_d);
        EffectInstance blind = shooter.func_70660_b(Effects.field_76440_q);
        assertEquals(5, slow.func_76458_c());
        assertEquals(60, slow.getDuration());
        assertEquals(2, blind.func_76458_c());
        assertEquals(40, blind.getDuration());
        // Even after the arrow, a plain 40-point hit from the shooter loses Thawne exactly 18.
        assertEquals(18.0F, hit(thawne, shooter, 40.0F), 1.0E-4F);
    }

    // ---- Diavolo ----

    @Test
    void diavoloInItsFirstFormIsHurtOnlyByAPlayersMelee() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 30.5D);
        BattleBossEntity boss = egg(player, ModItems.BATTLE_BOSS_SPAWN_EGG.get(), BattleBossEntity.class);
        // This check is true in the first form and false in the final form, as the later tests
        // show.
        assertTrue(boss.func_70631_g_());
        assertEquals(2000.0F, boss.func_110138_aP());
        assertEquals(2000.0F, boss.func_110143_aJ());
        assertTrue(boss.isPersistenceRequired());
        assertTrue(boss.isCustomNameVisible());
        assertTrue(boss.getCustomName().getString().contains("Devil"));
        // 100 x 0.7 = 70, capped at 61 and then at 11, x 0.8 = 8.8, rounded to 9.
        assertEquals(9.0F, hit(boss, player, 100.0F));
        // Waits 20 ticks after the melee hit, so a zero loss from the arrow and the zombie is not
        // explained by the melee's hurt window.
        world.tick(20);
        float health = boss.func_110143_aJ();
        ArrowEntity arrow = new ArrowEntity(world, player);
        arrow.shoot(0.0D, 0.0D, -1.0D, 3.0F, 0.0F);
        arrow.onEntityHit(boss);
        // 60000 health keeps the zombie alive through Diavolo's strike back, so the test can tell
        // both that it was struck and that it lived.
        ZombieEntity zombie = zombie(world, 50.0D, 60000.0F, 0.5D, 2.5D);
        attack(zombie, boss);
        assertEquals(health, boss.func_110143_aJ());
        // The zombie is struck back, but it lives through it.
        assertTrue(zombie.func_110143_aJ() < 60000.0F);
        assertTrue(zombie.func_70089_S());
    }

    @Test
    void diavolosFirstDeathBringsItsFinalFormWhichKillsMobsThatAttackIt() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 30.5D);
        BattleBossEntity boss = finalForm(player);
        assertFalse(boss.isDead());
        assertTrue(boss.func_70089_S());
        assertFalse(boss.func_70631_g_());
        assertEquals(2200.0F, boss.func_110138_aP());
        assertEquals(2200.0F, boss.func_110143_aJ());
        // A truly dead mob is gone after 20 ticks (see the second-death test), so finding the boss
        // still in the world confirms the first death was cancelled.
        world.tick(20);
        assertTrue(world.getEntities().contains(boss));
        assertTrue(boss.getCustomName().getString().contains("Final Form of Diavolo"));
        // The same 60000-health zombie that survives the first form's strike back dies to the
        // final form's, and deals the boss no damage.
        ZombieEntity zombie = zombie(world, 50.0D, 60000.0F, 0.5D, 2.5D);
        attack(zombie, boss);
        assertEquals(2200.0F, boss.func_110143_aJ());
        assertFalse(zombie.func_70089_S());
    }

    @Test
    void diavolosFinalFormJumpsToThePlayerEvery210Ticks() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 10.5D);
        BattleBossEntity boss = finalForm(player);
        // Below full health, so that it does not go back to its first form once left alone for 600 ticks.
        boss.func_70606_j(1000.0F);
        for (int jump = 1; jump <= 3; jump++) {
            // The first jump comes on the 209th tick after the form change, and each later one 210
            // ticks after the last. That is why the first wait is one tick shorter.
            world.tick(jump == 1 ? 208 : 209);
            assertFalse(at(boss, player));
            world.tick();
            assertTrue(at(boss, player), "jump " + jump);
            player.func_70634_a(0.5D, 64.0D, player.func_226281_cx_() + 10.0D);
        }
    }

    @Test
    void diavolosFinalFormExplodesAt600And620And641() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 30.5D);
        BattleBossEntity boss = finalForm(player);
        boss.func_70606_j(1000.0F);
        // Clears the world's records, so index 0 in the explosion list below is the first
        // explosion after the form change.
        world.clearRecords();
        List<Integer> ticks = new ArrayList<Integer>();
        // Ticks are counted from 1 after the form change. A tick is logged once if the explosion
        // list grew on it, even if it grew by more than one.
        for (int tick = 1; tick <= 700; tick++) {
            int before = world.getExplosions().size();
            world.tick();
            if (world.getExplosions().size() > before) {
                ticks.add(tick);
            }
        }
        assertEquals(Arrays.asList(600, 620, 641), ticks);
        List<Explosion> explosions = world.getExplosions();
        assertEquals(0.5F, explosions.get(0).getSize());
        assertEquals(2.3F, explosions.get(1).getSize());
        assertEquals(3.5F, explosions.get(2).getSize());
        for (Explosion explosion : explosions) {
            assertSame(boss, explosion.getExploder());
            assertEquals(Explosion.Mode.DESTROY, explosion.getMode());
        }
    }

    @Test
    void diavoloLeftAloneFor600TicksHealsBackToItsFirstForm() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 30.5D);
        BattleBossEntity boss = finalForm(player);
        // 2100 needs a single heal of 150 to reach 2200. The first heal comes on the 620th tick,
        // so after 619 ticks the boss is still in its final form.
        boss.func_70606_j(2100.0F);
        // From 600 ticks without a hurt it heals 150 every 20 ticks; at full health it is its first form again.
        world.tick(619);
        assertFalse(boss.func_70631_g_());
        world.tick();
        assertEquals(2200.0F, boss.func_110143_aJ());
        assertTrue(boss.func_70631_g_());
        assertEquals(2000.0F, boss.func_110138_aP());
        assertTrue(boss.getCustomName().getString().contains("Diavolo"));
        assertFalse(boss.getCustomName().getString().contains("Final"));
    }

    @Test
    void diavoloIsImmuneFrom916To1115AndItsSecondDeathIsReal() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 30.5D);
        BattleBossEntity boss = finalForm(player);
        // At 1 health it neither heals nor regenerates (both need more than 1) on a NORMAL day.
        boss.func_70606_j(1.0F);
        // After 916 ticks the boss is in its immune span: a 40-point hit at 1 health, which would
        // otherwise kill, takes nothing.
        world.tick(916);
        assertEquals(0.0F, hit(boss, player, 40.0F));
        // 199 more ticks reach 1115, the last immune tick, and the hit is still refused.
        world.tick(199);
        assertEquals(0.0F, hit(boss, player, 40.0F));
        // The window keeps its hurt timer at 20, and hits land only below 4, 17 ticks after the window.
        world.tick(17);
        hit(boss, player, 40.0F);
        assertTrue(boss.isDead());
        assertEquals(0.0F, boss.func_110143_aJ());
        // After 20 ticks the dead boss is gone from the world, unlike the cancelled first death.
        world.tick(20);
        assertFalse(world.getEntities().contains(boss));
    }

    // ---- damage boosts ----

    @Test
    void guardianAndBossHitsAreBoostedButAZombiesIsNot() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 30.5D);
        ArmorGuardianEntity abel = egg(player, ModItems.ARMOR_GUARDIAN_SPAWN_EGG.get(), ArmorGuardianEntity.class);
        // Both main hands are emptied so no held weapon adds damage. Abel's attack damage is then
        // the attribute alone, set to 40 on the next line.
        abel.setHeldItem(Hand.MAIN_HAND, ItemStack.field_190927_a);
        abel.func_110148_a(Attributes.field_233823_f_).func_111128_a(40.0D);
        ToolBossEntity thawne = egg(player, ModItems.TOOL_BOSS_SPAWN_EGG.get(), ToolBossEntity.class);
        thawne.setHeldItem(Hand.MAIN_HAND, ItemStack.field_190927_a);
        // BossBuff forces 7 and 14 on a mob hit by a guardian, so the 40 lands as the 26 above the last
        // forced hit, x4.
        assertEquals(7.0F + 14.0F + 26.0F * 4.0F, attack(abel, zombie(world, 0.0D, 1000.0F, 5.5D, 5.5D)));
        // Thawne's 60 (its map's value until a tick sets 150): forced 10 and 20, then the 40 above, x12; x24 on HARD.
        assertEquals(10.0F + 20.0F + 40.0F * 12.0F, attack(thawne, zombie(world, 0.0D, 1000.0F, 5.5D, 5.5D)));
        // Difficulty is read when the attack happens, so switching the same world to HARD doubles
        // Thawne's multiplier to 24 on the next fresh zombie.
        world.setDifficulty(Difficulty.HARD);
        assertEquals(10.0F + 20.0F + 40.0F * 24.0F, attack(thawne, zombie(world, 0.0D, 1000.0F, 5.5D, 5.5D)));
        // A zombie's 5 is neither boosted nor scaled by 0.8.
        assertEquals(5.0F, attack(zombie(world, 5.0D, 20.0F, 5.5D, 5.5D), zombie(world, 0.0D, 20.0F, 5.5D, 5.5D)));
    }

    @Test
    void diavolosHitsGrowBy162PercentFromDamageSkipper915() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 30.5D);
        BattleBossEntity boss = finalForm(player);
        boss.func_70606_j(1.0F);
        // Below a quarter of its health the final form on NORMAL hits for 733. BossBuff forces 50 and 200, then
        // 2, 10 and 24 on the mob, so the 709 above the last forced hit lands, x12, and x1.62 from 915 on.
        float forced = 50.0F + 200.0F + 2.0F + 10.0F + 24.0F;
        // Up to tick 914 there is no extra growth: 286 forced + 709 × 12 = 286 + 8508 = 8794.
        // Zombies with 60000 health survive this and the larger hit below.
        world.tick(914);
        assertEquals(forced + 709.0F * 12.0F, attack(boss, zombie(world, 0.0D, 60000.0F, 5.5D, 5.5D)), 0.01F);
        // From tick 915 on, the 1.62 factor applies: 286 + 8508 × 1.62 = 286 + 13782.96 =
        // 14068.96, checked to within 0.01.
        world.tick();
        assertEquals(forced + 709.0F * 12.0F * 1.62F, attack(boss, zombie(world, 0.0D, 60000.0F, 5.5D, 5.5D)), 0.01F);
    }

    @Test
    void aPlayerHoldingTheRingPowerSourceIsSparedDiavolosAttack() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 30.5D);
        BattleBossEntity boss = finalForm(player);
        ServerPlayerEntity holder = player(world, 0.5D, 2.5D);
        holder.setHeldItem(Hand.MAIN_HAND, new ItemStack(ModItems.RING_POWER_SOURCE.get()));
        // Max health, absorption and an effect are all set beforehand, so the asserts can tell
        // that the attack took none of them away.
        holder.func_110148_a(Attributes.field_233818_a_).func_111128_a(40.0D);
        holder.func_70606_j(40.0F);
        holder.func_110149_m(4.0F);
        holder.func_195064_c(new EffectInstance(Effects.field_76424_c, 200));
        assertEquals(0.0F, attack(boss, holder));
        assertEquals(40.0D, holder.func_110138_aP());
        assertEquals(4.0F, holder.getAbsorptionAmount());
        assertTrue(holder.func_70644_a(Effects.field_76424_c));
    }

    @Test
    void aPlayerKilledByDiavoloHealsIt() {
        // BossBuff's forced hits (no true source) would kill a 20-health player first on NORMAL and HARD; on EASY
        // they leave 7, so the final form's own hit kills: +50 at night while above half health.
        ServerWorld world = world(Difficulty.EASY);
        world.setDayTime(18000L);
        ServerPlayerEntity player = player(world, 0.5D, 30.5D);
        BattleBossEntity boss = finalForm(player);
        // 1500 is above half of the 2200 max (1100), so the kill heals the boss by 50, to 1550.
        boss.func_70606_j(1500.0F);
        ServerPlayerEntity victim = player(world, 0.5D, 2.5D);
        attack(boss, victim);
        assertTrue(victim.isDead());
        assertEquals(1550.0F, boss.func_110143_aJ());
    }

    // ---- loot ----

    private static int xp(ServerWorld world) {
        int xp = 0;
        for (Entity entity : world.getEntities()) {
            if (entity instanceof ExperienceOrbEntity) {
                xp += ((ExperienceOrbEntity) entity).getXpValue();
            }
        }
        return xp;
    }

    /** The warden shrine at (0, 63, 0), on bedrock with obsidian at its corners, right-clicked with the item. */
    private static <T extends Entity> T shrine(ServerPlayerEntity player, Item item, Class<T> type) {
        ServerWorld world = player.getServerWorld();
        // Bedrock under the shrine, and obsidian at the four corners two blocks out. Because dx
        // and dz step by 4 from -2, only (-2,-2), (-2,2), (2,-2) and (2,2) are set.
        world.setBlockState(new BlockPos(0, 62, 0), Blocks.field_150357_h.func_176223_P());
        for (int dx = -2; dx <= 2; dx += 4) {
            for (int dz = -2; dz <= 2; dz += 4) {
                world.setBlockState(new BlockPos(dx, 63, dz), Blocks.field_150343_Z.func_176223_P());
            }
        }
        // The shrine is placed last, on top of the finished pattern, and is then clicked from
        // above like an egg spot.
        world.setBlockState(new BlockPos(0, 63, 0), ModBlocks.WARDEN_SHRINE.get().func_176223_P());
        player.setHeldItem(Hand.MAIN_HAND, new ItemStack(item));
        player.rightClickBlock(new BlockPos(0, 63, 0), Direction.UP);
        return only(world.getEntities(), type);
    }

    @Test
    void diavoloDropsHebiumSwordAndArmourExceptOnHard() {
        Item[] hebium = {ModItems.HEBIUM_SWORD.get(), ModItems.HEBIUM_HELMET.get(), ModItems.HEBIUM_CHESTPLATE.get(),
            ModItems.HEBIUM_LEGGINGS.get(), ModItems.HEBIUM_BOOTS.get()};
        for (Difficulty difficulty : Arrays.asList(Difficulty.NORMAL, Difficulty.HARD)) {
            ServerWorld world = world(difficulty);
            ServerPlayerEntity player = player(world, 0.5D, 30.5D);
            BattleBossEntity boss = finalForm(player);
            // 20 ticks after the form change, so the kill below is of the final form, whose death
            // is real.
            world.tick(20);
            kill(boss, player);
            List<ItemStack> drops = drops(world);
            for (Item item : hebium) {
                // On HARD none of the five Hebium pieces drop; on NORMAL each drops exactly once.
                assertEquals(difficulty == Difficulty.HARD ? 0 : 1, count(drops, item), item + " on " + difficulty);
            }
            // The egg may or may not drop, so only an upper bound is checked.
            assertTrue(count(drops, ModItems.BATTLE_BOSS_SPAWN_EGG.get()) <= 1);
            // The same experience total is expected on both difficulties.
            assertEquals(214748, xp(world));
        }
    }

    @Test
    void thawneScarAndAbelDropTheirLoot() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, 0.5D, 30.5D);
        kill(egg(player, ModItems.TOOL_BOSS_SPAWN_EGG.get(), ToolBossEntity.class), player);
        List<ItemStack> drops = drops(world);
        // Exactly one of the three Hebium tools drops, whichever it is.
        assertEquals(1, count(drops, ModItems.HEBIUM_AXE.get()) + count(drops, ModItems.HEBIUM_PICKAXE.get())
            + count(drops, ModItems.HEBIUM_SHOVEL.get()));
        assertTrue(count(drops, ModItems.SUPREME_STICK.get()) <= 1);
        assertTrue(count(drops, ModItems.TOOL_BOSS_SPAWN_EGG.get()) <= 1);
        assertEquals(10000, xp(world));

        world = world(Difficulty.NORMAL);
        player = player(world, 0.5D, 30.5D);
        // Scar is summoned from the shrine with this item, and the same item then turns up once
        // among Scar's drops.
        kill(shrine(player, Items.field_234754_kI_, SwordGuardianEntity.class), player);
        drops = drops(world);
        ItemStack sword = drops.stream().filter(stack -> stack.func_77973_b() == ModItems.WITHERIZED_DIAMOND_SWORD.get())
            .findFirst().get();
        // The dropped sword carries a maximumOutput flag and an enchantment at level 10.
        assertTrue(sword.func_77978_p().func_74767_n("maximumOutput"));
        assertEquals(10, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, sword));
        assertEquals(1, count(drops, ModItems.WITHERIZED_DIAMOND_SWORD.get()));
        assertEquals(1, count(drops, Items.field_234754_kI_));
        assertEquals(1, count(drops, ModItems.SWORD_TROPHY.get()));
        // The bow and the paxel are not among Scar's drops.
        assertEquals(0, count(drops, ModItems.WITHERIZED_DIAMOND_BOW.get()) + count(drops, ModItems.WITHERIZED_DIAMOND_PAXEL.get()));
        assertTrue(count(drops, ModItems.SWORD_GUARDIAN_SPAWN_EGG.get()) <= 1);
        assertEquals(90, xp(world));

        world = world(Difficulty.NORMAL);
        player = player(world, 0.5D, 30.5D);
        kill(egg(player, ModItems.ARMOR_GUARDIAN_SPAWN_EGG.get(), ArmorGuardianEntity.class), player);
        drops = drops(world);
        assertEquals(1, count(drops, ModItems.ARMOR_GIFT.get()));
        assertEquals(1, count(drops, ModItems.FULL_SET_OF_NETHERITE.get()));
        assertEquals(1, count(drops, ModItems.ARMOR_TROPHY.get()));
        assertTrue(count(drops, ModItems.ARMOR_GUARDIAN_SPAWN_EGG.get()) <= 1);
        assertEquals(100, xp(world));
    }

    @Test
    void noLootWithoutDoMobLootOrAPlayersKill() {
        ServerWorld world = world(Difficulty.NORMAL);
        // With this game rule off, even the player's own kill leaves no items and no orbs.
        world.func_82736_K().setBoolean(GameRules.field_223602_e, false);
        ServerPlayerEntity player = player(world, 0.5D, 30.5D);
        kill(egg(player, ModItems.ARMOR_GUARDIAN_SPAWN_EGG.get(), ArmorGuardianEntity.class), player);
        assertTrue(drops(world).isEmpty());
        assertEquals(0, xp(world));

        world = world(Difficulty.NORMAL);
        player = player(world, 0.5D, 30.5D);
        ArmorGuardianEntity abel = egg(player, ModItems.ARMOR_GUARDIAN_SPAWN_EGG.get(), ArmorGuardianEntity.class);
        abel.func_70606_j(1.0F);
        // A zombie with 1000 attack kills Abel from 1 health. Without a player's kill, none of
        // Abel's loot drops, the egg included, and no experience appears.
        attack(zombie(world, 1000.0D, 20.0F, 1.5D, 0.5D), abel);
        assertTrue(abel.isDead());
        List<ItemStack> drops = drops(world);
        for (Item item : Arrays.asList(ModItems.ARMOR_GIFT.get(), ModItems.FULL_SET_OF_NETHERITE.get(),
                ModItems.ARMOR_TROPHY.get(), ModItems.ARMOR_GUARDIAN_SPAWN_EGG.get())) {
            assertEquals(0, count(drops, item), item.toString());
        }
        assertEquals(0, xp(world));
    }
}
