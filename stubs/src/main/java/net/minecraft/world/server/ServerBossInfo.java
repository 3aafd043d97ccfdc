// Stand-in for Minecraft's ServerBossInfo: only what heaven_block uses.
package net.minecraft.world.server;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;

/** A boss bar on the server, with the players who see it (each player also knows the bars it shows). */
public class ServerBossInfo extends BossInfo {
    private final Set<ServerPlayerEntity> players = new LinkedHashSet<ServerPlayerEntity>();

    public ServerBossInfo(ITextComponent name, Color color, Overlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    /** addPlayer: the bar is sent to the player, who shows it. */
    public void func_186760_a(ServerPlayerEntity player) {
        // Unlike the game, which sends the bar only while it is visible, this stub shows it
        // regardless.
        if (players.add(player)) {
            player.showBossBar(this);
        }
    }

    /** removePlayer: the player stops showing the bar. */
    public void func_186761_b(ServerPlayerEntity player) {
        if (players.remove(player)) {
            player.hideBossBar(this);
        }
    }
}
