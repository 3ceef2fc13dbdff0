/*
 * Function with two behaviours chosen by kind: 0 sets up drawing of a round indicator sized from
 * the cache size, and any other kind writes selection handle info for a cursor at value into a
 * property map.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameCallback implements Function1 {
   public final int kind;
   public final long value;

   public FrameCallback(int kind, long value) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0: {
            DrawCacheScope scope = (DrawCacheScope)o;
            // The width sits in the upper 32 bits of the packed size as float bits, and half of it
            // is the radius; a width of 40 gives a radius of 20.
            float radius = Float.intBitsToFloat((int)(scope.cacheParams.getSize() >> 32)) / 2.0F;
            BitmapImage shape = HandleImages.createHandleImage(scope, radius);
            ColorEffect action = new ColorEffect(5, this.value);
            return scope.onDrawWithContent(new IndicatorPainter(radius, shape, action));
         }
         default: {
            PropertyMap map = (PropertyMap)o;
            PropertyKey key = PropertyKeys.HANDLE_INFO;
            AnchorPosition anchor = AnchorPosition.Middle;
            Handle elementKind = Handle.Cursor;
            map.set(key, new SelectionHandleInfo(elementKind, this.value, anchor, true));
            return Unit.INSTANCE;
         }
      }
   }
}
