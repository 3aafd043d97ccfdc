// Stand-in for Minecraft's NonNullList: only what heaven_block uses.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list that refuses null elements. */
public class NonNullList<E> extends AbstractList<E> {
    /**
     * Always starts empty with no default element, unlike Minecraft, which also offers fixed-size
     * lists pre-filled with a default.
     */
    private final List<E> delegate = new ArrayList<E>();

    /** An empty, growable list. */
    public NonNullList() {
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        if (element == null) {
            throw new NullPointerException("NonNullList element");
        }
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        if (element == null) {
            throw new NullPointerException("NonNullList element");
        }
        delegate.add(index, element);
    }

    @Override
    public E remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
