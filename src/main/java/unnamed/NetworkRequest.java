package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * One request on the SDK's pluggable network layer.
 */
public interface NetworkRequest {
    HttpResponse execute(String url, String method, YunRequestBody body, Map<String, String> headers,
                         RequestConfig config) throws IOException;

    void cancel();

    RequestMonitor getMonitor();
}
