// Stands in for the image loader's asImage(): wraps a drawable as an Image.
package unnamed;

import android.graphics.drawable.Drawable;

public final class Images {
    private Images() {
    }

    public static ImageHandle fromDrawable(Drawable drawable) {
        return new DrawableImage(drawable);
    }

    public static final class DrawableImage implements ImageHandle {
        public final Drawable drawable;

        public DrawableImage(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
