// Stand-in for Minecraft's CriteriaTriggers: only what heaven_block uses.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.EntityHurtPlayerTrigger;
import net.minecraft.advancements.criterion.PlayerHurtEntityTrigger;

/** The advancement triggers the mod fires. They grant nothing. */
public class CriteriaTriggers {
    /** PLAYER_HURT_ENTITY */
    public static final PlayerHurtEntityTrigger field_192127_g = new PlayerHurtEntityTrigger();
    /** ENTITY_HURT_PLAYER */
    public static final EntityHurtPlayerTrigger field_192128_h = new EntityHurtPlayerTrigger();

    private CriteriaTriggers() {
    }
}
