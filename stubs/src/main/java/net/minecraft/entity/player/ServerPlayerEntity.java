// Stand-in for Minecraft's ServerPlayerEntity: only what heaven_block uses.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * A player on a server world. Make one with {@code new ServerPlayerEntity(serverWorld, name)};
 * {@link #respawn(boolean)} replaces it with a fresh player the way the server does.
 */
public class ServerPlayerEntity extends PlayerEntity {
    private final Set<ServerBossInfo> bossBars = new LinkedHashSet<ServerBossInfo>();

    public ServerPlayerEntity(ServerWorld world, String name) {
        super(world, name);
    }

    public ServerPlayerEntity(ServerWorld world, GameProfile profile) {
        super(world, profile);
    }

    public ServerWorld getServerWorld() {
        return (ServerWorld) field_70170_p;
    }

    /** The boss bars on this player's screen, as the server sent them. */
    public Set<ServerBossInfo> getBossBars() {
        return Collections.unmodifiableSet(bossBars);
    }

    /** The server sends a boss bar to this player (ServerBossInfo.func_186760_a). */
    public void showBossBar(ServerBossInfo bar) {
        bossBars.add(bar);
    }

    /** The server takes a boss bar off this player's screen (ServerBossInfo.func_186761_b). */
    public void hideBossBar(ServerBossInfo bar) {
        bossBars.remove(bar);
    }

    /**
     * Respawn: a fresh player with the same profile at the same place takes over from this one
     * (after death, or when returning from the End). The inventory and experience carry over when
     * it was not a death or keepInventory is on; of the persistent data only the "PlayerPersisted"
     * compound carries over. Posts PlayerEvent.Clone, swaps the players in the world, then posts
     * PlayerEvent.PlayerRespawnEvent. Returns the new player.
     */
    public ServerPlayerEntity respawn(boolean wasDeath) {
        ServerPlayerEntity fresh = new ServerPlayerEntity(getServerWorld(), func_146103_bH());
        fresh.func_70107_b(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
        fresh.copyFrom(this, !wasDeath);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, this, wasDeath));
        field_70170_p.removeEntity(this);
        field_70170_p.func_217376_c(fresh);
        // Minecraft marks a return from the End here, but this stub always passes false.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, false));
        return fresh;
    }

    /** What a new player takes over from the one it replaces. */
    public void copyFrom(ServerPlayerEntity old, boolean keepEverything) {
        // Minecraft also keeps the inventory and experience when the old player was a spectator;
        // this stub does not.
        if (keepEverything || field_70170_p.func_82736_K().func_223586_b(GameRules.KEEP_INVENTORY)) {
            field_71071_by.copyInventory(old.field_71071_by);
            giveExperiencePoints(old.getExperienceTotal());
        }
        if (keepEverything) {
            func_70606_j(old.func_110143_aJ());
            foodStats.func_75114_a(old.func_71024_bL().func_75116_a());
            foodStats.func_75119_b(old.func_71024_bL().func_75115_e());
        }
        setSpectator(old.func_175149_v());
        setCreative(old.func_184812_l_());
        if (old.getPersistentData().func_74764_b(PERSISTED_NBT_TAG)) {
            getPersistentData().func_218657_a(PERSISTED_NBT_TAG, old.getPersistentData().func_74775_l(PERSISTED_NBT_TAG).copy());
        }
    }
}
