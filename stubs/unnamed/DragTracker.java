// Stands in for a Compose foundation drag tracker: dragBy(source, delta) adds a packed offset delta to the total.
package unnamed;

public class DragTracker {
    public long total;

    public void dragBy(int source, long delta) {
        total = PackedOffset.add(total, delta);
    }
}
