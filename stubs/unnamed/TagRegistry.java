package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Compose runtime's internal snapshot registry (SnapshotKt): the apply
 * observers, replaced as a whole under the lock, and its emptyLambda.
 */
public final class TagRegistry {
    public static final Object lock = new Object();
    public static List entries = Collections.emptyList();
    public static final ValueConverter converter = new ValueConverter(12);

    private TagRegistry() {
    }
}
