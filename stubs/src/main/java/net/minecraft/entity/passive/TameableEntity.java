// Stand-in for Minecraft's TameableEntity: only what heaven_block uses.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * An animal a player can tame: whether it is tamed, its owner's UUID, and the owner's order to sit.
 */
public abstract class TameableEntity extends AnimalEntity {
    private boolean tamed;
    @Nullable
    private UUID ownerId;
    private boolean orderedToSit;

    protected TameableEntity(EntityType<? extends TameableEntity> type, World world) {
        super(type, world);
    }

    /** isTamed */
    public boolean func_70909_n() {
        return tamed;
    }

    /** setTamed */
    public void func_70903_f(boolean tamed) {
        this.tamed = tamed;
    }

    /** getOwnerId */
    @Nullable
    public UUID func_184753_b() {
        return ownerId;
    }

    /** setOwnerId */
    public void func_184754_b(@Nullable UUID ownerId) {
        this.ownerId = ownerId;
    }

    /** Sets the sitting pose flag. */
    public void func_233686_v_(boolean sitting) {
    }

    /** Sets whether the owner has ordered it to sit. */
    public void func_233687_w_(boolean orderedToSit) {
        this.orderedToSit = orderedToSit;
    }

    /**
     * func_233686_v_ stores no sitting pose here, unlike Minecraft.
     */
    public boolean isOrderedToSit() {
        return orderedToSit;
    }
}
