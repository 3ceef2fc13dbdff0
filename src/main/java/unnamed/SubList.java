/*
 * Presents a slice of a BaseList by storing its start offset and length. Each get is checked
 * against the slice and then mapped onto the backing list, so reads always go to the current
 * backing data.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends BaseList implements RandomAccess {
   public final BaseList list;
   public final int fromIndex;
   public final int size;

   public SubList(BaseList list, int fromIndex, int toIndex) {
      super(0);
      this.list = list;
      this.fromIndex = fromIndex;
      // The range is checked against the backing list's size at construction, before the length is
      // stored; later changes to that list are not rechecked.
      MatrixMath.checkRange(fromIndex, toIndex, list.getSize());
      this.size = toIndex - fromIndex;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final Object get(int index) {
      int size = this.size;
      if (index >= 0 && index < size) {
         int position = this.fromIndex + index;
         return this.list.get(position);
      }

      Errors.indexOutOfBounds(Messages.concat("index: ", index, ", size: ", size));
      return null;
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      MatrixMath.checkRange(fromIndex, toIndex, this.size);
      int offset = this.fromIndex;
      // Nested views are flattened onto the original list by adding this offset. For example, a
      // view starting at 5 with sub-range 2 to 4 becomes 7 to 9 of the base list.
      return new SubList(this.list, fromIndex + offset, offset + toIndex);
   }
}
