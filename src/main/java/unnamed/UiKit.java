package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;

/** The app's small UI kit: a text line, a section card, a back bar and a chevron. */
public final class UiKit {
    private UiKit() {
    }

    public static void text(String text, Modifier modifier, Composer composer) {
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("Text", null, null), modifier, text);
    }

    /** A rounded card whose content is a column. */
    public static void sectionCard(ComposableLambda content, Composer composer, int changed) {
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Column", Arrangements.Top, Alignments.Start), RootModifier.INSTANCE, null);
        content.invoke(RootModifier.INSTANCE, composer, 6);
        composer.endNode();
    }

    /** A top bar with a back arrow that calls onBack. */
    public static void backBar(Function0 onBack, Modifier modifier, Composer composer, int changed, int defaults) {
        Modifier base = modifier != null ? modifier : RootModifier.INSTANCE;
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("BackBar", null, null), base.then(new ClickableElement(null, null, false, true, null, null, onBack)), "<");
    }

    /** The back bar followed by the page title. */
    public static void topBar(Function0 onBack, String title, Composer composer, int changed, int defaults) {
        backBar(onBack, null, composer, changed, defaults);
        text(title, RootModifier.INSTANCE, composer);
    }

    public static void chevronIcon(int changed, Composer composer) {
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("Icon", null, null), RootModifier.INSTANCE, ">");
    }
}
