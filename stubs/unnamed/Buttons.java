package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the app's design-system buttons over material3's Button and TextButton: a clickable
 * node holding its label; and the dialog's rounded shape.
 */
public final class Buttons {
    public static final RoundedShape DIALOG_SHAPE = RoundedShapes.of(16.0F);

    private Buttons() {
    }

    public static void primaryButton(String text, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        button("Button", text, onClick, modifier, composer);
    }

    public static void textButton(String text, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        button("TextButton", text, onClick, modifier, composer);
    }

    private static void button(String kind, String text, Function0 onClick, Modifier modifier, Composer composer) {
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy(kind, null, Alignments.Center),
                modifier.then(new ClickableElement(null, null, false, true, null, new Role(0), onClick)), text);
    }
}
