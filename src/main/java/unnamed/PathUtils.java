/*
 * Static helpers for display density, bitmap resizing, path trimming and quiet closing. trimPath
 * borrows a PathMeasure and two scratch paths from static caches instead of allocating them on
 * each call.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class PathUtils {
    public static final Matrix tempMatrix = new Matrix();
    public static final ThreadLocalCache pathMeasureCache = new ThreadLocalCache(4);
    public static final ThreadLocalCache tempPathCache = new ThreadLocalCache(5);
    public static final ThreadLocalCache segmentPathCache = new ThreadLocalCache(6);
    public static final ThreadLocalCache extraPathCache = new ThreadLocalCache(7);
    public static final float HALF_SQRT_2 = (float) (Math.sqrt(2.0d) / 2.0d);

    public static float displayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        if (bitmap.getWidth() == i && bitmap.getHeight() == i2) {
            return bitmap;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, i, i2, true);
        // The source bitmap is recycled after scaling, so it must not be used afterwards; when the
        // size already matches, the same bitmap is returned without recycling.
        bitmap.recycle();
        return createScaledBitmap;
    }

    // Trims the path to the part between the start and end fractions, shifted by the offset fraction.
    public static void trimPath(Path path, float f, float f2, float f3) {
        PathMeasure pathMeasure = (PathMeasure) pathMeasureCache.get();
        Path path2 = (Path) tempPathCache.get();
        Path path3 = (Path) segmentPathCache.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // No trim is applied when start is 1 and end is 0, when the path is shorter than 1, or
        // when end minus start is within 0.01 of one full length.
        if ((f == 1.0f && f2 == 0.0f) || length < 1.0f || Math.abs((f2 - f) - 1.0f) < 0.01d) {
            return;
        }
        // Fractions become distances along the path, shifted by the offset. For example, length
        // 100, start 0.2, end 0.5 and offset 0.7 give 20..50, shifted to 90..120.
        float f4 = f * length;
        float f5 = f2 * length;
        float min = Math.min(f4, f5);
        float max = Math.max(f4, f5);
        float f6 = f3 * length;
        float f7 = min + f6;
        float f8 = max + f6;
        // When both ends pass the path end, both are wrapped into range. When only the end passes
        // it, as with 90..120, it is left for the second segment below.
        if (f7 >= length && f8 >= length) {
            f7 = MathUtils.floorMod(f7, length);
            f8 = MathUtils.floorMod(f8, length);
        }
        if (f7 < 0.0f) {
            f7 = MathUtils.floorMod(f7, length);
        }
        if (f8 < 0.0f) {
            f8 = MathUtils.floorMod(f8, length);
        }
        // Equal endpoints leave an empty trim, so the path is cleared.
        if (f7 == f8) {
            path.reset();
            return;
        }
        // If wrapping put the start after the end, the start moves back one length so the segment
        // crosses zero; the negative part is added from the tail below.
        if (f7 >= f8) {
            f7 -= length;
        }
        path2.reset();
        pathMeasure.getSegment(f7, f8, path2, true);
        // In the 90..120 example, getSegment above yields 90..100 and this adds 0..20 (120 % 100)
        // as a second piece.
        if (f8 > length) {
            path3.reset();
            pathMeasure.getSegment(0.0f, f8 % length, path3, true);
            path2.addPath(path3);
        } else if (f7 < 0.0f) {
            path3.reset();
            pathMeasure.getSegment(f7 + length, length, path3, true);
            path2.addPath(path3);
        }
        path.set(path2);
    }

    /**
     * Runtime exceptions from close are rethrown; checked exceptions are ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception unused) {
        }
    }
}
