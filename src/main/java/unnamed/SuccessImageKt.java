package unnamed;

import androidx.compose.runtime.Composer;

/** The login page's policy dialogs; the app's privacy consent is taken at start, so none is open here. */
public final class SuccessImageKt {
    private SuccessImageKt() {
    }

    public static void PolicyDialogs(HostContext host, Composer composer, int changed) {
        composer.startReplaceGroup(-1962101587);
        composer.endReplaceGroup();
    }
}
