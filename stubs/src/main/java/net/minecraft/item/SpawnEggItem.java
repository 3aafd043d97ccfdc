// Stand-in for Minecraft's SpawnEggItem: only what heaven_block uses.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

/**
 * A spawn egg: used on a block, it spawns its entity type in front of the clicked face and is used up
 * (unless the player is in creative mode).
 */
public class SpawnEggItem extends Item {
    @Nullable
    private final EntityType<?> typeIn;

    /**
     * The colours are ignored in this stub.
     */
    public SpawnEggItem(@Nullable EntityType<?> typeIn, int primaryColor, int secondaryColor, Item.Properties properties) {
        super(properties);
        this.typeIn = typeIn;
    }

    /** The entity type this egg spawns. */
    @Nullable
    public EntityType<?> getType(@Nullable CompoundNBT nbt) {
        // The nbt argument is ignored here; the real egg takes its type from the id in its
        // EntityTag compound.
        return typeIn;
    }

    /**
     * onItemUse on a block: on the server, spawns the type next to the clicked face; a mob gets its
     * onInitialSpawn (SPAWN_EGG) before it joins the world.
     */
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.getWorld();
        if (world.func_201670_d()) {
            return ActionResultType.SUCCESS;
        }
        ItemStack stack = context.getItem();
        EntityType<?> type = getType(stack.func_77978_p());
        if (type == null) {
            return ActionResultType.FAIL;
        }
        BlockPos pos = context.getPos();
        Direction face = context.getFace();
        BlockPos spawnPos = pos.offset(face);
        Entity entity = type.func_200721_a(world);
        if (entity == null) {
            return ActionResultType.FAIL;
        }
        entity.func_70107_b(spawnPos.func_177958_n() + 0.5D, spawnPos.func_177956_o(), spawnPos.func_177952_p() + 0.5D);
        onSpawnedByEgg(entity, world, spawnPos);
        world.func_217376_c(entity);
        PlayerEntity player = context.getPlayer();
        if (player == null || !player.func_184812_l_()) {
            stack.func_190918_g(1);
        }
        return ActionResultType.CONSUME;
    }

    /** A freshly made mob gets its onInitialSpawn with the SPAWN_EGG reason. */
    private static void onSpawnedByEgg(Entity entity, World world, BlockPos pos) {
        if (entity instanceof MobEntity && world instanceof IServerWorld) {
            ((MobEntity) entity).func_213386_a((IServerWorld) world, world.getDifficultyForLocation(pos),
                    SpawnReason.SPAWN_EGG, null, null);
        }
    }
}
