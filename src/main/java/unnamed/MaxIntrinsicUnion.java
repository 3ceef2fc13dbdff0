/*
 * Measurable that combines two others by returning the larger answer to each intrinsic query.
 * toString shows them as "(first ∪ second)".
 */
package unnamed;

public final class MaxIntrinsicUnion implements Measurable {

   public final Measurable first;
   public final Measurable second;

   public MaxIntrinsicUnion(Measurable first, Measurable second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final int maxWidth(Density first, HorizontalLayoutDirection second) {
      // Both operands are always measured. Example: widths 120 and 80 give 120.
      return Math.max(this.first.maxWidth(first, second), this.second.maxWidth(first, second));
   }

   @Override
   public final int maxWidthFor(Constraints constraints) {
      return Math.max(this.first.maxWidthFor(constraints), this.second.maxWidthFor(constraints));
   }

   @Override
   public final int maxHeight(Density first, HorizontalLayoutDirection second) {
      return Math.max(this.first.maxHeight(first, second), this.second.maxHeight(first, second));
   }

   @Override
   public final int maxHeightFor(Density density) {
      return Math.max(this.first.maxHeightFor(density), this.second.maxHeightFor(density));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MaxIntrinsicUnion)) {
         return false;
      } else {
         MaxIntrinsicUnion union = (MaxIntrinsicUnion)other;
         // Order matters: swapping the operands gives an unequal union unless the operands
         // themselves compare equal.
         return StringUtils2.equal(union.first, this.first) && StringUtils2.equal(union.second, this.second);
      }
   }

   @Override
   public final int hashCode() {
      // Built from the same two fields equals compares, which keeps hashCode consistent with
      // equals.
      return this.second.hashCode() * 31 + this.first.hashCode();
   }

   @Override
   public final String toString() {
      return "(" + this.first + " ∪ " + this.second + ")";
   }
}
