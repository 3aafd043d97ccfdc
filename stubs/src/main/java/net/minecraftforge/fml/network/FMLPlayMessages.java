// Stand-in for Forge's FMLPlayMessages: only what heaven_block uses.
package net.minecraftforge.fml.network;

import net.minecraft.entity.EntityType;

/** Forge's play-phase messages. */
public class FMLPlayMessages {
    /** The message that tells a client to make an entity of a modded type (EntityType's client factory). */
    public static class SpawnEntity {
        private final EntityType<?> type;
        private final int entityId;

        public SpawnEntity(EntityType<?> type, int entityId) {
            this.type = type;
            this.entityId = entityId;
        }
    }
}
