/*
 * Prepares parameters for IPC requests in two ways. It fills a missing url or file_id for
 * inject-script calls from the page URL and the extracted file id. It also decodes Base64 POST
 * bodies into JSON, trying plain JSON first and falling back to percent-decoding.
 */
package cn.norvavio.longofflinejni.offlineCore;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Charsets;
import unnamed.Logger;
import unnamed.StringExtensions;
import unnamed.StringUtils;

/**
 * webview.get_inject_script 请求缺少 url/file_id 时补全默认字段。
 */
public final class IpcInjectScriptBody {

    private IpcInjectScriptBody() {}

    /**
     * 按需向 paramsJson 写入 url / file_id。
     */
    public void fillMissingFields(String method, JSONObject paramsJson, String pageUrl, String extractedFileId) throws JSONException {
        // This is a substring match, so any method name that contains the path qualifies.
        if (!method.contains(INJECT_SCRIPT_PATH)) return;

        // optString gives "" for absent keys, so both missing and empty values are filled, and
        // non-empty values are never overwritten.
        if (paramsJson.optString("url").isEmpty()) {
            String usable = usablePageUrl(pageUrl);
            // A blank, about: or javascript: page URL yields null, and url then stays unset.
            if (usable != null) {
                paramsJson.put("url", usable);
            }
        }
        if (paramsJson.optString(FILE_ID_FIELD).isEmpty()) {
            if (extractedFileId != null && !StringUtils.isBlank(extractedFileId)) {
                paramsJson.put(FILE_ID_FIELD, extractedFileId);
            }
        }
    }

    private static final String INJECT_SCRIPT_PATH = "webview.get_inject_script";
    private static final String FILE_ID_FIELD = "file_id";
    private static final String TAG = "IpcRequestHandler";
    private static final int LOG_MAX_LENGTH = 500;

    private static final String URL_FIELD = "url";

    public static final IpcInjectScriptBody INSTANCE = new IpcInjectScriptBody();

    public String usablePageUrl(String pageUrl) {
        // For example, "about:blank" returns null, while an ordinary page address is returned
        // unchanged.
        if (pageUrl == null || StringUtils.isBlank(pageUrl)) return null;
        if (StringExtensions.startsWith(pageUrl, "about:", true)
                || StringExtensions.startsWith(pageUrl, "javascript:", true)) return null;
        return pageUrl;
    }

    private JSONObject parseJsonObject(String raw) {
        try {
            // Every parse failure becomes null, so callers test for null instead of catching.
            return new JSONObject(raw);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * 将 %XX 序列解码为字节，其余字符按单字节写入，再按 UTF-8 还原字符串。
     */
    public String decodeUriComponent(String str) {
        // Each input char writes at most one byte, because %XX consumes three chars for one byte,
        // so a buffer the length of the string cannot overflow.
        byte[] buf = new byte[str.length()];
        int len = 0;
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            // Both hex digits must exist: "%41" becomes byte 0x41 ('A'), while a trailing "%4" is
            // copied literally.
            if (c == '%' && i + 2 < str.length()) {
                Integer value = StringExtensions.toIntOrNull(16, str.substring(i + 1, i + 3));
                // If the two chars after '%' do not parse, the '%' is copied as is and decoding
                // resumes at the next char.
                if (value != null) {
                    buf[len++] = (byte) value.intValue();
                    i += 3;
                    continue;
                }
            }
            buf[len++] = (byte) c;
            i++;
        }
        // Bytes are joined before UTF-8 decoding, so a character encoded over several %XX groups
        // comes back as one character.
        return new String(buf, 0, len, Charsets.UTF_8);
    }

    /**
     * 解析 Base64 编码的 POST body 并提取 JSON 对象。
     */
    public JSONObject parseEncodedRequestBody(String encoded) {
        String bodyStr;
        try {
            // Invalid Base64 throws, and the handler turns that into a logged warning and a null
            // return.
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            bodyStr = new String(bytes, Charsets.UTF_8);
        } catch (Throwable th) {
            Logger.warn(TAG, "[extractRequestBodyJson] 解码失败: " + th.getMessage());
            bodyStr = null;
        }
        if (bodyStr == null) return null;

        JSONObject obj = parseJsonObject(bodyStr);
        if (obj == null) {
            // Second attempt for bodies that are percent-encoded instead of plain JSON.
            obj = parseJsonObject(decodeUriComponent(bodyStr));
        }
        if (obj == null) {
            Logger.warn(TAG, "[extractRequestBodyJson] JSON 解析失败");
        } else {
            // The length shown is that of the decoded body, and the logged text is limited by
            // LOG_MAX_LENGTH.
            Logger.info(TAG, "[extractRequestBodyJson] POST body(" + bodyStr.length() + "): " + StringUtils.take(LOG_MAX_LENGTH, bodyStr));
        }
        return obj;
    }

}
