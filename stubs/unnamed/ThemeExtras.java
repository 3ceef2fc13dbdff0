package unnamed;

/**
 * Stand-in for material3's MotionScheme, the theme value handed down beside the colours.
 */
public interface ThemeExtras {
}
