package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose foundation's LazyColumn: a column node holding every item its content
 * declares (nothing is laid out lazily), each item in its own group.
 */
public final class LazyListKt {
    private LazyListKt() {
    }

    public static void LazyColumn(int changed, int defaults, Object state, Object contentPadding, Object arrangement, Composer composer,
            Object alignment, Function1 content, Object flingBehavior, Modifier modifier, Object overscroll, boolean reverseLayout) {
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        composer.startReplaceGroup(-1196533263);
        UiNodeCompanion.startNode(composer, new MeasurePolicy("LazyColumn", Arrangements.Top, Alignments.Start),
                modifier != null ? modifier : RootModifier.INSTANCE, null);
        for (int block = 0; block < scope.contents.size(); block++) {
            for (int index = 0; index < scope.counts.get(block); index++) {
                composer.startReplaceGroup(index);
                scope.contents.get(block).invoke(index, composer);
                composer.endReplaceGroup();
            }
        }
        composer.endNode();
        composer.endReplaceGroup();
    }
}
