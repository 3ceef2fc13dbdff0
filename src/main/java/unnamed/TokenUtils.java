package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.norvavio.apm.common.data.TokenInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Upload token persistence (preferences "apm_upload", key "token_info") and query strings.
 */
public final class TokenUtils {
    private TokenUtils() {
    }

    /**
     * A null info removes the stored one.
     */
    public static void saveTokenInfo(Context context, TokenInfo tokenInfo) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("apm_upload", Context.MODE_PRIVATE).edit();
        if (tokenInfo == null) {
            editor.remove("token_info");
        } else {
            editor.putString("token_info", Logger3.json().toJson(tokenInfo));
        }
        editor.apply();
    }

    /**
     * "a=1&b=x%20y": keys and values URL-encoded, in the map's order.
     */
    public static String toQueryString(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return builder.toString();
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
