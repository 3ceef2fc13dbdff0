package androidx.compose.foundation;

import unnamed.FlingBehavior;
import unnamed.MutableInteractionSource;
import unnamed.Modifier;
import unnamed.Orientation;
import unnamed.ScrollConfig;
import unnamed.ScrollableState;

/**
 * Stand-in for Compose foundation's ScrollingContainerElement: a scrollable area, as data.
 */
public final class ScrollingContainerElement implements Modifier.Element {
    public final ScrollableState state;
    public final Orientation orientation;
    public final boolean enabled;
    public final boolean reverseScrolling;

    public ScrollingContainerElement(ScrollConfig config, FlingBehavior flingBehavior, MutableInteractionSource interactionSource, Orientation orientation,
            ScrollableState state, boolean enabled, boolean reverseScrolling) {
        this.state = state;
        this.orientation = orientation;
        this.enabled = enabled;
        this.reverseScrolling = reverseScrolling;
    }

    @Override
    public String toString() {
        return "scroll(" + orientation + ")";
    }
}
