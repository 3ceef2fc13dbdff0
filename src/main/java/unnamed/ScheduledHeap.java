/*
 * Keeps vr0 items in a binary min-heap stored in an array, ordered by compareTo with the smallest
 * at index 0. The size is a volatile int read and written through an atomic field updater, and
 * each item's b field is kept equal to its current slot so callers can remove an item by position.
 * addItem appends and sifts up, removeAt moves the last item into the gap and sifts it up or down,
 * and swap updates both items' b fields with every exchange.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ScheduledHeap {

    public static final AtomicIntegerFieldUpdater sizeUpdater;

    static {
        AtomicIntegerFieldUpdater<ScheduledHeap> updater = AtomicIntegerFieldUpdater.newUpdater(ScheduledHeap.class, "_size$volatile");
        sizeUpdater = updater;
    }

    private volatile int _size$volatile;

    /**
     * Created with capacity 4 on first insert and doubled when full; removed slots are set back to
     * null.
     */
    public vr0[] heap;

    public final void addItem(vr0 item) {
        // The cast requires this heap to be a wr0; the item is given this owner on insertion and
        // null on removal.
        wr0 owner = (wr0) this;
        item.d(owner);
        vr0[] heap2 = this.heap;
        int size;

        if (heap2 == null) {
            vr0[] initial = new vr0[4];
            this.heap = initial;
            heap2 = initial;
        } else {
            size = sizeUpdater.get(this);
            // Grows by doubling, so a full array of 4 becomes 8.
            if (size >= heap2.length) {
                size = sizeUpdater.get(this);
                vr0[] expanded = Arrays.copyOf(heap2, size * 2);
                this.heap = expanded;
                heap2 = expanded;
            }
        }

        size = sizeUpdater.get(this);
        sizeUpdater.set(this, size + 1);
        // The new item takes the first free slot, index equal to the old size, then sifts up
        // toward the root.
        int index = size;

        heap2[size] = item;
        item.b = size;
        int insertionIndex = index;

        siftUp(insertionIndex);
    }

    /**
     * Removes and returns the item at index, which must be below the current size. Example: size
     * 5, remove index 1: size becomes 4, slots 1 and 4 swap, and the moved item sifts up if
     * smaller than its parent at 0, otherwise down against its children at 3 and 4, of which only
     * 3 is below the new size; the removed item then sits at slot 4 and is detached.
     */
    public final vr0 removeAt(int index) {
        vr0[] h = this.heap;
        h.getClass();

        int currentSize = sizeUpdater.get(this);
        int newSize = currentSize - 1;
        sizeUpdater.set(this, newSize);

        int targetIndex = index;
        sift:
        {
            // When index is the last slot no swap or sift is needed; the removed item is already
            // at the end.
            if (targetIndex < sizeUpdater.get(this)) {
                // move the last item into the freed slot, then restore heap order
                swap(targetIndex, sizeUpdater.get(this));

                int parentIndex = (targetIndex - 1) / 2;

                if (targetIndex > 0) {
                    vr0 currentVector = h[targetIndex];
                    currentVector.getClass();

                    vr0 parentVector = h[parentIndex];
                    parentVector.getClass();

                    // An item smaller than its parent cannot also need to move down, so one swap
                    // plus siftUp from the parent finishes the repair.
                    if (currentVector.compareTo(parentVector) < 0) {
                        swap(targetIndex, parentIndex);
                        siftUp(parentIndex);
                        break sift;
                    }
                }

                int secondarySwapIndex;
                while (true) {
                    // Children of slot k are 2k+1 and 2k+2; the smaller one is chosen so the
                    // parent stays no larger than both.
                    int rightIndex = targetIndex * 2;
                    int leftIndex = rightIndex + 1;

                    if (leftIndex >= sizeUpdater.get(this)) {
                        break;
                    }

                    secondarySwapIndex = leftIndex;

                    rightIndex += 2;

                    if (rightIndex < sizeUpdater.get(this)) {
                        vr0[] h3 = this.heap;
                        h3.getClass();

                        vr0 rightChild = h3[rightIndex];
                        rightChild.getClass();

                        vr0 leftChild = h3[leftIndex];
                        leftChild.getClass();

                        if (rightChild.compareTo(leftChild) < 0) {
                            secondarySwapIndex = rightIndex;
                        }
                    }
                    vr0[] h4 = this.heap;
                    h4.getClass();

                    vr0 thisVector = h4[targetIndex];
                    thisVector.getClass();

                    vr0 childVector = h4[secondarySwapIndex];
                    childVector.getClass();

                    // Stops once the item is no larger than its smaller child; ties stop too, so
                    // equal items do not move.
                    if (thisVector.compareTo(childVector) <= 0) {
                        break;
                    }

                    swap(targetIndex, secondarySwapIndex);
                    targetIndex = secondarySwapIndex;
                }
            }
        }

        vr0[] h5 = this.heap;
        h5.getClass();

        // After the swaps the removed item is at the old last slot, whose index now equals the
        // size.
        vr0 lastItem = h5[sizeUpdater.get(this)];
        lastItem.getClass();

        lastItem.d(null);
        // -1 marks that the item holds no slot, and nulling the array slot drops the heap's
        // reference to it.
        lastItem.b = -1;
        vr0[] h6 = this.heap;
        h6[sizeUpdater.get(this)] = null;

        return lastItem;
    }

    /**
     * Moves the item at index toward the root while its parent compares greater; an equal parent
     * stops it.
     */
    public final void siftUp(int index) {
        int j = index;
        while (true) {
            if (j > 0) {
                vr0[] h = this.heap;
                h.getClass();

                int parent = (j - 1) / 2;

                vr0 parentVector = h[parent];
                parentVector.getClass();

                vr0 currentVector = h[j];
                currentVector.getClass();

                if (parentVector.compareTo(currentVector) <= 0) {
                    return;
                }

                swap(j, parent);
                j = parent;
            } else {
                return;
            }
        }
    }

    /**
     * Exchanges two slots and updates both items' b fields so each still records its own index.
     */
    public final void swap(int i, int j) {
        vr0[] h = this.heap;
        h.getClass();

        vr0 jItem = h[j];
        jItem.getClass();

        vr0 iItem = h[i];
        iItem.getClass();

        h[i] = jItem;
        h[j] = iItem;
        jItem.b = i;
        iItem.b = j;
    }
}
