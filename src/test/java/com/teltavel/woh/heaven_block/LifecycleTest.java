/*
 * Exercises the mod's server-side lifecycle in fresh server worlds: soul-bound items kept through
 * death and handed back on respawn, tossed protected items, per-entity hit counters that tick
 * down, void damage scaled by difficulty, and the ModHelper hurt and kill helpers. Small builders
 * create a world at a chosen difficulty and place zombies and players in it; two more scan the
 * world's entities for dropped stacks, or a player's inventory for an item. withListener adds a
 * temporary lowest-priority listener to the global Forge bus around one action and removes it in a
 * finally block, so no test leaves its listener on the bus for later tests.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.heaven_block.util.TagHelper;
import host.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** World, ticking, damage, death and respawn; soul-bound items, hit counters, deep-void damage. */
class LifecycleTest {

    @BeforeAll
    static void load() {
        ExampleHost.load();
    }

    private static ServerWorld world(Difficulty difficulty) {
        ServerWorld world = new ServerWorld(new MinecraftServer());
        world.setDifficulty(difficulty);
        return world;
    }

    private static ZombieEntity zombie(World world, double y) {
        ZombieEntity zombie = EntityType.ZOMBIE.func_200721_a(world);
        // Places the zombie at x and z 0.5, with y chosen per test: 64 in the ordinary cases, and
        // far below zero in the void cases.
        zombie.func_70107_b(0.5D, y, 0.5D);
        world.func_217376_c(zombie);
        return zombie;
    }

    private static ServerPlayerEntity player(ServerWorld world, String name) {
        ServerPlayerEntity player = new ServerPlayerEntity(world, name);
        world.func_217376_c(player);
        return player;
    }

