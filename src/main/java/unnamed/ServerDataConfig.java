package unnamed;

/**
 * The AiNoteChinaDataConfig server-data config that a ChinaConfigRequester requests: its tag and
 * the bundled asset that stands in for the server copy.
 */
public final class ServerDataConfig {
    public final String tag = "AiNoteChinaDataConfig";
    public final String configUrl = "entryurl/default_china.json";
}
