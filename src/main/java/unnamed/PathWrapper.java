/*
 * Wraps an android.graphics.Path and adds round rectangles, bounds queries, boolean path
 * operations and translation to it. A RectF, an eight-float radius array and a Matrix are created
 * on first use. They are kept as mutable fields and reused by every later call on the same
 * wrapper.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper {
   public final Path path;
   public RectF bounds;
   public float[] corners;
   public Matrix matrix;

   public PathWrapper(Path path) {
      this.path = path;
   }

   /**
    * Copies the rectangle's edges into the reused bounds, then fills the radius array in the order
    * Path.addRoundRect expects: x then y for top-left, top-right, bottom-right and bottom-left. It
    * then appends a counter-clockwise round rectangle to the path.
    */
   public static void addRoundRect(PathWrapper wrapper, RoundRect roundRect) {
      RectF bounds = wrapper.bounds;
      if (bounds == null) {
         bounds = new RectF();
         wrapper.bounds = bounds;
      }

      bounds.getClass();
      float left = roundRect.left;
      long bottomLeft = roundRect.bottomLeft;
      long bottomRight = roundRect.bottomRight;
      long topRight = roundRect.topRight;
      long topLeft = roundRect.topLeft;
      bounds.set(left, roundRect.top, roundRect.right, roundRect.bottom);
      float[] corners = wrapper.corners;
      if (corners == null) {
         corners = new float[8];
         wrapper.corners = corners;
      }

      // each radius packs x in the high and y in the low 32 bits
      corners.getClass();
      // For a radius with x 2f and y 3f, the high half holds the float bits of 2f and the low half
      // those of 3f, giving corners[0] 2f and corners[1] 3f.
      corners[0] = Float.intBitsToFloat((int)(topLeft >> 32));
      corners[1] = Float.intBitsToFloat((int)(topLeft & 4294967295L));
      corners[2] = Float.intBitsToFloat((int)(topRight >> 32));
      corners[3] = Float.intBitsToFloat((int)(topRight & 4294967295L));
      corners[4] = Float.intBitsToFloat((int)(bottomRight >> 32));
      corners[5] = Float.intBitsToFloat((int)(bottomRight & 4294967295L));
      corners[6] = Float.intBitsToFloat((int)(bottomLeft >> 32));
      corners[7] = Float.intBitsToFloat((int)(bottomLeft & 4294967295L));
      Path path = wrapper.path;
      RectF rect = wrapper.bounds;
      rect.getClass();
      float[] radii = wrapper.corners;
      radii.getClass();
      Path.Direction direction = Path.Direction.CCW;
      path.addRoundRect(rect, radii, direction);
   }

   /**
    * Writes the exact bounds (computeBounds with exact true) into the reused RectF, then copies
    * them into a new BoundingBox. A later call overwrites the RectF but never a box already
    * returned.
    */
   public final BoundingBox getBounds() {
      RectF bounds = this.bounds;
      if (bounds == null) {
         bounds = new RectF();
         this.bounds = bounds;
      }

      bounds.getClass();
      this.path.computeBounds(bounds, true);
      return new BoundingBox(bounds.left, bounds.top, bounds.right, bounds.bottom);
   }

   /**
    * Codes 0, 1, 4 and 2 select difference, intersect, reverse difference and union; any other
    * value, for example 3, selects XOR. The result of first op second replaces this wrapper's
    * path, and the boolean from Path.op is returned.
    */
   public final boolean combine(PathWrapper first, PathWrapper second, int operation) {
      Path.Op op;
      if (operation == 0) {
         op = Path.Op.DIFFERENCE;
      } else if (operation == 1) {
         op = Path.Op.INTERSECT;
      } else if (operation == 4) {
         op = Path.Op.REVERSE_DIFFERENCE;
      } else if (operation == 2) {
         op = Path.Op.UNION;
      } else {
         op = Path.Op.XOR;
      }

      // A null argument fails these instanceof checks and reaches throwUnsupported.
      if (first instanceof PathWrapper) {
         Path firstPath = first.path;
         if (second instanceof PathWrapper) {
            return this.path.op(firstPath, second.path, op);
         }
      }

      Preconditions.throwUnsupported("Unable to obtain android.graphics.Path");
      return false;
   }

   public final void reset() {
      this.path.reset();
   }

   /**
    * The offset packs the x translation in the high and the y translation in the low 32 bits as
    * float bits. A reused matrix is reset first, then the translation is applied to the path in
    * place.
    */
   public final void translate(long offset) {
      Matrix matrix = this.matrix;
      if (matrix == null) {
         matrix = new Matrix();
         this.matrix = matrix;
      } else {
         matrix.reset();
      }

      matrix.getClass();
      matrix.setTranslate(Float.intBitsToFloat((int)(offset >> 32)), Float.intBitsToFloat((int)(offset & 4294967295L)));
      matrix = this.matrix;
      matrix.getClass();
      this.path.transform(matrix);
   }
}
