/*
 * Static pass-throughs to Android text and input APIs: building a grapheme cluster segment finder,
 * casting an object to SegmentFinder, and adding visible line bounds to a CursorAnchorInfo
 * builder; noOp does nothing.
 */
package unnamed;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class TextSegmentHelper {
   public static GraphemeClusterSegmentFinder createGraphemeFinder(CharSequence text, TextPaint paint) {
      return new GraphemeClusterSegmentFinder(text, paint);
   }

   public static SegmentFinder asSegmentFinder(Object finder) {
      // An argument that is not a SegmentFinder throws ClassCastException.
      return (SegmentFinder)finder;
   }

   public static void noOp() {
   }

   public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
      builder.addVisibleLineBounds(left, top, right, bottom);
   }
}
