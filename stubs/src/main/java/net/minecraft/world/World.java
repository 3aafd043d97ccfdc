// Stand-in for Minecraft's World: only what heaven_block uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * A world: its entities, its block states (air where none was set), difficulty, time of day, game rules and,
 * on the server, its MinecraftServer. A World made with isRemote true is a client world. Sounds and
 * explosions are recorded where a test can read them back. {@link #tick()} runs one game tick.
 */
public class World implements IWorld {
    /** Length of a Minecraft day in ticks. */
    public static final int DAY_LENGTH = 24000;

    /** isRemote */
    public final boolean field_72995_K;

    private final List<Entity> entities = new ArrayList<Entity>();
    private final Map<BlockPos, BlockState> blockStates = new LinkedHashMap<BlockPos, BlockState>();
    private final GameRules gameRules = new GameRules();
    private final Random rand = new Random();
    private final DimensionType dimensionType;
    private Difficulty difficulty = Difficulty.NORMAL;
    private long dayTime = 6000L;
    private int viewDistance = 10;

    private final List<PlayedSound> sounds = new ArrayList<PlayedSound>();
    private final List<Explosion> explosions = new ArrayList<Explosion>();

    /** A world in the overworld dimension; a client world when isRemote is true. */
    public World(boolean isRemote) {
        this(isRemote, DimensionType.OVERWORLD);
    }

    public World(boolean isRemote, DimensionType dimensionType) {
        this.field_72995_K = isRemote;
        this.dimensionType = dimensionType;
    }

    // ---- side, server, dimension, randomness ----

    /** isRemote: true on a client world. */
    @Override
    public boolean func_201670_d() {
        return field_72995_K;
    }

    /** getServer: null except on a server world. */
    @Nullable
    public MinecraftServer func_73046_m() {
        // Null on every world here, where Minecraft's server world returns its server.
        return null;
    }

    /** getDimensionType */
    public DimensionType func_230315_m_() {
        return dimensionType;
    }

    /** getRandom */
    public Random func_201674_k() {
        return rand;
    }

    // ---- difficulty, rules, time ----

    /** getDifficulty */
    @Override
    public Difficulty func_175659_aa() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    /** The difficulty at a position now (as handed to onInitialSpawn). */
    public DifficultyInstance getDifficultyForLocation(BlockPos pos) {
        return new DifficultyInstance(difficulty, dayTime);
    }

    /** getGameRules */
    public GameRules func_82736_K() {
        return gameRules;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** The time within the current day, 0 to 23999 (0 is sunrise, 6000 noon, 18000 midnight). */
    public long getTimeOfDay() {
        return (dayTime % DAY_LENGTH + DAY_LENGTH) % DAY_LENGTH;
    }

    /** isDaytime: the sky is light, from time of day 23460 (dawn) to 12542 (dusk). */
    public boolean func_72935_r() {
        long t = getTimeOfDay();
        return t < 12542L || t >= 23460L;
    }

    // ---- blocks and light ----

    /** getBlockState: the state set at the position, or air. */
    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blockStates.get(toKey(pos));
        return state != null ? state : Blocks.AIR.func_176223_P();
    }

    /** Sets the state at a position (air clears it). Returns whether anything changed. */
    public boolean setBlockState(BlockPos pos, BlockState state) {
        BlockPos key = toKey(pos);
        BlockState old = func_180495_p(key);
        if (state == null || state.isAir()) {
            blockStates.remove(key);
        } else {
            blockStates.put(key, state);
        }
        return old != func_180495_p(key);
    }

    /** Every position holding a block other than air. */
    public Map<BlockPos, BlockState> getBlockStates() {
        return Collections.unmodifiableMap(blockStates);
    }

    /**
     * destroyBlock: sets air; when drop is true, the block's drops (Block.getDrops) fall as ItemEntities at the
     * block's centre. Returns false when the block was air already.
     */
    public boolean func_225521_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        BlockState state = func_180495_p(pos);
        if (state.isAir()) {
            return false;
        }
        setBlockState(pos, Blocks.AIR.func_176223_P());
        if (dropBlock && !field_72995_K) {
            for (ItemStack stack : state.func_177230_c().getDrops(rand)) {
                func_217376_c(new ItemEntity(this, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D,
                        pos.func_177952_p() + 0.5D, stack));
            }
        }
        return true;
    }

    /**
     * The redstone power reaching pos from its six neighbours (as a redstone wire or lamp there reads it): the
     * highest weak power (func_180656_a) a neighbouring power source (func_149744_f) gives; the side handed to it
     * is the direction from pos to that neighbour.
     */
    public int getRedstonePowerFromNeighbors(BlockPos pos) {
        // Only power sources right beside pos count here; Minecraft also reads power passed
        // strongly through a solid neighbouring block.
        int power = 0;
        for (Direction side : Direction.values()) {
            BlockPos from = pos.offset(side);
            BlockState state = func_180495_p(from);
            if (state.func_177230_c().func_149744_f(state)) {
                power = Math.max(power, state.func_177230_c().func_180656_a(state, this, from, side));
            }
        }
        return power;
    }

    /** Whether redstone wire at wirePos joins the block beside it on side (that block's canConnectRedstone). */
    public boolean redstoneConnects(BlockPos wirePos, Direction side) {
        BlockPos pos = wirePos.offset(side);
        BlockState state = func_180495_p(pos);
        return state.func_177230_c().canConnectRedstone(state, this, pos, side);
    }

    /** Whether a mob's path may lead through the block at pos for the kind of movement (func_196266_a). */
    public boolean canPathThrough(BlockPos pos, PathType type) {
        BlockState state = func_180495_p(pos);
        return state.func_177230_c().func_196266_a(state, this, pos, type);
    }

    /** canSeeSky: no block other than air at or above the position in its column. */
    public boolean func_226660_f_(BlockPos pos) {
        // Any block but air hides the sky here, glass included; Minecraft's test is full sky
        // light, which glass lets through.
        for (BlockPos other : blockStates.keySet()) {
            if (other.func_177958_n() == pos.func_177958_n() && other.func_177952_p() == pos.func_177952_p()
                    && other.func_177956_o() >= pos.func_177956_o()) {
                return false;
            }
        }
        return true;
    }

    /** The light level 0 to 15: sky light (15 by day, 4 by night, 0 under a block); no block gives light. */
    public int getLight(BlockPos pos) {
        return func_226660_f_(pos) ? (func_72935_r() ? 15 : 4) : 0;
    }

    /** The brightness at a position, 0 to 1 (light level / 15). */
    public float getBrightness(BlockPos pos) {
        return getLight(pos) / 15.0F;
    }

    private static BlockPos toKey(BlockPos pos) {
        return pos.getClass() == BlockPos.class ? pos
                : new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    // ---- entities ----

    /**
     * addEntity: on a server world, posts EntityJoinWorldEvent and, unless it is cancelled, adds the entity
     * (it then ticks with the world). A client world adds nothing. An entity already present is not added again.
     */
    public boolean func_217376_c(Entity entity) {
        if (field_72995_K || entities.contains(entity)) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    /** The entities in this world, in the order they were added. */
    public List<Entity> getEntities() {
        return Collections.unmodifiableList(new ArrayList<Entity>(entities));
    }

    /** The players in this world. */
    public List<PlayerEntity> getPlayers() {
        List<PlayerEntity> players = new ArrayList<PlayerEntity>();
        for (Entity entity : entities) {
            if (entity instanceof PlayerEntity) {
                players.add((PlayerEntity) entity);
            }
        }
        return players;
    }

    /** Takes an entity out of the world at once (as the end of a tick does for removed entities). */
    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) {
            untrack(entity);
            entity.onRemovedFromWorld();
        }
    }

    /** getEntitiesWithinAABB: entities of the class whose box meets the box, spectators left out. */
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) {
        List<T> found = new ArrayList<T>();
        for (Entity entity : entities) {
            if (clazz.isInstance(entity) && entity.func_174813_aQ().intersects(box)
                    && !(entity instanceof PlayerEntity && ((PlayerEntity) entity).func_175149_v())) {
                found.add(clazz.cast(entity));
            }
        }
        return found;
    }

    /** getEntitiesInAABBexcluding: every entity but the given one whose box meets the box. */
    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : entities) {
            if (entity != except && entity.func_174813_aQ().intersects(box)) {
                found.add(entity);
            }
        }
        return found;
    }

    /** getClosestPlayer: the nearest non-spectator player within distance of the entity (any distance if negative). */
    @Nullable
    public PlayerEntity func_217362_a(Entity entity, double distance) {
        return getClosestPlayer(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), distance);
    }

    /** The nearest non-spectator player within distance of a point (any distance if negative), or null. */
    @Nullable
    public PlayerEntity getClosestPlayer(double x, double y, double z, double distance) {
        PlayerEntity closest = null;
        double best = -1.0D;
        for (PlayerEntity player : getPlayers()) {
            if (player.func_175149_v()) {
                continue;
            }
            double d = player.getDistanceSq(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (best < 0.0D || d < best)) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }

    /** setEntityState: a status byte sent for the entity. */
    public void func_72960_a(Entity entity, byte state) {
    }

    // ---- sounds ----

    /** playSound at a block position for everyone but the given player. Recorded. */
    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category,
                              float volume, float pitch) {
        func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D,
                sound, category, volume, pitch);
    }

    /** playSound at a point for everyone but the given player (a null player: everyone). Recorded. */
    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound,
                              SoundCategory category, float volume, float pitch) {
        sounds.add(new PlayedSound(PlayedSound.Kind.AT_POSITION, player, null, x, y, z, sound,
                sound.func_187503_a(), category, volume, pitch));
    }

    /** playMovingSound: a sound following the entity, for everyone but the given player. Recorded. */
    public void func_217384_a(@Nullable PlayerEntity player, Entity entity, SoundEvent sound, SoundCategory category,
                              float volume, float pitch) {
        sounds.add(new PlayedSound(PlayedSound.Kind.MOVING, player, null, entity.func_226277_ct_(),
                entity.func_226278_cu_(), entity.func_226281_cx_(), sound, sound.func_187503_a(), category, volume, pitch));
    }

    /** playSound locally (only a client hears it in the game); recorded on every world. */
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume,
                              float pitch, boolean distanceDelay) {
        sounds.add(new PlayedSound(PlayedSound.Kind.LOCAL, null, null, x, y, z, sound, sound.func_187503_a(),
                category, volume, pitch));
    }

    /** Records a sound sent to one player (the playsound command). */
    public void recordSound(PlayedSound sound) {
        sounds.add(sound);
    }

    public List<PlayedSound> getSounds() {
        return Collections.unmodifiableList(new ArrayList<PlayedSound>(sounds));
    }

    // ---- explosions ----

    /**
     * createExplosion: records the explosion and runs it (see {@link Explosion#explode()}): entities in reach
     * are hurt, and blocks are removed unless the mode is NONE.
     */
    public Explosion func_217398_a(@Nullable Entity exploder, double x, double y, double z, float size,
                                   boolean causesFire, Explosion.Mode mode) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, size, causesFire, mode);
        explosions.add(explosion);
        explosion.explode();
        return explosion;
    }

    public List<Explosion> getExplosions() {
        return Collections.unmodifiableList(new ArrayList<Explosion>(explosions));
    }

    /** Forgets every recorded sound and explosion. */
    public void clearRecords() {
        sounds.clear();
        explosions.clear();
    }

    // ---- ticking ----

    /**
     * One game tick: time advances (day time only while doDaylightCycle is on); each entity that is not removed
     * and can update ticks (Entity.tick); removed entities leave the world; on a server world, each entity is
     * handed to func_184178_b / func_184203_c as server players come within or leave its tracking range.
     */
    public void tick() {
        if (gameRules.func_223586_b(GameRules.DO_DAYLIGHT_CYCLE)) {
            ++dayTime;
        }
        for (Entity entity : new ArrayList<Entity>(entities)) {
            if (!entity.field_70128_L && entity.canUpdate() && entities.contains(entity)) {
                entity.tick();
            }
        }
        for (Entity entity : new ArrayList<Entity>(entities)) {
            if (entity.field_70128_L) {
                removeEntity(entity);
            }
        }
        if (!field_72995_K) {
            updateTracking();
        }
    }

    /** Runs the given number of ticks. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; ++i) {
            tick();
        }
    }

    /** Tracking range in blocks: the type's range in chunks, capped by the view distance, times 16. */
    protected double trackingDistance(Entity entity) {
        return Math.min(entity.getType().getTrackingRange(), viewDistance) * 16.0D;
    }

    private void updateTracking() {
        List<ServerPlayerEntity> players = new ArrayList<ServerPlayerEntity>();
        for (Entity entity : entities) {
            if (entity instanceof ServerPlayerEntity && !entity.field_70128_L) {
                players.add((ServerPlayerEntity) entity);
            }
        }
        for (Entity entity : new ArrayList<Entity>(entities)) {
            double range = trackingDistance(entity);
            for (ServerPlayerEntity player : players) {
                if (player == entity) {
                    continue;
                }
                boolean inRange = Math.abs(player.func_226277_ct_() - entity.func_226277_ct_()) <= range
                        && Math.abs(player.func_226281_cx_() - entity.func_226281_cx_()) <= range;
                boolean tracked = entity.getTrackingPlayers().contains(player);
                if (inRange && !tracked) {
                    entity.func_184178_b(player);
                } else if (!inRange && tracked) {
                    entity.func_184203_c(player);
                }
            }
            for (ServerPlayerEntity player : new ArrayList<ServerPlayerEntity>(entity.getTrackingPlayers())) {
                if (!players.contains(player)) {
                    entity.func_184203_c(player);
                }
            }
        }
    }

    /** An entity leaving the world stops being tracked, and a player leaving stops tracking everything. */
    private void untrack(Entity removed) {
        for (ServerPlayerEntity player : new ArrayList<ServerPlayerEntity>(removed.getTrackingPlayers())) {
            removed.func_184203_c(player);
        }
        if (removed instanceof ServerPlayerEntity) {
            for (Entity entity : entities) {
                if (entity.getTrackingPlayers().contains(removed)) {
                    entity.func_184203_c((ServerPlayerEntity) removed);
                }
            }
        }
    }

    // ---- records ----

    /** One recorded sound. */
    public static final class PlayedSound {
        /** How the sound was played. */
        public enum Kind {
            /** func_184133_a / func_184148_a: at a point, for everyone but {@link #excludedPlayer}. */
            AT_POSITION,
            /** func_217384_a: following an entity. */
            MOVING,
            /** func_184134_a: local to the playing side. */
            LOCAL,
            /** the playsound command: heard by {@link #listener} only. */
            TO_PLAYER
        }

        public final Kind kind;
        @Nullable
        public final PlayerEntity excludedPlayer;
        @Nullable
        public final PlayerEntity listener;
        public final double x;
        public final double y;
        public final double z;
        /** The sound, or null when a command named a sound that is not registered. */
        @Nullable
        public final SoundEvent sound;
        public final ResourceLocation soundId;
        public final SoundCategory category;
        public final float volume;
        public final float pitch;

        public PlayedSound(Kind kind, @Nullable PlayerEntity excludedPlayer, @Nullable PlayerEntity listener,
                           double x, double y, double z, @Nullable SoundEvent sound,
                           ResourceLocation soundId, SoundCategory category, float volume, float pitch) {
            this.kind = kind;
            this.excludedPlayer = excludedPlayer;
            this.listener = listener;
            this.x = x;
            this.y = y;
            this.z = z;
            this.sound = sound;
            this.soundId = soundId;
            this.category = category;
            this.volume = volume;
            this.pitch = pitch;
        }

        @Override
        public String toString() {
            return kind + " " + soundId + " " + category + " at (" + x + ", " + y + ", " + z + ") volume " + volume
                    + " pitch " + pitch + (listener != null ? " to " + listener : "");
        }
    }
}
