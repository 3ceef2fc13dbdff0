package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The page's clipboard bridge: the page writes, reads and clears the clipboard through
 * ClipboardBridgeHandler. pendingImage is the image of the page's last clipboard write.
 */
public final class ClipboardBridge extends WebBridgeRouter {
    public static volatile String pendingImage;

    public final Context context;

    public ClipboardBridge(WebView view) {
        super(view);
        this.context = view.getContext().getApplicationContext();
        // The code names no page method for these: they are named after the handler's operations.
        this.handlers.put("clipboard.write", new ClipboardBridgeHandler(this, 0));
        this.handlers.put("clipboard.read", new ClipboardBridgeHandler(this, 1));
        this.handlers.put("clipboard.clear", new ClipboardBridgeHandler(this, 2));
    }

    @Override
    public String getName() {
        return "WoClientBridge";
    }

    @JavascriptInterface
    public void invoke(String message) {
        WebBridgeRouter.dispatch(this, message);
    }

    public String getMimeType(Uri uri) {
        return context.getContentResolver().getType(uri);
    }

    /** The image behind the Uri as a data URL. */
    public String readImageAsBase64(Uri uri, String mime) throws IOException {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            return "data:" + mime + ";base64," + Base64.encodeToString(input.readAllBytes(), Base64.NO_WRAP);
        }
    }

    /** A clip labelled as this app's own, with the HTML and the kdocs-info JSON when they are given. */
    public static ClipData buildClip(String text, String html, String kdocsJson) {
        Intent intent = kdocsJson.isEmpty() ? null : new Intent().putExtra("kdocs-info", kdocsJson);
        ClipData.Item item = new ClipData.Item(text, html.isEmpty() ? null : html, intent, null);
        String[] mimeTypes = html.isEmpty()
                ? new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}
                : new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN, ClipDescription.MIMETYPE_TEXT_HTML};
        return new ClipData(new ClipDescription("kdocs-clipboard", mimeTypes), item);
    }
}
