package unnamed;

/**
 * Stand-in for the library object holding the store that ProviderSwitch's case 4 reads.
 */
public final class ValueStoreHolder {
    public static ValueStore store;

    private ValueStoreHolder() {
    }
}
