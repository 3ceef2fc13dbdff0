/*
 * Walks a doubly linked node range from tail toward head, stepping by next in mode 0 and by
 * previous otherwise. removeNode moves either end off a removed node so that iteration can
 * continue past it.
 */
package unnamed;

import java.util.Iterator;

public final class TreeNodeIterator extends NodeRemovalListener implements Iterator {
   public final int mode;
   public LinkedNode head;
   public LinkedNode tail;

   public TreeNodeIterator(LinkedNode tail, LinkedNode head, int mode) {
      super();
      this.mode = mode;
      this.head = head;
      this.tail = tail;
   }

   @Override
   public final void removeNode(LinkedNode node) {
      // When the removed node is the only one left in the range, both ends are cleared, which ends
      // iteration.
      if (this.head == node && node == this.tail) {
         this.tail = null;
         this.head = null;
      }

      LinkedNode currentHead = this.head;
      if (currentHead == node) {
         LinkedNode replacement;
         // The head moves one step back toward the tail, against the iteration direction; for
         // example, in mode 0 it becomes the removed node's previous.
         switch (mode) {
            case 0:
               replacement = currentHead.previous;
               break;
            default:
               replacement = currentHead.next;
               break;
         }

         this.head = replacement;
      }

      LinkedNode currentTail = this.tail;
      if (currentTail == node) {
         LinkedNode newHead = this.head;
         // A removed tail is replaced by its successor in iteration order, unless it was also the
         // head or the head is now null.
         this.tail = currentTail != newHead && newHead != null ? nextNodeOf(currentTail) : null;
      }
   }

   public final LinkedNode nextNodeOf(LinkedNode node) {
      switch (mode) {
         case 0:
            return node.next;
         default:
            return node.previous;
      }
   }

   @Override
   public final boolean hasNext() {
      return tail != null;
   }

   @Override
   public final Object next() {
      LinkedNode current = this.tail;
      LinkedNode head = this.head;
      // Returning the head ends the walk: tail becomes null when the current node is the head or
      // when head is null.
      this.tail = current != head && head != null ? nextNodeOf(current) : null;
      return current;
   }
}
