package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The app's confirm dialog: a title, a message and a confirm and a cancel button. */
public final class Dialogs {
    private Dialogs() {
    }

    public static void confirm(Function0 onDismiss, String title, String message, Function0 onConfirm, String confirmLabel, String cancelLabel,
            Modifier modifier, boolean dismissOnBack, boolean dismissOnOutside, Object properties, Composer composer, int changed, int defaults) {
        body(onDismiss, title, message, cancelLabel, onDismiss, confirmLabel, onConfirm, composer);
    }

    /** A dialog with a title, a message, a dismiss and a confirm button. */
    public static void confirmDialog(Function0 onDismissRequest, String title, String dismissLabel, Function0 onDismiss, String confirmLabel, String message,
            Function0 onConfirm, boolean dismissOnBack, boolean dismissOnOutside, Object properties, Composer composer, int changed, int defaults) {
        body(onDismissRequest, title, message, dismissLabel, onDismiss, confirmLabel, onConfirm, composer);
    }

    /** A message with a confirm and a dismiss button. */
    public static void confirm(Function0 onConfirm, String message, String confirmLabel, Function0 onDismiss, String dismissLabel,
            boolean dismissOnBack, boolean dismissOnOutside, Composer composer, int changed, int defaults) {
        body(onDismiss, null, message, dismissLabel, onDismiss, confirmLabel, onConfirm, composer);
    }

    /** The dialog's texts in order: the title when there is one, the message, then the dismiss and confirm buttons. */
    private static void body(Function0 onDismissRequest, String title, String message, String dismissLabel, Function0 onDismiss, String confirmLabel,
            Function0 onConfirm, Composer composer) {
        DialogHost.dialog(onDismissRequest, null, (c, flags) -> {
            Composer inner = (Composer) c;
            if (title != null) {
                UiKit.text(title, RootModifier.INSTANCE, inner);
            }
            UiKit.text(message, RootModifier.INSTANCE, inner);
            UiKit.text(dismissLabel, new ClickableElement(null, null, false, true, null, null, onDismiss), inner);
            UiKit.text(confirmLabel, new ClickableElement(null, null, false, true, null, null, onConfirm), inner);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
