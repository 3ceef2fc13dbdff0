package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A dialog showing a title and a confirm button; dismissing it cancels. */
public final class DialogContent {
    private DialogContent() {
    }

    public static void ConfirmDialog(String title, Function0 onCancel, String confirmText, Function0 onConfirm, Modifier modifier,
            Composer composer, int changed) {
        DialogHost.dialog(onCancel, null, (c, flags) -> {
            Composer inner = (Composer) c;
            UiKit.text(title, modifier != null ? modifier : RootModifier.INSTANCE, inner);
            UiKit.text(confirmText, new ClickableElement(null, null, false, true, null, null, onConfirm), inner);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
