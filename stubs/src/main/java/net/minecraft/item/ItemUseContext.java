// Stand-in for Minecraft's ItemUseContext: only what heaven_block uses.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/** A right click on a block with the stack in a hand: who, which hand, and the block face hit. */
public class ItemUseContext {
    @Nullable
    private final PlayerEntity player;
    private final BlockRayTraceResult hit;
    private final World world;
    private final ItemStack stack;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this(player.field_70170_p, player, hand, player.func_184586_b(hand), hit);
    }

    public ItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult hit) {
        // The hand argument is dropped here; Minecraft keeps it and answers it from getHand.
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public World getWorld() {
        return world;
    }

    @Nullable
    public PlayerEntity getPlayer() {
        return player;
    }

    /** The stack being used. */
    public ItemStack getItem() {
        return stack;
    }

    /** The position of the block clicked. */
    public BlockPos getPos() {
        return hit.func_216350_a();
    }

    /** The face of the block clicked. */
    public Direction getFace() {
        return hit.func_216354_b();
    }
}
