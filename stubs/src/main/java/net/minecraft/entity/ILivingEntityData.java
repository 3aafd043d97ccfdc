// Stand-in for Minecraft's ILivingEntityData: only what heaven_block uses.
package net.minecraft.entity;

/** Data handed between the spawns of one group (opaque here). */
public interface ILivingEntityData {
}
