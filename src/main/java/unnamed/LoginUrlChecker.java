/*
 * Decides whether a Uri points at a login-related page: the scheme must be https and the host
 * auth.example, both compared case-insensitively, and the path must match one of the listed paths.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;


public abstract class LoginUrlChecker {
    public static final List<String> loginPaths = CollectionsKt.listOf(new String[]{"/login", "/signin", "/signup", "/accountlogin", "/phonelogin", "/v1/accountlogin", "/v1/phonelogin", "/v1/saveverify", "/v1/selectaccount", "/v1/recycledphone"});

    public static boolean isAccountLoginUri(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || !scheme.equalsIgnoreCase("https")) {
            return false;
        }

        String host = uri.getHost();
        if (host == null || !host.equalsIgnoreCase("auth.example")) {
            return false;
        }

        String path = uri.getPath();
        if (path == null) {
            return false;
        }

        for (String str : loginPaths) {
            // Only whole segments match, case-sensitively: /login and /login/x match, but /loginx
            // and /Login do not.
            if (path.equals(str) || StringsKt.startsWith(path, str + "/", false)) {
                return true;
            }
        }
        return false;
    }
}
