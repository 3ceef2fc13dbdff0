package unnamed;

/**
 * The home screen's loading state before anything is shown: loading.
 */
public final class LoadingStateDefaults {
    public static final AvatarSource initial = new AvatarSource() {
    };

    private LoadingStateDefaults() {
    }
}
