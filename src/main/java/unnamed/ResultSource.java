/*
 * Default, do-nothing result source: both load methods return an EmptyResult built with 0 and both
 * size methods return 0, so implementers override only what they need.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResultSource {
    /**
     * The Continuation parameter is the form a Kotlin suspend function takes when seen from Java.
     */
    default Object loadResult(long bitmap, Continuation context) {

        return new EmptyResult(0L);
    }

    default long getLength(int target, long epoch) {
        return 0L;
    }

    default long getCount(long bitmap, long addr, int symbol) {

        return 0L;
    }

    default Object loadRange(long bitmap, long addr, Continuation context) {

        return new EmptyResult(0L);
    }

}
