// Stand-in for Minecraft's ServerWorld: only what heaven_block uses.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DimensionType;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

/** A server world: never remote, belongs to a MinecraftServer, and records the particles it sends. */
public class ServerWorld extends World implements IServerWorld {
    private final MinecraftServer server;
    private final List<SpawnedParticles> particles = new ArrayList<SpawnedParticles>();

    public ServerWorld(MinecraftServer server) {
        this(server, DimensionType.OVERWORLD);
    }

    public ServerWorld(MinecraftServer server, DimensionType dimensionType) {
        super(false, dimensionType);
        this.server = server;
        server.addWorld(this);
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    /**
     * spawnParticle: sends count particles of the type around the point (spread by the offsets) to the players
     * of this world. Recorded; returns the number of server players it was sent to.
     */
    public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count,
                                                        double xOffset, double yOffset, double zOffset, double speed) {
        // The offsets and speed are neither used nor recorded.
        particles.add(new SpawnedParticles(type, x, y, z, count));
        int players = 0;
        // This counts every server player, however far, and sends nothing. The game sends only to
        // players within range.
        for (Entity entity : getEntities()) {
            if (entity instanceof ServerPlayerEntity) {
                ++players;
            }
        }
        return players;
    }

    public List<SpawnedParticles> getParticles() {
        return Collections.unmodifiableList(new ArrayList<SpawnedParticles>(particles));
    }

    @Override
    public void clearRecords() {
        super.clearRecords();
        particles.clear();
    }

    /** One recorded spawnParticle call. */
    public static final class SpawnedParticles {
        public final IParticleData type;
        public final double x;
        public final double y;
        public final double z;
        public final int count;

        public SpawnedParticles(IParticleData type, double x, double y, double z, int count) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.z = z;
            this.count = count;
        }

        @Override
        public String toString() {
            return count + " x " + type.getType() + " at (" + x + ", " + y + ", " + z + ")";
        }
    }
}
