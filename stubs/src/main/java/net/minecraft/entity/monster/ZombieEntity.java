// Stand-in for Minecraft's ZombieEntity: only what heaven_block uses.
package net.minecraft.entity.monster;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

/** A zombie, adult or child (the child flag is plain state set by func_82227_f). */
public class ZombieEntity extends MonsterEntity {
    private boolean child;

    public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) {
        super(type, world);
    }

    /** isChild */
    @Override
    public boolean func_70631_g_() {
        return child;
    }

    /** setChild */
    public void func_82227_f(boolean child) {
        this.child = child;
    }

    /** onInitialSpawn: a zombie spawned without group data (a spawn egg's) starts its own group and returns its data. */
    @Override
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
                                           @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag) {
        ILivingEntityData data = super.func_213386_a(world, difficulty, reason, spawnData, dataTag);
        // Unlike Minecraft, there is no random child roll, and group data never sets the child
        // flag.
        return data != null ? data : new GroupData(func_70631_g_());
    }

    /** The spawn data shared by a group of zombies: whether they spawn as children. */
    public static class GroupData implements ILivingEntityData {
        public GroupData(boolean isChild) {
        }
    }
}
