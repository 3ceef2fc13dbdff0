/*
 * Task queue built from a chain of LockFreeQueueNode segments, with the current segment held in
 * one volatile field that is updated by compare-and-set. addTask, close and removeFirst each work
 * on the current segment. When that segment reports it cannot serve the operation, they swing the
 * field to next() and retry. size reads the current segment's packed state without locking, so its
 * result is only a snapshot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeTaskQueue {


    public static final AtomicReferenceFieldUpdater queueUpdater;

    private volatile Object _cur$volatile = new LockFreeQueueNode(8, false);

    public final boolean addTask(Runnable runnable) {
        while (true) {
            Object obj = queueUpdater.get(this);
            // addLast returns 0 when the task is stored, 1 when the segment must give way to its
            // successor and 2 when the queue is closed; any other code retries.
            int i = ((LockFreeQueueNode) obj).addLast(runnable);
            if (i == 0) {
                return true;
            }
            if (i == 1) {
                Object next = ((LockFreeQueueNode) obj).next();
                // Spins until this thread installs next or sees that another thread has already
                // moved the field off obj. Either way, the outer loop retries on the newer
                // segment.
                while (!queueUpdater.compareAndSet(this, obj, next) && queueUpdater.get(this) == obj) {
                }
            } else if (i == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            Object obj = queueUpdater.get(this);
            // A false result advances to the next segment and retries, in the same way as addTask.
            if (((LockFreeQueueNode) obj).close()) {
                return;
            }
            Object next = ((LockFreeQueueNode) obj).next();
            while (!queueUpdater.compareAndSet(this, obj, next) && queueUpdater.get(this) == obj) {
            }
        }
    }

    public final int size() {
        LockFreeQueueNode lockFreeQueueNode = (LockFreeQueueNode) queueUpdater.get(this);
        lockFreeQueueNode.getClass();
        // The difference is taken before the mask, so index wraparound still gives the right size:
        // tail 1 and head 0x3ffffffe give 3.
        long state = LockFreeQueueNode.STATE.get(lockFreeQueueNode);
        // the state packs the head index in its low 30 bits and the tail index in the next 30 bits
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object removeFirst() {
        while (true) {
            Object obj = queueUpdater.get(this);
            Object first = ((LockFreeQueueNode) obj).removeFirstOrNull();
            // REMOVE_FROZEN means this segment can no longer serve removals; any other value goes
            // straight back to the caller.
            if (first != LockFreeQueueNode.REMOVE_FROZEN) {
                return first;
            }
            Object next = ((LockFreeQueueNode) obj).next();
            while (!queueUpdater.compareAndSet(this, obj, next) && queueUpdater.get(this) == obj) {
            }
        }
    }

    static {


        // The updater binds to _cur$volatile by name, so renaming that field makes class
        // initialization fail.
        queueUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");
    }
}
