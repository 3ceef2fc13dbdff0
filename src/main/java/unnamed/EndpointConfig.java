package unnamed;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * The HTTP client and body media type used to post telemetry.
 */
public final class EndpointConfig {
    public final Object client;
    public final Object mediaType;

    public EndpointConfig(OkHttpClient client, MediaType mediaType) {
        this.client = client;
        this.mediaType = mediaType;
    }
}
