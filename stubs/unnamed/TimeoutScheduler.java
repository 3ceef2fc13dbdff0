// Stands in for Okio's AsyncTimeout scheduler: queues a node after the head; no watchdog thread fires timeouts.
package unnamed;

public final class TimeoutScheduler {
    private TimeoutScheduler() {
    }

    /** Called with WaitQueueNode.queueLock held. */
    public static void schedule(WaitQueueNode node, long timeoutNanos, boolean hasDeadline) {
        if (WaitQueueNode.head == null) {
            WaitQueueNode.head = new WaitQueueNode();
        }
        node.enqueuedAt = System.nanoTime();
        node.next = WaitQueueNode.head.next;
        WaitQueueNode.head.next = node;
    }
}
