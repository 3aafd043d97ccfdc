// Stand-in for Minecraft's EntityType: only what heaven_block uses.
package net.minecraft.entity;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.ShulkerEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.StrayEntity;
import net.minecraft.entity.monster.WitchEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.FoxEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * A kind of entity: its factory, spawn category, size and fire immunity. The vanilla constants are
 * registered under minecraft:&lt;name&gt; when this class initialises.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /** LIGHTNING_BOLT */
    public static final EntityType<LightningBoltEntity> field_200728_aG = register("lightning_bolt",
        Builder.<LightningBoltEntity>func_220322_a(LightningBoltEntity::new, EntityClassification.MISC).func_220321_a(0.0F, 0.0F));
    /** Players are not made by the type's factory: use new PlayerEntity(world, name). */
    public static final EntityType<PlayerEntity> PLAYER = register("player",
        Builder.<PlayerEntity>createNothing(EntityClassification.MISC).func_220321_a(0.6F, 1.8F));
    public static final EntityType<ItemEntity> ITEM = register("item",
        Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<ExperienceOrbEntity> EXPERIENCE_ORB = register("experience_orb",
        Builder.<ExperienceOrbEntity>func_220322_a(ExperienceOrbEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<ZombieEntity> ZOMBIE = register("zombie",
        Builder.<ZombieEntity>func_220322_a(ZombieEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F));
    public static final EntityType<SkeletonEntity> SKELETON = register("skeleton",
        Builder.<SkeletonEntity>func_220322_a(SkeletonEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.99F));
    public static final EntityType<StrayEntity> STRAY = register("stray",
        Builder.<StrayEntity>func_220322_a(StrayEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.99F));
    public static final EntityType<WitherSkeletonEntity> WITHER_SKELETON = register("wither_skeleton",
        Builder.<WitherSkeletonEntity>func_220322_a(WitherSkeletonEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(0.7F, 2.4F));
    public static final EntityType<EndermanEntity> ENDERMAN = register("enderman",
        Builder.<EndermanEntity>func_220322_a(EndermanEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 2.9F));
    public static final EntityType<GhastEntity> GHAST = register("ghast",
        Builder.<GhastEntity>func_220322_a(GhastEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(4.0F, 4.0F));
    public static final EntityType<ShulkerEntity> SHULKER = register("shulker",
        Builder.<ShulkerEntity>func_220322_a(ShulkerEntity::new, EntityClassification.MONSTER).func_220320_c().func_220321_a(1.0F, 1.0F));
    public static final EntityType<WitchEntity> WITCH = register("witch",
        Builder.<WitchEntity>func_220322_a(WitchEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F));
    public static final EntityType<VillagerEntity> VILLAGER = register("villager",
        Builder.<VillagerEntity>func_220322_a(VillagerEntity::new, EntityClassification.MISC).func_220321_a(0.6F, 1.95F));
    public static final EntityType<WolfEntity> WOLF = register("wolf",
        Builder.<WolfEntity>func_220322_a(WolfEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 0.85F));
    public static final EntityType<FoxEntity> FOX = register("fox",
        Builder.<FoxEntity>func_220322_a(FoxEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 0.7F));
    public static final EntityType<net.minecraft.entity.passive.horse.HorseEntity> HORSE = register("horse",
        Builder.<net.minecraft.entity.passive.horse.HorseEntity>func_220322_a(net.minecraft.entity.passive.horse.HorseEntity::new,
            EntityClassification.CREATURE).func_220321_a(1.3964844F, 1.6F));
    public static final EntityType<net.minecraft.entity.projectile.ArrowEntity> ARROW = register("arrow",
        Builder.<net.minecraft.entity.projectile.ArrowEntity>func_220322_a(net.minecraft.entity.projectile.ArrowEntity::new,
            EntityClassification.MISC).func_220321_a(0.5F, 0.5F));

    @Nullable
    private final IFactory<T> factory;
    private final boolean immuneToFire;
    private final EntitySize size;
    private final String id;
    private final int trackingRange;

    public EntityType(@Nullable IFactory<T> factory, boolean immuneToFire, EntitySize size,
                      String id, int trackingRange) {
        this.factory = factory;
        this.immuneToFire = immuneToFire;
        this.size = size;
        this.id = id;
        this.trackingRange = trackingRange;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        EntityType<T> type = builder.func_206830_a(name);
        type.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }

    /** create: a new entity of this type in the world (null for types not made by a factory). */
    @Nullable
    public T func_200721_a(World world) {
        return factory == null ? null : factory.create(this, world);
    }

    public boolean isImmuneToFire() {
        return immuneToFire;
    }

    public EntitySize getSize() {
        return size;
    }

    public int getTrackingRange() {
        return trackingRange;
    }

    /** entity.&lt;namespace&gt;.&lt;path&gt; once registered, else entity.&lt;id&gt;. */
    public String getTranslationKey() {
        ResourceLocation name = getRegistryName();
        if (name == null) {
            return "entity." + id;
        }
        return "entity." + name.toString().replace(':', '.');
    }

    @Override
    public String toString() {
        ResourceLocation name = getRegistryName();
        return name != null ? name.toString() : id;
    }

    /** Makes an entity of a type in a world. */
    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    /** Collects a type's settings; func_206830_a builds it. */
    public static class Builder<T extends Entity> {
        @Nullable
        private final IFactory<T> factory;
        private boolean immuneToFire;
        private EntitySize size = EntitySize.flexible(0.6F, 1.8F);
        private int trackingRange = 5;

        /**
         * The classification argument is dropped and never stored, so a type built here has no
         * spawn category, unlike Minecraft's builder, which keeps it for the type's
         * getClassification.
         */
        private Builder(@Nullable IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
        }

        /** create */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<T>(factory, classification);
        }

        /** A builder for a type whose entities are not made by a factory (e.g. players). */
        public static <T extends Entity> Builder<T> createNothing(EntityClassification classification) {
            return new Builder<T>(null, classification);
        }

        /** size */
        public Builder<T> func_220321_a(float width, float height) {
            this.size = EntitySize.flexible(width, height);
            return this;
        }

        /** immuneToFire */
        public Builder<T> func_220320_c() {
            this.immuneToFire = true;
            return this;
        }

        /**
         * In this stub the client factory is ignored and the builder comes back unchanged. Forge's
         * builder stores it and uses it to make the entity on the client from a spawn message.
         */
        public Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory) {
            return this;
        }

        public Builder<T> setTrackingRange(int range) {
            this.trackingRange = range;
            return this;
        }

        /**
         * This stub ignores the interval. Forge's builder stores it as the built type's update
         * interval.
         */
        public Builder<T> setUpdateInterval(int interval) {
            return this;
        }

        /**
         * This stub ignores the flag. Forge's builder stores it on the built type to decide
         * whether velocity updates are sent.
         */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        /** build: the registry name is set by whoever registers the type. */
        public EntityType<T> func_206830_a(String id) {
            return new EntityType<T>(factory, immuneToFire, size, id, trackingRange);
        }
    }
}
