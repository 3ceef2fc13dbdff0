package cn.norvavio.longofflinejni.utils;

import java.util.Locale;
import java.util.Map;

import unnamed.EnvelopePair;
import unnamed.MapUtils;
import unnamed.StringIndexKt;

public final class MimeTypeUtilsKt {
    /**
     * Returns "application/octet-stream" when there is no extension or the extension is not in the
     * table. The query and fragment are removed first, and the lookup ignores case. For example,
     * "app.JS?v=2#top" gives "js", which maps to "application/javascript".
     */
    public static final String getMimeTypeByExtension(String str) {
        // strip query and fragment, then take the extension after the last '.'
        String lowerCase = StringIndexKt.substringAfterLast('.', StringIndexKt.substringBeforeChar(StringIndexKt.substringBeforeChar(str, '?'), '#'), "").toLowerCase(Locale.ROOT);
        String str2 = (String) MIME_TYPE_MAP.get(lowerCase);
        return str2 == null ? "application/octet-stream" : str2;
    }

    /**
     * Keys are lowercase and have no leading dot, matching what getMimeTypeByExtension extracts.
     */
    private static final Map<String, String> MIME_TYPE_MAP = MapUtils.mapOf(new EnvelopePair("html", "text/html"), new EnvelopePair("htm", "text/html"), new EnvelopePair("css", "text/css"), new EnvelopePair("js", "application/javascript"), new EnvelopePair("mjs", "application/javascript"), new EnvelopePair("json", "application/json"), new EnvelopePair("xml", "application/xml"), new EnvelopePair("png", "image/png"), new EnvelopePair("jpg", "image/jpeg"), new EnvelopePair("jpeg", "image/jpeg"), new EnvelopePair("gif", "image/gif"), new EnvelopePair("svg", "image/svg+xml"), new EnvelopePair("webp", "image/webp"), new EnvelopePair("ico", "image/x-icon"), new EnvelopePair("woff", "font/woff"), new EnvelopePair("woff2", "font/woff2"), new EnvelopePair("ttf", "font/ttf"), new EnvelopePair("eot", "application/vnd.ms-fontobject"), new EnvelopePair("mp3", "audio/mpeg"), new EnvelopePair("mp4", "video/mp4"), new EnvelopePair("webm", "video/webm"), new EnvelopePair("wasm", "application/wasm"), new EnvelopePair("pdf", "application/pdf"), new EnvelopePair("txt", "text/plain"), new EnvelopePair("zip", "application/zip"));
}
