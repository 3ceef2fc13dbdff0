/*
 * An immutable value holding what the home screen shows: the avatar UI state, web view readiness
 * and page generation, an optional update dialog, the download state, an optional error dialog and
 * four flags. The constructor rejects two null fields, and equals, hashCode and toString cover all
 * ten fields in declaration order.
 */
package unnamed;

import cn.norvavio.ainote.feature.update.UpdateInfo;

public final class HomeScreenState {
    public final AvatarSource uiState;
    public final boolean isWebViewContentReady;
    public final int webViewPageGeneration;
    public final UpdateInfo appUpdateDialog;
    public final UpdateStyle apkDownloadState;
    public final UpdateSettings errorDialog;
    public final boolean showLogShareDialog;
    public final boolean showOverlayPermissionDialog;
    public final boolean showNotificationPermissionDialog;
    public final boolean isKeepAliveActive;

    public HomeScreenState(AvatarSource uiState, boolean isWebViewContentReady, int webViewPageGeneration, UpdateInfo appUpdateDialog, UpdateStyle apkDownloadState, UpdateSettings errorDialog, boolean showLogShareDialog, boolean showOverlayPermissionDialog, boolean showNotificationPermissionDialog, boolean isKeepAliveActive) {
        // getClass() throws NullPointerException when uiState or apkDownloadState is null, so
        // those two are never null afterwards; appUpdateDialog and errorDialog are not checked and
        // may be null.
        uiState.getClass();
        apkDownloadState.getClass();
        this.uiState = uiState;
        this.isWebViewContentReady = isWebViewContentReady;
        this.webViewPageGeneration = webViewPageGeneration;
        this.appUpdateDialog = appUpdateDialog;
        this.apkDownloadState = apkDownloadState;
        this.errorDialog = errorDialog;
        this.showLogShareDialog = showLogShareDialog;
        this.showOverlayPermissionDialog = showOverlayPermissionDialog;
        this.showNotificationPermissionDialog = showNotificationPermissionDialog;
        this.isKeepAliveActive = isKeepAliveActive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HomeScreenState)) return false;
        HomeScreenState other = (HomeScreenState) obj;

        // Object fields go through StringUtils2.areEqual and primitives through ==, so a state
        // differing only in webViewPageGeneration, for example 3 against 4, is unequal and a
        // consumer sees a change.
        return StringUtils2.areEqual(this.uiState, other.uiState) && this.isWebViewContentReady == other.isWebViewContentReady
                && this.webViewPageGeneration == other.webViewPageGeneration
                && StringUtils2.areEqual(this.appUpdateDialog, other.appUpdateDialog)
                && StringUtils2.areEqual(this.apkDownloadState, other.apkDownloadState)
                && StringUtils2.areEqual(this.errorDialog, other.errorDialog)
                && this.showLogShareDialog == other.showLogShareDialog
                && this.showOverlayPermissionDialog == other.showOverlayPermissionDialog
                && this.showNotificationPermissionDialog == other.showNotificationPermissionDialog
                && this.isKeepAliveActive == other.isKeepAliveActive;
    }

    @Override
    public final int hashCode() {
        // uiState.hashCode() is called directly because the constructor already rejected null;
        // each later combine step passes 31 as the multiplier and folds the fields in the same
        // order equals checks them.
        int result = uiState.hashCode() * 31;
        result = IoUtils.hashCombineBoolean(isWebViewContentReady, result, 31);
        result = LogHelper.hashCombineInt(webViewPageGeneration, result, 31);

        UpdateInfo updateInfo = appUpdateDialog;
        // A null dialog contributes 0 rather than throwing, the same handling errorDialog gets
        // below.
        int updateHash = updateInfo == null ? 0 : updateInfo.hashCode();

        result = (result + updateHash) * 31;

        // apkDownloadState is hashed without a null check for the same constructor reason as
        // uiState.
        result = (result + apkDownloadState.hashCode()) * 31;

        UpdateSettings settings = errorDialog;
        int settingsHash = settings == null ? 0 : settings.hashCode();

        result = (result + settingsHash) * 31;
        result = IoUtils.hashCombineBoolean(showLogShareDialog, result, 31);
        result = IoUtils.hashCombineBoolean(showOverlayPermissionDialog, result, 31);
        result = IoUtils.hashCombineBoolean(showNotificationPermissionDialog, result, 31);
        // The last field is added without a trailing multiply; Boolean.hashCode gives 1231 for
        // true and 1237 for false.
        return result + Boolean.hashCode(isKeepAliveActive);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order, with the nullable dialogs printed as "null" by
        // string concatenation.
        return "HomeScreenState(uiState=" + uiState + ", isWebViewContentReady=" + isWebViewContentReady + ", webViewPageGeneration=" + webViewPageGeneration + ", appUpdateDialog=" + appUpdateDialog + ", apkDownloadState=" + apkDownloadState + ", errorDialog=" + errorDialog + ", showLogShareDialog=" + showLogShareDialog + ", showOverlayPermissionDialog=" + showOverlayPermissionDialog + ", showNotificationPermissionDialog=" + showNotificationPermissionDialog + ", isKeepAliveActive=" + isKeepAliveActive + ")";
    }
}
