/*
 * Obsidian-series block identical to HardenedObsidianBlock apart from larger func_200948_a values.
 * Its harvest check requires a pickaxe value of 3, and func_200011_d returns 15.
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

public class HardenedObsidianCompressedBlock extends Block {

    public HardenedObsidianCompressedBlock() {
        // Passes 405000F and 972000F to func_200948_a and keeps MaterialColor.field_151665_m and
        // SoundType.field_185851_d.
        super(Properties.func_200945_a(new Material(MaterialColor.field_151665_m, false,
                true, false, true, false, false, PushReaction.BLOCK))
                        .func_200947_a(SoundType.field_185851_d)
                        .func_200948_a(405000F, 972000F)
                        .func_235861_h_());
    }

    @ParametersAreNonnullByDefault
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Same value, 15, for every state and position.
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos,
            PlayerEntity player) {
        // The held pickaxe's func_200925_d() >= 3 decides alone, so a value of 2 gives false even
        // if Block's rule would allow it. Non-pickaxe items defer to super.
        if (player.field_71071_by.func_70448_g()
                .func_77973_b() instanceof PickaxeItem) {
            PickaxeItem tool = (PickaxeItem) player.field_71071_by.func_70448_g()
                    .func_77973_b();
            return tool.func_200891_e().func_200925_d() >= 3;
        }
        return super.canHarvestBlock(state, world, pos, player);
    }

}
