/*
 * Fallback login-ability strategy that LoginCoreConfig uses until another is installed. Most calls
 * only write a log line. Queries return fixed answers: a single main process named "MAIN", no
 * multi-process support, true for businessIntercept, empty strings for network type and entry URL,
 * and null IPC state.
 */
package cn.norvavio.moffice.main.debug;

import android.content.Context;

import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.refesh.data.AccountIpcTaskExecState;

import org.json.JSONObject;

public final class DefaultLoginAbilityConfig implements ILoginCoreConfig {
    @Override
    public void consumptionSession(JSONObject session) {
        LogCore.Companion.i("DefaultLoginAbilityConfig: consumptionSession()");
    }

    @Override
    public void consumeUpgradeEvent(JSONObject session) {
        LogCore.Companion.i("DefaultLoginAbilityConfig: consumeUpgradeEvent()");
    }

    @Override
    public void invokeLogin(Context context) {
        LogCore.Companion.i("DefaultLoginAbilityConfig: invokeLogin()");
    }

    @Override
    public boolean isSupportMultiProcess() {
        return false;
    }

    @Override
    public boolean isMainProcess() {
        return true;
    }

    @Override
    public String getProcessName() {
        return "MAIN";
    }

    @Override
    public boolean businessIntercept() {
        LogCore.Companion.i("DefaultLoginAbilityConfig: businessIntercept()");
        return true;
    }

    @Override
    public void configUpdateUserId(String userIdStr) {
        // String.concat throws NullPointerException on a null argument, so a null user id fails
        // here instead of being logged.
        LogCore.Companion.i("DefaultLoginAbilityConfig: configUpdateUserId() ".concat(userIdStr));
    }

    @Override
    public String getNetworkType() {
        LogCore.Companion.i("DefaultLoginAbilityConfig: getNetworkType()");
        return "";
    }

    @Override
    public void ipcWrite(long taskId, boolean notify, String typeCode) {
    }

    @Override
    public String getDymicServerEntryUrl(String key) {
        LogCore.Companion.i("DefaultLoginAbilityConfig: getDymicServerEntryUrl()");
        return "";
    }

    @Override
    public AccountIpcTaskExecState ipcReadAndWrite(Long taskId, boolean checkReceiveNotify) {
        // Callers get no task state from this default, so code reading the result has to cope with
        // null.
        return null;
    }
}
