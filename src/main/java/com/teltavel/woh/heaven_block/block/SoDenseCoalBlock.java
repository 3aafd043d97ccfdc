/*
 * Defines a coal block whose item burns in furnaces for Integer.MAX_VALUE ticks, set by a nested
 * listener on Forge's FurnaceFuelBurnTimeEvent.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class SoDenseCoalBlock extends Block {

    public SoDenseCoalBlock() {
        // Its Material takes MaterialColor.field_151665_m, PushReaction.NORMAL and a true fourth
        // flag, where the other blocks in this set use field_151668_h, BLOCK and false.
        super(Properties.func_200945_a(new Material(MaterialColor.field_151665_m, false, true, true, true, false, false, PushReaction.NORMAL))
            .func_200947_a(SoundType.field_185851_d)
            .func_200948_a(45, 30)
            .func_235861_h_());
    }

    @Mod.EventBusSubscriber
    public static class ModFuels {
        @SubscribeEvent
        public static void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
            ItemStack itemstack = event.getItemStack();
            // Compares the stack's item with what func_199767_j returns for the registered
            // ModBlocks.SO_DENSE_COAL block. Every other stack keeps the burn time the event
            // already carries.
            if (itemstack.func_77973_b() == ModBlocks.SO_DENSE_COAL.get().func_199767_j()) {
                event.setBurnTime(Integer.MAX_VALUE);
            }
        }
    }
}
