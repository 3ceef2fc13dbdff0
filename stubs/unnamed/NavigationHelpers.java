// Stands in for navigation's NavDestination helpers: hierarchy is a destination's hierarchy (itself, then each parent graph).
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class NavigationHelpers {
    private NavigationHelpers() {
    }

    public static Sequence hierarchy(NavDestination destination) {
        return SequencesKt.generateSequence(destination, d -> ((NavDestination) d).parent);
    }

    /** Stands in for the navigation composable that RecomposeLambda2 restarts: draws nothing. */
    public static void t(int first, int second, MultiStepTask firstTask, MultiStepTask secondTask, androidx.compose.runtime.Composer composer, int changed) {
    }
}
