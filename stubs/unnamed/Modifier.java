package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose UI's Modifier: an ordered chain of elements, kept as plain data. The
 * layout, draw and input modifiers a screen uses are elements here; clickable keeps its handler.
 */
public interface Modifier {
    boolean any(Function1 predicate);

    Object foldIn(Function2 operation, Object initial);

    /** foldIn under the name the first commit's elements (Dispatchable) give it. */
    default Object applyTo(BinaryFunction operation, Object initial) {
        return foldIn(operation, initial);
    }

    /** any under the name the first commit's elements (Dispatchable) give it. */
    default boolean evaluateWith(Function1 predicate) {
        return any(predicate);
    }

    default Modifier then(Modifier other) {
        return other == RootModifier.INSTANCE ? this : new CombinedModifier(this, other);
    }

    /** One link of the chain. */
    interface Element extends Modifier {
        @Override
        default boolean any(Function1 predicate) {
            return (Boolean) predicate.invoke(this);
        }

        @Override
        default Object foldIn(Function2 operation, Object initial) {
            return operation.invoke(initial, this);
        }
    }
}
