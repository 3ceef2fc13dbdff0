package unnamed;

import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

/** The notes server's release-notes API: the HTTP client and the JSON codec that reads its replies. */
public final class ApiContext {
    public final OkHttpClient client;
    public final Json json;

    public ApiContext(OkHttpClient client, Json json) {
        this.client = client;
        this.json = json;
    }
}
