/*
 * Defines a block with Float.POSITIVE_INFINITY for both func_200948_a arguments and 15 from
 * func_200011_d for every state and position. Its harvest check demands a pickaxe level of at
 * least 162.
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

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class RawHebiumBlockBlock extends Block {

    public RawHebiumBlockBlock() {
        // Uses the same Material arguments and SoundType as the dense bedrock blocks; only the
        // func_200948_a pair differs, with both values set to positive infinity.
        super(Properties.func_200945_a(new Material(MaterialColor.field_151668_h, false, true, false, true, false, false, PushReaction.BLOCK))
                .func_200947_a(SoundType.field_185852_e)
                .func_200948_a(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                .func_235861_h_());
    }

    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 15;
    }

    /**
     * For example, a PickaxeItem whose func_200891_e().func_200925_d() returns 161 is refused,
     * while 162 or more is accepted. Items that are not PickaxeItem instances go to the Block
     * default, which this override leaves unchanged.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player) {
        if(player.field_71071_by.func_70448_g().func_77973_b() instanceof PickaxeItem)
        {
            PickaxeItem pickaxeItem = (PickaxeItem) player.field_71071_by.func_70448_g().func_77973_b();
            return (pickaxeItem.func_200891_e().func_200925_d() >= 162);
        }
        return super.canHarvestBlock(state, world, pos, player);
    }

}
