// Stand-in for Minecraft's SoundEvent: only what heaven_block uses.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

/** A sound, named by its location (e.g. minecraft:entity.generic.hurt). */
public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) {
        this.name = name;
    }

    /** getName: the sound's location. */
    public ResourceLocation func_187503_a() {
        return name;
    }

    @Override
    public String toString() {
        return "SoundEvent[" + name + "]";
    }
}
