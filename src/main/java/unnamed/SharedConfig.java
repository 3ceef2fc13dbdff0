package unnamed;

public abstract class SharedConfig {
    public static final TonalElevation CONFIG;

    static {
        DefaultContent content = DefaultContent.INSTANCE;
        // Built once when the class loads and shared by every user of CONFIG.
        CONFIG = new TonalElevation(641200809, content, false);
    }
}
