package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ViewGroupCompat {
    private ViewGroupCompat() {
    }

    /** The changed flags a restart block passes on (Compose runtime's updateChangedFlags). */
    public static int key(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * The bind-phone page's content: the phone login screen on the page's view model. Its done
     * event and its leave dialog's confirm both close the page.
     */
    public static void content(kotlin.jvm.functions.Function0 onClose, androidx.compose.runtime.Composer composer, int changed) {
        LoginScreenKt.PhoneLoginScreen(null, null, onClose, null, composer, 0);
    }
}
