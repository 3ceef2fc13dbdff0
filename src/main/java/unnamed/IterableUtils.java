package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/**
 * kotlin.collections and kotlin.sequences helpers reached through one name.
 */
public final class IterableUtils {

    public static List toList(Iterator iterator) {
        return SequencesKt.toList(SequencesKt.asSequence(iterator));
    }

    public static String describe(Object value) {
        return String.valueOf(value);
    }

    /**
     * joinToString; mask bits 1, 2, 4 and 32 select the default separator, prefix, postfix and
     * transform.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
