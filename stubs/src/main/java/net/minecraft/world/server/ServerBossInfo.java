// Stand-in for Minecraft's ServerBossInfo: only what heaven_block uses.
package net.minecraft.world.server;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;

/** A boss bar on the server, with the players who see it. */
public class ServerBossInfo extends BossInfo {
    private final Set<ServerPlayerEntity> players = new LinkedHashSet<ServerPlayerEntity>();

    public ServerBossInfo(ITextComponent name, Color color, Overlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    /** addPlayer */
    public void func_186760_a(ServerPlayerEntity player) {
        players.add(player);
    }

    /** removePlayer */
    public void func_186761_b(ServerPlayerEntity player) {
        players.remove(player);
    }

    /** The players who see this bar. */
    public Set<ServerPlayerEntity> getPlayers() {
        return Collections.unmodifiableSet(players);
    }
}
