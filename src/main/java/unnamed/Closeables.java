package unnamed;

/**
 * Helpers reached through one name.
 */
public final class Closeables {
    private Closeables() {
    }

    /** Decodes a value from the source, with the given defaults. */
    public static Object decode(ReadSource source, Object defaults) {
        return source.decode(defaults);
    }

    /** Colour of the login screen's subtitle. */
    public static long textColor(androidx.compose.runtime.Composer composer) {
        return AppColors.secondaryText(composer);
    }

    /** An image placed by alignment; clicking it runs onClick. */
    public static void ImageContent(ImageSource source, android.content.Context context, android.graphics.drawable.Icon icon,
            NavigationAction onClick, Alignment alignment, androidx.compose.runtime.Composer composer, int changed) {
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("Image", null, alignment),
                new androidx.compose.foundation.ClickableElement(null, null, false, true, null, null, onClick), null);
    }
}
