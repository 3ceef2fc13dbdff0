// Stands in for a library node covering a range (start, size) with its related events.
package unnamed;

public class RangeResult extends ResultNode {
    public final int start;
    public final int size;
    public final EventGroup relatedEvents;

    public RangeResult(int start, int size, EventGroup relatedEvents) {
        this.start = start;
        this.size = size;
        this.relatedEvents = relatedEvents;
    }
}
