/*
 * Builds a cookie map from stored cookies plus a branch and the device id, then turns it into
 * WebView cookies for each configured domain, a Cookie header string or a session object.
 * buildCookies is the shared source, so every output reflects the stored cookies at call time.
 */
package unnamed;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WpsCookieStore {
    public final String deviceId;
    /**
     * Volatile, so a value written on one thread is seen by readers on others.
     */
    public volatile String branch;
    public final CookieManager cookieManager;

    public WpsCookieStore(String deviceId, SessionConfig ignored) {
        this.deviceId = deviceId;
        this.cookieManager = CookieManager.getInstance();
        this.branch = StringUtils.trim(StringUtils.substringAfter("", "=", "")).toString();
    }

    public final LinkedHashMap buildCookies() {
        LinkedHashMap map = Logger3.loadCookies();
        // Copies the loaded map so the added entries leave it untouched; the branch goes in only
        // when non-empty and the device id always, each replacing a loaded value of the same name.
        LinkedHashMap result = new LinkedHashMap(map);
        if (branch.length() > 0) {
            result.put("weboffice_branch", branch);
        }
        result.put("weboffice_device_id", deviceId);
        return result;
    }

    /**
     * Returns the value of the first uid entry in a semicolon-separated header, or an empty string
     * when the header is empty or has no such entry.
     */
    public static String extractUid(String cookieHeader) {
        if (cookieHeader.length() == 0) {
            return "";
        }

        String[] tokens = {";"};
        Iterable<String> pieces = StringUtils.split(cookieHeader, tokens, 6);

        for (String piece : pieces) {
            String trimmed = StringUtils.trim(piece).toString();
            // Matching runs on the trimmed piece, so " uid=42" yields 42.
            if (StringExtensions.startsWith(trimmed, "uid".concat("="), false)) {
                return StringUtils.substringAfter(trimmed, "uid".concat("="), trimmed);
            }
        }
        return "";
    }

    public static void syncCookies(WpsCookieStore self) {
        CookieManager cm = self.cookieManager;
        LinkedHashMap cookies = self.buildCookies();

        // Only these six names are copied into the cookie manager for each domain, in this order;
        // names missing from the map are skipped.
        String[] names = {"wps_sid", "wps_sids", "kso_sid", "uid", "weboffice_branch", "weboffice_device_id"};
        Iterable<String> relevant = Lists.listOf(names);

        for (Object entry : CookieDomains.DOMAIN_URLS.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            String domain = (String) e.getKey();
            String urlOrigin = (String) e.getValue();

            for (String cookieName : relevant) {
                String value = (String) cookies.get(cookieName);
                if (value != null) {
                    // E.g. name a, value 1 and domain d give a=1; Domain=d; Path=/, set against
                    // that domain's origin URL.
                    String cookieString = cookieName + "=" + value + "; Domain=" + domain + "; Path=/";

                    cm.setCookie(urlOrigin, cookieString);
                }
            }
        }

        // flush persists the cookies once every domain has been set.
        cm.flush();
    }

    public final String toCookieHeader() {
        LinkedHashMap cookies = this.buildCookies();
        LinkedHashMap raw = cookies;

        ArrayList entries = new ArrayList(raw.size());
        for (Object entry : raw.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            Object key = e.getKey();
            Object val = e.getValue();
            entries.add(key + "=" + val);
        }

        // Pairs are joined with "; " in map insertion order, so a loaded cookie that shares a name
        // with the branch or device id keeps its earlier position.
        return Joining.joinToString(entries, "; ", null, null, null, 62);
    }

    public final UserSession toSessionInfo() {
        LinkedHashMap cookies = this.buildCookies();

        String sid = (String) cookies.get("wps_sid");
        // Each missing cookie becomes an empty string rather than null.
        String wpsSid = sid != null ? sid : "";

        String sids = (String) cookies.get("wps_sids");
        String wpsSids = sids != null ? sids : "";

        String ksoValue = (String) cookies.get("kso_sid");
        String kso = ksoValue != null ? ksoValue : "";

        String uidValue = (String) cookies.get("uid");
        String uid = uidValue != null ? uidValue : "";

        return new UserSession(wpsSid, wpsSids, kso, uid);
    }
}
