package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** Rows of the settings screen. */
public final class SettingRows {
    private SettingRows() {
    }

    /** The clear-cache row. */
    public static void actionRow(Function0 onClick, Composer composer, int changed) {
        UiKit.text(StringResources.get(2131755821, composer), new ClickableElement(null, null, false, true, null, null, onClick), composer);
    }
}
