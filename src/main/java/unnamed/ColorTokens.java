/*
 * Maps named UI color roles to values. Each method consumes the current ThemeColors from the given
 * Composer and resolves one field of it against a fixed color. The methods share no state, and
 * they need a Composer inside a composition where ThemeLocals.COLORS can be consumed. The
 * constants at the end never consult the theme.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Each token passes a fixed color and one field of the ThemeColors read from ThemeLocals.COLORS to
 * ThemeColors.resolve.
 */
public abstract class ColorTokens {

	public static long primaryText(Composer composer) {
		return ThemeColors.resolve(Color.BASE_COLOR, (((ThemeColors) composer.consume(ThemeLocals.COLORS)).textPrimary), composer);
	}

	public static long secondaryText(Composer scope) {
		return ThemeColors.resolve(ColorValue.of(252513549), (((ThemeColors) scope.consume(ThemeLocals.COLORS)).textSecondary), scope);
	}

	public static long surfaceColor(Composer scope) {
		return ThemeColors.resolve(ColorValue.of(4281545523L), (((ThemeColors) scope.consume(ThemeLocals.COLORS)).surface), scope);
	}

	public static long outlineColor(Composer scope) {
		return ThemeColors.resolve(ColorValue.of(4294112245L), (((ThemeColors) scope.consume(ThemeLocals.COLORS)).outline), scope);
	}

	public static long onSurfaceColor(Composer scope) {
		return ThemeColors.resolve(ColorValue.of(4290455334L), (((ThemeColors) scope.consume(ThemeLocals.COLORS)).onSurface), scope);
	}

	public static long disabledColor(Composer scope) {
		// Reads the same surface field as surfaceColor but pairs it with a different fixed color.
		return ThemeColors.resolve(ColorValue.of(4279045389L), (((ThemeColors) scope.consume(ThemeLocals.COLORS)).surface), scope);
	}

	public static long errorColor(Composer scope) {
		return ThemeColors.resolve(ColorValue.of(4285229931L), (((ThemeColors) scope.consume(ThemeLocals.COLORS)).error), scope);
	}

	public static long shadowColor(Composer scope) {
		// Only this token changes the theme value before resolving it: the surface color is given
		// alpha 0.46 through ColorValue.withAlpha.
		return ThemeColors.resolve(ColorValue.of(1963789581), ColorValue.withAlpha(0.46F, (((ThemeColors) scope.consume(ThemeLocals.COLORS)).surface)), scope);
	}

	public static final int NO_ALPHA = 0;

	public static final long ACCENT = ColorValue.of(4278236858L);

	public static final long ACCENT_VARIANT = ColorValue.of(4292686642L);
}
