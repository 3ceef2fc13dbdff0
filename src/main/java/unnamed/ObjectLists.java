/*
 * Provides one shared list built with capacity 0 and a factory for fresh lists with initial
 * capacity 16. DEFAULT is a single mutable instance seen by every caller.
 */
package unnamed;

import androidx.collection.MutableObjectList;

public abstract class ObjectLists {
   public static final MutableObjectList DEFAULT = new MutableObjectList(0);

   public static final MutableObjectList create() {
      return new MutableObjectList(16);
   }
}
