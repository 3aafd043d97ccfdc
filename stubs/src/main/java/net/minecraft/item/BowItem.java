// Stand-in for Minecraft's BowItem: only what heaven_block uses.
package net.minecraft.item;

import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * A bow: held in use up to 72000 ticks; on release the draw time gives the arrow's velocity and the
 * arrow is shot with the bow's Power, Punch and Flame.
 */
public class BowItem extends ShootableItem {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    /** onPlayerStoppedUsing: shoots an arrow when drawn long enough and ammunition (or Infinity/creative) is there. */
    @Override
    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof PlayerEntity)) {
            return;
        }
        PlayerEntity player = (PlayerEntity) entity;
        boolean creative = player.field_71075_bZ.field_75098_d;
        boolean noAmmoNeeded = creative || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;
        ItemStack ammo = player.func_213356_f(stack);
        int charge = ForgeEventFactory.onArrowLoose(stack, world, player, func_77626_a(stack) - timeLeft,
                !ammo.func_190926_b() || noAmmoNeeded);
        if (charge < 0 || (ammo.func_190926_b() && !noAmmoNeeded)) {
            return;
        }
        if (ammo.func_190926_b()) {
            ammo = new ItemStack(Items.field_151032_g);
        }
        float velocity = func_185059_b(charge);
        if (velocity < 0.1F) {
            return;
        }
        boolean keepAmmo = creative || (ammo.func_77973_b() instanceof ArrowItem
                && ((ArrowItem) ammo.func_77973_b()).isInfinite(ammo, stack, player));
        if (!world.func_201670_d()) {
            ArrowItem arrowItem = (ArrowItem) (ammo.func_77973_b() instanceof ArrowItem ? ammo.func_77973_b() : Items.field_151032_g);
            AbstractArrowEntity arrow = customArrow(arrowItem.func_200887_a(world, ammo, player));
            arrow.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, velocity * 3.0F, 1.0F);
            if (velocity == 1.0F) {
                arrow.func_70243_d(true);
            }
            int power = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);
            if (power > 0) {
                arrow.func_70239_b(arrow.func_70242_d() + power * 0.5D + 0.5D);
            }
            int punch = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
            if (punch > 0) {
                arrow.func_70240_a(punch);
            }
            if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) {
                arrow.func_70015_d(100);
            }
            stack.func_222118_a(1, player, user -> user.func_213334_d(player.func_184600_cs()));
            if (keepAmmo || (creative && (ammo.func_77973_b() instanceof SpectralArrowItem
                    || ammo.func_77973_b() instanceof TippedArrowItem))) {
                arrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
            }
            world.func_217376_c(arrow);
        }
        world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F,
                1.0F / (world.func_201674_k().nextFloat() * 0.4F + 1.2F) + velocity * 0.5F);
        // Vanilla also adds one to the player's ITEM_USED statistic for the bow after each shot
        // that gets past the velocity check; this stub records no statistic.
        if (!keepAmmo && !creative) {
            ammo.func_190918_g(1);
            if (ammo.func_190926_b()) {
                player.field_71071_by.func_184437_d(ammo);
            }
        }
    }

    /** getArrowVelocity: the draw strength for a draw time in ticks, 1 at 20 ticks or more. */
    public static float func_185059_b(int charge) {
        float velocity = charge / 20.0F;
        velocity = (velocity * velocity + velocity * 2.0F) / 3.0F;
        return Math.min(velocity, 1.0F);
    }

    /** getUseDuration. */
    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    /** getUseAction. */
    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BOW;
    }

    /** onItemRightClick: starts drawing when there is ammunition (or the player is creative); a nock listener may decide instead. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        boolean hasAmmo = !player.func_213356_f(stack).func_190926_b();
        ActionResult<ItemStack> result = ForgeEventFactory.onArrowNock(stack, world, player, hand, hasAmmo);
        if (result != null) {
            return result;
        }
        if (!player.field_71075_bZ.field_75098_d && !hasAmmo) {
            return ActionResult.func_226251_d_(stack);
        }
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(stack);
    }

    @Override
    public Predicate<ItemStack> func_220004_b() {
        return field_220007_a;
    }

    @Override
    public int func_230305_d_() {
        return 15;
    }

    /** Forge: lets a bow change the arrow it shoots. */
    public AbstractArrowEntity customArrow(AbstractArrowEntity arrow) {
        return arrow;
    }
}
