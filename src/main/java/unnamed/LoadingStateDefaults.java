package unnamed;

/**
 * The home screen's loading state before anything is shown: none (null).
 */
public final class LoadingStateDefaults {
    public static final Object initial = null;

    private LoadingStateDefaults() {
    }
}
