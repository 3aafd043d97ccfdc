// Stand-in for Forge's PartEntity: only what heaven_block uses.
package net.minecraftforge.entity;

import net.minecraft.entity.Entity;

/** One part of a multi-part entity (e.g. the ender dragon); it answers the whole entity. */
public abstract class PartEntity<T extends Entity> extends Entity {
    private final T parent;

    public PartEntity(T parent) {
        super(parent.getType(), parent.field_70170_p);
        this.parent = parent;
    }

    public T getParent() {
        return parent;
    }
}
