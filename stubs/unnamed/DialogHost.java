package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose UI's Dialog and material3's IconButton. A dialog is a node in place,
 * holding its content and its dismiss handler (dismiss()); an icon button is a clickable node
 * around its content.
 */
public final class DialogHost {
    private DialogHost() {
    }

    /** The dialog node's element: what dismissing it calls. */
    public static final class DialogElement implements Modifier.Element {
        public final Function0 onDismissRequest;
        public final SecurePolicy properties;

        public DialogElement(Function0 onDismissRequest, SecurePolicy properties) {
            this.onDismissRequest = onDismissRequest;
            this.properties = properties;
        }

        @Override
        public String toString() {
            return "dialog";
        }
    }

    public static void dialog(Function0 onDismissRequest, SecurePolicy properties, Function2 content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-2032877254);
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Dialog", null, null), new DialogElement(onDismissRequest, properties), null);
        content.invoke(composer, 0);
        composer.endNode();
        composer.endReplaceGroup();
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, MutableInteractionSource interactionSource, Function2 content,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1142959010);
        enabled = (defaults & 4) != 0 || enabled;
        Modifier clickable = modifier.then(new androidx.compose.foundation.ClickableElement(interactionSource, null, false, enabled, null, new Role(0), onClick));
        UiNodeCompanion.startNode(composer, new MeasurePolicy("IconButton", null, Alignments.Center), clickable, null);
        content.invoke(composer, 0);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
