// Stand-in for Forge's RenderingRegistry: only what heaven_block uses.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

/** Keeps each entity type's renderer factory. Nothing is drawn. */
public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES =
        new LinkedHashMap<EntityType<?>, IRenderFactory<?>>();

    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<? extends T> entityType,
                                                                         IRenderFactory<? super T> renderFactory) {
        synchronized (FACTORIES) {
            // Kept only; Forge later calls each factory for its renderer.
            FACTORIES.put(entityType, renderFactory);
        }
    }

    /** The factory registered for the type, or null. */
    @Nullable
    public static IRenderFactory<?> getRenderFactory(EntityType<?> entityType) {
        synchronized (FACTORIES) {
            return FACTORIES.get(entityType);
        }
    }
}
