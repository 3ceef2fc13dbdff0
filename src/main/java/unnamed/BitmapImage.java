/*
 * Wraps an Android Bitmap as a Renderable that draws it at the canvas origin, reports its pixel
 * size, is always visible, and reports the bitmap's memory size in bytes through getDuration.
 * Equality and hashing depend only on the wrapped bitmap, and toString always reports
 * shareable=true.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapImage implements Renderable {
    public final Bitmap bitmap;

    @Override // unnamed.Renderable
    public final int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override // unnamed.Renderable
    public final int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override // unnamed.Renderable
    public final boolean isVisible() {
        return true;
    }

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The ImageBitmapConfig of the bitmap. */
    public final int getConfig() {
        return BitmapConfig.of(this.bitmap.getConfig());
    }

    @Override // unnamed.Renderable
    public final void draw(Canvas canvas) {
        // A null paint draws with default settings, and the bitmap goes at (0, 0), so any offset
        // has to come from the canvas transform.
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
    }

    @Override // unnamed.Renderable
    public final long getDuration() {
        Bitmap bitmap = this.bitmap;
        // A recycled bitmap cannot be measured, so this throws IllegalStateException with the
        // bitmap, its dimensions and its config in the message.
        if (!bitmap.isRecycled()) {
            try {
                return (long) bitmap.getAllocationByteCount();
            } catch (Exception unused) {
                // Estimate the byte size from the pixel count and bytes per pixel
                int width = bitmap.getWidth() * bitmap.getHeight();
                Bitmap.Config config = bitmap.getConfig();
                // Four bytes per pixel is the default for ARGB_8888 and for any config not matched
                // below. For example, a 100 x 50 RGB_565 bitmap gives 5000 pixels times 2, which
                // is 10000 bytes.
                int i = 4;
                if (config != Bitmap.Config.ALPHA_8) {
                    if (config != Bitmap.Config.RGB_565 && config != Bitmap.Config.ARGB_4444) {
                        if (config == Bitmap.Config.RGBA_F16) {
                            i = 8;
                        }
                    } else {
                        i = 2;
                    }
                } else {
                    i = 1;
                }
                return (long) (width * i);
            }
        } else {
            StringBuilder sb = new StringBuilder("Cannot obtain size for recycled bitmap: ");
            sb.append(bitmap);
            sb.append(" [");
            sb.append(bitmap.getWidth());
            sb.append(" x ");
            sb.append(bitmap.getHeight());
            sb.append("] + ");
            sb.append(bitmap.getConfig());
            throw new IllegalStateException(sb.toString().toString());
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapImage)) {
            return false;
        }
        // Only the wrapped bitmap is compared, matching hashCode.
        return StringUtils2.areEqual(this.bitmap, ((BitmapImage) obj).bitmap);
    }

    public final int hashCode() {
        // Boolean.hashCode(true) is the constant 1231, so the result is the bitmap's hash times 31
        // plus 1231.
        return Boolean.hashCode(true) + (this.bitmap.hashCode() * 31);
    }

    public final String toString() {
        return "BitmapImage(bitmap=" + this.bitmap + ", shareable=true)";
    }
}
