/*
 * Decides whether bytes returned by the native resource calls can be served. Null or empty data is
 * rejected, and so is data starting with any of four fixed SDK error messages, compared as UTF-8
 * bytes. The prefixes are encoded once in the static initializer and reused on every check.
 */
package cn.norvavio.longofflinejni.bridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import unnamed.Lists;

public final class OfflineResourceResponsePolicyKt {
    private final static List<byte[]> SDK_RESOURCE_ERROR_PREFIXES;

    static {
        Iterable prefixes = Lists.listOf(new String[]{
                "Failed to get HTML path:",
                "Failed to get static path:",
                "Failed to read static file:",
                "Failed to read file"
        });
        // The capacity hint is the size of the prefix list, or 10 if it is not a collection.
        ArrayList<byte[]> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prefixes, 10));
        for (String prefix : (Iterable<String>) prefixes) {
            byte[] bytes = prefix.getBytes(Charsets.UTF_8);
            bytes.getClass();
            list.add(bytes);
        }
        SDK_RESOURCE_ERROR_PREFIXES = list;
    }

    /**
     * Example: the bytes of "Failed to read file: x" match the fourth prefix and give false, while
     * "<html>..." matches none and gives true. A prefix longer than the data cannot match and is
     * skipped.
     */
    public static final boolean isOfflineResourcePayloadUsable(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        if (SDK_RESOURCE_ERROR_PREFIXES != null) {
            if (SDK_RESOURCE_ERROR_PREFIXES.isEmpty()) {
                return true;
            }
        }
        List<byte[]> list = SDK_RESOURCE_ERROR_PREFIXES;
        list.getClass();
        prefixes:
        for (byte[] prefix : list) {
            int length = prefix.length;
            if (length <= data.length) {
                int first = 0;
                Iterable indices = new IntRange(first, length - 1);
                // payload starts with a known SDK error message: not usable
                if (!(indices instanceof Collection) || !((Collection<?>) indices).isEmpty()) {
                    Iterator<Integer> it = indices.iterator();
                    while (it.hasNext()) {
                        int nextInt = ((IntProgressionIterator) it).nextInt();
                        // A differing byte moves on to the next prefix. Reaching the return below
                        // means every byte of this prefix matched from index 0.
                        if (data[nextInt] != prefix[nextInt]) {
                            continue prefixes;
                        }
                    }
                }
                return false;
            }
        }
        return true;
    }
}
