package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small one-argument callbacks, by kind. Kind 21 receives the result of a paste the page
 * handled; nothing more is done with it. Kind 25 tells a sheet whether it may move to a value.
 */
public final class ElementFormatter implements Function1 {
    public final int kind;

    public ElementFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 13:
                // The next step to a graph's start destination; null below a plain destination.
                return value instanceof NavGraphDestination ? ((NavGraphDestination) value).startDestination : null;
            case 21:
                return Unit.INSTANCE;
            case 25:
                // The consent sheet's confirmValueChange: it may settle anywhere but hidden, so the terms stay until answered.
                return value != BottomSheetValue.Hidden;
            default:
                throw new IllegalStateException("ElementFormatter kind " + kind + " has no body here");
        }
    }

    /** invoke, under the name a joinToString transform (CollectionJoiner) gives it. */
    public Object format(Object value) {
        return invoke(value);
    }
}
