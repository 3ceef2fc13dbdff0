package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** A dialog's button: its text, then its content; clicking it calls onClick. */
public final class DialogLayout {
    private DialogLayout() {
    }

    public static void DialogButton(String text, ButtonColors colors, Modifier modifier, ThreeArgFunction content, Function0 onClick,
            Composer composer, int changed) {
        Modifier base = modifier != null ? modifier : RootModifier.INSTANCE;
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Button", null, Alignments.Center),
                base.then(new ClickableElement(null, null, false, true, null, null, onClick)), null);
        UiKit.text(text, RootModifier.INSTANCE, composer);
        content.invoke(null, composer, 0);
        composer.endNode();
    }
}
