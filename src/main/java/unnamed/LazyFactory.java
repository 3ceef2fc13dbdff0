package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * kotlin lazy values reached through one name; as a Function0, the initializers of a back stack
 * entry's lazy values (BackStackEntryState): kind 9 its default view-model factory, kind 10 its
 * saved-state handle, which the stand-in navigation keeps none of.
 */
public final class LazyFactory implements Function0 {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 9 ? new SavedStateFactory() : null;
    }

    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
