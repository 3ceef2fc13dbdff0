package unnamed;

/**
 * Supplies the access key and secret of the v5 signing scheme.
 */
public interface KeyPairProvider {
    String getAccessKeyV5();

    String getSecretKeyV5();
}
