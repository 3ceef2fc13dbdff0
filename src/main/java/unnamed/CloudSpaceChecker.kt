package unnamed

import kotlinx.coroutines.withTimeoutOrNull

/**
 * 个人网盘空间可访问性检查器。
 *
 * - 离线时直接放行
 * - 仅空间已满时拦截；超时/异常降级为放行
 * - 检查通过时按 uid 记录缓存
 */
class CloudSpaceChecker(
    val spaceApi: CloudSpaceApi,
    val networkMonitor: SdkConfig,
    val tokenProvider: SessionCookieStore
) {
    /** 缓存的空间检查结果 */
    @Volatile
    var cachedSpace: CachedSpace? = null

    val ttlProvider = Supplier2(14)

    /**
     * 检查空间访问权限。
     *
     * 仅空间已满时拦截；网络异常或超时时降级为放行。
     */
    suspend fun checkAccess(): AccessResult {
        // The uid is read before the network call, so a cached pass is tied to the session that
        // started this check.
        val cookieStr = tokenProvider.toCookieString()
        val currentUid = SessionCookieStore.extractUid(cookieStr)

        // 无网络时直接放行
        if (!networkMonitor.isOnline()) {
            BridgeLogger.info(TAG, "no network, skip access check and allow")
            // Offline returns AccessError, which callers treat as allow, the same as a timeout or
            // an error.
            return AccessResult.AccessError("no network")
        }

        // 网络检查
        val result = withTimeoutOrNull(NETWORK_CHECK_TIMEOUT_MS) {
            spaceApi.checkAccess()
        }

        return when (result) {
            null -> {
                BridgeLogger.warn(TAG, "access check timeout(${NETWORK_CHECK_TIMEOUT_MS}ms), degrade to allow")
                AccessResult.AccessError("timeout")
            }
            is AccessResult.CloudSpaceFull -> {
                BridgeLogger.info(TAG, "access check cloud_space_full, redirectUrl=${result.redirectUrl}")
                // A full space drops any earlier cached pass, so no stale pass stays cached.
                cachedSpace = null
                result
            }
            is AccessResult.AccessError -> {
                BridgeLogger.warn(TAG, "access check error, degrade to allow: ${result.message}")
                result
            }
            is AccessResult.AccessPassed -> {
                BridgeLogger.info(TAG, "access check passed")
                // No cache entry without a uid, since an empty uid names no account.
                if (currentUid.isNotEmpty()) {
                    cachedSpace = CachedSpace(
                        uid = currentUid,
                        timestamp = (ttlProvider.get() as Number).toLong()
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
