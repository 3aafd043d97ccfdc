// Stand-in for Minecraft's MinecraftServer: only what heaven_block uses.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.command.Commands;
import net.minecraft.world.server.ServerWorld;

/** The server: its command manager and the worlds made for it. */
public class MinecraftServer {
    private final Commands commandManager = new Commands();
    private final List<ServerWorld> worlds = new ArrayList<ServerWorld>();

    public MinecraftServer() {
    }

    /** getCommandManager */
    public Commands func_195571_aL() {
        return commandManager;
    }

    /** Called by the ServerWorld constructor. */
    public void addWorld(ServerWorld world) {
        worlds.add(world);
    }

    public List<ServerWorld> getWorlds() {
        return Collections.unmodifiableList(worlds);
    }
}
