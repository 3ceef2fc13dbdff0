package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for the image loader's bitmap extras keys.
 */
public final class BitmapExtraKeys {
    public static final ExtraKey bitmapConfig = new ExtraKey(Bitmap.Config.ARGB_8888);
    public static final ExtraKey allowRgb565 = new ExtraKey(Boolean.FALSE);
    public static final ExtraKey allowHardware = new ExtraKey(Boolean.TRUE);
    public static final ExtraKey colorSpace = new ExtraKey(null);
    public static final ExtraKey premultipliedAlpha = new ExtraKey(Boolean.TRUE);

    private BitmapExtraKeys() {
    }
}
