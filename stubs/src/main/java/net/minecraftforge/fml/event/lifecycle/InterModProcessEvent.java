// Stand-in for Forge's InterModProcessEvent: only what heaven_block uses.
package net.minecraftforge.fml.event.lifecycle;

/** Inter-mod messages are read during this event. */
public class InterModProcessEvent extends ParallelDispatchEvent {
}
