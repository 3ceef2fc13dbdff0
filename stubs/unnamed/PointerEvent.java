package unnamed;

import java.util.List;

// Stand-in for Compose UI's PointerEvent: the changes of one event and its classification (2 = deep press).
public final class PointerEvent {
    public final List<PointerInputChange> entries;
    public final int state;

    public PointerEvent(List<PointerInputChange> entries, int state) {
        this.entries = entries;
        this.state = state;
    }

    public List<PointerInputChange> getItems() {
        return entries;
    }
}
