/*
 * Block matching CompressedDiamondBlockBlock's threshold and properties except for
 * PushReaction.NORMAL. The held-pickaxe check decides harvesting, and func_200011_d returns 15.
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

public class CompressedEmeraldBlockBlock extends Block {

    public CompressedEmeraldBlockBlock() {
        // NORMAL push reaction here, whereas the diamond variant uses PUSH_ONLY and the iron
        // variant BLOCK. The func_200948_a values are 45F and 54F.
        super(Properties.func_200945_a(new Material(MaterialColor.field_151668_h, false,
                true, false, true, false, false, PushReaction.NORMAL))
                        .func_200947_a(SoundType.field_185852_e)
                        .func_200948_a(45F, 54F)
                        .func_235861_h_());
    }

    @ParametersAreNonnullByDefault
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Fixed 15 regardless of state, world or position.
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos,
            PlayerEntity player) {
        // For a pickaxe, func_200925_d() >= 2 is the whole answer: a value of 1 is rejected, 2 or
        // more accepted. Every other held item goes to super.
        if (player.field_71071_by.func_70448_g()
                .func_77973_b() instanceof PickaxeItem) {
            PickaxeItem tool = (PickaxeItem) player.field_71071_by.func_70448_g()
                    .func_77973_b();
            return tool.func_200891_e().func_200925_d() >= 2;
        }
        return super.canHarvestBlock(state, world, pos, player);
    }

}
