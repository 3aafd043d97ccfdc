// Stand-in for Minecraft's ExperienceOrbEntity: only what heaven_block uses.
package net.minecraft.entity.item;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * An experience orb worth some points. A player touching it (with no pickup cooldown) gets the
 * points, less those Mending spends, and the orb is gone. It disappears after 6000 ticks or when
 * its health (5) runs out.
 */
public class ExperienceOrbEntity extends Entity {
    private int xpValue;
    private int age;
    private int health = 5;

    public ExperienceOrbEntity(EntityType<? extends ExperienceOrbEntity> type, World world) {
        super(type, world);
    }

    public ExperienceOrbEntity(World world, double x, double y, double z, int xpValue) {
        this(EntityType.EXPERIENCE_ORB, world);
        func_70107_b(x, y, z);
        this.xpValue = xpValue;
    }

    /** getXpValue */
    public int getXpValue() {
        return xpValue;
    }

    @Override
    public void tick() {
        super.tick();
        ++age;
        if (age >= 6000) {
            func_70106_y();
        }
    }

    /** attackEntityFrom: lowers the orb's health; at 0 or below it is gone. Always false. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) {
            return false;
        }
        markVelocityChanged();
        this.health = (int) (health - amount);
        if (health <= 0) {
            func_70106_y();
        }
        return false;
    }

    /**
     * onCollideWithPlayer: on the server, if the player's xp cooldown (field_71090_bL) is 0, it is
     * set to 2; the orb's points first mend (see {@link #mend}), the player gets the points left and
     * the orb is removed.
     */
    @Override
    public void func_70100_b_(PlayerEntity player) {
        if (field_70170_p.func_201670_d() || field_70128_L) {
            return;
        }
        // The game also waits out the orb's pickup delay and posts Forge's PickupXp event first.
        if (player.field_71090_bL == 0) {
            player.field_71090_bL = 2;
            int points = mend(player, xpValue);
            if (points > 0) {
                player.giveExperiencePoints(points);
            }
            func_70106_y();
        }
    }

    /**
     * Mending: the first damaged equipped stack (in slot order) enchanted with Mending loses up to
     * points x its item's getXpRepairRatio damage; the points that repair used are spent. Returns the
     * points left.
     */
    private static int mend(PlayerEntity player, int points) {
        // First match in slot order; the game picks a random equipped damaged Mending item.
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack stack = player.getItemStackFromSlot(slot);
            if (points > 0 && stack.isDamaged() && EnchantmentHelper.func_77506_a(Enchantments.MENDING, stack) > 0) {
                float ratio = stack.func_77973_b().getXpRepairRatio(stack);
                int repaired = Math.min((int) (points * ratio), stack.func_77952_i());
                stack.func_196085_b(stack.func_77952_i() - repaired);
                return Math.max(0, points - (int) Math.ceil(repaired / ratio));
            }
        }
        return points;
    }
}
