// Stands in for Compose UI's PointerInputChange as the pointer processor reads it: id (key), position (target),
// pressed (dirty), previous pressed (queued), previous position, type (extra) and whether it was consumed.
package unnamed;

public class PointerRecord {
    public long key;
    public long target;
    public boolean dirty;
    public boolean queued;
    public long previousPosition;
    public int extra;
    public boolean consumed;

    public boolean isPressed() {
        return consumed;
    }
}
