package unnamed;

import android.graphics.Bitmap;

// Stand-in for Compose UI's ImageBitmap(width, height, config).
public final class Bitmaps {
    private Bitmaps() {
    }

    public static BitmapImage createBitmap(int width, int height, int config) {
        return new BitmapImage(Bitmap.createBitmap(width, height, BitmapConfig.toAndroid(config)));
    }
}
