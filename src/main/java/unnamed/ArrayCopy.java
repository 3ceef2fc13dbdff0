package unnamed;

import kotlin.collections.ArraysKt;

public final class ArrayCopy {
    /** Copies src[startIndex, endIndex) into dest from destinationOffset. */
    public static Object[] copyRange(int destinationOffset, int startIndex, int endIndex, Object[] src, Object[] dest) {
        return ArraysKt.copyInto(src, dest, destinationOffset, startIndex, endIndex);
    }
}
