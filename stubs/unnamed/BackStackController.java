package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stand-in for navigation's NavigatorState: the navigator's back stack and the entries whose
 * transition is running; pops an entry (and those above it) off the back stack.
 */
public abstract class BackStackController {
    public final BackStack backStack = new BackStack();
    public final MutableStateFlow transitionsInProgress = StateFlowKt.MutableStateFlow(SetsKt.emptySet());

    public abstract void popEntry(BackStackEntry entry, boolean saveState);

    /** markTransitionComplete: the entry's transition is over. */
    public void complete(BackStackEntry entry) {
        transitionsInProgress.setValue(SetsKt.minus((Set) transitionsInProgress.getValue(), entry));
    }

    /** The back stack as a read-only flow over its source. */
    public static final class BackStack {
        public final MutableStateFlow source = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    }
}
