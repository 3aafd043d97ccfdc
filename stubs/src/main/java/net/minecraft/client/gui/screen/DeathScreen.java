// Stand-in for Minecraft's DeathScreen: only what heaven_block uses.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.ITextComponent;

/** The screen shown when the client player has died. */
public class DeathScreen extends Screen {

    public DeathScreen(ITextComponent causeOfDeath, boolean hardcore) {
        // Both arguments ignored.
        super(null);
    }
}
