package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas of composable functions; kind picks the function that is invoked again with the
 * captured arguments. Kinds 26 and 27 are the one-argument visitors of a text context menu
 * traversal (TraceHelper.buildFilteredList).
 */
public final class SwitchLambda implements Function2, Function1 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchLambda(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public SwitchLambda(int kind, Object first) {
        this(0, kind, first, null);
    }

    public SwitchLambda(int kind, Object first, Object second) {
        this(0, kind, first, second);
    }

    @Override
    public Object invoke(Object node) {
        switch (kind) {
            case 26: {
                // first is the MenuBuilder; the node adds its components to it.
                Function1 provider = ((MenuNode) node).provider;
                if (provider != null) {
                    provider.invoke(first);
                }
                break;
            }
            case 27: {
                // first collects the node's components, second (addFilter) takes its filter.
                ((Function1) first).invoke(node);
                Function1 filter = ((MenuNode) node).filter;
                if (filter != null) {
                    ((Function1) second).invoke(filter);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        switch (kind) {
            case 23:
                TextKt.ProvideTextStyle((TextStyleSpec) first, (ComposableLambda) second, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
