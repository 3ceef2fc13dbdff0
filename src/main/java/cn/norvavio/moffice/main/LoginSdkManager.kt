/*
 * Acts as the process-wide entry point of the login SDK, built lazily through a double-checked
 * singleton. Construction stores the application context in AppContextHolder, picks the login
 * preferences file by the oversea flag, and subscribes eight listeners to CloudEventHandler. Each
 * incoming UserEvent is logged with the process name and then either fans out to every registered
 * LoginStatusCallback or triggers a session, profile or cookie refresh. The host injects log, stat
 * and config implementations through the setters and calls initWebView to seed cookies. onDestroy
 * unsubscribes the listeners and drops the singleton, so the next getInstance builds and
 * subscribes a fresh manager.
 */
package cn.norvavio.moffice.main

import android.app.Application
import android.content.Context
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler
import cn.norvavio.moffice.main.api.RegisterFlowStrategy
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSSdkLoader
import cn.norvavio.moffice.main.cookie.LoginCookieManager
import cn.norvavio.moffice.main.core.LoginStatusApi
import cn.norvavio.moffice.main.core.LoginStatusCallback
import cn.norvavio.moffice.main.core.RefreshKsoSidCallback
import cn.norvavio.moffice.main.core.RegisterJsStatusCallback
import cn.norvavio.moffice.main.debug.ILoginCoreConfig
import cn.norvavio.moffice.main.debug.ILoginCoreDebugConfig
import cn.norvavio.moffice.main.debug.LoginCoreConfig
import cn.norvavio.moffice.main.log.ILog
import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.moffice.main.stat.IStatAgent
import cn.norvavio.moffice.main.stat.StatAgentCore
import cn.norvavio.moffice.persistence.KSharedPreferences
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.EventRegistry
import unnamed.CloudEventHandler
import unnamed.UserEvent

/**
 * Has a private constructor path only through getInstance in practice, because init subscribes
 * listeners and a second instance would subscribe a second set.
 */
class LoginSdkManager {

    /**
     * Chosen once in init: "sp_login_365_core_name" when isOverseaVersion is true, otherwise
     * "sp_login_core_name"; setAppVersionCookie persists the version under "key_app_version" here.
     */
    private var mLoginSp: KSharedPreferences

    private var mLoginBackupSp: KSharedPreferences

    private val TAG = "LoginCore.LoginSdkManager"

    /**
     * Holds in memory the last value passed to setAppVersionCookie, starting empty.
     */
    private var mAppVersion = ""


    private var mRegisterFlowStrategy: RegisterFlowStrategy? = null

    private var mRegisterJsStatusCallback: RegisterJsStatusCallback? = null

    /**
     * Callbacks are appended with no duplicate check and none are removed here, so registering one
     * callback twice delivers every status event to it twice.
     */
    private val mLoginStatusCallback: ArrayList<LoginStatusCallback> = ArrayList()

    private var mRefreshKsoSidCallback: RefreshKsoSidCallback? = null

    /**
     * The event payload is ignored by this and every other listener below; only the event type
     * matters.
     */
    private val mKsoSidUpdateEvent: EventRegistry = EventRegistry { parcelable ->
        LogCore.i("mKsoSidUpdateEvent " + LoginCoreConfig.getProcessName())
        notifyKsoSidRefresh()
    }

    private val mUserInfoUpdateEvent: EventRegistry = EventRegistry { parcelable ->
        LogCore.i("mUserInfoUpdateEvent " + LoginCoreConfig.getProcessName())
        notifyUserInfoReinit()
    }

    private val mNeedCheckLogoutEvent: EventRegistry = EventRegistry { parcelable ->
        LogCore.i("mNeedCheckLogoutEvent " + LoginCoreConfig.getProcessName())
        mLoginStatusCallback.forEach {
            it.needCheckLogout()
        }

    }

    private val mNeedLogoutEvent: EventRegistry = EventRegistry { parcelable ->
        LogCore.i("mNeedLogoutEvent " + LoginCoreConfig.getProcessName())
        mLoginStatusCallback.forEach {
            it.needLogout()
        }
    }

    private val mLoginSuccessEvent: EventRegistry = EventRegistry { parcelable ->
        LogCore.i("mLoginSuccessEvent " + LoginCoreConfig.getProcessName())
        mLoginStatusCallback.forEach {
            it.loginSuccess()
        }
    }

    private val mLogoutEvent: EventRegistry = EventRegistry { parcelable ->
        LogCore.i("mLogoutEvent  " + LoginCoreConfig.getProcessName())
        // resetLoginStatus runs once per registered callback, just before that callback's
        // logout(), and not at all when the list is empty.
        mLoginStatusCallback.forEach {
            LoginStatusApi.getInstance().resetLoginStatus()
            it.logout()
        }
    }

