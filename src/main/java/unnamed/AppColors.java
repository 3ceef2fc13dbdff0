package unnamed;

import androidx.compose.runtime.Composer;

/** The app's own colours, light or dark after the theme the user picked. */
public final class AppColors {
    public static final long textLight = ColorValue.of(4280295456L);

    private AppColors() {
    }

    public static boolean isDark(Composer composer) {
        return StateFactory.collectAsState(ThemeManager.themeFlow, composer).getValue() == AppTheme.Dark;
    }

    public static long primaryText(Composer composer) {
        return isDark(composer) ? ColorValue.of(4293980400L) : textLight;
    }

    public static long secondaryText(Composer composer) {
        return isDark(composer) ? ColorValue.of(2583691263L) : ColorValue.of(2566914048L);
    }

    public static long screenBackground(Composer composer) {
        return isDark(composer) ? ColorValue.of(4279308561L) : ColorValue.of(4294375158L);
    }

    /** The fill of a selected check box, the theme's accent. */
    public static long checkedBackground(Composer composer) {
        return isDark(composer) ? ColorValue.of(4281582791L) : ColorValue.of(4278227348L);
    }

    /** The check mark on a selected check box. */
    public static long checkedIcon(Composer composer) {
        return ColorValue.WHITE;
    }

    public static long avatarBackground(Composer composer) {
        return isDark(composer) ? ColorValue.of(4281545523L) : ColorValue.of(4292927712L);
    }
}
