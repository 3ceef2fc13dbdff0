package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function whose body is call. */
public interface CallFunction extends Function1 {
    Object call(Object p);

    @Override
    default Object invoke(Object p) {
        return call(p);
    }
}
