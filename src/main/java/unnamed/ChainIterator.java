/*
 * Walks a chain of nodes from the head's first node and returns the nodes themselves. As a
 * ChainListener it is told of removals and steps its cursor back, so iteration can continue past a
 * removed node.
 */
package unnamed;

import java.util.Iterator;

public final class ChainIterator extends ChainListener implements Iterator {
    public ChainNode cursor;
    public final ChainHead head;
    public boolean atHead;

    public ChainIterator(ChainHead chainHead) {
        this.head = chainHead;
        this.atHead = true;
    }

    @Override
    public final void onNodeRemoved(ChainNode chainNode) {
        ChainNode current = this.cursor;
        if (chainNode == current) {
            this.cursor = current.previous;
            // Removing the first node leaves no previous node, so the iterator returns to the head
            // state and the next call restarts from head.first.
            this.atHead = this.cursor == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atHead) {
            return this.head.first != null;
        }
        ChainNode chainNode = this.cursor;
        return (chainNode == null || chainNode.next == null) ? false : true;
    }

    @Override
    public final Object next() {
        if (this.atHead) {
            this.atHead = false;
            this.cursor = this.head.first;
        } else {
            ChainNode nextNode = null;
            ChainNode current = this.cursor;
            if (current != null) {
                nextNode = current.next;
            }
            this.cursor = nextNode;
        }
        // Past the end this returns null instead of throwing.
        return this.cursor;
    }
}
