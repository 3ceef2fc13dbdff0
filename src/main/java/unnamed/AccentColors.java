package unnamed;

import androidx.compose.runtime.Composer;

/** Colours of an action label: active when it can be tapped, inactive otherwise. */
public final class AccentColors {
    private AccentColors() {
    }

    public static long active(Composer composer) {
        return AppColors.primaryText(composer);
    }

    public static long inactive(Composer composer) {
        return AppColors.secondaryText(composer);
    }
}
