package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Stand-in for Compose foundation's ScrollState: the scroll position in pixels, as state.
 */
public final class ScrollState implements ScrollableState {
    private final MutableState value = StateFactory.mutableStateOf(0);

    public int getValue() {
        return (Integer) value.getValue();
    }

    public void scrollTo(int position) {
        value.setValue(Math.max(0, position));
    }
}
