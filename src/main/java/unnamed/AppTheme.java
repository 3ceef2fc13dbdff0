package unnamed;

/** The theme the app shows; key is what the web pages receive through the theme dispatch. */
public enum AppTheme {
    Light("light"),
    Dark("dark");

    public final String key;

    AppTheme(String key) {
        this.key = key;
    }
}
