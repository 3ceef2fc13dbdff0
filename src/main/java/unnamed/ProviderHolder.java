package unnamed;

/**
 * Holds one supplier, fixed at construction.
 */
public final class ProviderHolder {
    public final Supplier2 provider;

    public ProviderHolder(Supplier2 supplier) {
        this.provider = supplier;
    }
}
