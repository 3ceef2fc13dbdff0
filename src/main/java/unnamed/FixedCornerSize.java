/*
 * A corner size that ignores the bounds and returns the fixed value given at construction.
 * Equality compares that float with ==, hashCode hashes its boxed form, and toString adds a "px"
 * suffix, so 4.0 prints as "4.0px".
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {

   public final float size;

   public FixedCornerSize(float size) {
      this.size = size;
   }

   @Override
   public final float getCornerSize(RectF bounds) {
      return this.size;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      }
      if(!(o instanceof FixedCornerSize)) {
         return false;
      }

      FixedCornerSize other = (FixedCornerSize)o;
      return this.size == other.size;
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[]{Float.valueOf(this.size)};
      return Arrays.hashCode(values);
   }

   @Override
   public final String toString() {
      return this.size + "px";
   }
}
