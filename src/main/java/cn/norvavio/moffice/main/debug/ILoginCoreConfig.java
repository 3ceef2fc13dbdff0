/*
 * Contract for the host-supplied login ability: session and upgrade-event handling, launching
 * login, user-id updates, network and entry-URL lookups, process identity, and cross-process task
 * reads and writes. LoginCoreConfig forwards its calls to one installed implementation.
 */
package cn.norvavio.moffice.main.debug;

import android.content.Context;

import cn.norvavio.moffice.main.refesh.data.AccountIpcTaskExecState;

import org.json.JSONObject;

public interface ILoginCoreConfig {
    boolean businessIntercept();

    void configUpdateUserId(String userIdStr);

    void consumeUpgradeEvent(JSONObject session);

    void consumptionSession(JSONObject session);

    String getDymicServerEntryUrl(String key);

    String getNetworkType();

    String getProcessName();

    void invokeLogin(Context context);

    AccountIpcTaskExecState ipcReadAndWrite(Long taskId, boolean checkReceiveNotify);

    void ipcWrite(long taskId, boolean notify, String typeCode);

    boolean isMainProcess();

    boolean isSupportMultiProcess();
}
