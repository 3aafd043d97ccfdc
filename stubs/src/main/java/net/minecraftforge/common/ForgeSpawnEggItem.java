// Stand-in for Forge's ForgeSpawnEggItem: only what heaven_block uses.
package net.minecraftforge.common;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;

/** A spawn egg whose entity type is looked up when used, so it can be made before the type is registered. */
public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<?>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<?>> type, int backgroundColor, int highlightColor,
                             Item.Properties props) {
        super(null, backgroundColor, highlightColor, props);
        this.typeSupplier = type;
    }

    @Override
    public EntityType<?> getType(@Nullable CompoundNBT nbt) {
        // The nbt's entity tag is ignored here, though Forge's egg checks it first.
        return typeSupplier.get();
    }
}
