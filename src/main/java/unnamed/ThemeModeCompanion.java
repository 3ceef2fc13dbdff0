package unnamed;

/** ThemeMode's companion object. */
public final class ThemeModeCompanion {
}
