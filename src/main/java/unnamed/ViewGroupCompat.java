package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ViewGroupCompat {
    private ViewGroupCompat() {
    }

    /** The changed flags a restart block passes on (Compose runtime's updateChangedFlags). */
    public static int key(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** A page's content: the back bar, whose click closes the page. */
    public static void content(kotlin.jvm.functions.Function0 onClose, androidx.compose.runtime.Composer composer, int changed) {
        LoginScreenKt.BackButtonBar(onClose, composer, changed);
    }
}
