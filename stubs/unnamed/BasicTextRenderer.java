package unnamed;

import java.util.Map;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose foundation's BasicText: emits one text node holding the string (and its
 * style), which a run reads. Nothing is laid out or drawn.
 */
public final class BasicTextRenderer {
    private static final MeasurePolicy TEXT = new MeasurePolicy("Text", null, null);

    private BasicTextRenderer() {
    }

    public static void drawText(String text, Modifier2 modifier, TextStyleSpec style, int overflow, boolean softWrap, int maxLines,
            int minLines, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1186827822);
        UiNodeCompanion.emitLeaf(composer, TEXT, modifier, text);
        composer.endReplaceGroup();
    }

    public static void drawAnnotated(EncodedPair text, Modifier2 modifier, TextStyleSpec style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, Map inlineContent, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1186827822);
        UiNodeCompanion.emitLeaf(composer, TEXT, modifier, text.text);
        composer.endReplaceGroup();
    }
}
