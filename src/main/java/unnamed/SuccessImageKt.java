package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The login page's policy dialogs; the app's privacy consent is taken at start, so none is open here. */
public final class SuccessImageKt {
    private SuccessImageKt() {
    }

    public static void PolicyDialogs(HostContext host, Composer composer, int changed) {
        composer.startReplaceGroup(-1962101587);
        composer.endReplaceGroup();
    }

    /** The agreement picker: going on with the login agrees, the other choice closes it. */
    public static void ShowAgreementContent(Function0 onAgree, Function0 onDismiss, Composer composer, int changed) {
        DialogHost.dialog(onDismiss, null, (c, flags) -> {
            UiKit.text(StringResources.get(2131755780, (Composer) c), new ClickableElement(null, null, false, true, null, null, onAgree), (Composer) c);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
