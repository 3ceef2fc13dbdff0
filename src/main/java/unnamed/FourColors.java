package unnamed;

/**
 * Four colours (Compose Color values packed in longs). equals stops at the first colour that differs.
 */
public final class FourColors {
   public final long left;
   public final long top;
   public final long right;
   public final long bottom;

   public FourColors(long left, long top, long right, long bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            if (other instanceof FourColors) {
               FourColors rect = (FourColors)other;
               // equals compares the colours with Color.equalsValue, but hashCode hashes the raw longs.
               // The two agree only while Color.equalsValue treats equal longs as equal.
               if (Color.equalsValue(this.left, rect.left)) {
                  if (!Color.equalsValue(this.top, rect.top)) {
                     return false;
                  }

                  if (!Color.equalsValue(this.right, rect.right)) {
                     return false;
                  }

                  if (!Color.equalsValue(this.bottom, rect.bottom)) {
                     return false;
                  }

                  return true;
               }

               return false;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int result = Long.hashCode(this.left) * 31;
      int withTop = LogHelper.hashLong(this.top, result, 31);
      int withRight = LogHelper.hashLong(this.right, withTop, 31);
      // bottom is added last, with no trailing multiply by 31.
      return Long.hashCode(this.bottom) + withRight;
   }
}
