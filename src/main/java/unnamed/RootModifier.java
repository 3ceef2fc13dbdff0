/*
 * Acts as the empty element of a modifier chain: it matches no predicate, leaves a fold's initial
 * value untouched, and chaining yields the other modifier unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RootModifier implements Modifier {
    public static final RootModifier INSTANCE = new RootModifier();

    @Override
    public final boolean any(Function1 predicate) {
        return false;
    }

    @Override
    public final Object foldIn(Function2 operation, Object initial) {
        return initial;
    }

    @Override
    public final Modifier then(Modifier other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
