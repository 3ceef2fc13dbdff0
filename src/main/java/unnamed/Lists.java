package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Static list builders over kotlin.collections.CollectionsKt and ArraysKt, plus a few unrelated
 * helpers that callers reach through the same name.
 */
public final class Lists {

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return CollectionsKt.listOf(items);
    }

    public static <T> List<T> listOf(T item) {
        return CollectionsKt.listOf(item);
    }

    public static <T> List<T> of(T item) {
        return CollectionsKt.listOf(item);
    }

    public static <T> List<T> asList(T[] items) {
        return ArraysKt.asList(items);
    }

    // The element names of a descriptor, compared by enum descriptors.
    public static Set<String> asList(SerialDescriptor descriptor) {
        int count = descriptor.getElementsCount();
        HashSet<String> names = new HashSet<>(count);
        for (int i = 0; i < count; i++) {
            names.add(descriptor.getElementName(i));
        }
        return names;
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return CollectionsKt.arrayListOf(items);
    }

    @SafeVarargs
    public static <T> List<T> mutableListOf(T... items) {
        return CollectionsKt.mutableListOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> asMutableList(T... items) {
        return CollectionsKt.arrayListOf(items);
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : CollectionsKt.<T>emptyList();
    }

    // One decimal place, as geometry toString() prints its values.
    public static String toFixed(float value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    // Trimmed text, compared when committed text is checked against its source.
    public static String normalize(CharSequence text) {
        return StringsKt.trim(text).toString();
    }

    /**
     * Compose UI's merged ruler value: the least (min) or greatest of the rulers' current values
     * where they have one, else defaultValue.
     */
    public static float mergedRulerValue(RulerScope scope, boolean min, Ruler[] rulers, float defaultValue) {
        float result = Float.NaN;
        for (Ruler ruler : rulers) {
            float value = scope.current(ruler, Float.NaN);
            if (!Float.isNaN(value)) {
                result = Float.isNaN(result) ? value : min ? Math.min(result, value) : Math.max(result, value);
            }
        }
        return Float.isNaN(result) ? defaultValue : result;
    }
}
