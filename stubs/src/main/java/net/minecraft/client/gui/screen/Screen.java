// Stand-in for Minecraft's Screen: only what heaven_block uses.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.ITextComponent;

/**
 * A screen with a title. Nothing is drawn; the screen counts how often it was asked to close
 * and how often it was told it is being removed, so tests can read both back.
 */
public abstract class Screen {

    private int closeRequests;
    private int removals;

    protected Screen(ITextComponent title) {
    }

    /** closeScreen: the player asks to close this screen (escape key). */
    public void func_231175_as__() {
        // Only counts; the game's version closes the screen.
        closeRequests++;
    }

    /** onClose: the screen is being removed from the client. */
    public void func_231164_f_() {
        removals++;
    }

    /** How many times {@link #func_231175_as__()} was called. */
    public int getCloseRequests() {
        return closeRequests;
    }

    /** How many times {@link #func_231164_f_()} was called. */
    public int getRemovals() {
        return removals;
    }
}
