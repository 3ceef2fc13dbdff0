package unnamed;

/**
 * Gives the current network type as a short name.
 */
public interface NetworkInfoProvider {
    String getNetworkType();
}
