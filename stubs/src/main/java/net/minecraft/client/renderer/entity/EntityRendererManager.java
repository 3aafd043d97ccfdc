// Stand-in for Minecraft's EntityRendererManager: only what heaven_block uses.
package net.minecraft.client.renderer.entity;

/**
 * The manager every entity renderer is built with. The stand-in needs no textures, fonts or
 * settings, so a test can make one with {@code new EntityRendererManager()}.
 */
public class EntityRendererManager {

    public EntityRendererManager() {
    }
}
