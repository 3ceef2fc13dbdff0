// Stands in for androidx.webkit's ServiceWorkerClientAdapter: the framework's service worker client over a compat one.
package unnamed;

import android.webkit.ServiceWorkerClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public final class ClientAdapter extends ServiceWorkerClient {
    public final ServiceWorkerClientCompat client;

    public ClientAdapter(ServiceWorkerClientCompat client) {
        this.client = client;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return client.shouldInterceptRequest(request);
    }
}
