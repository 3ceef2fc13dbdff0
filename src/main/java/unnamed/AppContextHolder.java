package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Holds the application context for code that has none at hand; LoginSdkManager sets it.
 */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public Context context;

    public AppContextHolder() {
    }

    /** Holds the application's context for the application component. */
    public AppContextHolder(Context context) {
        this.context = context;
    }

    /** The cookie store the WebView bridges read the signed-in session from. */
    public WpsCookieStore sessionSource;

    public AppContextHolder(Context context, WpsCookieStore sessionSource) {
        this.context = context;
        this.sessionSource = sessionSource;
    }

    public Context getAppContext() {
        return context;
    }

    /** Hands an action to the WebView keep-alive service, with the seconds to show when given. */
    public void send(String action, Integer seconds) {
        Intent intent = new Intent(action).setClassName(context, "cn.norvavio.ainote.webview.keepalive.WebViewKeepAliveService");
        if (seconds != null) {
            intent.putExtra("seconds", seconds.intValue());
        }
        context.startService(intent);
    }
}
