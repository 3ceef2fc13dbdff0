package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The account-security page's bridge, window.android: the page logs out (through the injected
 * window.wps.logout), asks for the user info to be read again after a change, opens links
 * outside the app and logs.
 */
public final class SecurityJsBridge implements BridgeApi {
    public final Context context;
    public final AccountService accountService;
    public final Function1 log;
    public final Function1 openLink;
    public final Function0 refreshUserInfo;
    public final Function1 onLogout;

    public SecurityJsBridge(Context context, AccountService accountService, Function1 log, Function1 openLink, Function0 refreshUserInfo,
            Function1 onLogout) {
        this.context = context;
        this.accountService = accountService;
        this.log = log;
        this.openLink = openLink;
        this.refreshUserInfo = refreshUserInfo;
        this.onLogout = onLogout;
    }

    @Override
    public String getName() {
        return "android";
    }

    /** opts: the page's logout options as JSON. */
    @JavascriptInterface
    public void onLogout(String opts) {
        onLogout.invoke(new LogoutOptions(opts));
    }

    @JavascriptInterface
    public void refreshUserInfo() {
        refreshUserInfo.invoke();
    }

    @JavascriptInterface
    public void openUrl(String url) {
        openLink.invoke(url);
    }

    @JavascriptInterface
    public void log(String message) {
        log.invoke(message);
    }
}
