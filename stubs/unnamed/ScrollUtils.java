package unnamed;

import androidx.compose.foundation.ScrollingContainerElement;
import androidx.compose.runtime.Composer;

/**
 * Stand-in for Compose foundation's verticalScroll and rememberScrollState.
 */
public final class ScrollUtils {
    private ScrollUtils() {
    }

    public static ScrollState rememberScrollState(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new ScrollState();
            composer.updateRememberedValue(remembered);
        }
        return (ScrollState) remembered;
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return modifier.then(new ScrollingContainerElement(null, null, null, Orientation.Vertical, state, true, false));
    }
}
