/*
 * Null-tolerant helpers that walk collections in iteration order and call a caller-supplied
 * callback once per element, either to build a new list or map, to drop or pick out elements, or
 * to report a match. Null or empty input short-circuits to an empty result, null or -1 rather than
 * throwing, except in map, which iterates its argument directly.
 */
package cn.syvofen.support.base.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.StringBuilderHelper;

public final class KCollections {
    private static final String TAG = "KCollections";
    private KCollections() {
        throw new UnsupportedOperationException("Can't instance!");
    }

    public static boolean isEmpty(Collection collection) {
        return (collection == null || collection.isEmpty());
    }

    public static int getSize(Collection<?> list) {
        return isEmpty(list) ? 0 : list.size();
    }

    public static <K, V> boolean isEmpty(Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Requires a non-null collection, since it is iterated without a check; results keep iteration
     * order in a new ArrayList.
     */
    public static <T, R> List<R> map(Collection<T> list, Transform<T, R> transForm) {
        List<R> returnList = new ArrayList<>();
        for (T i : list) {
            returnList.add(transForm.transform(i));
        }
        return returnList;
    }

    public interface Transform<T, R> {
        R transform(T item);
    }

    public static <T> void filter(Collection<T> list, Filter<T> filter) {
        if (isEmpty(list)) {
            return;
        }
        // Removes rejected items in place through the iterator, so the collection must support
        // Iterator.remove.
        for (Iterator<T> it = list.iterator();it.hasNext();) {
            if (!filter.pass(it.next())) {
                it.remove();
            }
        }
    }

    public interface Filter<T> {
        boolean pass(T item);
    }

    /**
     * List到Map的映射
     *
     * @param persons  元素列表
     * @param mapper   T到KEY的Mapper
     * @param <T>      映射元素
     * @param <KEY>    Map - key的类型
     * @return 已填充好的Map
     */
    public static <KEY, T> Map<KEY, T> toMap(List<T> persons, Mapper<KEY, T> mapper) {
        // Null or empty input, or a null mapper, gives Collections.emptyMap(), which cannot be
        // modified.
        if (persons == null || persons.isEmpty() || mapper == null) {
            return Collections.emptyMap();
        }
        Map<KEY, T> list = new HashMap<>();
        for (T person : persons) {
            KEY map = mapper.map(person);
            // Elements mapping to the same key overwrite each other, so the last wins: keying
            // ["apple", "avocado"] by first letter yields {a=avocado}.
            list.put(map, person);
        }
        return list;
    }

    /**
     *
     * @param persons  元素列表
     * @param mapper   T到R的Mapper
     * @param <R>  字段
     * @param <T>  列表的元素类型
     * @return 映射后的List<R>
     */
    public static <R,T> List<R> reduce(List<T> persons, Mapper<R,T> mapper) {
        if (persons == null || persons.isEmpty()) {
            return Collections.<R>emptyList();
        }
        // Output keeps input order and size, one mapped value per element.
        List<R> list = new ArrayList<>(persons.size());
        for (T person : persons) {
            R result = mapper.map(person);
            list.add(result);
        }
        return list;
    }



    /**
     * The first type parameter is the result and the second the input, the reverse of Transform.
     */
    public interface Mapper<T,V> {
        T map(V item);
    }



    /**
     * Returns the first passing element, or null when none passes, so a null element that passes
     * looks the same as no match.
     */
    public static <T> T find(Collection<T> collection, Filter<T> filter) {
        if (isEmpty(collection)) {
            return null;
        }
        for (T item : collection) {
            if (filter.pass(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Index counts iteration order from zero: filtering ["a", "b", "c"] for "b" yields ("b", 1);
     * no match gives (null, -1).
     */
    public static <T> Pair<T, Integer> findIndex(Collection<T> collection, Filter<T> filter) {
        if (isEmpty(collection)) {
            return new Pair<>(null, -1);
        }
        int i = 0;
        for (T item : collection) {
            if (filter.pass(item)) {
                return new Pair<>(item, i);
            }
            i++;
        }
        return new Pair<>(null, -1);
    }

    /**
     * Only the first passing element is removed and returned; later matches stay.
     */
    public static <T> T remove(Collection<T> collection, Filter<T> filter) {
        if (isEmpty(collection)) {
            return null;
        }
        for (Iterator<T> it = collection.iterator(); it.hasNext();) {
            T item = it.next();
            if (filter.pass(item)) {
                it.remove();
                return item;
            }
        }
        return null;
    }

    public static String toString(Map<?, ?> params, String lhsSeparator, String rhsSeparator) {
        if (params == null || params.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (final Map.Entry<?, ?> entry : params.entrySet()) {
            // Null keys and values are written as empty strings.
            final String key = entry.getKey() == null ? "" : entry.getKey().toString();
            final String value = entry.getValue() == null ? "" : entry.getValue().toString();
            StringBuilderHelper.appendEntry(sb, key, lhsSeparator, value, rhsSeparator);
        }

        // 去掉末尾多余的分隔符
        int lastSym = sb.lastIndexOf(rhsSeparator);
        if (lastSym != -1 && sb.length() - rhsSeparator.length() == lastSym) {
            sb.delete(lastSym, sb.length());
        }

        return sb.toString();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
