/*
 * Maps a URL or file name to a MIME type by its extension, using a fixed table of lowercase
 * extensions and a generic binary type when nothing matches.
 */
package cn.norvavio.longofflinejni.utils;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import unnamed.MapUtils;
import unnamed.StringIndexKt;

public final class MimeTypeUtilsKt {
    /**
     * Lowercasing before the lookup makes matching case-insensitive: "photo.PNG?v=2#top" yields
     * "png" and so "image/png". An extension missing from the table, or a name with no extension
     * at all, returns "application/octet-stream".
     */
    public static final String getMimeTypeByExtension(String str) {
        // strip query and fragment, then take the extension after the last '.'
        String lowerCase = StringIndexKt.substringAfterLast('.', StringIndexKt.substringBeforeChar(StringIndexKt.substringBeforeChar(str, '?'), '#'), "").toLowerCase(Locale.ROOT);
        String str2 = MIME_TYPE_MAP.get(lowerCase);
        return str2 == null ? "application/octet-stream" : str2;
    }

    /**
     * Keys must stay lowercase, because lookups always use the lowercased extension.
     */
    private static final Map<String, String> MIME_TYPE_MAP = MapUtils.mapOf(new Pair("html", "text/html"), new Pair("htm", "text/html"), new Pair("css", "text/css"), new Pair("js", "application/javascript"), new Pair("mjs", "application/javascript"), new Pair("json", "application/json"), new Pair("xml", "application/xml"), new Pair("png", "image/png"), new Pair("jpg", "image/jpeg"), new Pair("jpeg", "image/jpeg"), new Pair("gif", "image/gif"), new Pair("svg", "image/svg+xml"), new Pair("webp", "image/webp"), new Pair("ico", "image/x-icon"), new Pair("woff", "font/woff"), new Pair("woff2", "font/woff2"), new Pair("ttf", "font/ttf"), new Pair("eot", "application/vnd.ms-fontobject"), new Pair("mp3", "audio/mpeg"), new Pair("mp4", "video/mp4"), new Pair("webm", "video/webm"), new Pair("wasm", "application/wasm"), new Pair("pdf", "application/pdf"), new Pair("txt", "text/plain"), new Pair("zip", "application/zip"));
}
