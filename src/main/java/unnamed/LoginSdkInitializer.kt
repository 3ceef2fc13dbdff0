/*
 * Sets up the login SDK once per instance and exposes its calls as coroutine Results. initSdk uses
 * double-checked locking on the volatile initialized flag. It configures logging, the request
 * context and the SDK manager, and registers registry's status callback and ksoSidRefresher. It
 * then starts a background pre-init thread. An exception is logged and leaves initialized false,
 * so a later call retries. The suspend methods run on Dispatchers.IO and turn throws into failed
 * Results. The companion reads sign-in state from LoginStatusApi.
 */
package unnamed

import android.app.Application

import cn.norvavio.moffice.main.LoginContextHolder
import cn.norvavio.moffice.main.LoginSdkManager
import cn.norvavio.moffice.main.api.LoginSdkApi
import cn.norvavio.moffice.main.api.LoginSignSdkApi
import cn.norvavio.moffice.main.core.LoginStatusApi
import cn.norvavio.moffice.main.web.WebViewUtil
import cn.norvavio.yunkit.YunConfig
import cn.norvavio.yunkit.log.YunLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginSdkInitializer(val host: SdkConfig) {

    @JvmField
    val registry = StatusRegistry(1)
    val preInitializer = LoginSdkEnvironment(host)
    /**
     * Volatile so the unlocked check in initSdk sees a true written inside the lock by another
     * thread.
     */
    @Volatile
    var initialized = false
    val scope = registry.events as Function0<*>
    val ksoSidRefresher = LoginSidRefreshCallback()

    fun initSdk(application: Application) {
        // Fast path that skips the lock after success.
        if (initialized) return
        synchronized(this) {
            // Re-checked because another thread may have finished setup while this one waited for
            // the lock.
            if (initialized) return
            try {
                YunLog.resetInstance(Logger.INSTANCE)
                preInitializer.init(application)
                YunConfig.instance().setContext(RequestHolder(application))
                YunConfig.instance().getContext().setAuthCertificateSign(AuthSignProvider(8))
                val companion = LoginContextHolder.Companion
                companion.attach(application)
                companion.initSdk("moffice", false)

                val instance = LoginSdkManager.Companion.getInstance()
                WebViewUtil.setWebContentsDebuggingEnabled(false)

                instance.setLogImp(StartupLogger.logImp)
                instance.setAppVersionCookie(StringIndexKt.beforeDelimiter("1.11.0-10131803", '-'))
                instance.setLoginCoreConfig(ObjectWrapper(host))
                instance.setRegisterFlowStrategy(DispatchHolder(WebViewCallback(application)))
                BridgeLogger.info(TAG, "注册流程策略已配置: AiNoteRegisterFlowStrategy")
                instance.initWebView(CollectionUtils.wrap(WebFeatures.DEFAULT), application)
                instance.registerStatusCallback(registry.statusCallback as StatusCallback)
                instance.registerKsoSidRefreshCallback(ksoSidRefresher)

                // Set only after every registration above succeeded. The pre-init thread is
                // started afterwards, so a failure starting it leaves the flag true.
                initialized = true
                BridgeLogger.info(TAG, "登录 SDK 初始化全部完成")

                val preInit = preInitializer
                Thread(WebViewTask(9, preInit, application), "cmcc-preinit").start()
            } catch (e: Exception) {
                // Swallowed here; initialize detects the failure through its check.
                BridgeLogger.error(TAG, "登录 SDK 初始化失败", e)
            }
        }
    }

    /** Initialises the login SDK with the host's application if that has not happened yet. */
    fun warmUp() {
        // A context that is not an Application fails this cast. Inside initialize, runCatching
        // turns that into a failed Result.
        initSdk(host.context.applicationContext as Application)
    }

    suspend fun initialize(): Result<Any?> = withContext(Dispatchers.IO) {
        runCatching {
            warmUp()
            // The check throws IllegalStateException when initSdk hit an exception, giving a
            // failed Result.
            check(initialized) { "login SDK init failed" }
        }
    }

    /** Refreshes the login token; the result holds the failure if the SDK throws. */
    suspend fun refreshSession(): Result<Any?> = withContext(Dispatchers.IO) {
        runCatching { registry.j { LoginSignSdkApi.refreshToken() } }
    }

    /** Fetches the signed-in user's profile (the SDK stores it too). */
    suspend fun fetchAccountInfo(): Result<Any?> = withContext(Dispatchers.IO) {
        runCatching { registry.j { LoginSdkApi.getUserInfo(LoginStatusApi.getInstance().getWpsSid()) } }
    }

    /** Reads the signed-in user's VIP info from the account service. */
    suspend fun checkVipState(): Result<Any?> = withContext(Dispatchers.IO) {
        runCatching { registry.j { LoginSdkApi.provideAccountQueryApi().getVipInfo(LoginStatusApi.getInstance().getUserId()) } }
    }

    companion object {

        private const val TAG = "LoginSdkInitializer"

        @JvmStatic
        fun getUserId2(): String {
            val userId = LoginStatusApi.getInstance().getUserId()
            // A null id becomes empty, which makes isConfigured false.
            return userId ?: ""
        }

        /** Signed in with a known user id. */
        @JvmStatic
        fun isConfigured(): Boolean = isLoggedIn() && getUserId2().isNotEmpty()

        /**
         * A fresh random UUID string on each call.
         */
        @JvmStatic
        fun createId(): String = java.util.UUID.randomUUID().toString()

        @JvmStatic
        fun isLoggedIn(): Boolean {
            // Any exception while reading the status counts as signed out.
            return try {
                LoginStatusApi.getInstance().isSign()
            } catch (e: Exception) {
                BridgeLogger.warn(TAG, "获取登录状态失败", e)
                false
            }
        }
    }
}
