/*
 * Holds one fixed-size block of channel slots in a linked chain of segments. Each slot keeps an
 * element and a state in a shared AtomicReferenceArray, and the state changes by compare-and-set.
 * On cancellation, a waiting sender or receiver is moved to an interrupted state and its element
 * is cleared. Receiver cancellations are reported to the owning channel by their global index
 * before the segment counts the slot as cleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends LinkedSegment {
    public final SlotChannel channel;
    // Each slot uses two cells: the element at 2 * i and its state at 2 * i + 1
    public final AtomicReferenceArray slots;

    public ChannelSegment(long j, ChannelSegment prev, SlotChannel channel, int i) {
        super(j, prev, i);
        this.channel = channel;
        this.slots = new AtomicReferenceArray(ChannelStates.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getSlotCount() {
        return ChannelStates.SEGMENT_SIZE;
    }

    /**
     * The index encodes which side was cancelled. Values from SEGMENT_SIZE upward are senders and
     * lower values are receivers. The loop retries until the slot's state settles into one it can
     * act on.
     */
    @Override
    public final void onCancellation(int i, ExecutionContext context) {
        int segmentSize = ChannelStates.SEGMENT_SIZE;
        boolean upperHalf;
        if (i >= segmentSize) {
            upperHalf = true;
        } else {
            upperHalf = false;
        }
        if (upperHalf) {
            i -= segmentSize;
        }
        this.slots.get(i * 2);
        while (true) {
            Object state = getState(i);
            boolean isWaiter = state instanceof SuspendedWaiter;
            SlotChannel channel = this.channel;
            if (!isWaiter && !(state instanceof BufferedWaiter)) {
                if (state != ChannelStates.INTERRUPTED_SEND && state != ChannelStates.INTERRUPTED_RECEIVE) {
                    // These states are in the middle of a hand-off, so the loop spins and re-reads
                    // the state until the hand-off completes.
                    if (state == ChannelStates.RESUMING_BY_RECEIVER || state == ChannelStates.RESUMING_BY_EXPANSION) {
                        continue;
                    }
                    // Poisoned, buffered and closed slots need no change. Any other state fails as
                    // unexpected.
                    if (state != ChannelStates.POISONED && state != ChannelStates.BUFFERED && state != ChannelStates.CLOSED) {
                        Assertions.failUnexpected(state, "unexpected state: ");
                        return;
                    }
                } else {
                    // The slot is already interrupted, so only its element is cleared; the state
                    // is left as is.
                    setElement(i, null);
                    if (upperHalf) {
                        channel.getClass();
                        return;
                    }
                }
            } else {
                // A waiter is replaced by the interrupted state for its side. If the
                // compare-and-set loses a race, the loop re-reads the state and tries again.
                if (!compareAndSetState(i, state, upperHalf ? ChannelStates.INTERRUPTED_SEND : ChannelStates.INTERRUPTED_RECEIVE)) {
                    continue;
                }
                setElement(i, null);
                onSlotProcessed(i, !upperHalf);
                if (upperHalf) {
                    channel.getClass();
                }
            }
            return;
        }
    }

    /**
     * Retries the compare-and-set for as long as the cell still holds the expected state. It
     * returns false only after the state has changed to a different object.
     */
    public final boolean compareAndSetState(int i, Object obj, Object obj2) {
        AtomicReferenceArray atomicReferenceArray;
        do {
            atomicReferenceArray = this.slots;
            if (atomicReferenceArray.compareAndSet((i * 2) + 1, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceArray.get((i * 2) + 1) == obj);
        return false;
    }

    public final Object getState(int i) {
        return this.slots.get((i * 2) + 1);
    }

    /**
     * Only receiver-side cancellations (true) notify the channel, using the global slot index id *
     * SEGMENT_SIZE + i. For example, with a segment size of 32, slot 5 of segment 2 is index 69.
     * Both sides then mark the slot cleaned.
     */
    public final void onSlotProcessed(int i, boolean z) {
        if (z) {
            SlotChannel channel = this.channel;
            channel.getClass();
            long j = id;
            int i2 = ChannelStates.SEGMENT_SIZE;
            channel.onSlotCancelled(j * i2 + i);
        }
        onSlotCleaned();
    }

    public final void setElement(int i, Object obj) {
        this.slots.set(i * 2, obj);
    }

    public final void setState(int i, Object obj) {
        this.slots.set((i * 2) + 1, obj);
    }
}
