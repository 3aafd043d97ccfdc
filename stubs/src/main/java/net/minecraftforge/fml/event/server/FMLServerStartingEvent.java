// Stand-in for Forge's FMLServerStartingEvent: only what heaven_block uses.
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the Forge bus when a server starts. */
public class FMLServerStartingEvent extends Event {
    /**
     * The server is ignored here; Forge keeps it for getServer().
     */
    public FMLServerStartingEvent(MinecraftServer server) {
    }
}
