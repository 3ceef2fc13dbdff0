// Stands in for Lottie's Utils.resizeBitmapIfNeeded.
package unnamed;

import android.graphics.Bitmap;

public final class BitmapTools {
    private BitmapTools() {
    }

    /** The bitmap scaled to width x height, unless it has that size already. */
    public static Bitmap resizeIfNeeded(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();
        return scaled;
    }
}
