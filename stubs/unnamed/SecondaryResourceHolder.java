package unnamed;

/**
 * Stand-in for the library object holding the resource ProviderSwitch's case 21 reads.
 */
public final class SecondaryResourceHolder {
    public static SharedResource resource;

    private SecondaryResourceHolder() {
    }
}
