package unnamed;

/**
 * Stand-in for the library object holding the resource ProviderSwitch's case 6 reads.
 */
public final class PrimaryResourceHolder {
    public static SharedResource resource;

    private PrimaryResourceHolder() {
    }
}
