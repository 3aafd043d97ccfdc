// Stand-in for Minecraft's WolfEntity: only what heaven_block uses.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/** A wolf, tameable. */
public class WolfEntity extends TameableEntity {
    public WolfEntity(EntityType<? extends WolfEntity> type, World world) {
        super(type, world);
    }

    /** Its owner's right click orders a tamed wolf to sit, or to stand up again, and is taken (SUCCESS). */
    @Override
    public ActionResultType processInitialInteract(PlayerEntity player, Hand hand) {
        // Held food or dye is ignored here, unlike Minecraft.
        if (func_70909_n() && player.func_110124_au().equals(func_184753_b())) {
            func_233687_w_(!isOrderedToSit());
            return ActionResultType.SUCCESS;
        }
        return super.processInitialInteract(player, hand);
    }
}
