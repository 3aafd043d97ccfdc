// Stand-in for Minecraft's Commands: only what heaven_block uses.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The server's command manager. Every command handed to {@link #func_197059_a} is recorded with its source and
 * result. Run for real (each needs permission level 2): {@code fill x1 y1 z1 x2 y2 z2 <block>} (coordinates
 * absolute or ~relative to the source position), {@code execute as <targets> run <command>} and
 * {@code playsound <sound> <category> <players> [x y z] [volume] [pitch] [minVolume]} (recorded in each listening
 * player's world as a {@link World.PlayedSound} of kind TO_PLAYER). Selectors: @p @a @e @s @r with type, limit,
 * distance and sort, or a player name. Any other command is only recorded, with result 0.
 */
public class Commands {
    /** The most blocks one fill may change, as in the game. */
    public static final int FILL_LIMIT = 32768;

    private final List<ExecutedCommand> executed = new ArrayList<ExecutedCommand>();

    /** handleCommand: records and runs the command; returns its result (0 when it failed or is not modelled). */
    public int func_197059_a(CommandSource source, String command) {
        String text = command.startsWith("/") ? command.substring(1) : command;
        int result = runOrZero(source, text.trim());
        synchronized (executed) {
            executed.add(new ExecutedCommand(source, command, result));
        }
        return result;
    }

    /** Every command handed in so far, in order. */
    public List<ExecutedCommand> getExecutedCommands() {
        synchronized (executed) {
            return Collections.unmodifiableList(new ArrayList<ExecutedCommand>(executed));
        }
    }

    /** Runs a command; 0 when it fails. */
    private int runOrZero(CommandSource source, String text) {
        // Failures come back as 0 with no message; the game's command manager sends the error text
        // to the source before returning 0.
        try {
            return run(source, text);
        } catch (CommandFailure | NumberFormatException e) {
            return 0;
        }
    }

    private int run(CommandSource source, String text) {
        String[] tokens = text.isEmpty() ? new String[0] : text.split("\\s+");
        if (tokens.length == 0) {
            return 0;
        }
        String name = tokens[0];
        if (!source.hasPermissionLevel(2)) {
            return 0;
        }
        if ("fill".equals(name)) {
            return fill(source, tokens);
        }
        if ("execute".equals(name)) {
            return execute(source, tokens);
        }
        if ("playsound".equals(name)) {
            return playSound(source, tokens);
        }
        return 0;
    }

    // ---- fill ----

    private int fill(CommandSource source, String[] tokens) {
        // Only the plain form and a bare trailing replace run here. The game also has destroy,
        // hollow, keep, outline and filtered replace, and takes block states and NBT, not just a
        // bare id.
        if (tokens.length != 8 && !(tokens.length == 9 && "replace".equals(tokens[8]))) {
            throw new CommandFailure("fill: unsupported form");
        }
        World world = requireWorld(source);
        Vector3d origin = source.getPos();
        int x1 = blockCoordinate(tokens[1], origin.field_72450_a);
        int y1 = blockCoordinate(tokens[2], origin.field_72448_b);
        int z1 = blockCoordinate(tokens[3], origin.field_72449_c);
        int x2 = blockCoordinate(tokens[4], origin.field_72450_a);
        int y2 = blockCoordinate(tokens[5], origin.field_72448_b);
        int z2 = blockCoordinate(tokens[6], origin.field_72449_c);
        Block block = block(tokens[7]);
        long volume = (long) (Math.abs(x2 - x1) + 1) * (Math.abs(y2 - y1) + 1) * (Math.abs(z2 - z1) + 1);
        if (volume > FILL_LIMIT) {
            throw new CommandFailure("fill: too many blocks");
        }
        int changed = 0;
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); ++x) {
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); ++y) {
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); ++z) {
                    if (world.setBlockState(new BlockPos(x, y, z), block.func_176223_P())) {
                        ++changed;
                    }
                }
            }
        }
        return changed;
    }

    private static Block block(String id) {
        Block air = Blocks.AIR; // makes sure the vanilla blocks are registered
        ResourceLocation location = new ResourceLocation(id);
        if (air.getRegistryName().equals(location)) {
            return air;
        }
        Block block = ForgeRegistries.BLOCKS.getValue(location);
        if (block == null) {
            throw new CommandFailure("unknown block " + id);
        }
        return block;
    }

    // ---- execute ----

    private int execute(CommandSource source, String[] tokens) {
        if (tokens.length < 5 || !"as".equals(tokens[1]) || !"run".equals(tokens[3])) {
            throw new CommandFailure("execute: only 'execute as <targets> run <command>' is modelled");
        }
        List<Entity> targets = select(source, tokens[2]);
        String rest = join(tokens, 4);
        int successes = 0;
        for (Entity target : targets) {
            if (runOrZero(source.withEntity(target), rest) > 0) {
                ++successes;
            }
        }
        return successes;
    }

    // ---- playsound ----

    private int playSound(CommandSource source, String[] tokens) {
        if (tokens.length < 4) {
            throw new CommandFailure("playsound: missing arguments");
        }
        ResourceLocation soundId = new ResourceLocation(tokens[1]);
        SoundCategory category = category(tokens[2]);
        List<Entity> targets = select(source, tokens[3]);
        Vector3d origin = source.getPos();
        Vector3d pos = origin;
        int next = 4;
        // With five or six tokens, token 4 is read as the volume here. The game parses the
        // argument after the targets as a position, so a volume needs a position before it. No
        // range checks are made on the three numbers, unlike the game.
        if (tokens.length >= 7) {
            pos = new Vector3d(coordinate(tokens[4], origin.field_72450_a, true),
                    coordinate(tokens[5], origin.field_72448_b, false),
                    coordinate(tokens[6], origin.field_72449_c, true));
            next = 7;
        }
        float volume = tokens.length > next ? number(tokens[next]) : 1.0F;
        float pitch = tokens.length > next + 1 ? number(tokens[next + 1]) : 1.0F;
        float minVolume = tokens.length > next + 2 ? number(tokens[next + 2]) : 0.0F;
        SoundEvent sound = soundEvent(soundId);
        double reach = Math.max(volume, 1.0F) * 16.0D;
        int heard = 0;
        for (Entity target : targets) {
            if (!(target instanceof PlayerEntity)) {
                throw new CommandFailure("playsound: only players may be affected");
            }
            PlayerEntity player = (PlayerEntity) target;
            double distanceSq = player.getDistanceSq(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
            // A player who is out of reach but has minVolume above 0 gets the sound at its own
            // position and volume here. The game moves the sound to two blocks from the player,
            // towards the source, and plays it at minVolume.
            if (distanceSq > reach * reach && minVolume <= 0.0F) {
                continue;
            }
            player.field_70170_p.recordSound(new World.PlayedSound(World.PlayedSound.Kind.TO_PLAYER, null, player,
                    pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, sound, soundId, category, volume, pitch));
            ++heard;
        }
        return heard;
    }

    @Nullable
    private static SoundEvent soundEvent(ResourceLocation id) {
        return ForgeRegistries.SOUND_EVENTS.getValue(id);
    }

    /**
     * Case is ignored here, and a name plus S also matches, so blocks or PLAYERS pass. The game
     * accepts only its lower-case names, such as block, player and record.
     */
    private static SoundCategory category(String name) {
        String upper = name.toUpperCase(Locale.ROOT);
        for (SoundCategory category : SoundCategory.values()) {
            if (category.name().equals(upper) || category.name().equals(upper + "S")) {
                return category;
            }
        }
        throw new CommandFailure("unknown sound category " + name);
    }

    // ---- selectors ----

    /** The entities a selector (@p @a @e @s @r with arguments) or a player name picks, for the source. */
    private List<Entity> select(CommandSource source, String selector) {
        Vector3d origin = source.getPos();
        List<Entity> candidates = new ArrayList<Entity>();
        int limit = Integer.MAX_VALUE;
        String sort = "arbitrary";
        String kind = selector.length() >= 2 && selector.charAt(0) == '@' ? selector.substring(0, 2) : null;
        if (kind == null) {
            // A bare name is matched here only among players in the worlds searched below; the
            // game looks it up among all online players and also accepts a UUID.
            for (Entity entity : worldEntities(source)) {
                if (entity instanceof PlayerEntity && entity.getName().getString().equals(selector)) {
                    candidates.add(entity);
                }
            }
            return candidates;
        }
        if ("@s".equals(kind)) {
            if (source.getEntity() != null) {
                candidates.add(source.getEntity());
            }
        } else if ("@p".equals(kind) || "@a".equals(kind) || "@r".equals(kind)) {
            for (Entity entity : worldEntities(source)) {
                if (entity instanceof PlayerEntity
                        && ("@a".equals(kind) || entity.func_70089_S() && !((PlayerEntity) entity).func_175149_v())) {
                    candidates.add(entity);
                }
            }
            if ("@p".equals(kind)) {
                limit = 1;
                sort = "nearest";
            } else if ("@r".equals(kind)) {
                limit = 1;
                sort = "random";
            }
        } else if ("@e".equals(kind)) {
            for (Entity entity : worldEntities(source)) {
                if (entity.func_70089_S()) {
                    candidates.add(entity);
                }
            }
        } else {
            throw new CommandFailure("unknown selector " + selector);
        }
        String rest = selector.substring(2);
        if (!rest.isEmpty()) {
            if (!rest.startsWith("[") || !rest.endsWith("]")) {
                throw new CommandFailure("bad selector " + selector);
            }
            String body = rest.substring(1, rest.length() - 1).trim();
            for (String argument : body.isEmpty() ? new String[0] : body.split(",")) {
                int eq = argument.indexOf('=');
                if (eq < 0) {
                    throw new CommandFailure("bad selector argument " + argument);
                }
                String key = argument.substring(0, eq).trim();
                String value = argument.substring(eq + 1).trim();
                if ("limit".equals(key)) {
                    limit = Integer.parseInt(value);
                } else if ("sort".equals(key)) {
                    sort = value;
                } else if ("type".equals(key)) {
                    filterType(candidates, value);
                } else if ("distance".equals(key)) {
                    filterDistance(candidates, value, origin);
                } else {
                    throw new CommandFailure("selector argument not modelled: " + key);
                }
            }
        }
        sort(candidates, sort, origin);
        return candidates.size() > limit ? new ArrayList<Entity>(candidates.subList(0, limit)) : candidates;
    }

    /**
     * Only the source's world is searched whenever it has one. The game searches every world
     * unless a position or distance argument limits the selector to the source's world.
     */
    private static List<Entity> worldEntities(CommandSource source) {
        List<Entity> entities = new ArrayList<Entity>();
        if (source.getWorld() != null) {
            entities.addAll(source.getWorld().getEntities());
        } else if (source.getServer() != null) {
            for (ServerWorld world : source.getServer().getWorlds()) {
                entities.addAll(world.getEntities());
            }
        }
        return entities;
    }

    private static void filterType(List<Entity> candidates, String value) {
        boolean negate = value.startsWith("!");
        ResourceLocation type = new ResourceLocation(negate ? value.substring(1) : value);
        for (Entity entity : new ArrayList<Entity>(candidates)) {
            boolean matches = type.equals(entity.getType().getRegistryName());
            if (matches == negate) {
                candidates.remove(entity);
            }
        }
    }

    private static void filterDistance(List<Entity> candidates, String value, Vector3d origin) {
        double min = 0.0D;
        double max = Double.MAX_VALUE;
        int dots = value.indexOf("..");
        if (dots < 0) {
            min = max = Double.parseDouble(value);
        } else {
            if (dots > 0) {
                min = Double.parseDouble(value.substring(0, dots));
            }
            if (dots + 2 < value.length()) {
                max = Double.parseDouble(value.substring(dots + 2));
            }
        }
        for (Entity entity : new ArrayList<Entity>(candidates)) {
            double d = Math.sqrt(entity.getDistanceSq(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c));
            if (d < min || d > max) {
                candidates.remove(entity);
            }
        }
    }

    private static void sort(List<Entity> candidates, String sort, final Vector3d origin) {
        Comparator<Entity> byDistance = new Comparator<Entity>() {
            @Override
            public int compare(Entity a, Entity b) {
                return Double.compare(a.getDistanceSq(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c),
                        b.getDistanceSq(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c));
            }
        };
        if ("nearest".equals(sort)) {
            Collections.sort(candidates, byDistance);
        } else if ("furthest".equals(sort)) {
            Collections.sort(candidates, Collections.reverseOrder(byDistance));
        } else if ("random".equals(sort)) {
            Collections.shuffle(candidates);
        } else if (!"arbitrary".equals(sort)) {
            throw new CommandFailure("unknown sort " + sort);
        }
    }

    // ---- arguments ----

    private static World requireWorld(CommandSource source) {
        // Falling back to the executing entity's world is this stub's own; the game's fill always
        // uses the source's world.
        if (source.getWorld() != null) {
            return source.getWorld();
        }
        if (source.getEntity() != null && source.getEntity().field_70170_p != null) {
            return source.getEntity().field_70170_p;
        }
        throw new CommandFailure("no world");
    }

    /** A block coordinate: absolute, or ~offset from the source position, rounded down. */
    private static int blockCoordinate(String token, double origin) {
        // An absolute decimal such as 1.5 is floored to 1 here; the game's block-position argument
        // takes only whole absolute numbers.
        return (int) Math.floor(coordinate(token, origin, false));
    }

    /** A coordinate: ~offset from the origin, or absolute (whole x/z numbers centred on the block when asked). */
    private static double coordinate(String token, double origin, boolean centreWhole) {
        if (token.startsWith("~")) {
            return origin + (token.length() > 1 ? Double.parseDouble(token.substring(1)) : 0.0D);
        }
        if (token.startsWith("^")) {
            throw new CommandFailure("local coordinates are not modelled");
        }
        double value = Double.parseDouble(token);
        return centreWhole && token.indexOf('.') < 0 ? value + 0.5D : value;
    }

    private static float number(String token) {
        try {
            return Float.parseFloat(token);
        } catch (NumberFormatException e) {
            throw new CommandFailure("not a number: " + token);
        }
    }

    private static String join(String[] tokens, int from) {
        StringBuilder sb = new StringBuilder();
        for (String token : Arrays.asList(tokens).subList(from, tokens.length)) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(token);
        }
        return sb.toString();
    }

    /** One command handed to the manager: its source, its text and its result. */
    public static final class ExecutedCommand {
        public final CommandSource source;
        public final String command;
        public final int result;

        public ExecutedCommand(CommandSource source, String command, int result) {
            this.source = source;
            this.command = command;
            this.result = result;
        }

        @Override
        public String toString() {
            return "/" + command + " by " + source + " -> " + result;
        }
    }

    /** A command that cannot run (bad arguments, unknown block, ...). */
    private static final class CommandFailure extends RuntimeException {
        CommandFailure(String message) {
            super(message, null, false, false);
        }
    }
}
