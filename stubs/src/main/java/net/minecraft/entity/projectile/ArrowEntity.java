// Stand-in for Minecraft's ArrowEntity: the plain arrow ArrowItem makes (engine side).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

/** A plain arrow. */
public class ArrowEntity extends AbstractArrowEntity {
    public ArrowEntity(EntityType<? extends ArrowEntity> type, World world) {
        super(type, world);
    }

    public ArrowEntity(World world, LivingEntity shooter) {
        super(EntityType.ARROW, shooter, world);
    }

    @Override
    protected ItemStack getArrowStack() {
        // This always gives a plain arrow, while Minecraft gives a tipped arrow when potion
        // effects are set.
        return new ItemStack(Items.field_151032_g);
    }
}
