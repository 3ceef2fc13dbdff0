package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A supplier of one value. Implementors give one of the reads; the others hand on to it.
 */
public interface ValueSource extends Function0 {
    @Override
    default Object invoke() {
        return getValue();
    }

    default Object getValue() {
        return invoke();
    }

    default Object get() {
        return invoke();
    }

    default Object compute() {
        return invoke();
    }

    /** The lines this source has collected; only line sources have them. */
    default java.util.List collectAll(Integer index) {
        throw new UnsupportedOperationException("no collected lines");
    }
}
