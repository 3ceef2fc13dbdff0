/*
 * Picks a MIME type for a file name by asking the JDK's file-name map first, falling back to a
 * fixed extension table, and defaulting to text/plain. It also looks up a header value regardless
 * of key case, by copying the header map with lowercased keys. The only state is the static table,
 * which is filled once when the class loads and only read afterwards.
 */
package cn.norvavio.yunkit.util;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class MimeTypeUtil {

    /**
     * Keys are lowercase extensions without the dot; the table is consulted only when
     * URLConnection.guessContentTypeFromName returns null.
     */
    private static final Map<String, String> CONTENT_TYPE_MAP = new HashMap<>();

    static {
        CONTENT_TYPE_MAP.put("wps", "application/wps");
        CONTENT_TYPE_MAP.put("wpss", "application/wpss");
        CONTENT_TYPE_MAP.put("wpt", "application/wpt");

        CONTENT_TYPE_MAP.put("et", "application/et");
        CONTENT_TYPE_MAP.put("ett", "application/ett");
        CONTENT_TYPE_MAP.put("ets", "application/ets");

        CONTENT_TYPE_MAP.put("dps", "application/dps");
        CONTENT_TYPE_MAP.put("dpss", "application/dpss");
        CONTENT_TYPE_MAP.put("dpt", "application/dpt");

        CONTENT_TYPE_MAP.put("mht", "message/rfc822");
        CONTENT_TYPE_MAP.put("mhtm", "message/rfc822");
        CONTENT_TYPE_MAP.put("mhtml", "message/rfc822");

        CONTENT_TYPE_MAP.put("docm", "application/vnd.ms-word.document.macroEnabled.12");
        CONTENT_TYPE_MAP.put("dotm", "application/vnd.ms-word.template.macroEnabled.12");

        CONTENT_TYPE_MAP.put("xlsm", "application/vnd.ms-excel.sheet.macroEnabled.12");
        CONTENT_TYPE_MAP.put("xltm", "application/vnd.ms-excel.template.macroEnabled.12");
        CONTENT_TYPE_MAP.put("xlsb", "application/vnd.ms-excel.sheet.binary.macroEnabled.12");

        CONTENT_TYPE_MAP.put("pptm", "application/vnd.ms-powerpoint.presentation.macroEnabled.12");
        CONTENT_TYPE_MAP.put("potm", "application/vnd.ms-powerpoint.template.macroEnabled.12");
        CONTENT_TYPE_MAP.put("ppsm", "application/vnd.ms-powerpoint.slideshow.macroEnabled.12");

        CONTENT_TYPE_MAP.put("odp", "application/vnd.oasis.opendocument.presentation");

        CONTENT_TYPE_MAP.put("log", "text/plain");
        CONTENT_TYPE_MAP.put("s", "text/x-asm");
        CONTENT_TYPE_MAP.put("asp", "text/asp");
        CONTENT_TYPE_MAP.put("asm", "text/x-asm");
        CONTENT_TYPE_MAP.put("bas", "text/plain");

        CONTENT_TYPE_MAP.put("bat", "application/bat");
        CONTENT_TYPE_MAP.put("prg", "application/x-c64-program");
        CONTENT_TYPE_MAP.put("cmd", "application/octet-stream");
        CONTENT_TYPE_MAP.put("lrc", "application/octet-stream");

        CONTENT_TYPE_MAP.put("exe", "application/vnd.microsoft.portable-executable");
    }

    /**
     * Builds a lowercased copy of the whole map on every call and lowercases name, so
     * "Content-Type" and "content-type" find the same value; when two keys differ only in case,
     * whichever the copy writes last wins.
     */
    public static String getHeaderWithoutCase(Map<String, String> header, String name) {
        Map<String, String> lowercaseHeader = toLowerCaseHeader(header);
        // A null map has already gone through toLowerCaseHeader, which returns an empty map for
        // it; a null map or name still ends here with null.
        if (null == header || null == name) {
            return null;
        }
        return lowercaseHeader.get(name.toLowerCase());
    }

    /**
     * Null or empty names, and names that neither source recognizes, give text/plain.
     */
    public static String getMimeType(String name) {
        if (TextUtil.isEmpty(name)) {
            return "text/plain";
        }
        String mimeType = "text/plain";

        String tmp = URLConnection.guessContentTypeFromName(name);
        if (tmp != null) {
            mimeType = tmp;
        } else {
            // Table keys are lowercase, so a match depends on the case in which
            // FileUtil.getFileExtension returns the extension.
            String extension = FileUtil.getFileExtension(name);
            tmp = CONTENT_TYPE_MAP.get(extension);
            if (tmp != null) {
                mimeType = tmp;
            }
        }

        return mimeType;
    }

    /**
     * Copies every entry with its key lowercased; a null source yields an empty map.
     */
    private static Map<String, String> toLowerCaseHeader(Map<String, String> sourceHeader) {
        Map<String, String> lowercaseHeader = new HashMap<>();
        if (null != sourceHeader) {
            for (Map.Entry<String, String> entry : sourceHeader.entrySet()) {
                lowercaseHeader.put(entry.getKey().toLowerCase(), entry.getValue());
            }
        }
        return lowercaseHeader;
    }
}
