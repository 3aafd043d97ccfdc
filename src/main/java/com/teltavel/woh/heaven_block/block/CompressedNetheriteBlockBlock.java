/*
 * Block with a pickaxe threshold of 4 and its own sound type. Harvest permission is computed from
 * the held item on each call, and func_200011_d is constant at 15.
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class CompressedNetheriteBlockBlock extends Block {

    public CompressedNetheriteBlockBlock() {
        // Uses SoundType.field_235594_P_ rather than field_185852_e, and passes 450F and 10800F to
        // func_200948_a.
        super(Properties.func_200945_a(new Material(MaterialColor.field_151668_h, false,
                true, false, true, false, false, PushReaction.BLOCK))
                        .func_200947_a(SoundType.field_235594_P_)
                        .func_200948_a(450F, 10800F)
                        .func_235861_h_());
    }

    @ParametersAreNonnullByDefault
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Ignores its arguments and returns 15.
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos,
            PlayerEntity player) {
        // A held pickaxe needs func_200925_d() >= 4, so 3 fails and 4 passes, and super is
        // skipped. Other held items fall back to Block's own rule.
        if (player.field_71071_by.func_70448_g()
                .func_77973_b() instanceof PickaxeItem) {
            PickaxeItem tool = (PickaxeItem) player.field_71071_by.func_70448_g()
                    .func_77973_b();
            return tool.func_200891_e().func_200925_d() >= 4;
        }
        return super.canHarvestBlock(state, world, pos, player);
    }

}
