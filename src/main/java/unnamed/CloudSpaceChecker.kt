/*
 * Decides whether the cloud space may be used. Offline, timed-out and failed checks all return
 * AccessCheckFailed and are meant as allow; only CloudSpaceFull blocks. The real check runs on the
 * IO dispatcher under a 6000 ms limit. A pass stores the uid and a time from ttlProvider in
 * cachedSpace, and a full result clears it.
 */
package unnamed

import cn.norvavio.ainote.feature.cloudspace.CloudSpaceApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 个人网盘空间可访问性检查器。
 *
 * - 离线时直接放行
 * - 仅空间已满时拦截；超时/异常降级为放行
 * - 检查通过时按 uid 记录缓存
 */
class CloudSpaceChecker(
    @JvmField val spaceApi: CloudSpaceApiService,
    val networkMonitor: SdkConfig,
    val tokenProvider: WpsCookieStore
) {
    /** 缓存的空间检查结果 */
    @Volatile
    var cachedSpace: CachedSpace? = null

    val ttlProvider = TaskDispatcher(14)

    /**
     * 检查空间访问权限。
     *
     * 仅空间已满时拦截；网络异常或超时时降级为放行。
     */
    suspend fun checkAccess(): AccessResult {
        val cookieStr = tokenProvider.toCookieHeader()
        // The uid comes from the cookie header before any check, so a pass is cached under the uid
        // in use when the call began.
        val currentUid = WpsCookieStore.extractUid(cookieStr)

        // 无网络时直接放行
        if (!networkMonitor.isOnline()) {
            BridgeLogger.info(TAG, "no network, skip access check and allow")
            return AccessCheckFailed("no network")
        }

        // 网络检查
        val result = withTimeoutOrNull(NETWORK_CHECK_TIMEOUT_MS) {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, MultiStateCoroutine(this@CloudSpaceChecker, null, 5) as suspend CoroutineScope.() -> AccessResult)
        }

        return when (result) {
            null -> {
                BridgeLogger.warn(TAG, "access check timeout(${NETWORK_CHECK_TIMEOUT_MS}ms), degrade to allow")
                AccessCheckFailed("timeout")
            }
            is CloudSpaceFull -> {
                BridgeLogger.info(TAG, "access check cloud_space_full, redirectUrl=${result.redirectUrl}")
                cachedSpace = null
                result
            }
            is AccessCheckFailed -> {
                BridgeLogger.warn(TAG, "access check error, degrade to allow: ${result.message}")
                result
            }
            is AccessCheckAllowed -> {
                BridgeLogger.info(TAG, "access check passed")
                // With an empty uid the pass is still returned, but nothing is cached and any
                // earlier entry stays.
                if (currentUid.isNotEmpty()) {
                    cachedSpace = CachedSpace(
                        uid = currentUid,
                        timestamp = (ttlProvider.invoke() as Number).toLong()
                    )
                }
                result
            }
        }
    }

    companion object {
        private const val TAG = "CloudSpaceChecker"

        private const val NETWORK_CHECK_TIMEOUT_MS = 6000L
    }
}
