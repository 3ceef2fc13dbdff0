package unnamed;

// Stand-in for Compose UI's ImageBitmapConfig (0 Argb8888, 1 Alpha8, 2 Rgb565, 3 F16, 4 Gpu).
public final class BitmapConfig {
    public final int value;

    public BitmapConfig(int value) {
        this.value = value;
    }

    public static int of(android.graphics.Bitmap.Config config) {
        if (config == android.graphics.Bitmap.Config.ALPHA_8) {
            return 1;
        } else if (config == android.graphics.Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == android.graphics.Bitmap.Config.RGBA_F16) {
            return 3;
        } else if (config == android.graphics.Bitmap.Config.HARDWARE) {
            return 4;
        }
        return 0;
    }

    public static android.graphics.Bitmap.Config toAndroid(int value) {
        switch (value) {
            case 1:
                return android.graphics.Bitmap.Config.ALPHA_8;
            case 2:
                return android.graphics.Bitmap.Config.RGB_565;
            case 3:
                return android.graphics.Bitmap.Config.RGBA_F16;
            default:
                return android.graphics.Bitmap.Config.ARGB_8888;
        }
    }
}