    /** The item entities of the world holding the item, as stacks. */
    private static List<ItemStack> dropped(World world, Item item) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        // Adds one entry per item entity, so two entities holding the same item give two entries;
        // an empty list means no entity of that item is in the world.
        for (Entity entity : world.getEntities()) {
            if (entity instanceof ItemEntity && ((ItemEntity) entity).func_92059_d().func_77973_b() == item) {
                stacks.add(((ItemEntity) entity).func_92059_d());
            }
        }
        return stacks;
    }

    private static boolean holds(PlayerEntity player, Item item) {
        // Checks every slot up to the size the inventory reports, and compares only the item, not
        // count or tag.
        for (int i = 0; i < player.field_71071_by.getSizeInventory(); ++i) {
            if (player.field_71071_by.getStackInSlot(i).func_77973_b() == item) return true;
        }
        return false;
    }

    /** Runs the action with the listener on the Forge bus, and takes the listener off again. */
    private static <E extends Event> void withListener(Class<E> type, Consumer<E> listener, Runnable action) {
        // Lowest priority runs the listener after the other handlers for the event; with
        // receiveCanceled false, it does not see events that were already cancelled.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, type, listener);
        try {
            action.run();
        } finally {
            // Unregistering in finally keeps the global bus free of this listener even when the
            // action throws, which a failing assertion inside the action does.
            MinecraftForge.EVENT_BUS.unregister(listener);
        }
    }

    @Test
    void soulBoundItemsComeBackAfterDeathOnly() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, "soulbound");
        // The sword and the mask are the soul-bound items, and the dirt is the control that must
        // drop normally.
        player.field_71071_by.func_70441_a(new ItemStack(ModItems.HEBIUM_SWORD.get()));
        player.field_71071_by.func_70441_a(new ItemStack(Blocks.DIRT.func_199767_j(), 32));
        player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(ModItems.STONE_MASK.get()));

        // The lethal hit kills at once: the dirt lies in the world as a single stack of 32, while
        // neither protected item appears there.
        assertTrue(player.func_70097_a(DamageSource.field_76377_j, 1000.0F));
        assertTrue(player.isDead());
        assertEquals(1, dropped(world, Blocks.DIRT.func_199767_j()).size());
        assertEquals(32, dropped(world, Blocks.DIRT.func_199767_j()).get(0).func_190916_E());
        assertTrue(dropped(world, ModItems.HEBIUM_SWORD.get()).isEmpty());
        assertTrue(dropped(world, ModItems.STONE_MASK.get()).isEmpty());
        // They wait in the player's persisted data, which the game saves, so a server stop before the respawn keeps them.
        assertEquals(2, player.getPersistentData().func_74775_l(PlayerEntity.PERSISTED_NBT_TAG).func_150295_c("soulBoundItems", 10).size());

        // A clone that is not a death (the way back from the End) hands nothing back and leaves the items kept.
        ServerPlayerEntity returned = player.respawn(false);
        // A clone that is not a death must not hand either item back; the death respawn that
        // follows still finds both, which shows the kept list outlives the first clone.
        assertFalse(holds(returned, ModItems.HEBIUM_SWORD.get()) || holds(returned, ModItems.STONE_MASK.get()));

        // respawn(true) is the death case: both protected items come back, but the dirt, which
        // already dropped, does not.
        ServerPlayerEntity respawned = returned.respawn(true);
        assertTrue(holds(respawned, ModItems.HEBIUM_SWORD.get()));
        assertTrue(holds(respawned, ModItems.STONE_MASK.get()));
        assertFalse(holds(respawned, Blocks.DIRT.func_199767_j()));
    }

    @Test
    void tossedProtectedItemIsInvulnerableAndNeverDespawns() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, "tosser");
        // Each toss drops the one selected stack as an item entity; the hebium ingot is the
        // protected case and the skeletal ingot the plain contrast.
        player.field_71071_by.func_70441_a(new ItemStack(ModItems.HEBIUM_INGOT.get()));
        ItemEntity hebium = player.dropSelectedItem(true);
        player.field_71071_by.func_70441_a(new ItemStack(ModItems.METALIZED_SKELETAL_INGOT.get()));
        ItemEntity skeletal = player.dropSelectedItem(true);

        // The protected entity is invulnerable, never ages, and has 10 health against the plain
        // one's 5; tossing must not make the player invulnerable too.
        assertTrue(hebium.func_190530_aW());
        assertEquals(ItemEntity.NEVER_AGE, hebium.getAge());
        assertEquals(10, hebium.getHealth());
        assertSame(ModItems.HEBIUM_INGOT.get(), hebium.func_92059_d().func_77973_b());
        assertFalse(player.func_190530_aW());

        assertFalse(skeletal.func_190530_aW());
        assertEquals(0, skeletal.getAge());
        assertEquals(5, skeletal.getHealth());

        // One tick first so both entities are live before the 100 damage; after the next tick the
        // plain entity is gone, while the protected one stays with its age still NEVER_AGE.
        world.tick();
        hebium.func_70097_a(DamageSource.field_76377_j, 100.0F);
        skeletal.func_70097_a(DamageSource.field_76377_j, 100.0F);
        world.tick();
        assertEquals(ItemEntity.NEVER_AGE, hebium.getAge());
        assertTrue(world.getEntities().contains(hebium));
        assertFalse(world.getEntities().contains(skeletal));
    }

    @Test
    void hitCountersCountDownAndAreCapped() {
        ServerWorld world = world(Difficulty.NORMAL);
        ZombieEntity zombie = zombie(world, 64.0D);
        // Both counters start at 9; the first tick moves msaTick to 5 and wsaTick to 3, and after
        // six more they rest at -1 and -3, far short of where a steady drop of 4 and 6 per tick
        // would carry them.
        TagHelper.entityGetOrCreate.putLong(zombie, "msaTick", 9L);
        TagHelper.entityGetOrCreate.putLong(zombie, "wsaTick", 9L);
        world.tick();
        assertEquals(5L, TagHelper.entityGetOrCreate.getLong(zombie, "msaTick"));
        assertEquals(3L, TagHelper.entityGetOrCreate.getLong(zombie, "wsaTick"));
        world.tick(6);
        assertEquals(-1L, TagHelper.entityGetOrCreate.getLong(zombie, "msaTick"));
        assertEquals(-3L, TagHelper.entityGetOrCreate.getLong(zombie, "wsaTick"));
    }

    @Test
    void deepVoidHurtsByDifficultyAndNaNHealthIsRepaired() {
        // Expected damage per tick at y = -300: two ticks take a 20-health zombie to 12 on HARD
        // and 16 on NORMAL, and leave it at 20 on EASY.
        float[] perTick = {4.0F, 2.0F, 0.0F};
        Difficulty[] difficulties = {Difficulty.HARD, Difficulty.NORMAL, Difficulty.EASY};
        for (int i = 0; i < difficulties.length; ++i) {
            ServerWorld world = world(difficulties[i]);
            ZombieEntity zombie = zombie(world, -300.0D);
            world.tick();
            world.tick();
            assertEquals(20.0F - 2 * perTick[i], zombie.func_110143_aJ(), 1.0E-4F, difficulties[i].toString());
        }

        ServerWorld easy = world(Difficulty.EASY);
        ZombieEntity deep = zombie(easy, -600.0D);
        // Max health is raised to 2000 so the zombie survives; one tick at -600 on EASY, where
        // -300 did nothing, costs exactly 1024, so the damage grows with depth and not only with
        // difficulty.
        deep.func_110148_a(Attributes.field_233818_a_).func_111128_a(2000.0D);
        deep.func_70606_j(2000.0F);
        ZombieEntity nan = zombie(easy, 64.0D);
        // This zombie is away from the void, and its NaN health reads exactly 0 after one tick.
        nan.func_70606_j(Float.NaN);
        easy.tick();
        assertEquals(2000.0F - 1024.0F, deep.func_110143_aJ(), 1.0E-3F);
        assertEquals(0.0F, nan.func_110143_aJ());
    }

    @Test
    void simulateHurtLivingLandsInsideTheWindowAndKeepsInvulnerability() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, "attacker");
        ZombieEntity zombie = zombie(world, 64.0D);
        // The first hit lands and starts the hurt cooldown, so a smaller second hit right after it
        // is refused, leaving health at 20 - 5 = 15.
        assertTrue(zombie.func_70097_a(DamageSource.field_76377_j, 5.0F));
        assertFalse(zombie.func_70097_a(DamageSource.field_76377_j, 3.0F));
        assertEquals(15.0F, zombie.func_110143_aJ(), 1.0E-4F);

        // With the flag set and the cooldown still running, simulateHurtLiving still takes 3 (15
        // to 12); the flag is still set afterwards, and the player becomes the revenge target.
        zombie.func_184224_h(true);
        ModHelper.simulateHurtLiving(zombie, player, DamageSource.field_76377_j, 3.0F);
        assertEquals(12.0F, zombie.func_110143_aJ(), 1.0E-4F);
        assertTrue(zombie.func_190530_aW());
        assertSame(player, zombie.getRevengeTarget());

        // With the flag cleared, the next 2 takes health to 10 and the flag stays clear, so the
        // helper leaves the flag as it found it either way.
        zombie.func_184224_h(false);
        ModHelper.simulateHurtLiving(zombie, player, DamageSource.field_76377_j, 2.0F);
        assertEquals(10.0F, zombie.func_110143_aJ(), 1.0E-4F);
        assertFalse(zombie.func_190530_aW());
    }

    @Test
    void tryKillNeedsAPlayerAndKillsOnceOrRemoves() {
        ServerWorld world = world(Difficulty.NORMAL);
        ServerPlayerEntity player = player(world, "killer");
        ZombieEntity zombie = zombie(world, 64.0D);
        // The held sword gets drop chance 1 before any kill attempt, so the single drop checked
        // below depends only on how the zombie dies.
        zombie.func_184224_h(true);
        zombie.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151040_l));
        zombie.func_184642_a(EquipmentSlotType.MAINHAND, 1.0F);
        ItemEntity item = new ItemEntity(world, 0.5D, 64.0D, 0.5D, new ItemStack(Items.field_151042_j));
        world.func_217376_c(item);

        // A source caused by another mob and a source with no attacker both fail: health stays 20
        // and the item entity lives, so tryKill does nothing without a player behind the source.
        ModHelper.tryKill(zombie, DamageSource.func_76358_a(zombie(world, 64.0D)));
        ModHelper.tryKill(item, DamageSource.field_76377_j);
        assertEquals(20.0F, zombie.func_110143_aJ());
        assertFalse(zombie.isDead());
        assertTrue(item.func_70089_S());

        final List<LivingDropsEvent> drops = new ArrayList<LivingDropsEvent>();
        // Only drops events for this zombie are kept, so the extra zombie built as a damage source
        // above cannot add entries.
        withListener(LivingDropsEvent.class, e -> {
            if (e.getEntity() == zombie) drops.add(e);
        }, () -> ModHelper.tryKill(zombie, DamageSource.func_76365_a(player)));
        // With a player source the zombie dies at 0 health, and exactly one drops event fires,
        // marked as recently hit with the player as its true source.
        assertTrue(zombie.isDead());
        assertEquals(0.0F, zombie.func_110143_aJ());
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).isRecentlyHit());
        assertSame(player, drops.get(0).getSource().func_76346_g());
        // Dropping at chance 1 needs a recent player hit: the held sword falls once.
        assertEquals(1, dropped(world, Items.field_151040_l).size());

        // For the item entity tryKill removes it; the removal shows in the world's entity list
        // only after the next tick.
        ModHelper.tryKill(item, DamageSource.func_76365_a(player));
        world.tick();
        assertFalse(world.getEntities().contains(item));
    }

    @Test
    void cancelledDeathKeepsTheEntityAlive() {
        ServerWorld world = world(Difficulty.NORMAL);
        final ZombieEntity zombie = zombie(world, 64.0D);
        zombie.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151040_l));
        zombie.func_184642_a(EquipmentSlotType.MAINHAND, 2.0F);
        // The listener both sets health to 1 and cancels the death event, so the zombie ends alive
        // at 1 health though the hit itself landed.
        withListener(LivingDeathEvent.class, e -> {
            if (e.getEntity() == zombie) {
                zombie.func_70606_j(1.0F);
                e.setCanceled(true);
            }
        }, () -> assertTrue(zombie.func_70097_a(DamageSource.field_76377_j, 100.0F)));
        assertFalse(zombie.isDead());
        assertTrue(zombie.func_70089_S());
        assertEquals(1.0F, zombie.func_110143_aJ());
        // Thirty ticks later the zombie is still in the world and its sword, given chance 2, never
        // dropped, so a cancelled death also skips the drops.
        world.tick(30);
        assertTrue(world.getEntities().contains(zombie));
        assertTrue(dropped(world, Items.field_151040_l).isEmpty());
    }
}
