/*
 * Supplies a value whose source depends on kind. Kind 0 reads a Controller's state value and kind
 * 1 returns its current(). Any other kind groups a Source's entries by key into an IndexedMap
 * wrapped in an EntryIndex. The work is redone on each provide call, with nothing cached here.
 */
package unnamed;

import java.util.ArrayList;

public final class LazyValueFactory implements ValueProvider {

    /**
     * Chooses the branch in provide and decides whether source is cast to Controller or to Source.
     */
    public final int kind;
    public final Object source;

    public LazyValueFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0: {
                return ((Controller) this.source).state.getValue();
            }
            case 1: {
                return ((Controller) this.source).current();
            }
            default: {
                ArrayList entries = ((Source) this.source).entries;
                int size = entries.size();
                // Sized to the entry count, the most keys the grouping can produce.
                IndexedMap grouped = new IndexedMap(size);
                for (int i = 0, entryCount = entries.size(); i < entryCount; i++) {
                    KeyedEntry entry = (KeyedEntry) entries.get(i);
                    // entries with extra data are keyed by id and data together
                    Object key = (entry.extra != null) ?
                            new KeyedValue(entry.id, entry.extra) : entry.id;
                    // A negative result means the key is absent; its bitwise complement gives the
                    // slot to write. For example, -3 gives slot 2.
                    int idx = grouped.findIndex(key);
                    boolean isNew = idx < 0;
                    Object existing = isNew ? null : grouped.values[idx];
                    Object merged;
                    // The first entry for a key is stored bare. The second wraps both in a
                    // ValueSet of capacity 2, and later ones are added to that set.
                    if (existing != null) {
                        if (existing instanceof ValueSet) {
                            ValueSet set = (ValueSet) existing;
                            set.add(entry);
                            merged = set;
                        } else {
                            ValueSet set = new ValueSet(2);
                            set.add(existing);
                            set.add(entry);
                            merged = set;
                        }
                    } else {
                        merged = entry;
                    }
                    // A new key writes both the key and the merged value at the complemented slot;
                    // an existing key only replaces the value.
                    if (isNew) {
                        int insertAt = ~idx;
                        grouped.keys[insertAt] = key;
                        grouped.values[insertAt] = merged;
                    } else {
                        grouped.values[idx] = merged;
                    }
                }
                return new EntryIndex(grouped);
            }
        }
    }
}
