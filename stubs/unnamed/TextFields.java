package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose foundation's BasicTextField: a node that takes input (UiNode.input calls
 * its onValueChange) around its decoration box, whose inner text field is a text node showing
 * the value.
 */
public final class TextFields {
    private static final MeasurePolicy FIELD = new MeasurePolicy("TextField", null, null);
    private static final MeasurePolicy TEXT = new MeasurePolicy("Text", null, null);

    private TextFields() {
    }

    /** The element that receives typed text. */
    public static final class TextInputElement implements Modifier.Element {
        public final Function1 onValueChange;

        public TextInputElement(Function1 onValueChange) {
            this.onValueChange = onValueChange;
        }

        @Override
        public String toString() {
            return "textInput";
        }
    }

    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyleSpec textStyle,
            KeyboardSpec keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation,
            Function1 onTextLayout, ColorBrush cursorBrush, Function3 decorationBox, Composer composer, int changed) {
        composer.startReplaceGroup(-454732590);
        UiNodeCompanion.startNode(composer, FIELD, modifier.then(new TextInputElement(onValueChange)), null);
        Function2 innerTextField = (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> {
            UiNodeCompanion.emitLeaf(innerComposer, TEXT, RootModifier.INSTANCE, value);
            return Unit.INSTANCE;
        };
        decorationBox.invoke(innerTextField, composer, 0);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
