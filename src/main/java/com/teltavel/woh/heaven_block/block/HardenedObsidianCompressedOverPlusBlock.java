/*
 * Highest obsidian-series block here, using MaterialColor.field_151668_h and
 * SoundType.field_185852_e instead of the obsidian color and sound. It requires a pickaxe value of
 * 4, and func_200011_d returns 15.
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

public class HardenedObsidianCompressedOverPlusBlock extends Block {

    public HardenedObsidianCompressedOverPlusBlock() {
        // The func_200948_a pair is 463500F and 2068200F, both above the Plus variant's 414000F
        // and 982800F.
        super(Properties.func_200945_a(new Material(MaterialColor.field_151668_h, false,
                true, false, true, false, false, PushReaction.BLOCK))
                        .func_200947_a(SoundType.field_185852_e)
                        .func_200948_a(463500F, 2068200F)
                        .func_235861_h_());
    }

    @ParametersAreNonnullByDefault
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Returns 15 whatever the arguments.
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos,
            PlayerEntity player) {
        // A held pickaxe passes only at func_200925_d() >= 4, one step stricter than the other
        // obsidian blocks: 3 fails, 4 passes. Any other item goes to super.
        if (player.field_71071_by.func_70448_g()
                .func_77973_b() instanceof PickaxeItem) {
            PickaxeItem tool = (PickaxeItem) player.field_71071_by.func_70448_g()
                    .func_77973_b();
            return tool.func_200891_e().func_200925_d() >= 4;
        }
        return super.canHarvestBlock(state, world, pos, player);
    }

}
