// Stand-in for Compose UI's AnnotatedString range helpers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AnnotationUtils {
    public static final EncodedPair EMPTY = new EncodedPair("");

    private AnnotationUtils() {
    }

    /** Whether [start1, end1) and [start2, end2) overlap; an empty range at the other's edge counts. */
    public static boolean intersects(int start1, int end1, int start2, int end2) {
        return (start1 < end2 && start2 < end1) || ((start1 == end1 || start2 == end2) && (start1 == start2 || end1 == end2));
    }

    /** The annotations that overlap [start, end) and pass filter, cut to it and made relative to start; null when none. */
    public static List annotationsInRange(EncodedPair text, int start, int end, Function1 filter) {
        if (start == end || text.annotations == null) {
            return null;
        }
        ArrayList<AnnotationRange> result = new ArrayList<>();
        for (AnnotationRange range : text.annotations) {
            if ((filter == null || (Boolean) filter.invoke(range)) && intersects(start, end, range.start, range.end)) {
                int from = Math.max(start, range.start) - start;
                int to = Math.min(end, range.end) - start;
                result.add(new AnnotationRange(range.item, from, to));
            }
        }
        return result.isEmpty() ? null : result;
    }
}
