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

    /** The dialog UpdateDialogContent's case 1 restarts (nothing in the tree builds that case): closed through onDismiss. */
    public static void UpdateDialog(boolean updating, kotlin.jvm.functions.Function1 uiConfig, kotlin.jvm.functions.Function0 onDetailsChange,
            kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, Modifier modifier, kotlin.jvm.functions.Function0 extraContent,
            androidx.compose.runtime.Composer composer, int changed) {
        DialogHost.dialog(onDismiss, null, (c, flags) -> kotlin.Unit.INSTANCE, composer, 0, 0);
    }

    /** An image placed by alignment; clicking it runs onClick. */
    public static void ImageContent(ImageSource source, android.content.Context context, android.graphics.drawable.Icon icon,
            NavigationAction onClick, Alignment alignment, androidx.compose.runtime.Composer composer, int changed) {
        UiNodeCompanion.emitLeaf(composer, new MeasurePolicy("Image", null, alignment),
                androidx.compose.foundation.FoundationModifiers.clickable(RootModifier.INSTANCE, null, null, true, null, onClick), null);
    }

    /** The preset (empty) stack trace of a QuietCancellationException of mode 0. */
    public static final StackTraceElement[] stackTrace = new StackTraceElement[0];
}
