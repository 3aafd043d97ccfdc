// Stand-in for Forge's LivingDropsEvent: only what heaven_block uses.
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Posted when a dead entity drops its items. The drops may be changed; what is left is added to the world unless
 * the event is cancelled.
 */
@Cancelable
public class LivingDropsEvent extends LivingEvent {
    private final DamageSource source;
    private final Collection<ItemEntity> drops;
    private final boolean recentlyHit;

    public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel,
                            boolean recentlyHit) {
        // The looting level is dropped here, unlike Forge, which keeps it for getLootingLevel().
        super(entity);
        this.source = source;
        this.drops = drops;
        this.recentlyHit = recentlyHit;
    }

    public DamageSource getSource() {
        return source;
    }

    /** The drops, mutable. */
    public Collection<ItemEntity> getDrops() {
        return drops;
    }

    /** Whether a player hit the entity within the last 100 ticks. */
    public boolean isRecentlyHit() {
        return recentlyHit;
    }
}
