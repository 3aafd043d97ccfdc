// Stand-in for Forge's FMLCommonSetupEvent: only what heaven_block uses.
package net.minecraftforge.fml.event.lifecycle;

/** Common setup, on the mod bus, after registration. */
public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
