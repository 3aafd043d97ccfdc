// Stand-in for Forge's FMLClientSetupEvent: only what heaven_block uses.
package net.minecraftforge.fml.event.lifecycle;

/** Client setup, on the mod bus, after common setup. */
public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
