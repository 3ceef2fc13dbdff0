package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections helper reached through one name.
 */
public final class CollectionUtil {

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
