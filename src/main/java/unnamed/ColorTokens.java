package unnamed;

/**
 * Each token passes a fixed color and one field of the ThemeColors read from ThemeLocals.COLORS to
 * ThemedColors.resolve.
 */
public abstract class ColorTokens {

	public static long primaryText(BridgeCallback composer) {
		return ThemedColors.resolve(DoubleWrapper.BASE_COLOR, (((ThemeColors) composer.readLocal(ThemeLocals.COLORS)).textPrimary), composer);
	}

	public static long secondaryText(BridgeCallback scope) {
		return ThemedColors.resolve(ColorValue.of(252513549), (((ThemeColors) scope.readLocal(ThemeLocals.COLORS)).textSecondary), scope);
	}

	public static long surfaceColor(BridgeCallback scope) {
		// Literals above Integer.MAX_VALUE must go through fromLong; smaller ones use fromInt.
		return ThemedColors.resolve(ColorValue.of(4281545523L), (((ThemeColors) scope.readLocal(ThemeLocals.COLORS)).surface), scope);
	}

	public static long outlineColor(BridgeCallback scope) {
		return ThemedColors.resolve(ColorValue.of(4294112245L), (((ThemeColors) scope.readLocal(ThemeLocals.COLORS)).outline), scope);
	}

	public static long onSurfaceColor(BridgeCallback scope) {
		return ThemedColors.resolve(ColorValue.of(4290455334L), (((ThemeColors) scope.readLocal(ThemeLocals.COLORS)).onSurface), scope);
	}

	public static long disabledColor(BridgeCallback scope) {
		// Reads the same theme field as surfaceColor, paired with a different fixed color.
		return ThemedColors.resolve(ColorValue.of(4279045389L), (((ThemeColors) scope.readLocal(ThemeLocals.COLORS)).surface), scope);
	}

	public static long errorColor(BridgeCallback scope) {
		return ThemedColors.resolve(ColorValue.of(4285229931L), (((ThemeColors) scope.readLocal(ThemeLocals.COLORS)).error), scope);
	}

	public static long shadowColor(BridgeCallback scope) {
		// The theme surface gets 0.46 alpha before it is resolved.
		return ThemedColors.resolve(ColorValue.of(1963789581), ColorValue.withAlpha(0.46F, (((ThemeColors) scope.readLocal(ThemeLocals.COLORS)).surface)), scope);
	}

	public static final int NO_ALPHA = 0;

	public static final long ACCENT = ColorValue.of(4278236858L);

	public static final long ACCENT_VARIANT = ColorValue.of(4292686642L);
}
