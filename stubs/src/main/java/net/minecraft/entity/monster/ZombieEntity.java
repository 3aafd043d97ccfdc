// Stand-in for Minecraft's ZombieEntity: only what heaven_block uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** A zombie, adult or child (the child flag is plain state set by func_82227_f). */
public class ZombieEntity extends MonsterEntity {
    private boolean child;

    public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) {
        super(type, world);
    }

    /** isChild */
    @Override
    public boolean func_70631_g_() {
        return child;
    }

    /** setChild */
    public void func_82227_f(boolean child) {
        this.child = child;
    }
}
