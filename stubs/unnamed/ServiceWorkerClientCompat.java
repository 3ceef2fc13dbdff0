// Stands in for androidx.webkit's ServiceWorkerClientCompat as the app's offline service worker client
// (kind 15) subclasses it; its body isn't in the tree, so every request goes to the network.
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public final class ServiceWorkerClientCompat {
    public final int kind;

    public ServiceWorkerClientCompat(int kind) {
        this.kind = kind;
    }

    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return null;
    }
}
