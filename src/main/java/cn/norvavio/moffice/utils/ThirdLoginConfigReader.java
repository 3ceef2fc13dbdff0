/*
 * Loads third-party login credentials from a JSON asset bundled with the app and keeps the parsed
 * object in one static field shared by all callers. getConfig reads and caches the whole file,
 * getSection picks one provider's object from it, and the provider getters read "appId" or
 * "appKey" from that object. clearCache empties the field so that the next getConfig reads the
 * asset again.
 */
package cn.norvavio.moffice.utils;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import kotlin.io.TextStreamsKt;
import unnamed.StringExtensions;
import kotlin.text.Charsets;
import kotlin.io.CloseableKt;

public final class ThirdLoginConfigReader {
    private static final String CONFIG_FILE = "sdk_third_login_config.json";
    private static final String KEY_APP_ID = "appId";
    private static final String KEY_APP_KEY = "appKey";

    /**
     * Null until the first getConfig call. After that, it holds the parsed file or an empty object
     * if loading failed, and it is returned as-is until clearCache runs.
     */
    private static JSONObject cachedJson;
    public static final ThirdLoginConfigReader INSTANCE = new ThirdLoginConfigReader();

    private ThirdLoginConfigReader() {}

    // Falls back to (and caches) an empty config when the asset is missing or unreadable.
    public static final JSONObject getConfig(Context context) {
        JSONObject json;
        // Calling getClass on the argument is a null check: a null context throws
        // NullPointerException before anything is read.
        context.getClass();
        JSONObject cached = ThirdLoginConfigReader.cachedJson;
        if (cached != null) {
            cached.getClass();
            return cached;
        }
        Context ctx = context;
        try {
            InputStream stream = ctx.getAssets().open(CONFIG_FILE);
            try {
                InputStream input = stream;
                // Reads the whole stream as UTF-8 text and parses it. Malformed JSON throws here,
                // which the catch below turns into an empty cached config.
                ThirdLoginConfigReader.cachedJson = new JSONObject(TextStreamsKt.readText(new InputStreamReader(input, Charsets.UTF_8)));
                json = ThirdLoginConfigReader.cachedJson;
                try {
                    // A null cause means a plain close. If closing fails, the config that was just
                    // parsed is replaced by an empty one.
                    CloseableKt.closeFinally(stream, null);
                } catch (Exception e) {
                    json = ThirdLoginConfigReader.cachedJson = new JSONObject();
                    return json;
                }
                return json;
            } catch (Throwable error) {
                // Closes the stream with the failure attached, then rethrows it so the outer catch
                // can cache an empty object. Throwables that are not Exceptions pass through the
                // outer catch and leave the cache unset.
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(stream, error);
                    throw rethrown;
                }
            }
        } catch (Exception e) {
            json = ThirdLoginConfigReader.cachedJson = new JSONObject();
            return json;
        }
    }

    public static final JSONObject getSection(Context context, String section) {
        context.getClass();
        section.getClass();
        // A missing key or a non-object value yields a fresh, uncached empty object. As a result,
        // each getter below falls back to "".
        JSONObject sectionJson = getConfig(context).optJSONObject(section);
        return sectionJson == null ? new JSONObject() : sectionJson;
    }

    public static final String getWechatAppId(Context context) {
        context.getClass();
        // optString turns non-string values into text, so a numeric appId of 123 comes back as
        // "123".
        String value = INSTANCE.getSection(context, "wechat").optString("appId", "");
        value.getClass();
        return value;
    }

    public static final String getWechatAppKey(Context context) {
        context.getClass();
        String value = INSTANCE.getSection(context, "wechat").optString("appKey", "");
        value.getClass();
        return value;
    }

    public static final String getQqAppId(Context context) {
        context.getClass();
        String value = INSTANCE.getSection(context, "qq").optString("appId", "");
        value.getClass();
        return value;
    }

    public static final String getQqAppKey(Context context) {
        context.getClass();
        String value = INSTANCE.getSection(context, "qq").optString("appKey", "");
        value.getClass();
        return value;
    }

    public static final String getXiaomiAppKey(Context context) {
        context.getClass();
        String value = INSTANCE.getSection(context, "xiaomi").optString("appKey", "");
        value.getClass();
        return value;
    }

    public static final long getXiaomiAppId(Context context) {
        context.getClass();
        String value = INSTANCE.getSection(context, "xiaomi").optString("appId", "");
        value.getClass();
        // For example, "12345" parses to 12345, while an empty or non-numeric value such as "abc"
        // gives 0.
        Long parsed = StringExtensions.toLongOrNull(value);
        return parsed != null ? parsed.longValue() : 0;
    }

    public static final String getCmccAppId(Context context) {
        context.getClass();
        String value = INSTANCE.getSection(context, "cmcc").optString("appId", "");
        value.getClass();
        return value;
    }

    public static final String getCmccAppKey(Context context) {
        context.getClass();
        String value = INSTANCE.getSection(context, "cmcc").optString("appKey", "");
        value.getClass();
        return value;
    }

    /**
     * The next getConfig call will open and parse the asset again.
     */
    public static final void clearCache() {
        cachedJson = null;
    }
}
