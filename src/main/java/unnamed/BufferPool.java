/*
 * Keeps a lock-free, striped pool of reusable BufferSegment objects. A thread's id is masked to
 * choose one stripe, and each stripe is an AtomicReference to the head of a singly linked list.
 * obtain takes the head, or allocates when the stripe is empty or busy. recycle pushes a detached,
 * unshared segment unless the stripe is already full. While a thread updates a stripe, LEGION
 * occupies it as a claim marker, and the stripe is always released by a later set call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool {
    // Placeholder that marks a stripe as taken while it is being updated
    public static final BufferSegment LEGION;
    public static final int stripeCount;
    public static final AtomicReference[] stripes;

    static {
        LEGION = new BufferSegment(new byte[0], 0, 0, false, false);
        int processors = Runtime.getRuntime().availableProcessors();
        // The count is the largest power of two not above 2·processors−1, so that masking works.
        // For 4 processors, 7 gives 4 stripes and mask 3. For 1 processor, the result is 1 stripe
        // and mask 0.
        int count = Integer.highestOneBit(processors * 2 - 1);
        stripeCount = count;
        AtomicReference[] references = new AtomicReference[count];
        for(int i = 0; i < count; ++i) {
            references[i] = new AtomicReference();
        }
        stripes = references;
    }

    public static final BufferSegment obtain() {
        int index = (int)(Thread.currentThread().getId() & (long)(BufferPool.stripeCount - 1));
        AtomicReference reference = BufferPool.stripes[index];
        BufferSegment buf = (BufferSegment)reference.getAndSet(BufferPool.LEGION);
        // The stripe is already claimed by another thread. Rather than wait, this call allocates,
        // and the marker is left for its owner to replace.
        if(buf == BufferPool.LEGION) {
            return new BufferSegment();
        }
        if(buf == null) {
            reference.set(null);
            return new BufferSegment();
        }
        // Pops the head and releases the stripe in one write. limit is reset because the pool used
        // it to hold a running size and not data.
        reference.set(buf.next);
        buf.next = null;
        buf.limit = 0;
        return buf;
    }

    public static final void recycle(BufferSegment buf) {
        buf.getClass();
        // Only a segment linked to no other may be pooled, because its next field is about to be
        // reused as the free-list link.
        if(buf.next != null || buf.prev != null) {
            Errors.illegalArgument("Failed requirement.");
            return;
        }
        // Shared segments are not put back.
        if(buf.shared) {
            return;
        }
        int index = (int)(Thread.currentThread().getId() & (long)(BufferPool.stripeCount - 1));
        AtomicReference reference = BufferPool.stripes[index];
        BufferSegment head = (BufferSegment)reference.getAndSet(BufferPool.LEGION);
        // The stripe is busy, so the segment is dropped and not pooled.
        if(head == BufferPool.LEGION) {
            return;
        }
        // The head's limit holds the pool size so far, in steps of 0x2000. For example, an empty
        // stripe yields 0, and the pushed segment gets 0x2000. After eight pushes the head holds
        // 0x10000, and further segments are refused.
        int pooledSize = (head == null ? 0 : head.limit);
        if(pooledSize >= 0x10000) {
            reference.set(head);
            return;
        }
        buf.next = head;
        buf.pos = 0;
        buf.limit = pooledSize + 0x2000;
        reference.set(buf);
    }
}
