/*
 * URL checks used with the shared WebKit host whitelist. isWhitelistedHost accepts a host that
 * equals a listed host or ends with a dot plus one, and isRedirectPath tests a Uri's path prefix.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Set;

public abstract class UrlUtils {
   /**
    * Four scheme names kept in a fixed set for callers to test against.
    */
   public static final Set ignoredSchemes = ArrayHelpers.toSet(new String[]{"about", "javascript", "blob", "data"});

   public static boolean isWhitelistedHost(String host) {
      // A null or empty host gives false, and so does a null or empty whitelist.
      if (host != null && host.length() != 0) {
         ArrayList whitelistedHosts = WebKit.hostWhitelist;
         if (whitelistedHosts != null && !whitelistedHosts.isEmpty()) {
            int size = whitelistedHosts.size();
            int i = 0;
            while (i < size) {
               Object item = whitelistedHosts.get(i);
               i++;
               String whitelistedHost = (String) item;
               // an exact match or any subdomain of a whitelisted host
               if (host.equals(whitelistedHost) || StringChecks.endsWith(host, "." + whitelistedHost, false)) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   public static boolean isRedirectPath(Uri uri) {
      String path = uri.getPath();
      // Only paths that start with /l/ or /p/ count, so /l without the trailing slash or a null
      // path gives false.
      return path != null && (StringChecks.startsWith(path, "/l/", false) || StringChecks.startsWith(path, "/p/", false));
   }
}
