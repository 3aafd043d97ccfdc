// Stand-in for Minecraft's ITag: only what heaven_block uses.
package net.minecraft.tags;

import java.util.List;

import net.minecraft.util.ResourceLocation;

/** A set of elements (e.g. items) known by a name. */
public interface ITag<T> {
    /** Whether element belongs to the tag. */
    boolean contains(T element);

    /** The elements of the tag. */
    List<T> getAllElements();

    /** A tag with a name. */
    interface INamedTag<T> extends ITag<T> {
        ResourceLocation getName();
    }
}
