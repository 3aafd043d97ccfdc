/*
 * Block with the same harvest logic as ArtificialBedrockBlock but a far stricter pickaxe
 * threshold. func_200011_d returns 15 whatever the state or position.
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

public class ArtificialBedrockHighQualityBlock extends Block {

    public ArtificialBedrockHighQualityBlock() {
        // Float.MAX_VALUE is passed for both func_200948_a arguments, the largest float values
        // available, together with PushReaction.BLOCK.
        super(Properties.func_200945_a(new Material(MaterialColor.field_151668_h, false,
                true, false, true, false, false, PushReaction.BLOCK))
                        .func_200947_a(SoundType.field_185852_e)
                        .func_200948_a(Float.MAX_VALUE, Float.MAX_VALUE)
                        .func_235861_h_());
    }

    @ParametersAreNonnullByDefault
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Constant for every state and position.
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos,
            PlayerEntity player) {
        // For a held pickaxe the result rests only on func_200925_d() >= 100, so a value of 99 is
        // refused and 100 is allowed. Any other held item defers to Block's own harvest rule.
        if (player.field_71071_by.func_70448_g()
                .func_77973_b() instanceof PickaxeItem) {
            PickaxeItem tool = (PickaxeItem) player.field_71071_by.func_70448_g()
                    .func_77973_b();
            return tool.func_200891_e().func_200925_d() >= 100;
        }
        return super.canHarvestBlock(state, world, pos, player);
    }

}
