/*
 * Okio Timeout whose nodes sit in a shared linked queue guarded by queueLock. enter checks the
 * node's state and hands it to TimeoutScheduler. removeFromQueue unlinks the node and reports
 * whether it had already been handled as timed out. Calls must alternate between enter and
 * removeFromQueue, and both methods change queue state only while holding queueLock.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import okio.Timeout;

public class WaitQueueNode extends Timeout {
    public static WaitQueueNode head;
    public static final ReentrantLock queueLock = new ReentrantLock();
    public static final Condition condition = queueLock.newCondition();
    public static final long timeoutMillis = 60000L;
    public static final long timeoutNanos = TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
    /**
     * 1 means queued by enter. removeFromQueue returns true only when it finds 2, and it resets
     * any state to 0.
     */
    public int state;
    public WaitQueueNode next;
    public long enqueuedAt;

    public final void enter() {
        long timeout = this.timeoutNanos();
        boolean hasDeadline = this.hasDeadline();
        // With no timeout and no deadline nothing is queued and state stays 0, so the matching
        // removeFromQueue returns false.
        if (timeout == 0 && !hasDeadline) {
            return;
        }
        queueLock.lock();
        try {
            // A second enter without a removeFromQueue in between fails here.
            if (this.state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = 1;
            TimeoutScheduler.schedule(this, timeout, hasDeadline);
        } finally {
            queueLock.unlock();
        }
    }

    public final boolean removeFromQueue() {
        queueLock.lock();
        try {
            int previousState = this.state;
            this.state = 0;
            // The node is not in the queue, so report true only if its state was 2.
            if (previousState != 1) {
                return previousState == 2;
            }
            WaitQueueNode waitQueueNode = head;
            while (true) {
                if (waitQueueNode == null) {
                    throw new IllegalStateException("node was not found in the queue");
                }
                // The search compares each node's successor, starting from head, so head itself is
                // never unlinked here. Reaching the end without a match throws.
                if (waitQueueNode.next == this) {
                    waitQueueNode.next = this.next;
                    this.next = null;
                    return false;
                }
                waitQueueNode = waitQueueNode.next;
            }
        } finally {
            queueLock.unlock();
        }
    }

    public void onTimeout() {
    }
}
