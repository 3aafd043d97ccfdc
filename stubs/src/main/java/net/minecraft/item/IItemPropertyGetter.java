// Stand-in for Minecraft's IItemPropertyGetter: only what heaven_block uses.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/** A model property of a stack (e.g. how far a bow is drawn). The world is a client world or null. */
public interface IItemPropertyGetter {
    float call(ItemStack stack, @Nullable World world, @Nullable LivingEntity entity);
}
