/*
 * Contract for the outcome of an account switch or account deletion: implementers must handle
 * onSuccess and onFail. The loading hooks default to doing nothing, and each deletion hook
 * defaults to logging an event name with the from value.
 */
package cn.norvavio.moffice.main.api.change;

import cn.norvavio.moffice.main.log.LogCore;

import unnamed.LogHelper;

public interface ChangeAccountListener {

    void onSuccess(String from);

    void onFail(String from);

    default void onShowLoading() {
    }

    default void onDismissLoading() {
    }

    /**
     * The default ignores isLogout and logs only from.
     */
    default void onDelAccountSuccess(boolean isLogout, String from) {
        LogHelper.log("onDelAccountSuccess", from, LogCore.Companion, "ChangeAccountListener");
    }

    default void onDelAccountFail(String from) {
        LogHelper.log("onDelAccountFail", from, LogCore.Companion, "ChangeAccountListener");
    }

    default void onOfflineDelSuccess(String from, boolean currentLogin) {
        LogHelper.log("onOfflineDelSuccess", from, LogCore.Companion, "ChangeAccountListener");
    }

    default void onOfflineDelSuccessAndGoLogin(String from) {
        LogHelper.log("onOfflineDelSuccess", from, LogCore.Companion, "ChangeAccountListener");
    }
}
