/*
 * Builds a state list of shape appearances from XML. loadItems walks the direct item children of
 * the current element and appends each one's state spec and ShapeAppearance to a SessionInfo
 * builder. The constructor then takes the builder's count, default item and both arrays directly,
 * and those arrays may be longer than count.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListItems {
   public final int count;
   public final ShapeAppearance defaultItem;
   public final int[][] stateSpecs;
   public final ShapeAppearance[] items;

   public StateListItems(SessionInfo builder) {
      this.count = builder.a;
      this.defaultItem = (ShapeAppearance)builder.b;
      this.stateSpecs = (int[][])builder.c;
      this.items = (ShapeAppearance[])builder.d;
   }

   public static void loadItems(SessionInfo builder, Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      // Only start tags at the first nested depth count; the loop ends at document end (1) or at
      // the end tag (3) of the element it started in.
      int innerDepth = parser.getDepth() + 1;

      while(true) {
         int type = parser.next();
         if (type == 1) {
            return;
         }

         int depth = parser.getDepth();
         if (depth < innerDepth && type == 3) {
            return;
         }

         if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
            Resources resources = context.getResources();
            int[] styleable = StyleableIds.MaterialShape;
            TypedArray array;
            if (theme == null) {
               array = resources.obtainAttributes(attrs, styleable);
            } else {
               array = theme.obtainStyledAttributes(attrs, styleable, 0, 0);
            }

            ShapeAppearance item = ShapeAppearance.builder(context, array.getResourceId(0, 0), array.getResourceId(1, 0), new FixedCornerSize(0.0F)).build();
            array.recycle();
            int attributeCount = attrs.getAttributeCount();
            int[] states = new int[attributeCount];
            int stateCount = 0;

            // Remaining attributes form the state spec; a false value stores the negated id.
            for(int index = 0; index < attributeCount; ++index) {
               int attribute = attrs.getAttributeNameResource(index);
               // Two attribute ids are kept out of the state spec. Example: a true state attribute
               // adds its id, and a false one adds the negated id.
               if (attribute != 2130904123 && attribute != 2130904134) {
                  int next = stateCount + 1;
                  if (!attrs.getAttributeBooleanValue(index, false)) {
                     attribute = -attribute;
                  }

                  states[stateCount] = attribute;
                  stateCount = next;
               }
            }

            int[] stateSet = StateSet.trimStateSet(states, stateCount);
            int itemCount = builder.a;
            // The first item, and any item with an empty state spec, becomes the default; a later
            // match overwrites an earlier one.
            if (itemCount == 0 || stateSet.length == 0) {
               builder.b = item;
            }

            int[][] specs = (int[][])builder.c;
            // Both arrays grow to count + 10 together, so count 10 at length 10 gives length 20;
            // builder.c and builder.d must be non-null, with d at least as long as c.
            if (itemCount >= specs.length) {
               int newSize = itemCount + 10;
               int[][] grownSpecs = new int[newSize][];
               System.arraycopy(specs, 0, grownSpecs, 0, itemCount);
               builder.c = grownSpecs;
               ShapeAppearance[] grownItems = new ShapeAppearance[newSize];
               System.arraycopy((ShapeAppearance[])builder.d, 0, grownItems, 0, itemCount);
               builder.d = grownItems;
               specs = grownSpecs;
            }

            specs[itemCount] = stateSet;
            ((ShapeAppearance[])builder.d)[itemCount] = item;
            builder.a = itemCount + 1;
         }
      }
   }
}
