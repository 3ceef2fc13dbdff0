/*
 * Stores values under string keys in two layers: a fixed layer restored from an initial map, and a
 * layer of value providers registered at run time. `getValue` hands out restored values one at a
 * time from the front of each key's list. `asMap` merges both layers into a fresh map, calling
 * every provider and checking each non-null result with the validator. Both layers are ArrayStore
 * hash tables, and `asMap` walks their metadata groups directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyRegistry implements ArgumentStore {
    /**
     * Built once in the constructor and null when the initial map was null or empty. Each value is
     * expected to be a List, because both `getValue` and `asMap` cast it to one.
     */
    public final ArrayStore frozenTrie;
    public final Function1 validator;
    /**
     * Created on the first registration. Each key maps to the list of providers registered under
     * it.
     */
    public ArrayStore mutableTrie;

    /**
     * Copies every entry of the initial map into a store sized to the map, so later changes to the
     * map do not affect this registry.
     */
    public KeyRegistry(Map map, Function1 function1) {
        this.validator = function1;
        ArrayStore arrayStore = null;
        if (map != null && !map.isEmpty()) {
            arrayStore = new ArrayStore(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                arrayStore.put(entry.getKey(), entry.getValue());
            }
        }
        this.frozenTrie = arrayStore;
    }

    @Override
    public RegistryEntry createEntry(String str, Function0 function0) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            // The key is accepted as soon as one non-whitespace character is found. An empty or
            // all-blank key never enters the loop body and ends in the error below.
            if (!CollectionArrays.isWhitespace(str.charAt(i))) {
                ArrayStore arrayStore = this.mutableTrie;
                if (arrayStore == null) {
                    long[] emptyGroup = MapDefaults.emptyGroup;
                    arrayStore = new ArrayStore();
                    this.mutableTrie = arrayStore;
                }
                List list = (List) arrayStore.find(str);
                if (list == null) {
                    list = new ArrayList();
                    arrayStore.put(str, list);
                }
                // The same key may be registered many times, and providers accumulate in
                // registration order.
                list.add(function0);
                // The returned holder captures the store, the key and this exact provider, so that
                // registration can be identified later.
                return new DispatchHolder(arrayStore, str, function0, 22);
            }
        }
        CoroutineErrors.throwIllegalArgument("Registered key is empty or blank");
        return null;
    }

    @Override
    public boolean isAcceptable(Object obj) {
        // The validator decides which values may appear in the map built by `asMap`.
        return ((Boolean) this.validator.invoke(obj)).booleanValue();
    }

    @Override
    public Map asMap() {
        ArrayStore arrayStore = this.frozenTrie;
        if (arrayStore == null && this.mutableTrie == null) {
            return MapsKt.emptyMap();
        }
        int size = arrayStore != null ? arrayStore.size : 0;
        ArrayStore arrayStore2 = this.mutableTrie;
        // The capacity is the sum of both layers' sizes. Since mutable entries are put after
        // restored ones, a key present in both ends up with the mutable layer's value.
        Map map = new HashMap(size + (arrayStore2 != null ? arrayStore2.size : 0));
        if (arrayStore != null) {
            Object[] keys = arrayStore.keys;
            Object[] values = arrayStore.values;
            long[] metadata = arrayStore.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // a group whose slots are all empty or deleted holds nothing
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        // For groups before the last, the difference is negative and the shift
                        // yields 0, so 8 slots are scanned. For the last group the difference is
                        // 0, `~0` shifts to 1, and 7 slots are scanned before the loop ends.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // a metadata byte below 0x80 marks a full slot
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                map.put((String) keys[index], (List) values[index]);
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        ArrayStore arrayStore3 = this.mutableTrie;
        if (arrayStore3 != null) {
            Object[] keys = arrayStore3.keys;
            Object[] values = arrayStore3.values;
            long[] metadata = arrayStore3.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // a group whose slots are all empty or deleted holds nothing
                    if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // a metadata byte below 0x80 marks a full slot
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                String str = (String) keys[index];
                                List list = (List) values[index];
                                // A key with a single provider keeps its result only if it is
                                // non-null, wrapped in a one-element list. A null result leaves
                                // the key out of the map.
                                if (list.size() == 1) {
                                    Object invoke = ((Function0) list.get(0)).invoke();
                                    if (invoke != null) {
                                        // The first rejected value aborts the whole snapshot:
                                        // `throwIllegalState` gets a message built from that
                                        // value, and the null return follows it.
                                        if (!isAcceptable(invoke)) {
                                            ThrowHelper.throwIllegalState(KotlinClassHolder.unsavableValueMessage(invoke));
                                            return null;
                                        }
                                        map.put(str, Lists.listOf(invoke));
                                    }
                                } else {
                                    // With several providers, every result is kept in registration
                                    // order, nulls included. Only non-null results are checked by
                                    // the validator.
                                    int listSize = list.size();
                                    ArrayList arrayList = new ArrayList(listSize);
                                    for (int i = 0; i < listSize; i++) {
                                        Object invoke2 = ((Function0) list.get(i)).invoke();
                                        if (invoke2 != null && !isAcceptable(invoke2)) {
                                            ThrowHelper.throwIllegalState(KotlinClassHolder.unsavableValueMessage(invoke2));
                                            return null;
                                        }
                                        arrayList.add(invoke2);
                                    }
                                    map.put(str, arrayList);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        return map;
    }

    @Override
    public Object getValue(String str) {
        // Only the restored layer is consulted. Providers registered through `createEntry` are
        // never read here.
        ArrayStore arrayStore = this.frozenTrie;
        List list = null;
        if (arrayStore != null) {
            list = (List) arrayStore.get(str);
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        // the first value is handed out, the remaining ones stay stored under the key
        if (arrayStore != null) {
            // Example: a stored list [a, b, c] returns a and leaves [b, c], so the next call
            // returns b. The remainder is a view over the original list.
            List subList = list.subList(1, list.size());
            // A negative index is turned into its insertion point, so -3 becomes 2. A single-value
            // list is left empty, so later calls read null.
            int indexOf = arrayStore.indexOf(str);
            if (indexOf < 0) {
                indexOf ^= -1;
            }
            Object[] objArr = arrayStore.values;
            arrayStore.keys[indexOf] = str;
            objArr[indexOf] = subList;
        }
        return list.get(0);
    }
}
