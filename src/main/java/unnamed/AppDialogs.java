package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The app's dialog pieces: the frame a dialog's content is drawn in, and a message dialog with its buttons. */
public final class AppDialogs {
    private AppDialogs() {
    }

    /** The content on the dialog's surface, in the given shape. */
    public static void frame(Function2 content, Modifier modifier, RoundedShape shape, Composer composer, int changed, int defaults) {
        SurfaceComposables.surface((defaults & 2) != 0 || modifier == null ? RootModifier.INSTANCE : modifier, shape, ColorValue.WHITE, 0L, 0.0F, content,
                composer, 0, 0);
    }

    /** A dialog with a message and one button per (label, action) pair; onDismissRequest when it is dismissed. */
    public static void messageDialog(String message, Function0 onDismissRequest, List buttons, Modifier modifier, Composer composer, int changed) {
        DialogHost.dialog(onDismissRequest, null, (c, flags) -> {
            Composer inner = (Composer) c;
            UiKit.text(message, modifier != null ? modifier : RootModifier.INSTANCE, inner);
            for (Object button : buttons) {
                Pair labelled = (Pair) button;
                Buttons.textButton((String) labelled.getFirst(), (Function0) labelled.getSecond(), RootModifier.INSTANCE, inner, 0);
            }
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
