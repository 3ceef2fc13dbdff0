/*
 * Builds form bodies and GET URLs by joining key=value pairs with '&' in the map's iteration
 * order, without URL encoding. Null values become empty strings, and an empty or null map yields
 * an empty body or the unchanged URL.
 */
package cn.syvofen.support.base.net.util;

import android.text.TextUtils;

import java.util.Map;

import unnamed.LogHelper;

public final class ParamParser {
    /**
     * A null or empty key or value becomes "", so ("a", null) gives "a=" and (null, null) gives
     * "=".
     */
    public static String buildParamFormPair(String key, String value) {
        String newKey = TextUtils.isEmpty(key) ? "" : key;
        String newValue = TextUtils.isEmpty(value) ? "" : value;
        return newKey + "=" + newValue;
    }

    public static String buildParamForm(Map<String, String> params) {
        if (!(params == null || params.isEmpty())) {
            StringBuilder builder = new StringBuilder();
            // Only the first pair is written without a leading '&'.
            boolean first = true;

            for (String s : params.keySet()) {
                String value = params.get(s);
                value = value == null ? "" : value;
                if (first) {
                    builder.append(s).append("=").append(value);
                    first = false;
                } else {
                    builder.append("&").append(s).append("=").append(value);
                }
            }

            return builder.toString();
        } else {
            return "";
        }
    }

    public static String buildGetUrl(String url, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            // The '?' check is made on url, so a URL that already has a query keeps it and the new
            // pairs follow with '&'.
            StringBuilder builder = LogHelper.newBuilder(url);
            if (!url.contains("?") && !url.endsWith("?")) {
                builder.append("?");
            }

            boolean first = builder.toString().endsWith("?");

            for (String s : params.keySet()) {
                String value = params.get(s);
                value = value == null ? "" : value;
                if (first) {
                    builder.append(s).append("=").append(value);
                    first = false;
                } else {
                    builder.append("&").append(s).append("=").append(value);
                }
            }

            return builder.toString();
        } else {
            return url;
        }
    }

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private ParamParser() {
        super();
        throw new RuntimeException("cannot invoke");
    }
}