    private val mLogoutAfterClearSessionEvent: EventRegistry = EventRegistry { parcelable ->
        LogCore.i("mLogoutAfterClearSessionEvent  " + LoginCoreConfig.getProcessName())
        mLoginStatusCallback.forEach {
            it.logoutAfterClearSession()
        }
    }

    private val mChangeEvent: EventRegistry = EventRegistry { parcelable ->
        LogCore.i("mChangeEvent " + LoginCoreConfig.getProcessName())
        // For each callback, changeAccount() runs first, then the status reset and session
        // re-init; with three callbacks the session is re-initialised three times.
        mLoginStatusCallback.forEach {
            it.changeAccount()
            LoginStatusApi.getInstance().resetLoginStatus()
            ManagerSessionAndUserHandler.getInstance().reInitSession()
        }
    }


    private fun notifyKsoSidRefresh() {
        LogCore.i(TAG, "notifyKsoSidRefresh() " + LoginCoreConfig.getProcessName())

        // The WebView cookie refresh runs on an IO coroutine, while reInitSession below runs on
        // the calling thread, so neither is ordered before the other.
        CoroutineScope(Dispatchers.IO).launch {
            //刷新Webview
            LoginCookieManager.getInstance().refreshWebViewCookie()
        }
        //更新session
        ManagerSessionAndUserHandler.getInstance().reInitSession()
    }

    private fun notifyUserInfoReinit() {
        //重新拉去用户信息
        ManagerSessionAndUserHandler.getInstance().reInitUserProfile()

    }


    /**
     * registerEvent runs last, so no listener can fire before both preference files are assigned.
     */
    init {
        val context = LoginContextHolder.getContext()
        // An Application context is used as is; any other context is replaced by its
        // applicationContext, falling back to the original when that is null.
        val applicationContext = if (context is Application) context else context.applicationContext ?: context
        AppContextHolder.instance.context = applicationContext
        context.toString()
        Objects.toString(applicationContext)
        mLoginSp = if (isOverseaVersion()) {
            KSharedPreferences.get(context, "sp_login_365_core_name") as KSharedPreferences
        } else {
            KSharedPreferences.get(context, "sp_login_core_name") as KSharedPreferences
        }
        mLoginBackupSp = KSharedPreferences.get(context, "sp_login_core_backup_name") as KSharedPreferences
        registerEvent()
    }

    companion object {
        @Volatile
        private var instance: LoginSdkManager? = null

        // 双重检查加锁的单例
        @JvmStatic
        fun getInstance(): LoginSdkManager {
            // The first null check avoids locking once built; the second, inside the lock, stops
            // two threads that both saw null from each constructing a manager, and @Volatile makes
            // the assigned instance visible to other threads.
            if (instance == null) {
                synchronized(LoginSdkManager::class.java) {
                    if (instance == null) {
                        instance = LoginSdkManager()
                    }
                }
            }
            return instance!!
        }

    }

    fun getContext(): Context {
        return LoginContextHolder.getContext()
    }

    fun getAlias(): String {
        return LoginContextHolder.getAlias()
    }

    fun getLoginBackupSp(): KSharedPreferences {
        return mLoginBackupSp
    }

    fun getLoginSp(): KSharedPreferences {
        return mLoginSp
    }

    fun getRegisterFlowStrategy(): RegisterFlowStrategy? {
        return mRegisterFlowStrategy
    }

    fun getRegisterStatusCallback(): RegisterJsStatusCallback? {
        return mRegisterJsStatusCallback
    }

    //注册事件
    private fun registerEvent() {
        //注册session刷新事件
        CloudEventHandler.getInstance().addListener(UserEvent.on_kso_sid_update, mKsoSidUpdateEvent)
        //注册用户信息更新事件
        CloudEventHandler.getInstance().addListener(UserEvent.on_userinfo_update, mUserInfoUpdateEvent)
        // Each listener is bound to exactly one UserEvent type, and onDestroy removes the same
        // pairs.
        CloudEventHandler.getInstance().addListener(UserEvent.login_success_event, mLoginSuccessEvent)
        CloudEventHandler.getInstance().addListener(UserEvent.on_need_check_logout, mNeedCheckLogoutEvent)
        CloudEventHandler.getInstance().addListener(UserEvent.on_need_logout, mNeedLogoutEvent)
        CloudEventHandler.getInstance().addListener(UserEvent.logout_event, mLogoutEvent)
        CloudEventHandler.getInstance().addListener(UserEvent.logout_after_clear_session_event, mLogoutAfterClearSessionEvent)
        CloudEventHandler.getInstance().addListener(UserEvent.change_account_event, mChangeEvent)
    }

