// Stand-in for Minecraft's CommandSource: only what heaven_block uses.
package net.minecraft.command;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

/**
 * Who runs a command, and where: the issuing object, a position, a world, a permission level, a name, the
 * server and the executing entity (if any). Immutable; the with-methods return changed copies.
 */
public class CommandSource {
    private final Object source;
    private final Vector3d pos;
    @Nullable
    private final ServerWorld world;
    private final int permissionLevel;
    private final String name;
    private final ITextComponent displayName;
    @Nullable
    private final MinecraftServer server;
    @Nullable
    private final Entity entity;
    /**
     * Setting this only changes toString here, because the stub has no methods that send feedback;
     * the game's source drops its feedback messages while it is set.
     */
    private final boolean feedbackDisabled;

    /**
     * Unlike the game's constructor, this one takes no rotation, and its source is any Object
     * rather than an ICommandSource. The copies carry no result consumer or entity anchor.
     */
    public CommandSource(Object source, Vector3d pos, @Nullable ServerWorld world, int permissionLevel, String name,
                         ITextComponent displayName, @Nullable MinecraftServer server, @Nullable Entity entity) {
        this(source, pos, world, permissionLevel, name, displayName, server, entity, false);
    }

    private CommandSource(Object source, Vector3d pos, @Nullable ServerWorld world, int permissionLevel, String name,
                          ITextComponent displayName, @Nullable MinecraftServer server, @Nullable Entity entity,
                          boolean feedbackDisabled) {
        this.source = source;
        this.pos = pos;
        this.world = world;
        this.permissionLevel = permissionLevel;
        this.name = name;
        this.displayName = displayName;
        this.server = server;
        this.entity = entity;
        this.feedbackDisabled = feedbackDisabled;
    }

    /** withFeedbackDisabled */
    public CommandSource func_197031_a() {
        return new CommandSource(source, pos, world, permissionLevel, name, displayName, server, entity, true);
    }

    /** withPermissionLevel */
    public CommandSource func_197033_a(int level) {
        return new CommandSource(source, pos, world, level, name, displayName, server, entity, feedbackDisabled);
    }

    /** withPos */
    public CommandSource func_201009_a(Vector3d newPos) {
        return new CommandSource(source, newPos, world, permissionLevel, name, displayName, server, entity,
                feedbackDisabled);
    }

    /** The same source executing as another entity (execute as), at the same position. */
    public CommandSource withEntity(Entity newEntity) {
        return new CommandSource(source, pos, world, permissionLevel, newEntity.getName().getString(),
                newEntity.func_145748_c_(), server, newEntity, feedbackDisabled);
    }

    public Vector3d getPos() {
        return pos;
    }

    @Nullable
    public ServerWorld getWorld() {
        return world;
    }

    public boolean hasPermissionLevel(int level) {
        return permissionLevel >= level;
    }

    @Nullable
    public MinecraftServer getServer() {
        return server;
    }

    @Nullable
    public Entity getEntity() {
        return entity;
    }

    @Override
    public String toString() {
        return "CommandSource[" + name + " at " + pos + ", level " + permissionLevel
                + (feedbackDisabled ? ", no feedback" : "") + "]";
    }
}
