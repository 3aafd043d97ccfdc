/*
 * Block whose harvest rule depends on the pickaxe the player holds, and whose func_200011_d
 * returns the constant 15. canHarvestBlock reads the held stack on each call, and only a
 * non-pickaxe item falls through to the inherited rule.
 */
package com.teltavel.woh.heaven_block.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class ArtificialBedrockBlock extends Block {

    public ArtificialBedrockBlock() {
        // Properties are fixed at construction: a fresh Material with PushReaction.BLOCK, plus the
        // float pair 9.223372E18F and 9.223372E19F passed to func_200948_a.
        super(Properties.func_200945_a(new Material(MaterialColor.field_151668_h, false,
                true, false, true, false, false, PushReaction.BLOCK))
                        .func_200947_a(SoundType.field_185852_e)
                        .func_200948_a(9.223372E18F, 9.223372E19F).func_235861_h_());
    }

    @MethodsReturnNonnullByDefault
    @ParametersAreNonnullByDefault
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Returns the same value for every state and position; the arguments are ignored.
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos,
            PlayerEntity player) {
        // A held pickaxe decides alone: its func_200925_d() must be at least 10, so 9 gives false
        // and 10 gives true, and super is never consulted.
        if (player.field_71071_by.func_70448_g()
                .func_77973_b() instanceof PickaxeItem) {
            PickaxeItem tool = (PickaxeItem) player.field_71071_by.func_70448_g()
                    .func_77973_b();
            return tool.func_200891_e().func_200925_d() >= 10;
        }
        return super.canHarvestBlock(state, world, pos, player);
    }

}
