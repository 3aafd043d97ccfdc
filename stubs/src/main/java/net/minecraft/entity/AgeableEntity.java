// Stand-in for Minecraft's AgeableEntity: only what heaven_block uses.
package net.minecraft.entity;

import net.minecraft.world.World;

/** A creature with a growing age: negative while a child, counting up to 0 as it grows. */
public abstract class AgeableEntity extends CreatureEntity {
    /**
     * Nothing here sets it, unlike Minecraft, so creatures stay adult.
     */
    private int growingAge;

    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World world) {
        super(type, world);
    }

    @Override
    public boolean func_70631_g_() {
        return growingAge < 0;
    }

    @Override
    protected void livingTick() {
        super.livingTick();
        if (func_70089_S() && !field_70170_p.func_201670_d()) {
            if (growingAge < 0) {
                ++growingAge;
            } else if (growingAge > 0) {
                --growingAge;
            }
        }
    }
}
