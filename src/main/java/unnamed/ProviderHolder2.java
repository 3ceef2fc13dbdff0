/*
 * Holds one shared ProviderHolder built at class load from ProviderFactories.DEFAULT.
 */
package unnamed;

public abstract class ProviderHolder2 {
    public static final ProviderHolder PROVIDER = new ProviderHolder(ProviderFactories.DEFAULT);
}
