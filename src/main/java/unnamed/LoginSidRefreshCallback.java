/*
 * On a session refresh callback, logs the event and pushes the current cookies to the offline SDK
 * wrapper, joined with "; ".
 */
package unnamed;

import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.moffice.main.core.RefreshKsoSidCallback;

public final class LoginSidRefreshCallback implements RefreshKsoSidCallback {
    @Override
    public final void refreshFinish() {
        BridgeLogger.debug("LoginSdkInitializer", "kso_sid 已刷新");
        try {
            LongOfflineWrapper.Companion companion = LongOfflineWrapper.Companion;
            // Skipped when the wrapper is not initialized; any exception is logged, not rethrown.
            if (companion.isInitialized()) {
                companion.updateCookie(CollectionUtils.join(BridgeLogger.getCookies().entrySet(), "; ", null, null, new DispatchFunction2(25), 30));
            }
        } catch (Exception e) {
            BridgeLogger.error("LoginSdkInitializer", "kso_sid 刷新后更新离线 SDK Cookie 失败", e);
        }
    }
}
