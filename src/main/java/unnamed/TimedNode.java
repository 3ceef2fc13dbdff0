/*
 * Abstract singly linked node holding a long value; subclasses define how nodes link and how a
 * copy with a new value is made.
 */
package unnamed;

public abstract class TimedNode {

    public TimedNode next;
    public long value;

    public TimedNode(long l) {
        this.value = l;
    }

    public abstract void link(TimedNode other);

    public abstract TimedNode copyWith(long newValue);
}
