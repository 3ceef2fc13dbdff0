/*
 * Finds line-sized ranges of text next to a cursor index. getIndexes returns the line that ends at
 * or before the index and getRange the line that starts at or after it. Both skip runs of blank
 * newlines and return null at either end of the text, and both use isLineStart to test whether an
 * index closes a non-empty line.
 */
package unnamed;

public final class LineNavigator extends AbstractTextSegmentIterator {

   public static LineNavigator instance;


   @Override
   public final int[] getIndexes(int index) {
      int len = this.getText().length();
      if(len > 0 && index > 0) {
         int end = index;
         if(end > len) {
            end = len;
         }

         while(end > 0 && this.getText().charAt(end - 1) == 10 && !this.isLineStart(end)) {
            --end;
         }

         if(end > 0) {
            int start = end - 1;

            while(start > 0 && (this.getText().charAt(start) == 10 || start != 0 && this.getText().charAt(start - 1) != 10)) {
               --start;
            }

            // For "ab\ncd" and index 5, end stays at 5 and start walks back from 4 to 3, giving
            // the range 3..5, which covers "cd".
            return this.rangeOf(start, end);
         }
      }

      return null;
   }

   @Override
   public final int[] getRange(int index) {
      int len = this.getText().length();
      if(len > 0 && index < len) {
         int start = index;
         if(index < 0) {
            start = 0;
         }

         while(start < len && this.getText().charAt(start) == 10 && (this.getText().charAt(start) == 10 || start != 0 && this.getText().charAt(start - 1) != 10)) {
            ++start;
         }

         if(start < len) {
            int end = start + 1;

            while(end < len && !this.isLineStart(end)) {
               ++end;
            }

            // For "ab\ncd" and index 0, start stays at 0 and end stops at 2, where the newline
            // follows, giving "ab".
            return this.rangeOf(start, end);
         }
      }

      return null;
   }

   // true when the character before index ends a non-empty line
   public final boolean isLineStart(int index) {
      return index > 0 && this.getText().charAt(index - 1) != 10 && (index == this.getText().length() || this.getText().charAt(index) == 10);
   }
}