    /**
     * @param cookieList 为需要使用刷新cookie的外链url
     * @param context    当前Acitvity的实例
     * 设置版本号Cookie及登录状态Cookie
     */
    fun initWebView(
        cookieList: List<String>,
        context: Context?
    ) {
        // The URL list is handed to the cookie manager before any cookie is written, so the
        // version and status cookies below apply to those URLs.
        LoginCookieManager.getInstance().init(cookieList)
        LoginCookieManager.getInstance().setAppVersionCookie()
        // The JS SDK pre-init is skipped entirely when no context is passed; cookies are still
        // set.
        context?.let {
            AccountJSSdkLoader.getInstance().preInit(it, null)
        }
        // The status cookie reflects isSign at call time only; later changes arrive through the
        // listeners, such as the sid update that refreshes WebView cookies.
        if (LoginStatusApi.getInstance().isSign) {
            LoginCookieManager.getInstance().setLoginStatusCookie()
        } else {
            LoginCookieManager.getInstance().setNotLoginStatusCookie()
        }
    }


    fun isOverseaVersion(): Boolean {
        return LoginContextHolder.isOverseaVersion()
    }

    fun onDestroy() {
        CloudEventHandler.getInstance().removeSidListener(mKsoSidUpdateEvent)
        CloudEventHandler.getInstance().removeListener(UserEvent.on_userinfo_update, mUserInfoUpdateEvent)
        CloudEventHandler.getInstance().removeListener(UserEvent.login_success_event, mLoginSuccessEvent)
        CloudEventHandler.getInstance().removeListener(UserEvent.on_need_check_logout, mNeedCheckLogoutEvent)
        CloudEventHandler.getInstance().removeListener(UserEvent.on_need_logout, mNeedLogoutEvent)
        CloudEventHandler.getInstance().removeListener(UserEvent.logout_event, mLogoutEvent)
        CloudEventHandler.getInstance().removeListener(UserEvent.logout_after_clear_session_event, mLogoutAfterClearSessionEvent)
        CloudEventHandler.getInstance().removeListener(UserEvent.change_account_event, mChangeEvent)
        // Clearing the singleton makes the next getInstance construct a new manager, which
        // re-reads the preferences and subscribes its listeners again.
        instance = null
    }

    /**
     * 通知登陆组件 session刷新了 登陆组件刷新cookie
     */
    fun onNotifyKsoSisRefresh() {
        LogCore.i(TAG, "onNotifyKsoSisRefresh()")
        // The broadcast is posted to the main dispatcher, so refreshFinish below usually runs
        // before the on_kso_sid_update listeners, including this class's own mKsoSidUpdateEvent,
        // have been dispatched.
        CoroutineScope(Dispatchers.Main).launch {
            //通知session刷新
            CloudEventHandler.getInstance().sendCloudEvent(getContext(), UserEvent.on_kso_sid_update)
        }
        //通知刷session完成
        mRefreshKsoSidCallback?.refreshFinish()
    }

    fun registerKsoSidRefreshCallback(callback: RefreshKsoSidCallback) {
        // Only one refresh callback is held; a new registration replaces the previous one.
        mRefreshKsoSidCallback = callback
    }

    fun registerStatusCallback(callback: LoginStatusCallback) {
        mLoginStatusCallback.add(callback)
    }

    /**
     * 关注登录状态改变
     * @param callback
     */
    fun registerWebLoginStatusCallback(callback: RegisterJsStatusCallback) {
        // Single slot: a new registration overwrites the previous callback without notice.
        mRegisterJsStatusCallback = callback
    }

    fun unRegisterWebLoginStatusCallback(callback: RegisterJsStatusCallback) {
        LogCore.i("unRegisterJsStatusCallback$callback")
        // Clears the slot only when the given callback equals the one currently held, so a stale
        // unregister cannot remove a newer registration.
        if (mRegisterJsStatusCallback == callback) {
            LogCore.i("unRegisterJsStatusCallback success")
            mRegisterJsStatusCallback = null
        }
    }

    /**
     * 跟新App版本号
     * @param version APP版本
     */
    fun setAppVersionCookie(version: String) {
        mAppVersion = version
        // apply() writes to disk asynchronously; the in-memory preference value is updated before
        // this method returns.
        getLoginSp().edit().putString("key_app_version", version).apply();

    }

    fun setEventReportImp(statAgent: IStatAgent) {
        StatAgentCore.setStatAgentImp(statAgent)
    }

    fun setLogImp(logImp: ILog) {
        LogCore.setLogImp(logImp)
    }

    fun setLoginCoreConfig(loginCoreConfig: ILoginCoreConfig) {
        LoginCoreConfig.setLoginAbilityImp(loginCoreConfig)
    }

    fun setLoginCoreDebugConfig(loginCoreDebugConfig: ILoginCoreDebugConfig) {
        LoginCoreConfig.setLogImp(loginCoreDebugConfig)
    }

   fun setRegisterFlowStrategy(registerFlowStrategy: RegisterFlowStrategy?) {
        // Passing null clears the strategy, and getRegisterFlowStrategy then returns null.
        mRegisterFlowStrategy = registerFlowStrategy
    }

}
