package unnamed;

/**
 * What a config request returns: the config JSON (null when none was found) and whether it came
 * from the bundled asset rather than the local cache.
 */
public final class ConfigResponse {
    public final String data;
    public final boolean fromAssets;

    public ConfigResponse(String data, boolean fromAssets) {
        this.data = data;
        this.fromAssets = fromAssets;
    }
}
