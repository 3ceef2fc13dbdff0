/*
 * Stores header pairs in one flat array, with pair i's name at index 2i and its value at 2i+1.
 * fromMap trims each entry and runs it through Notifier's name and value checks before packing it.
 * Lookup, iteration, multimap grouping, text output and the builder copy all read that same array.
 * Equality and hash code compare the whole array, so the same pairs in a different order are not
 * equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import kotlin.Pair;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class Headers implements Iterable, KMappedMarker {
	public final String[] namesAndValues;

	public Headers(String[] strArr) {
		this.namesAndValues = strArr;
	}

	public static final Headers fromMap(Map map) {
		map.getClass();
		// Sizes the array at two slots per map entry, so every slot is filled by the loop below.
		String[] strArr = new String[map.size() * 2];
		Iterator it = map.entrySet().iterator();
		int i = 0;
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String str = (String) entry.getKey();
			String str2 = (String) entry.getValue();
			String string = StringUtils.trim(str).toString();
			String string2 = StringUtils.trim(str2).toString();
			Notifier.checkName(string);
			Notifier.checkValue(string2, string);
			strArr[i] = string;
			strArr[i + 1] = string2;
			i += 2;
		}
		return new Headers(strArr);
	}

	// Searches from the last pair backwards, so the last matching header wins.
	public final String get(String str) {
		str.getClass();
		String[] strArr = this.namesAndValues;
		int i = strArr.length - 2;
		int lastIndex = Notifier.progressionLastElement(i, 0, -2);
		// i starts at the last pair's name, which is -2 for an empty array, and drops by 2 each
		// round. Once the pair at lastIndex has been checked without a match, the method returns
		// null. For {"A","1","B","2"} and "A", the loop checks "B" and then "A", and returns "1".
		if (lastIndex <= i) {
			for (; !StringExtensions.textEquals(str, strArr[i], true); i -= 2) {
				if (i == lastIndex) {
					return null;
				}
			}
			return strArr[i + 1];
		}
		return null;
	}

	public final String name(int i) {
		return this.namesAndValues[i * 2];
	}

	public final HeadersBuilder newBuilder() {
		HeadersBuilder builder = new HeadersBuilder();
		// Copies every name and value into the builder's own list, so later changes to the builder
		// leave this array untouched.
		ArrayList arrayList = builder.namesAndValues;
		arrayList.getClass();
		String[] strArr = this.namesAndValues;
		strArr.getClass();
		List listAsList = Arrays.asList(strArr);
		listAsList.getClass();
		arrayList.addAll(listAsList);
		return builder;
	}

	public final TreeMap toMultimap() {
		// Keys are lowercased with Locale.US in a case-insensitive map, so "Accept" and "ACCEPT"
		// share one list, with values in array order.
		TreeMap treeMap = new TreeMap(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
		int size = size();
		for (int i = 0; i < size; i++) {
			String strName = name(i);
			Locale locale = Locale.US;
			locale.getClass();
			String lowerCase = strName.toLowerCase(locale);
			lowerCase.getClass();
			List arrayList = (List) treeMap.get(lowerCase);
			if (arrayList == null) {
				arrayList = new ArrayList(2);
				treeMap.put(lowerCase, arrayList);
			}
			arrayList.add(value(i));
		}
		return treeMap;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof Headers) {
			return Arrays.equals(this.namesAndValues, ((Headers) obj).namesAndValues);
		}
		return false;
	}

	public final String value(int i) {
		return this.namesAndValues[(i * 2) + 1];
	}

	public final List getSetCookies() {
		ArrayList arrayList = null;
		int size = size();
		for (int i = 0; i < size; i++) {
			if ("Set-Cookie".equalsIgnoreCase(name(i))) {
				// The list is created only on the first Set-Cookie match, so headers with no match
				// return the shared EmptyCollections.emptyList.
				if (arrayList == null) {
					arrayList = new ArrayList(2);
				}
				arrayList.add(value(i));
			}
		}
		if (arrayList != null) {
			List listUnmodifiableList = Collections.unmodifiableList(arrayList);
			listUnmodifiableList.getClass();
			return listUnmodifiableList;
		}
		return EmptyCollections.emptyList;
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(this.namesAndValues);
	}

	@Override
	public final Iterator iterator() {
		int size = size();
		Pair[] envelopePairArr = new Pair[size];
		// Builds all pairs up front, so the iterator walks a snapshot of the pairs.
		for (int i = 0; i < size; i++) {
			String strName = name(i);
			String strValue = value(i);
			envelopePairArr[i] = new Pair(strName, strValue);
		}
		return new ArrayIterator(envelopePairArr);
	}

	public final int size() {
		return this.namesAndValues.length / 2;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		int size = size();
		for (int i = 0; i < size; i++) {
			String strName = name(i);
			String strValue = value(i);
			sb.append(strName);
			sb.append(": ");
			// Values of headers flagged by isSensitiveHeader are masked, so the text never shows
			// them.
			if (ByteConstants.isSensitiveHeader(strName)) {
				strValue = "██";
			}
			sb.append(strValue);
			sb.append("\n");
		}
		return sb.toString();
	}
}
