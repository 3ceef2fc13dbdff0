package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for the image loader's bitmap configs that transformations can work on.
 */
public final class BitmapConfigs {
    public static final Bitmap.Config[] validConfigs = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    private BitmapConfigs() {
    }

    public static final Bitmap.Config[] values = Bitmap.Config.values();
}
