// Stand-in for Forge's InterModEnqueueEvent: only what heaven_block uses.
package net.minecraftforge.fml.event.lifecycle;

/** Inter-mod messages are sent during this event. */
public class InterModEnqueueEvent extends ParallelDispatchEvent {
}
