/*
 * Frozen map view over a fixed array of entries plus a separately supplied key set. The entry set
 * wraps that array in an EntryArrayList, and values are read through the entry list.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntryMap extends FrozenEntrySet {
   public final transient Map.Entry[] entries;
   public final transient FrozenMap keySet;

   public ImmutableEntryMap(FrozenMap keySet, Map.Entry[] entries) {
      this.keySet = keySet;
      this.entries = entries;
   }

   @Override
   public final FrozenList createEntrySet() {
      return new EntryArrayList(this, this.entries);
   }

   @Override
   public final ReadOnlyIterator createValues() {
      return this.entryList().createValues();
   }

   @Override
   public final FrozenMap getKeySet() {
      return this.keySet;
   }
}
