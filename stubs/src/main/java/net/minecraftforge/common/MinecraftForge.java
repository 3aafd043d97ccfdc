// Stand-in for Forge's MinecraftForge: only what heaven_block uses.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The Forge bus: gameplay events are posted here. */
    public static final IEventBus EVENT_BUS = new EventBus("forge");
}
