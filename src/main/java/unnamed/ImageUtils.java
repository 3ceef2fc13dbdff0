/*
 * Supplies a remembered painter for an image source, plus the error thrown for unsupported image
 * types. rememberImagePainter keys the Composer's remembered slot on whether the source equals
 * ImageSources.DEFAULT. That case yields ImagePainter.EMPTY; any other source yields a
 * TintedImagePainter that uses DEFAULT_TINT_COLOR.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ImageUtils {

    public static final long DEFAULT_TINT_COLOR;
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        DEFAULT_TINT_COLOR = ColorPacking.pack(0, 0, 5);
    }


    public static final ImagePainter rememberImagePainter(ImageSource imageSource, Composer composer) {
        boolean isDefaultSource = StringUtils2.areEqual(imageSource, ImageSources.DEFAULT);

        ImagePainter result;

        boolean changed = composer.changed(isDefaultSource);
        Object resultRef = composer.rememberedValue();
        // A new painter is built only when the default-or-not flag changed or nothing is
        // remembered yet. Switching between two non-default sources keeps the same painter.
        if (changed || resultRef == Composer.Companion.getEmpty()) {
            if (isDefaultSource) {
                result = ImagePainter.EMPTY;
            } else {
                TintedImagePainter painter = new TintedImagePainter();
                painter.tintColor = DEFAULT_TINT_COLOR;
                result = painter;
            }
            composer.updateRememberedValue(result);
        } else {
            result = (ImagePainter) resultRef;
        }
        return result;
    }

    public static void throwUnsupportedImageType(String obj) {
        String str = "If you wish to display this ";
        String str2 = ", use androidx.compose.foundation.Image.";

        String strX = StringBuilderHelper.concat3(str, obj, str2);

        // Always throws. For obj Bitmap the message reads: Unsupported type: Bitmap. If you wish
        // to display this Bitmap, use androidx.compose.foundation.Image.
        throw new IllegalArgumentException(StringBuilderHelper.concat4("Unsupported type: ", obj, ". ", strX));
    }
}
