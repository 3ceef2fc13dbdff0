package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The response of one cloud SDK request. The body is read once and kept in content; a response of
 * an encrypted endpoint is decrypted with the request's encryption config.
 */
public final class ApiResponse {
    public final HttpResponse httpResponse;
    public final EncryptionConfig extra;
    /**
     * Identifies the request in exceptions: its host or tag.
     */
    public final String url;
    public String content;

    public ApiResponse(HttpResponse httpResponse, EncryptionConfig extra, String url) {
        this.httpResponse = httpResponse;
        this.extra = extra;
        this.url = url;
    }

    public synchronized String bodyString() throws IOException {
        if (content == null) {
            String body = httpResponse.bodyString();
            if (extra != null && body != null && !body.isEmpty()) {
                try {
                    body = extra.decryptAes(body);
                } catch (AesException e) {
                    throw new IOException(e);
                }
            }
            content = body;
        }
        return content;
    }

    public Map<String, List<String>> getHeaders() {
        return httpResponse.headers();
    }

    public void close() {
        httpResponse.close();
    }

    @Override
    public String toString() {
        return content != null ? content : "";
    }
}
