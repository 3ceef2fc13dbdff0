package unnamed;

/**
 * Stand-in for the library default that ProviderSwitch's case 25 gives.
 */
public final class ConstantHolder {
    public static final Object DEFAULT = new Object();

    private ConstantHolder() {
    }
}
