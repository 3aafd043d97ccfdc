// Stand-in for Minecraft's ArrowItem: only what heaven_block uses.
package net.minecraft.item;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.world.World;

/** An arrow item: bows shoot it. */
public class ArrowItem extends Item {
    public ArrowItem(Item.Properties properties) {
        super(properties);
    }

    /** createArrow: an arrow entity shot by shooter. */
    public AbstractArrowEntity func_200887_a(World world, ItemStack stack, LivingEntity shooter) {
        // The stack is ignored; Minecraft's also copies its potion effects onto the arrow.
        return new ArrowEntity(world, shooter);
    }

    /** Forge: whether shooting this arrow from bow costs nothing (Infinity on a plain arrow). */
    public boolean isInfinite(ItemStack stack, ItemStack bow, PlayerEntity player) {
        int infinity = EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bow);
        return infinity > 0 && this.getClass() == ArrowItem.class;
    }
}
