// Stands in for Lottie's LottieImageAsset: an image of an animation, its file and size, and the bitmap once loaded.
package unnamed;

import android.graphics.Bitmap;

public final class ImageAsset {
    public final String fileName;
    public final int width;
    public final int height;
    public Bitmap bitmap;

    public ImageAsset(String fileName, int width, int height) {
        this.fileName = fileName;
        this.width = width;
        this.height = height;
    }
}
