/*
 * Obsidian-series block between the Compressed and OverPlus variants, with
 * MaterialColor.field_151668_h and SoundType.field_185852_e. It keeps the threshold of 3, and
 * func_200011_d returns 15.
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

public class HardenedObsidianCompressedPlusBlock extends Block {

    public HardenedObsidianCompressedPlusBlock() {
        // Passes 414000F and 982800F to func_200948_a with PushReaction.BLOCK; these lie between
        // the Compressed and OverPlus values.
        super(Properties.func_200945_a(new Material(MaterialColor.field_151668_h, false,
                true, false, true, false, false, PushReaction.BLOCK))
                        .func_200947_a(SoundType.field_185852_e)
                        .func_200948_a(414000F, 982800F)
                        .func_235861_h_());
    }

    @ParametersAreNonnullByDefault
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Fixed 15, independent of state and position.
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos,
            PlayerEntity player) {
        // For a pickaxe the answer is func_200925_d() >= 3 (2 refused, 3 allowed), and super is
        // not consulted. Non-pickaxe items use Block's inherited rule.
        if (player.field_71071_by.func_70448_g()
                .func_77973_b() instanceof PickaxeItem) {
            PickaxeItem tool = (PickaxeItem) player.field_71071_by.func_70448_g()
                    .func_77973_b();
            return tool.func_200891_e().func_200925_d() >= 3;
        }
        return super.canHarvestBlock(state, world, pos, player);
    }

}
