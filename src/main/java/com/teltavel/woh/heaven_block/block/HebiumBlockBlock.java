/*
 * Defines a block whose overrides return fixed answers, so its behaviour never depends on the
 * state, world reader, position, side or path type passed in. The constructor sets its properties
 * once through a Properties builder chain. Only canHarvestBlock looks at input, by inspecting the
 * item reached through the player's field_71071_by.
 */
package com.teltavel.woh.heaven_block.block;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.PickaxeItem;
import net.minecraft.pathfinding.PathType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class HebiumBlockBlock extends Block {

    public HebiumBlockBlock() {
        // Unlike the other blocks built on the same Material arguments, this chain adds
        // func_235852_d_ and func_235856_e_, each given a lambda that answers true for every
        // state, reader and position.
        super(Properties.func_200945_a(new Material(MaterialColor.field_151668_h, false, true, false, true, false, false, PushReaction.BLOCK))
                .func_200947_a(SoundType.field_185852_e)
                .func_200948_a(-1F, Float.POSITIVE_INFINITY)
                .func_235861_h_()
                .func_235852_d_((state, reader, pos) -> true)
                .func_235856_e_((state, reader, pos) -> true));
    }

    @ParametersAreNonnullByDefault
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 15;
    }

    @ParametersAreNonnullByDefault
    public boolean func_149744_f(BlockState state) {
        return true;
    }

    /**
     * Returns 15 for every direction, the same constant that func_200011_d gives.
     */
    @ParametersAreNonnullByDefault
    public int func_180656_a(BlockState state, IBlockReader worldIn, BlockPos pos, Direction direction) {
        return 15;
    }

    /**
     * Answers false for every PathType, whatever the state or position.
     */
    @ParametersAreNonnullByDefault
    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType pathType) {
        return false;
    }

    /**
     * Answers true for every side, so redstone connection is never limited by direction.
     */
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        return true;
    }

    /**
     * Only a PickaxeItem is judged here. The value at the end of its
     * func_200891_e().func_200925_d() chain must be at least Integer.MAX_VALUE, and no int is
     * larger, so only that exact value passes. Any other item falls through to the Block default.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player) {
        if(player.field_71071_by.func_70448_g().func_77973_b() instanceof PickaxeItem)
        {
            PickaxeItem pickaxeItem = (PickaxeItem) player.field_71071_by.func_70448_g().func_77973_b();
            return (pickaxeItem.func_200891_e().func_200925_d() >= Integer.MAX_VALUE);
        }
        return super.canHarvestBlock(state, world, pos, player);
    }

}
