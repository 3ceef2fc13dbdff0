// Stands in for emoji2's FontRequestMetadataLoader: fetches the emoji font from its provider.
package unnamed;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

public final class FontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public FontLoadCallback listener;

    public FontLoader(Context context, FontRequest request, FontLoadCallback listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    public FontInfo fetchFontInfo() throws Exception {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontInfo(fonts[0].getUri(), fonts[0].getResultCode());
    }

    public void finish() {
        synchronized (lock) {
            listener = null;
        }
    }
}
