// Stand-in for Minecraft's ShieldItem: only what the host's blocking needs (heaven_block names no shield).
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/** A shield: using it holds it up to block (for up to 72000 ticks). */
public class ShieldItem extends Item {
    /**
     * Unlike the real shield, planks do not repair it here.
     */
    public ShieldItem(Item.Properties properties) {
        super(properties);
    }

    /** getUseAction: BLOCK. */
    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BLOCK;
    }

    /** getUseDuration. */
    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    /** onItemRightClick: raises the shield. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(stack);
    }
}
