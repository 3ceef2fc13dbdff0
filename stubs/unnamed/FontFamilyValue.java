package unnamed;

/**
 * Stand-in for Compose UI's FontFamily (only carried along; no fonts are loaded).
 */
public final class FontFamilyValue {
}
