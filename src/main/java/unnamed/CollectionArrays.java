package unnamed;

import java.util.Collection;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.text.CharsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Static helpers reached through one name: state flows (kotlinx.coroutines), collection to
 * array (kotlin.jvm.internal) and the whitespace test.
 */
public final class CollectionArrays {
    public static Object defaultValue;
    /** Set while a native login is running. */
    public static volatile boolean loginActive;



    public static MutableStateFlow mutableStateOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow stateOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static Object[] toTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    public static Object[] toObjectArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toArrayInto(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    /** A button that shows its text, or "…" while loading; it takes clicks only when enabled and not loading. */
    public static void loadingButton(String text, boolean loading, boolean enabled, kotlin.jvm.functions.Function0 onClick, Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Modifier base = modifier != null ? modifier : RootModifier.INSTANCE;
        UiKit.text(loading ? "…" : text, androidx.compose.foundation.FoundationModifiers.clickable(base, null, null, enabled && !loading, null, onClick), composer);
    }

    /** A settings row: its title, clicked through onClick, then the trailing content. */
    public static void Card(String title, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.internal.ComposableLambda trailing, Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Modifier base = modifier != null ? modifier : RootModifier.INSTANCE;
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Row", null, null), androidx.compose.foundation.FoundationModifiers.clickable(base, null, null, true, null, onClick), null);
        UiKit.text(title, RootModifier.INSTANCE, composer);
        trailing.invoke(composer, 0);
        composer.endNode();
    }
}
