/*
 * Global switchboard for login configuration. Two static strategy references, one ILoginCoreConfig
 * and one ILoginCoreDebugConfig, start as defaults and can be swapped through the setters. Every
 * Companion method reads the current reference at call time and forwards to it, so a replacement
 * installed later affects all later calls. The outer static methods cover only part of the
 * Companion: consumptionSession, invokeLogin, ipcWrite, isMainProcess and the forbid checks are
 * reached only through Companion. The forbid checks also persist their answer to the login
 * SharedPreferences.
 */
package cn.norvavio.moffice.main.debug;

import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.refesh.data.AccountIpcTaskExecState;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class LoginCoreConfig {
    /**
     * Preference keys under which isForbidKsosid and isForbidWpssid store their last result; the
     * Companion writes the same literal strings.
     */
    public static final String KEY_FORBID_KSOSID_SWITCH = "key_forbid_ksosid_switch";
    public static final String KEY_FORBID_WPSSID_SWITCH = "key_forbid_wpssid_switch";
    public static final Companion Companion = new Companion(null);
    /**
     * Replaced only by the Companion setters. Each delegating call reads the field afresh, so it
     * uses whichever implementation was stored last.
     */
    private static ILoginCoreDebugConfig mLogCoreConfigImp = new DefaultLoginCoreConfig();
    private static ILoginCoreConfig mLoginAbilityImp = new DefaultLoginAbilityConfig();

    public static boolean businessIntercept() {
        return Companion.businessIntercept();
    }

    public static void configUpdateUserId(String userIdStr) {
        Companion.configUpdateUserId(userIdStr);
    }

    public static void consumeUpgradeEvent(JSONObject session) {
        Companion.consumeUpgradeEvent(session);
    }

    public static String getDymicServerEntryUrl(String key) {
        return Companion.getDymicServerEntryUrl(key);
    }

    public static String getNetworkType() {
        return Companion.getNetworkType();
    }

    public static AccountIpcTaskExecState ipcReadAndWrite(Long taskId, boolean checkReceiveNotify) {
        return Companion.ipcReadAndWrite(taskId, checkReceiveNotify);
    }

    public static boolean isSupportMultiProcess() {
        return Companion.isSupportMultiProcess();
    }

    public static String getProcessName() {
        return Companion.getProcessName();
    }

    public static void setLogImp(ILoginCoreDebugConfig logImp) {
        Companion.setLogImp(logImp);
    }

    public static void setLoginAbilityImp(ILoginCoreConfig loginAbilityImp) {
        Companion.setLoginAbilityImp(loginAbilityImp);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; the Companion field above passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void consumptionSession(JSONObject session) {
            LoginCoreConfig.mLoginAbilityImp.consumptionSession(session);
        }

        public final String getDymicServerEntryUrl(String key) {
            return LoginCoreConfig.mLoginAbilityImp.getDymicServerEntryUrl(key);
        }

        public final boolean isSupportMultiProcess() {
            return LoginCoreConfig.mLoginAbilityImp.isSupportMultiProcess();
        }

        public final boolean businessIntercept() {
            return LoginCoreConfig.mLoginAbilityImp.businessIntercept();
        }

        public final void invokeLogin() {
            // The Context is taken from the LoginSdkManager singleton, not from the caller.
            LoginCoreConfig.mLoginAbilityImp.invokeLogin(LoginSdkManager.Companion.getInstance().getContext());
        }

        public final String getNetworkType() {
            return LoginCoreConfig.mLoginAbilityImp.getNetworkType();
        }

        public final void configUpdateUserId(String userIdStr) {
            LoginCoreConfig.mLoginAbilityImp.configUpdateUserId(userIdStr);
        }

        public final void consumeUpgradeEvent(JSONObject session) {
            LoginCoreConfig.mLoginAbilityImp.consumeUpgradeEvent(session);
        }

        public final AccountIpcTaskExecState ipcReadAndWrite(Long taskId, boolean checkReceiveNotify) {
            return LoginCoreConfig.mLoginAbilityImp.ipcReadAndWrite(taskId, checkReceiveNotify);
        }

        public final void ipcWrite(long taskId, boolean notify, String typeCode) {
            LoginCoreConfig.mLoginAbilityImp.ipcWrite(taskId, notify, typeCode);
        }

        public final boolean isMainProcess() {
            return LoginCoreConfig.mLoginAbilityImp.isMainProcess();
        }

        public final String getProcessName() {
            return LoginCoreConfig.mLoginAbilityImp.getProcessName();
        }

        public final boolean isForbidKsosid() {
            // Asks the debug strategy, then saves the answer under KEY_FORBID_KSOSID_SWITCH with
            // apply(), which writes asynchronously. It then logs the answer and returns it. Each
            // call rewrites the preference, even when the value is unchanged.
            boolean isForbidKsosid = LoginCoreConfig.mLogCoreConfigImp.isForbidKsosid();
            LoginSdkManager.Companion.getInstance().getLoginSp().edit().putBoolean("key_forbid_ksosid_switch", isForbidKsosid).apply();
            LogCore.Companion.d("isForbidKsosid :  " + isForbidKsosid);
            return isForbidKsosid;
        }

        public final boolean isForbidWpssid() {
            // Same sequence as isForbidKsosid, stored under KEY_FORBID_WPSSID_SWITCH.
            boolean isForbidWpssid = LoginCoreConfig.mLogCoreConfigImp.isForbidWpssid();
            LoginSdkManager.Companion.getInstance().getLoginSp().edit().putBoolean("key_forbid_wpssid_switch", isForbidWpssid).apply();
            LogCore.Companion.d("isForbidWpssid :  " + isForbidWpssid);
            return isForbidWpssid;
        }

        public final void setLogImp(ILoginCoreDebugConfig logImp) {
            // Stored as given; a null here makes later isForbidKsosid and isForbidWpssid calls
            // throw NullPointerException.
            LoginCoreConfig.mLogCoreConfigImp = logImp;
        }

        public final void setLoginAbilityImp(ILoginCoreConfig loginAbilityImp) {
            // Swaps the target of every ability delegation above; a null here likewise makes those
            // later calls throw.
            LoginCoreConfig.mLoginAbilityImp = loginAbilityImp;
        }
    }
}
