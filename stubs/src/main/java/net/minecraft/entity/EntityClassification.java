// Stand-in for Minecraft's EntityClassification: only what heaven_block uses.
package net.minecraft.entity;

/** The spawn category of an entity type. */
public enum EntityClassification {
    MONSTER,
    CREATURE,
    MISC
}
