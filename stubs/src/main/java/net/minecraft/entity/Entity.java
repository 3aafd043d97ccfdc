// Stand-in for Minecraft's Entity: only what heaven_block uses.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Base of every entity: world, position, rotation, timers, flags and Forge's persistent data.
 * The world calls {@link #tick()} once per game tick.
 */
public abstract class Entity {
    private final EntityType<?> type;
    /** world */
    public World field_70170_p;
    protected final Random rand = new Random();

    private double posX;
    private double posY;
    private double posZ;
    private Vector3d motion = new Vector3d(0.0D, 0.0D, 0.0D);
    /** rotationYaw */
    public float field_70177_z;
    /** rotationPitch */
    public float field_70125_A;
    private float rotationYawHead;
    public boolean onGround;

    /** velocityChanged */
    public boolean field_70133_I;
    /** removed */
    public boolean field_70128_L;
    /** stepHeight */
    public float field_70138_W;
    /** fallDistance */
    public float field_70143_R;
    /** ticksExisted */
    public int field_70173_aa;
    /** hurtResistantTime: the invulnerability window after a hit, counted down each tick. */
    public int field_70172_ad;

    private UUID entityUniqueID = UUID.randomUUID();
    private EntitySize size;
    private Pose pose = Pose.STANDING;
    private int fire;
    private int air;
    private boolean invulnerable;
    private boolean sneaking;
    /**
     * Nothing here sets it, so func_70090_H stays false; Minecraft updates it each tick from the
     * surrounding water.
     */
    private boolean inWater;
    /**
     * Nothing here sets it, unlike Minecraft's setSilent, so sounds always play.
     */
    private boolean silent;
    @Nullable
    private ITextComponent customName;
    private boolean customNameVisible;
    private CompoundNBT persistentData;
    private final Set<String> tags = new HashSet<>();
    private boolean canUpdate = true;
    private final Set<ServerPlayerEntity> trackingPlayers = new LinkedHashSet<>();
    /** While not null, dropped items are collected here instead of being added to the world. */
    @Nullable
    protected Collection<ItemEntity> capturedDrops;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.size = type.getSize();
        this.air = getMaxAir();
    }

    public EntityType<?> getType() {
        return type;
    }

    // ---- ticking ----

    /** One game tick: fire burns down (hurting a non-immune entity once a second); the entity ages by one. */
    public void tick() {
        baseTick();
        ++field_70173_aa;
    }

    protected void baseTick() {
        if (fire > 0) {
            if (type.isImmuneToFire()) {
                fire = Math.max(0, fire - 4);
            } else {
                if (fire % 20 == 0) {
                    func_70097_a(DamageSource.field_76370_b, 1.0F);
                }
                --fire;
            }
        }
    }

    /** Forge: whether the world ticks this entity. */
    public boolean canUpdate() {
        return canUpdate;
    }

    public void canUpdate(boolean value) {
        this.canUpdate = value;
    }

    // ---- identity and flags ----

    /** getUniqueID */
    public UUID func_110124_au() {
        return entityUniqueID;
    }

    public void setUniqueId(UUID id) {
        this.entityUniqueID = id;
    }

    /** isInvulnerable */
    public boolean func_190530_aW() {
        return invulnerable;
    }

    /** setInvulnerable */
    public void func_184224_h(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /** Whether this source cannot hurt the entity: invulnerable, unless out of world or a creative player. */
    public boolean isInvulnerableTo(DamageSource source) {
        return invulnerable && source != DamageSource.field_76380_i && !source.isCreativePlayer();
    }

    /** setInvisible */
    public void func_82142_c(boolean invisible) {
    }

    /** isSneaking */
    public boolean func_225608_bj_() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** isInWater */
    public boolean func_70090_H() {
        return inWater;
    }

    /** getPose */
    public Pose func_213283_Z() {
        return pose;
    }

    /** setPose */
    public void func_213301_b(Pose pose) {
        this.pose = pose;
    }

    /** isNonBoss */
    public boolean func_184222_aU() {
        return true;
    }

    /** canBePushed */
    public boolean func_70104_M() {
        return false;
    }

    /** isImmuneToExplosions */
    public boolean func_180427_aV() {
        return false;
    }

    // ---- damage ----

    /** attackEntityFrom. A plain entity takes no damage. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) {
            return false;
        }
        markVelocityChanged();
        return false;
    }

    protected void markVelocityChanged() {
        this.field_70133_I = true;
    }

    // ---- fire and air ----

    /** setFire(seconds): burns for at least that long. */
    public void func_70015_d(int seconds) {
        // Fire Protection does not shorten the time here, unlike Minecraft, which reduces it for
        // living entities.
        int ticks = seconds * 20;
        if (fire < ticks) {
            fire = ticks;
        }
    }

    /** setFireTimer / forceFireTicks */
    public void func_241209_g_(int ticks) {
        this.fire = ticks;
    }

    /** getFireTimer */
    public int func_223314_ad() {
        return fire;
    }

    /** extinguish */
    public void func_70066_B() {
        this.fire = 0;
    }

    public boolean isBurning() {
        return fire > 0 && !type.isImmuneToFire();
    }

    public int getMaxAir() {
        return 300;
    }

    /** getAir */
    public int func_70086_ai() {
        return air;
    }

    /** setAir */
    public void func_70050_g(int air) {
        this.air = air;
    }

    // ---- position, size and motion ----

    /** getPosX */
    public double func_226277_ct_() {
        return posX;
    }

    /** getPosY */
    public double func_226278_cu_() {
        return posY;
    }

    /** getPosZ */
    public double func_226281_cx_() {
        return posZ;
    }

    /** getPositionVec */
    public Vector3d func_213303_ch() {
        return new Vector3d(posX, posY, posZ);
    }

    /** getPosition: the block the feet are in. */
    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(posX), (int) Math.floor(posY), (int) Math.floor(posZ));
    }

    /** getPosYHeight: y plus the given fraction of the height. */
    public double func_226283_e_(double fraction) {
        return posY + size.height * fraction;
    }

    /** setPosition */
    public void func_70107_b(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /** setPositionAndUpdate */
    public void func_70634_a(double x, double y, double z) {
        // Only moves here; on a server world Minecraft also keeps the target chunk loaded and
        // sends the move to clients.
        func_70107_b(x, y, z);
    }

    /** moveForced */
    public void func_233576_c_(Vector3d pos) {
        func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
    }

    /** getEyeHeight */
    public float func_70047_e() {
        return getStandingEyeHeight(pose, size);
    }

    protected float getStandingEyeHeight(Pose pose, EntitySize size) {
        return size.height * 0.85F;
    }

    /** getWidth */
    public float func_213311_cf() {
        return size.width;
    }

    /** getBoundingBox */
    public AxisAlignedBB func_174813_aQ() {
        double half = size.width / 2.0D;
        return new AxisAlignedBB(posX - half, posY, posZ - half, posX + half, posY + size.height, posZ + half);
    }

    /** getDistance */
    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    /** getDistanceSq */
    public double func_70068_e(Entity other) {
        return getDistanceSq(other.posX, other.posY, other.posZ);
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vector3d getMotion() {
        return motion;
    }

    public void setMotion(double x, double y, double z) {
        this.motion = new Vector3d(x, y, z);
    }

    /** getRotationYawHead */
    public float func_70079_am() {
        return rotationYawHead;
    }

    /** getBrightness: the light at the entity's position, 0 to 1, as the world reports it. */
    public float func_70013_c() {
        // Read at the feet block here; Minecraft reads at eye height and gives 0 where the block
        // isn't loaded.
        return field_70170_p.getBrightness(func_233580_cy_());
    }

    // ---- life cycle ----

    /** isAlive */
    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /** remove */
    public void func_70106_y() {
        remove(false);
    }

    /** Forge: marks the entity removed (keepData only matters for capabilities). */
    public void remove(boolean keepData) {
        this.field_70128_L = true;
    }

    /** Forge: clears the removed flag. */
    public void revive() {
        this.field_70128_L = false;
    }

    /** Forge: called when the world adds the entity. Harmless when called again. */
    public void onAddedToWorld() {
    }

    /** Forge: called when the world drops the entity. */
    public void onRemovedFromWorld() {
    }

    // ---- names and sound ----

    public ITextComponent getName() {
        return customName != null ? customName : new TranslationTextComponent(type.getTranslationKey());
    }

    /** getDisplayName */
    public ITextComponent func_145748_c_() {
        // The plain name here; Minecraft adds team formatting and a hover event showing the
        // entity.
        return getName();
    }

    @Nullable
    public ITextComponent getCustomName() {
        return customName;
    }

    /** setCustomName */
    public void func_200203_b(@Nullable ITextComponent name) {
        this.customName = name;
    }

    /** setCustomNameVisible */
    public void func_174805_g(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    /** getSoundCategory */
    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    /** playSound: played at the entity for everyone nearby, unless the entity is silent. */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (!silent) {
            field_70170_p.func_184148_a(null, posX, posY, posZ, sound, func_184176_by(), volume, pitch);
        }
    }

    // ---- tracking ----

    /** addTrackingPlayer: a player came within tracking range. */
    public void func_184178_b(ServerPlayerEntity player) {
        trackingPlayers.add(player);
    }

    /** removeTrackingPlayer: a player left tracking range. */
    public void func_184203_c(ServerPlayerEntity player) {
        trackingPlayers.remove(player);
    }

    public Set<ServerPlayerEntity> getTrackingPlayers() {
        return Collections.unmodifiableSet(trackingPlayers);
    }

    /** A player's right click on this entity. A plain entity does nothing with it. */
    public ActionResultType processInitialInteract(PlayerEntity player, Hand hand) {
        return ActionResultType.PASS;
    }

    /** onCollideWithPlayer. Nothing for a plain entity. */
    public void func_70100_b_(PlayerEntity player) {
    }

    // ---- data ----

    /** Forge: this entity's persistent data, created on first use. */
    public CompoundNBT getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundNBT();
        }
        return persistentData;
    }

    /** getTags (scoreboard tags), mutable. */
    public Set<String> func_184216_O() {
        return tags;
    }

    /** Forge: a fresh compound describing this entity (changing it changes nothing). */
    public CompoundNBT serializeNBT() {
        CompoundNBT nbt = new CompoundNBT();
        if (type.getRegistryName() != null) {
            nbt.putString("id", type.getRegistryName().toString());
        }
        // A string here; Minecraft stores UUID as four ints and also writes position, motion and
        // rotation, which this stub leaves out.
        nbt.putString("UUID", entityUniqueID.toString());
        nbt.putFloat("FallDistance", field_70143_R);
        nbt.func_74777_a("Fire", (short) fire);
        nbt.func_74777_a("Air", (short) air);
        nbt.func_74757_a("Invulnerable", invulnerable);
        if (persistentData != null) {
            nbt.func_218657_a("ForgeData", persistentData.copy());
        }
        func_213281_b(nbt);
        return nbt;
    }

    /** writeAdditional: subclasses write their own fields. */
    protected void func_213281_b(CompoundNBT compound) {
    }

    /** readAdditional: subclasses read their own fields. */
    protected void func_70037_a(CompoundNBT compound) {
    }

    // ---- commands and drops ----

    public int getPermissionLevel() {
        return 0;
    }

    /** getCommandSource: a source at this entity, in its world, with its permission level. */
    public CommandSource func_195051_bN() {
        return new CommandSource(this, func_213303_ch(), field_70170_p instanceof ServerWorld ? (ServerWorld) field_70170_p : null,
            getPermissionLevel(), getName().getString(), func_145748_c_(), field_70170_p.func_73046_m(), this);
    }

    /** Drops a stack at the entity's feet (or into the capture list during death). */
    @Nullable
    public ItemEntity entityDropItem(ItemStack stack) {
        return entityDropItem(stack, 0.0F);
    }

    @Nullable
    public ItemEntity entityDropItem(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) {
            return null;
        }
        if (field_70170_p.func_201670_d()) {
            return null;
        }
        ItemEntity item = new ItemEntity(field_70170_p, posX, posY + offsetY, posZ, stack);
        item.func_174869_p();
        addDrop(item);
        return item;
    }

    /** Adds a dropped item to the capture list while drops are captured, else to the world. */
    public void addDrop(ItemEntity item) {
        if (capturedDrops != null) {
            capturedDrops.add(item);
        } else {
            field_70170_p.func_217376_c(item);
        }
    }

    /** Starts collecting drops into a list (returns it), or stops (pass false; returns what was collected). */
    public Collection<ItemEntity> captureDrops(boolean start) {
        Collection<ItemEntity> previous = capturedDrops;
        capturedDrops = start ? new ArrayList<ItemEntity>() : null;
        return start ? capturedDrops : previous;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + getName().getString() + "', x=" + posX + ", y=" + posY + ", z=" + posZ + "]";
    }
}
