package unnamed;

import android.webkit.WebView;

import java.util.Set;

/**
 * Stands in for androidx.webkit's WebViewCompat.addDocumentStartJavaScript behind its
 * DOCUMENT_START_SCRIPT feature check: the platform WebView offers no document-start scripts, so
 * this answers false and the caller puts its script into the page's HTML instead.
 */
public final class ScriptInjection {
    private ScriptInjection() {
    }

    public static Object addDocumentStartJavaScript(WebView view, String script, Set allowedOrigins) {
        return Boolean.FALSE;
    }
}
