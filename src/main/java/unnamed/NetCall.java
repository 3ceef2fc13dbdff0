package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One OkHttp call of a request on a client.
 */
public final class NetCall {
    public final OkHttpClient client;
    public final Request request;
    public final boolean forWebSocket;

    public NetCall(OkHttpClient client, Request request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        this.forWebSocket = forWebSocket;
    }

    public Response execute() throws IOException {
        return client.newCall(request).execute();
    }
}
