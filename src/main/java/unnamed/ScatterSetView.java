/*
 * Presents an androidx MutableScatterSet as a mutable java.util.Set by delegating each call.
 * delegate and mutableDelegate hold the same set, with reads going to one and writes to the other.
 * Bulk operations report a change by comparing the set size before and after. Iteration is handed
 * to SetIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableSet;
import androidx.collection.MutableScatterSet;

public final class ScatterSetView implements KMutableSet, Set, KMappedMarker {
    public final MutableScatterSet delegate;
    public final MutableScatterSet mutableDelegate;

    public ScatterSetView(MutableScatterSet delegate) {
        super();
        this.delegate = delegate;
        mutableDelegate = delegate;
    }

    @Override
    public boolean add(Object element) {
        return this.mutableDelegate.add(element);
    }

    /**
     * A null collection throws at getClass. Returns true when at least one new element went in,
     * since only a size change counts.
     */
    @Override
    public boolean addAll(Collection elements) {
        elements.getClass();
        Iterable iterable = elements;
        MutableScatterSet storage = this.mutableDelegate;
        int oldSize = storage.getSize();

        for(Object element: iterable) {
            storage.add(element);
        }

        return oldSize != storage.getSize();
    }

    @Override
    public void clear() {
        this.mutableDelegate.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.delegate.contains(element);
    }

    @Override
    public boolean containsAll(Collection elements) {
        elements.getClass();
        for(Object element: elements) {
            if(!this.delegate.contains(element)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Equal only to another ScatterSetView of exactly this class whose delegate equals this one's;
     * a plain Set with the same elements is not equal.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other != null) {
            Class otherClass = other.getClass();
            if(ScatterSetView.class == otherClass) {
                return this.delegate.equals(((ScatterSetView) other).delegate);
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new SetIterator(this);
    }

    @Override
    public boolean remove(Object element) {
        return this.mutableDelegate.remove(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        elements.getClass();
        Iterable iterable = elements;
        MutableScatterSet storage = this.mutableDelegate;
        int oldSize = storage.getSize();

        for(Object element: iterable) {
            storage.remove(element);
        }

        return oldSize != storage.getSize();
    }

    /**
     * Walks the set's slot table directly. Each metadata long covers a group of 8 slots, one
     * control byte each, and a byte below 128 marks a slot holding an element. Each such element
     * not found in elements is removed by index.
     */
    @Override
    public boolean retainAll(Collection elements) {
        elements.getClass();
        MutableScatterSet storage = this.mutableDelegate;
        Object[] values = storage.elements;
        int oldSize = storage.getSize();
        long[] metadata = storage.metadata;
        // The final metadata word is never visited; groups run from 0 to length - 2.
        int lastGroup = metadata.length - 2;
        if(lastGroup >= 0) {
            int group = 0;
            while(true) {
                long slots = metadata[group];
                // skip groups in which no slot is occupied
                if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 slots for every group before the last and 7 for the last. With
                    // lastGroup 3, group 1 gives ~(-2) = 1 and 1 >>> 31 = 0, so 8. Group 3 gives
                    // ~0 = -1 and -1 >>> 31 = 1, so 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for(int slot = 0; slot < slotCount; slot++) {
                        if((0xffL & slots) < 128L) {
                            // Slot index = group * 8 + slot, e.g. group 2, slot 5 is index 21.
                            int index = (group << 3) + slot;
                            if(!CollectionUtils.contains((Iterable) elements, values[index])) {
                                storage.removeElementAt(index);
                            }
                        }

                        slots >>= 8;
                    }

                    // Only the last group scans fewer than 8 slots, so the loop exits right after
                    // it.
                    if(slotCount != 8) {
                        break;
                    }
                }

                if(group == lastGroup) {
                    break;
                }

                ++group;
            }
        }

        return oldSize != storage.getSize();
    }

    @Override
    public int size() {
        return this.delegate.getSize();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        return ArrayUtils.toTypedArray(this, array);
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }

    @Override
    public Object[] toArray() {
        return ArrayUtils.toObjectArray(this);
    }
}
