// Stands in for Compose UI's InternalPointerEvent: the changes by pointer id, the event they came from,
// and whether movement consumption is suppressed (finished).
package unnamed;

public class PointerEventBatch {
    public final Object changes;
    public final MultiRoleHelper event;
    public boolean finished;

    public PointerEventBatch(Object changes, MultiRoleHelper event) {
        this.changes = changes;
        this.event = event;
    }
}
