package unnamed;

/**
 * Stand-in for material3's Typography; only the body style is read (16sp on 24sp lines).
 */
public final class ThemeTypography {
    public final TextStyleSpec bodyLarge = new TextStyleSpec(ColorValue.UNSPECIFIED, TextUnits.sp(16), null, TextUnits.UNSPECIFIED,
            Integer.MIN_VALUE, TextUnits.sp(24), null, null, 0);
}
