package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for material3's AnchoredDraggableState, for the anchors a sheet can settle at.
 */
public final class AnchoredDraggableState {
    public final Set anchors = new HashSet();

    public Object hasAnchor(Object anchor) {
        return anchors.contains(anchor);
    }
}
