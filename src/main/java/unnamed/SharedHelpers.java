package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** The login form's colours and its screen frame. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static long primaryTextColor(Composer composer) {
        return AppColors.primaryText(composer);
    }

    public static long secondaryTextColor(Composer composer) {
        return AppColors.secondaryText(composer);
    }

    public static long cursorColor(Composer composer) {
        return AppColors.primaryText(composer);
    }

    public static long borderColor(Composer composer) {
        return AppColors.secondaryText(composer);
    }

    /** A full-screen column on the screen background; content gets the column scope. */
    public static void scaffold(Modifier modifier, ComposableLambda content, Composer composer, int changed, int defaults) {
        Modifier base = modifier != null ? modifier : RootModifier.INSTANCE;
        Modifier screen = base.then(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize).then(new androidx.compose.foundation.BackgroundElement(AppColors.screenBackground(composer), RoundedShapes.rectangle));
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Column", Arrangements.Top, Alignments.Start), screen, null);
        content.invoke(LayoutWeights.INSTANCE, composer, 6);
        composer.endNode();
    }
}
