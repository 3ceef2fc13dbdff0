package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the app's sheet pieces over material3: the nested-scroll connection of the sheet's
 * list (kept as data, no scroll is dispatched), the header (its title, a click on it calls onClick)
 * and the action button (its label, clickable while enabled).
 */
public final class AccountUi {
    public static final Object scrollConnection = new Object();

    private AccountUi() {
    }

    public static void Header(int changed, Composer composer, Function0 onClick, String title) {
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("Text", null, null),
                RootModifier.INSTANCE.then(new ClickableElement(null, null, false, true, null, new Role(0), onClick)), title);
    }

    public static void ActionButton(String text, boolean loading, boolean enabled, Function0 onClick, Modifier modifier, Composer composer,
            int changed, int defaults) {
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("Button", null, Alignments.Center),
                modifier.then(new ClickableElement(null, null, false, enabled, null, new Role(0), onClick)), text);
    }
}
