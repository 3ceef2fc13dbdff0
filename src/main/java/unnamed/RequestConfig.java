package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-request options of the cloud SDK: names for logs and statistics, retry count, timeouts and
 * the proxy the request goes through.
 */
public final class RequestConfig implements Cloneable {
    /**
     * Module and API alias, e.g. "drive-files".
     */
    public String apiAlias;
    public String tag;
    public String configKey;
    /**
     * Host of the HTTP proxy the request is sent through; null for a direct connection.
     */
    public String proxy;
    public int retryCount;
    public int connectTimeout;
    public int readTimeout;
    public Map<String, String> extraHeaders = new HashMap<>();
    /**
     * Values for statistics, e.g. how long a retry strategy has run.
     */
    public Map<String, String> extras = new HashMap<>();

    @Override
    public RequestConfig clone() {
        RequestConfig config;
        try {
            config = (RequestConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        config.extraHeaders = new HashMap<>(extraHeaders);
        config.extras = new HashMap<>(extras);
        return config;
    }
}
