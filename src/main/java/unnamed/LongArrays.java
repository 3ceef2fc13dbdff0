package unnamed;

import androidx.collection.internal.ContainerHelpersKt;

/**
 * The shared empty long array of androidx.collection.
 */
public final class LongArrays {
    public static final long[] EMPTY = ContainerHelpersKt.EMPTY_LONGS;

    private LongArrays() {
    }
}
