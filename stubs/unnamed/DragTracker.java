// Stands in for a Compose foundation drag tracker: a(source, delta) adds a packed offset delta to the total.
package unnamed;

public class DragTracker {
    public long total;

    public void a(int source, long delta) {
        total = PackedOffset.add(total, delta);
    }
}
