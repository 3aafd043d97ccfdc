// Stand-in for Minecraft's Minecraft: only what heaven_block uses.
package net.minecraft.client;

import net.minecraft.client.gui.screen.Screen;

/**
 * The one client object. It starts with no screen open; whoever opens a screen sets
 * {@link #field_71462_r}, and closing it sets the field back to null.
 */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** currentScreen: the open screen, or null when none is open. */
    public Screen field_71462_r;

    private Minecraft() {
    }

    /** getInstance: the client object. */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
