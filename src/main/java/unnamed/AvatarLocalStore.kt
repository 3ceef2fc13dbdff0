/*
 * Keeps avatar images as files under filesDir, downloading each one only when no non-empty file
 * exists for that userId and URL. getCachedFile is a disk-only check, ensureCached wraps the
 * check-then-download in a per-userId Mutex so concurrent callers for one user never write
 * together, and prefetch launches ensureCached in a background scope without waiting. loadAvatar
 * combines both and passes the file to SuspendTask2 on the IO dispatcher.
 */
package unnamed

import android.content.Context
import cn.norvavio.ainote.feature.account.profile.UserProfile
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
/**
 * 头像本地缓存（位于 filesDir）。
 *
 * 通过 [ensureCached] 按 userId + URL 保证本地文件：
 *  - 目标文件已存在且 size > 0 → 直接返回，零网络；
 *  - 否则下载落盘，之后 [getCachedFile] 命中直接展示。
 */
class AvatarLocalStore(
    context: Context,
    val httpClient: OkHttpClient,
) {
    @JvmField val fileStore = ObjectWrapper(context.filesDir)

    /** 每个 userId 至多一个下载 in-flight，避免并发拉同一文件落盘冲突 */
    @JvmField val inFlight = ConcurrentHashMap<String, Mutex>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun loadAvatar(userId: String, url: String): Any? {
        // Null when both the disk check and the download yield no file, including blank ids or
        // URLs.
        val file = getCachedFile(userId, url) ?: ensureCached(userId, url) ?: return null
        return withContext(Dispatchers.IO, SuspendTask2(file, null, 4) as suspend CoroutineScope.() -> Any?)
    }

    /**
     * 批量预拉取：对列表里每个头像在后台 fire-and-forget 落盘缓存。
     * UI 线程不阻塞。
     */
    fun prefetchAll(profiles: List<UserProfile>) {
        profiles.forEach { profile ->
            prefetch(profile.userId, profile.avatarUrl)
        }
    }

    fun prefetch(userId: String, url: String) {
        if (userId.isBlank() || url.isBlank()) return
        scope.launch {
            ensureCached(userId, url)
        }
    }

    /**
     * 保证头像本地文件存在：
     *  - 该 url 对应的缓存文件已存在且 size > 0 → 直接返回（零网络）；
     *  - 否则下载落盘。
     * 返回可用的本地文件，失败返回 null。
     */
    suspend fun ensureCached(userId: String, url: String): File? {
        if (userId.isBlank() || url.isBlank()) return null
        // per-userId 互斥：避免并发对同一文件落盘冲突
        val mutex = inFlight.computeIfAbsent(userId) { Mutex() }
        return mutex.withLock {
            // Any exception inside, download errors included, is logged and returned as null.
            runCatching {
                val file = fileStore.buildCacheFile(userId, url)
                // Re-checked under the lock, so a caller that waited on another's download reuses
                // that file.
                if (file.exists() && file.length() > 0) {
                    file
                } else {
                    withContext(Dispatchers.IO) {
                        AvatarDownload(url, this@AvatarLocalStore, userId, file).invoke()
                    }
                }
            }.onFailure { e ->
                Logger3.info("AvatarLocalStore", "ensureCached 失败 userId=$userId: ${e.message}")
            }.getOrNull()
        }
    }

    /**
     * 返回已缓存的本地头像文件（命中），未命中返回 null。
     * 命中条件：对应文件存在且 size > 0——仅验证本地文件，
     * 不联网请求。
     */
    fun getCachedFile(userId: String, url: String): File? {
        if (userId.isBlank() || url.isBlank()) return null
        val file = fileStore.buildCacheFile(userId, url)
        return if (file.exists() && file.length() > 0) file else null
    }
}
