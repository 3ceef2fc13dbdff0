package unnamed;

import androidx.compose.runtime.Composer;

/** The theme's text colours for dark mode, and the pick between a light colour and the theme's. */
public final class ThemeColors {
    public final long textPrimary;
    public final long textSecondary;
    /** Dark-mode colours of the other tokens; the theme sets none, so they stay unspecified. */
    public long surface = ColorValue.UNSPECIFIED;
    public long outline = ColorValue.UNSPECIFIED;
    public long onSurface = ColorValue.UNSPECIFIED;
    public long error = ColorValue.UNSPECIFIED;
    public long progressColor = ColorValue.UNSPECIFIED;
    public long trackColor = ColorValue.UNSPECIFIED;
    public long sheetBackground = ColorValue.UNSPECIFIED;
    public long link = ColorValue.UNSPECIFIED;

    public ThemeColors(long textPrimary, long textSecondary) {
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    /** The theme's colour in dark mode, the given light colour otherwise. */
    public static long resolve(long light, long dark, Composer composer) {
        return AppColors.isDark(composer) ? dark : light;
    }
}
