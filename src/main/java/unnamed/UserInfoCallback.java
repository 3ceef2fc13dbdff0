package unnamed;

import kotlin.Lazy;

/**
 * What the home screen gives the page about the signed-in user: its info as JSON, the settings
 * badge, and the opener of a settings page (a function of the page name). Each is read when the
 * page asks.
 */
public final class UserInfoCallback {
    public final Object userInfo;
    public final Object settingBadge;
    public final Object lazyCallback;

    public UserInfoCallback(Lazy userInfo, Lazy settingBadge, Lazy lazyCallback) {
        this.userInfo = userInfo;
        this.settingBadge = settingBadge;
        this.lazyCallback = lazyCallback;
    }
}
