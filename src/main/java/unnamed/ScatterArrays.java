package unnamed;

import androidx.collection.ScatterMapKt;

/**
 * Shared empty metadata of androidx.collection's scatter maps.
 */
public final class ScatterArrays {
    public static final long[] emptyGroup = ScatterMapKt.EmptyGroup;
}
