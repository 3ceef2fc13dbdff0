package unnamed;

import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** The MIME types a page's file input accepts. */
public final class MimeTypes {
    private MimeTypes() {
    }

    /** Every accept entry, split at commas and trimmed; empty entries are left out. */
    public static List<String> acceptTypes(WebChromeClient.FileChooserParams params) {
        ArrayList<String> types = new ArrayList<>();
        if (params == null || params.getAcceptTypes() == null) {
            return types;
        }
        for (String entry : params.getAcceptTypes()) {
            if (entry == null) {
                continue;
            }
            for (String part : entry.split(",")) {
                String type = part.trim();
                if (!type.isEmpty()) {
                    types.add(type);
                }
            }
        }
        return types;
    }

    /** A lower-case MIME type; an extension such as ".png" becomes its type; null when there is none. */
    public static String normalize(String type) {
        String value = type.trim().toLowerCase(Locale.ROOT);
        if (value.startsWith(".")) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(value.substring(1));
        }
        return value.contains("/") ? value : null;
    }

    /** The image types the photo picker serves. */
    public static final Set<String> mediaTypes = new HashSet<>(Arrays.asList(
            "image/jpeg", "image/png", "image/gif", "image/webp", "image/bmp", "image/heic", "image/heif"));

    /** Whether the page accepts images: image/* or one of mediaTypes. */
    public static boolean hasMediaTypes(WebChromeClient.FileChooserParams params) {
        for (String type : acceptTypes(params)) {
            if (type.equals("image/*") || mediaTypes.contains(normalize(type))) {
                return true;
            }
        }
        return false;
    }
}
