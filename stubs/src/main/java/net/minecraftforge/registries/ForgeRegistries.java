// Stand-in for Forge's ForgeRegistries: only what heaven_block uses.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * The registries. Making them does not initialise Blocks, Items, EntityType or SoundEvents; those classes register
 * their constants here when they initialise.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS =
        new ForgeRegistry<Block>(new ResourceLocation("minecraft", "block"), Block.class,
            new ResourceLocation("minecraft", "air"));
    public static final IForgeRegistry<Item> ITEMS =
        new ForgeRegistry<Item>(new ResourceLocation("minecraft", "item"), Item.class,
            new ResourceLocation("minecraft", "air"));
    /**
     * A missing id gives null here; Forge's entity registry falls back to pig.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITIES =
        new ForgeRegistry<EntityType<?>>(new ResourceLocation("minecraft", "entity_type"), entityTypeClass(), null);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS =
        new ForgeRegistry<SoundEvent>(new ResourceLocation("minecraft", "sound_event"), SoundEvent.class, null);

    @SuppressWarnings("unchecked")
    private static Class<EntityType<?>> entityTypeClass() {
        return (Class<EntityType<?>>) (Class<?>) EntityType.class;
    }
}
