package cn.norvavio.longofflinejni

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import cn.norvavio.longofflinejni.bridge.OfflineJsBridge
import cn.norvavio.longofflinejni.fileManager.FileManager
import cn.norvavio.longofflinejni.network.NetworkManager
import cn.norvavio.longofflinejni.network.OfflineNetworkListener
import cn.norvavio.longofflinejni.network.SystemNetworkCallback
import cn.norvavio.longofflinejni.offlineCore.IDataTracker
import cn.norvavio.longofflinejni.offlineCore.IStatusProvider
import cn.norvavio.longofflinejni.offlineCore.OfflineListener
import cn.norvavio.longofflinejni.jni.OfflineNative
import cn.norvavio.longofflinejni.webview.WebViewRequestInterceptor
import org.json.JSONObject
import unnamed.BridgeApi
import unnamed.BridgeLogger

class LongOfflineWrapper(
    context: Context,
    statusProvider: IStatusProvider? = null,
    dataTracker: IDataTracker? = null
) {
    /**
     * Only the application context is kept, because a wrapper can live on in the static instance
     * field.
     */
    internal val appContext: Context = context.applicationContext
    /** 传给 native 层的离线回调监听 */
    private val offlineListener: OfflineListener = OfflineListener(statusProvider, dataTracker)
    /** 网络管理实例 */
    val networkManager: NetworkManager = NetworkManager()
    /** 网络状态监听实例 */
    private val offlineNetworkListener: OfflineNetworkListener = OfflineNetworkListener()
    /** 系统网络状态回调 */
    private var systemNetworkCallback: SystemNetworkCallback? = null

    companion object {
        private const val TAG = "LongOfflineWrapper"

        // 常量定义
        const val OFFLINE_BRIDGE_NAME = "PureOfflineBridge"

        // 唯一的 Wrapper 实例
        @Volatile
        private var instance: LongOfflineWrapper? = null
        /**
         * This lock serializes initializeGlobalInstance and destroyGlobalInstance, so instance and
         * the listener registration change together.
         */
        private val instanceLock = Any()

        // 专现状态提供者，由应用层设置
        @Volatile
        private var statusProvider: IStatusProvider? = null

        // 数据埋点收集器，由应用层设置
        @Volatile
        private var dataTracker: IDataTracker? = null

        // 登出回调，由应用层设置
        @Volatile
        private var logoutCallback: LogoutCallback? = null

        /**
         * 设置状态提供者
         * 必须在 initializeGlobalInstance 之前调用
         * @param provider 专现状态提供者实现
         */
        @JvmStatic
        fun setStatusProvider(provider: IStatusProvider?) {
            // This is read only when initializeGlobalInstance builds a wrapper; setting it later
            // does not reach an existing wrapper's OfflineListener.
            statusProvider = provider
        }

        /**
         * 设置数据埋点收集器
         * 必须在 initializeGlobalInstance 之前调用
         * @param tracker 数据收集器实现
         */
        @JvmStatic
        fun setDataTracker(tracker: IDataTracker?) {
            dataTracker = tracker
        }

        /**
         * 设置登出回调
         * @param callback 登出回调实现
         */
        @JvmStatic
        fun setLogoutCallback(callback: LogoutCallback?) {
            logoutCallback = callback
        }

        /**
         * 获取登出回调
         * @return 登出回调实例，未设置时返回 null
         */
        @JvmStatic
        fun getLogoutCallback(): LogoutCallback? {
            return logoutCallback
        }

        /**
         * 获取唯一的 Wrapper 实例
         */
        @JvmStatic
        fun getInstance(): LongOfflineWrapper? {
            return instance
        }

        /**
         * 检查全局单例是否已初始化
         */
        @JvmStatic
        fun isInitialized(): Boolean {
            // This reports native state, not whether the instance field is set.
            return OfflineNative.isGlobalInstanceInitialized()
        }

        /**
         * 初始化全局单例
         * 使用此前通过 setStatusProvider / setDataTracker 设置的提供者
         *
         * @param context 应用上下文
         * @param serverUrl 服务器地址
         * @param cloudDocToken 云文档 Token
         * @param cookie 认证 Cookie
         * @param hId 用户 ID
         * @param dutyId 任务 ID
         * @param userName 用户名
         * @param userAgent User-Agent
         * @param outAppType 产品标识
         * @param lang 语言
         * @param version 版本号
         * @return 初始化是否成功
         */
        @JvmStatic
        fun initializeGlobalInstance(
            context: Context,
            serverUrl: String,
            cloudDocToken: String,
            cookie: String,
            hId: String,
            dutyId: String,
            userName: String,
            userAgent: String,
            outAppType: String,
            lang: String = "",
            version: String = ""
        ): Boolean {
            synchronized(instanceLock) {
                val startTime = System.nanoTime()

                // 创建新实例
                val newInstance = LongOfflineWrapper(context, statusProvider, dataTracker)

                // 获取初始网络类型
                val initialNetworkType = SystemNetworkCallback.getCurrentNetworkType(context)

                // 初始化 native 单例
                val success = try {
                    // Native keeps newInstance.offlineListener as its callback. Only
                    // UnsatisfiedLinkError is caught; any other throwable leaves this method with
                    // instance unchanged.
                    OfflineNative.initializeGlobalInstance(
                        serverUrl, cloudDocToken, cookie, hId, dutyId, userName, userAgent, outAppType, lang, version,
                        initialNetworkType, newInstance.offlineListener
                    )
                } catch (e: UnsatisfiedLinkError) {
                    BridgeLogger.e(TAG, "OfflineNative .so unavailable, init aborted", e)
                    false
                }

                // The previous wrapper's registrations are removed, since instance is replaced below.
                instance?.let { oldWrapper ->
                    oldWrapper.systemNetworkCallback?.unregister()
                    oldWrapper.networkManager.removeNetworkStateListener(oldWrapper.offlineNetworkListener)
                }

                // Network listeners are registered only after native init succeeds, so a failed
                // init registers nothing.
                if (success) {
                    instance = newInstance

                    // 初始化成功后注册网络状态监听
                    newInstance.networkManager.addNetworkStateListener(newInstance.offlineNetworkListener)

                    // 初始化系统网络状态回调
                    newInstance.systemNetworkCallback = SystemNetworkCallback(newInstance.appContext, newInstance.networkManager)
                    newInstance.systemNetworkCallback?.register()

                    BridgeLogger.i(TAG, "网络状态监听已注册")
                } else {
                    // A failed init also clears a previously set instance, so getInstance returns
                    // null afterwards.
                    instance = null
                }

                val endTime = System.nanoTime()
                // Nanoseconds become milliseconds here; for example, 2_500_000 ns gives 2.50 ms.
                val costMs = (endTime - startTime) / 1_000_000.0
                BridgeLogger.i(TAG, "[Timing] initializeGlobalInstance cost=${String.format("%.2f", costMs)}ms, result=$success")

                return success
            }
        }

        /**
         * 初始化全局单例
         *
         * @param context 应用上下文
         * @param serverUrl 服务器地址
         * @param cloudDocToken 云文档 Token
         * @param cookie 认证 Cookie
         * @param hId 用户 ID
         * @param dutyId 任务 ID
         * @param userName 用户名
         * @param userAgent User-Agent
         * @param outAppType 产品标识
         * @param lang 语言
         * @param version 版本号
         * @param statusProvider 专现状态提供者
         * @param dataTracker 数据埋点收集器
         * @return 初始化是否成功
         */
        @JvmStatic
        fun initializeGlobalInstance(
            context: Context,
            serverUrl: String,
            cloudDocToken: String,
            cookie: String,
            hId: String,
            dutyId: String,
            userName: String,
            userAgent: String,
            outAppType: String,
            lang: String = "",
            version: String = "",
            statusProvider: IStatusProvider?,
            dataTracker: IDataTracker?
        ): Boolean {
            // These values stay in the companion after this call and are cleared only by
            // destroyGlobalInstance.
            setStatusProvider(statusProvider)
            setDataTracker(dataTracker)

            return initializeGlobalInstance(
                context, serverUrl, cloudDocToken, cookie, hId, dutyId, userName, userAgent, outAppType, lang, version
            )
        }

        /**
         * 销毁全局单例
         */
        @JvmStatic
        fun destroyGlobalInstance() {
            // The system callback and listener are removed before the native instance is
            // destroyed, so no network change is forwarded during teardown.
            synchronized(instanceLock) {
                // 取消注册系统网络状态回调
                instance?.let { wrapper ->
                    wrapper.systemNetworkCallback?.unregister()
                    wrapper.networkManager.removeNetworkStateListener(wrapper.offlineNetworkListener)
                    BridgeLogger.i(TAG, "网络状态监听已移除")
                }

                // instance is cleared even when native destroy follows, so getInstance returns
                // null from this point on.
                instance = null

                // 销毁 native 单例
                OfflineNative.destroyGlobalInstance()

                // 清理状态提供者和数据收集器
                statusProvider = null
                // After destroy, a later init passes null providers unless they are set again.
                dataTracker = null
            }
        }

        /**
         * 更新语言
         *
         * @param lang 语言代码（如 "zh-CN"、"en"、"en-US" 等）
         * @return 语言设置是否成功
         */
        @JvmStatic
        fun updateLang(lang: String): Boolean {
            // This is not guarded by isInitialized; the native result is returned as is.
            return OfflineNative.updateLang(lang)
        }

        /**
         * 更新 Cookie
         *
         * @param cookie 新的 Cookie 字符串
         * @return Cookie 更新是否成功
         */
        @JvmStatic
        fun updateCookie(cookie: String): Boolean {
            return OfflineNative.updateCookie(cookie)
        }

        /**
         * 设置是否禁用自动更新（静态方法）
         * 可在 destroyGlobalInstance 前后调用
         *
         * @param disable true 表示禁用自动更新，false 表示启用
         */
        @JvmStatic
        fun setAutoUpdateDisabled(disable: Boolean) {
            OfflineNative.setAutoUpdateDisabled(disable)
        }

        /**
         * 检查是否禁用自动更新（静态方法）
         * 可在 destroyGlobalInstance 前后调用
         * @return true 表示已禁用自动更新，false 表示启用
         */
        @JvmStatic
        fun isAutoUpdateDisabled(): Boolean {
            return OfflineNative.isAutoUpdateDisabled()
        }

        /**
         * 安装离线包
         *
         * @param pkgPath 离线包文件路径
         * @param language 语言代码（如 "zh-CN"、"en-US" 等）
         * @return 安装是否成功
         */
        @JvmStatic
        fun installOfflinePackage(pkgPath: String, language: String = "n"): Boolean {
            // The native install is never attempted before the SDK is initialized.
            if (!isInitialized()) {
                BridgeLogger.w(TAG, "SDK not initialized, cannot install offline package")
                return false
            }

            return try {
                val resultJson = OfflineNative.installLocalOfflinePkg(pkgPath, language)
                // A null or empty native result counts as failure without being parsed.
                if (resultJson.isNullOrEmpty()) {
                    BridgeLogger.w(TAG, "installOfflinePackage returned empty result")
                    return false
                }

                val json = JSONObject(resultJson)
                // A missing code defaults to -1, so only an explicit 0 counts as success.
                val code = json.optInt("code", -1)
                if (code == 0) {
                    BridgeLogger.i(TAG, "installOfflinePackage success")
                    // 离线包安装后清除 OfflineJsBridge 资源缓存
                    OfflineJsBridge.evictResourceCache()
                    true
                } else {
                    val message = json.optString("message", "Unknown error")
                    BridgeLogger.w(TAG, "installOfflinePackage failed: $message")
                    false
                }
            } catch (e: Throwable) {
                BridgeLogger.e(TAG, "installOfflinePackage exception", e)
                false
            }
        }

        // ================================ WebView 桥接方法 ================================

        /**
         * 根据 linkId 获取 fid 信息
         *
         * @param linkId 分享文档 ID
         * @return fid 信息，未初始化时返回 null
         */
        @JvmStatic
        fun getFileIdByLinkId(linkId: String): String? {
            if (!isInitialized()) {
                return null
            }
            // This returns null before initialization rather than calling FileManager.
            return FileManager.fileIdByLinkId(linkId)
        }

        /**
         * 处理拦截的请求（WebView 请求拦截处理器）
         *
         * @param webResourceRequest 拦截到的请求
         * @param appTitle 离线无响应提示标题
         * @param webView WebView 实例，可为 null
         * @return 处理后的响应，如果未处理则返回 null
         */
        @JvmStatic
        fun handleRequestInterception(
            webResourceRequest: WebResourceRequest,
            appTitle: String,
            webView: WebView?
        ): WebResourceResponse? {
            return WebViewRequestInterceptor.INSTANCE.handleRequestInterception(
                webResourceRequest,
                appTitle,
                webView
            )
        }

        /**
         * 创建离线桥接对象（WebView 桥接统一管理）
         *
         * @param webView WebView 实例
         * @param onPageStarted 页面开始加载时的回调
         * @return BridgeApi 句柄
         */
        @JvmStatic
        fun createOfflineBridge(
            webView: WebView,
            onPageStarted: (String) -> Unit
        ): BridgeApi {
            return OfflineJsBridge.create(webView, onPageStarted)
        }

        // ================================ 静态页面管理 ================================

        /**
         * 清除静态资源缓存
         */
        @JvmStatic
        fun evictResourceCache() {
            OfflineJsBridge.evictResourceCache()
        }

        /**
         * 获取 SDK 构建信息（git hash 与构建时间）
         **/
        @JvmStatic
        fun getSdkBuildInfo(): SdkBuildInfo {
            // These are fixed values; getVersionString builds its timestamp part from buildTime.
            return SdkBuildInfo(
                gitHash = "b272ede",
                buildTime = "2026-10-13 11:12:31",
            )
        }

        /**
         * 获取 note 启动信息
         *
         * @param id linkId 或 note id
         * @return JSON 字符串，未初始化时返回 null
         */
        @JvmStatic
        fun getNoteLaunchInfo(id: String): String? {
            // The native result is returned unchanged once initialized, and null is returned
            // before that.
            if (!isInitialized()) {
                BridgeLogger.w(TAG, "SDK not initialized, cannot get note launch info")
                return null
            }
            return OfflineNative.getNoteLaunchInfo(id)
        }
    }
}
