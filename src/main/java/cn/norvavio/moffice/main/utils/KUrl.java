/*
 * Static URL helpers: scheme plus host, domain extraction by regex, http and https checks,
 * percent-encoding of map values, and charset-based encoding and decoding. Most failures return an
 * empty string, the input, or a partial map instead of throwing.
 */
package cn.norvavio.moffice.main.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class KUrl {
    private static final String TOP_REG = "[\\w-]+\\.(com.cn|net.cn|gov.cn|org\\.nz|org.cn|com|net|org|gov|cc|biz|info|cn|co|io)\\b";
    private static Pattern sPattern;

    private KUrl() {
        throw new UnsupportedOperationException("Can't instance!");
    }

    public static String getHostWithSchema(String url) {
        try {
            URL url2 = new URL(url);
            // toURI rejects strings that are not valid URIs; any exception yields "".
            URI uri = url2.toURI();
            return uri.getScheme() + "://" + url2.getHost();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDomain(String url) {
        // Compiled once on first use and matched case-insensitively.
        if (sPattern == null) {
            sPattern = Pattern.compile(TOP_REG, Pattern.CASE_INSENSITIVE);
        }
        String domain = url;
        try {
            Matcher matcher = sPattern.matcher(domain);
            // If nothing matches, group() throws IllegalStateException, which is caught, so the
            // input URL is returned unchanged; a null URL makes matcher throw and null is
            // returned.
            matcher.find();
            domain = matcher.group();
        } catch (Exception e) {
        }
        return domain;
    }

    public static boolean isHttpUrl(String url, boolean supportHttps) {
        // Plain http is always accepted; https is accepted only when supportHttps is true.
        return URLUtil.isHttpUrl(url) || (supportHttps && URLUtil.isHttpsUrl(url));
    }

    public static HashMap<String, String> uriEncodeMapValue(HashMap<String, String> params) {
        HashMap<String, String> newParams = new HashMap<>();
        try {
            Set<Map.Entry<String, String>> set = params.entrySet();
            Iterator<Map.Entry<String, String>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                // Uri.encode's second argument lists characters to leave unencoded; these are
                // letters, a digit and a hyphen, which are unreserved anyway, so the result
                // matches the default encoding. A null map is caught and yields an empty map.
                newParams.put(entry.getKey(), Uri.encode(entry.getValue(), "utf-8"));
            }
            return newParams;
        } catch (Throwable th) {
            return newParams;
        }
    }

    public static String urlDecode(String url, String charsetName) {
        // Null or empty input or charset gives "", as does an unsupported charset; a malformed
        // percent escape throws IllegalArgumentException, which is not caught.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(charsetName)) {
            return "";
        }
        try {
            return URLDecoder.decode(url, charsetName);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String urlEncode(String url, String charsetName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(charsetName)) {
            return "";
        }
        try {
            // Form encoding turns spaces into "+", so "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(url, charsetName);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String urlDecode(String url) {
        return urlDecode(url, "UTF-8");
    }

    public static String urlEncode(String url) {
        return urlEncode(url, "UTF-8");
    }
}
