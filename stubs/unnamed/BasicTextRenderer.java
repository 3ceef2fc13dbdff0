package unnamed;

import java.util.Map;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose foundation's BasicText: emits one text node holding the string (and its
 * style), which a run reads, with its URL links as clickable child nodes. Nothing is laid out or drawn.
 */
public final class BasicTextRenderer {
    private static final MeasurePolicy TEXT = new MeasurePolicy("Text", null, null);

    private BasicTextRenderer() {
    }

    public static void drawText(String text, Modifier modifier, TextStyleSpec style, int overflow, boolean softWrap, int maxLines,
            int minLines, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1186827822);
        UiNodeCompanion.emitLeaf(composer, TEXT, modifier, text);
        composer.endReplaceGroup();
    }

    public static void drawAnnotated(EncodedPair text, Modifier modifier, TextStyleSpec style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, Map inlineContent, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1186827822);
        UiNodeCompanion.startNode(composer, TEXT, modifier, text.text);
        // Each URL link is a child node holding its text; a click opens the URL as the default
        // UriHandler does (an ACTION_VIEW activity).
        android.content.Context context = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        for (AnnotationRange range : text.annotations) {
            if (range.item instanceof UrlLinkAnnotation) {
                String url = ((UrlLinkAnnotation) range.item).url;
                UiNodeCompanion.emitLeaf(composer, TEXT, RootModifier.INSTANCE.then(new androidx.compose.foundation.ClickableElement(null, null, false, true, null, null, () -> {
                    context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                    return kotlin.Unit.INSTANCE;
                })), text.text.substring(range.start, range.end));
            }
        }
        composer.endNode();
        composer.endReplaceGroup();
    }
}
