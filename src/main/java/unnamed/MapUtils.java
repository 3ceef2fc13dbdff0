/*
 * Map helpers that size LinkedHashMaps so their entries fit without rehashing. They return the
 * shared empty map or a singleton map for zero or one entry, and keep insertion order otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

public abstract class MapUtils {
    /**
     * Freezes the builder. An empty builder is replaced by the shared empty map.
     */
    public static Map build(MapBuilder builder) {
        return builder.build();
    }

    public static Object getOrThrow(Object key, Map map) {
        Object value = map.get(key);
        // A null value counts as present when the key exists, so only a missing key throws.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * Computes the capacity for the given number of entries under the 0.75 load factor. For
     * example, 2 gives 3 and 4 gives (int)(4/0.75+1) = 6. Negative counts are returned unchanged,
     * and 2^30 or more gives Integer.MAX_VALUE.
     */
    public static int capacityFor(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(Pair... bundleArgArr) {
        if (bundleArgArr.length > 0) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacityFor(bundleArgArr.length));
            putAll(linkedHashMap, bundleArgArr);
            return linkedHashMap;
        }
        return MapsKt.emptyMap();
    }

    /**
     * Unlike mapOf, this always returns a new mutable map, even when there are no pairs.
     */
    public static LinkedHashMap linkedMapOf(Pair... bundleArgArr) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacityFor(bundleArgArr.length));
        putAll(linkedHashMap, bundleArgArr);
        return linkedHashMap;
    }

    public static final void putAll(HashMap hashMap, Pair[] bundleArgArr) {
        // A repeated key keeps its first position but takes the last value.
        for (Pair bundleArg : bundleArgArr) {
            hashMap.put(bundleArg.getFirst(), bundleArg.getSecond());
        }
    }

    public static Map pairsToMap(ArrayList arrayList) {
        int size = arrayList.size();
        if (size == 0) {
            return MapsKt.emptyMap();
        }
        // One pair gives an immutable singleton map and more pairs give a LinkedHashMap in list
        // order, so whether the result is mutable depends on its size.
        if (size != 1) {
            Map linkedHashMap = new LinkedHashMap(capacityFor(arrayList.size()));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Pair bundleArg = (Pair) it.next();
                linkedHashMap.put(bundleArg.getFirst(), bundleArg.getSecond());
            }
            return linkedHashMap;
        }
        Pair pair = (Pair) arrayList.get(0);
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        return singletonMap;
    }

    public static Map toMap(Map map) {
        int size = map.size();
        if (size == 0) {
            return MapsKt.emptyMap();
        }
        if (size == 1) {
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
            return singletonMap;
        }
        // Two or more entries are copied into a new LinkedHashMap in the source's iteration order.
        return new LinkedHashMap(map);
    }
}
