package cn.syvofen.support.base.net.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

public final class MediaTypeUtil {
    private static final String DEFAULT_MEDIA_TYPE = "application/octet-stream";

    private MediaTypeUtil() {
    }

    /**
     * MIME type from the file's extension; application/octet-stream when it is unknown.
     */
    public static String fetchFileMediaType(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return DEFAULT_MEDIA_TYPE;
        }
        String type = null;
        int dot = filePath.lastIndexOf('.');
        if (dot >= 0 && dot < filePath.length() - 1) {
            String extension = filePath.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        if (TextUtils.isEmpty(type)) {
            type = URLConnection.guessContentTypeFromName(filePath);
        }
        return TextUtils.isEmpty(type) ? DEFAULT_MEDIA_TYPE : type;
    }
}
