package unnamed;

/**
 * Stand-in for the library object whose current screen state ProviderSwitch's case 0 reads.
 */
public final class ScreenStateHolder {
    public static ScreenState current;

    private ScreenStateHolder() {
    }
}
