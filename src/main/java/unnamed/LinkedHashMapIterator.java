/*
 * Fail-fast iterator over ConfigMap's circular linked entry list. It walks from header.after until
 * it comes back to the header. Kind 1 yields each entry's value; any other kind yields the nodes
 * themselves. It snapshots modCount and throws ConcurrentModificationException if the map changes
 * by any means other than its own remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class LinkedHashMapIterator implements Iterator {
    public int expectedModCount;
    public final ConfigMap map;
    public MapNode next;
    public MapNode lastReturned;
    public final int kind;

    public LinkedHashMapIterator(ConfigMap map, int kind) {
        this.kind = kind;
        this.map = map;
        this.next = map.header.after;
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }

    public final Object nextNode() {
        return advance();
    }

    public final MapNode advance() {
        MapNode node = this.next;
        ConfigMap deepEquals = this.map;
        if (node != deepEquals.header) {
            // The check runs only while entries remain. Exhaustion is detected first, via the
            // header sentinel.
            if (deepEquals.modCount != this.expectedModCount) {
                throw new ConcurrentModificationException();
            }
            this.next = node.after;
            this.lastReturned = node;
            return node;
        }
        Preconditions.throwNoSuchElement();
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.next != this.map.header;
    }

    @Override
    public Object next() {
        switch (kind) {
            case 1:
                return advance().value;
            default:
                return nextNode();
        }
    }

    @Override
    public final void remove() {
        MapNode node = this.lastReturned;
        if (node != null) {
            ConfigMap m = this.map;
            m.removeNode(node, true);
            this.lastReturned = null;
            // The expected count is resynced, so this iterator's own removal does not trip the
            // check. lastReturned is cleared, so calling remove twice without next throws
            // IllegalStateException.
            this.expectedModCount = m.modCount;
            return;
        }
        throw new IllegalStateException();
    }
}
