// Stand-in for Minecraft's AbstractHorseEntity: only what heaven_block uses.
package net.minecraft.entity.passive.horse;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

/** A horse-like animal: whether it is tame. */
public abstract class AbstractHorseEntity extends AnimalEntity {
    /**
     * func_184779_b stores no owner here, unlike Minecraft.
     */
    private boolean tame;

    protected AbstractHorseEntity(EntityType<? extends AbstractHorseEntity> type, World world) {
        super(type, world);
    }

    /** isTame */
    public boolean func_110248_bS() {
        return tame;
    }

    /** setHorseTamed */
    public void func_110234_j(boolean tame) {
        this.tame = tame;
    }

    /** setOwnerUniqueId */
    public void func_184779_b(@Nullable UUID ownerUniqueId) {
    }
}
