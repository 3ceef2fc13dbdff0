package unnamed;

/**
 * Stand-in for the library object holding the flag source that ProviderSwitch's case 26 reads.
 */
public final class FlagHolder {
    public static FlagSource source;

    private FlagHolder() {
    }
}
