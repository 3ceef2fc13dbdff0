/*
 * Turns upload lifecycle calls into status-stamped copies of FileSyncData and delivers them to
 * every registered listener on the main thread. Callers share one lazily created singleton.
 * Progress calls go through a per-fileId throttle, and that throttle state lives in two maps keyed
 * by fileId. Begin, success and failure each clear a file's entries, so the next progress report
 * for that file is always delivered.
 */
package cn.norvavio.longofflinejni.upload

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.BridgeLogger

/**
 * 文件上传状态管理类
 * 管理文件上传状态监听和通知逻辑
 */
class FileUploadManager private constructor() {

    /**
     * The copy-on-write list lets the main-thread dispatch loop iterate over a snapshot while
     * other threads add or remove listeners, without a ConcurrentModificationException.
     */
    private val uploadListeners = CopyOnWriteArrayList<FileUploadStatusListener>()
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread reported
     * the event.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Progress throttle: track last notify time and percent per fileId
    private val lastProgressMs = ConcurrentHashMap<String, Long>()
    private val lastProgressPercent = ConcurrentHashMap<String, Int>()

    companion object {
        private const val TAG = "FileUploadManager"
        private const val PROGRESS_THROTTLE_MS = 200L

        @Volatile
        private var instance: FileUploadManager? = null

        @JvmStatic
        fun getInstance(): FileUploadManager {
            // Double-checked locking; the volatile field makes a finished instance visible to
            // threads that skip the lock.
            return instance ?: synchronized(this) {
                instance ?: FileUploadManager().also { instance = it }
            }
        }
    }

    /**
     * 添加上传状态监听器
     */
    fun addUploadStatusListener(listener: FileUploadStatusListener) {
        // Registering a listener that is already present, by equals, is ignored, so it is not
        // notified twice.
        if (!uploadListeners.contains(listener)) {
            uploadListeners.add(listener)
            BridgeLogger.info(TAG, "Upload listener added, total: ${uploadListeners.size}")
        }
    }

    /**
     * 移除上传状态监听器
     */
    fun removeUploadStatusListener(listener: FileUploadStatusListener) {
        uploadListeners.remove(listener)
        BridgeLogger.info(TAG, "Upload listener removed, total: ${uploadListeners.size}")
    }

    /**
     * 通知上传开始
     */
    fun notifyUploadBegin(data: FileSyncData) {
        BridgeLogger.info(TAG, "Upload begin - file: ${data.fileName}, ID: ${data.fileId}")
        lastProgressMs.remove(data.fileId)
        lastProgressPercent.remove(data.fileId)
        // The data class copy leaves the caller's object untouched and gives listeners a value
        // fixed at UPLOADING with zero percent.
        val copy = data.copy(status = FileSyncData.FileStatus.UPLOADING, percent = 0)
        post { it.onUploadBegin(copy) }
    }

    /**
     * 通知上传失败
     */
    fun notifyUploadFailed(data: FileSyncData, errorCode: Int, errorMsg: String) {
        BridgeLogger.warn(TAG, "Upload failed - file: ${data.fileName}, errorCode: $errorCode, errorMsg: $errorMsg")
        lastProgressMs.remove(data.fileId)
        lastProgressPercent.remove(data.fileId)
        val copy = data.copy(status = FileSyncData.FileStatus.FAILED, percent = 0)
        post { it.onUploadFailed(copy, errorCode, errorMsg) }
    }

    /**
     * 通知上传进度
     */
    fun notifyUploadProgress(data: FileSyncData, percent: Int) {
        val now = SystemClock.uptimeMillis()
        val lastMs = lastProgressMs[data.fileId] ?: 0L
        // The defaults 0 and -1 let a file's first progress report pass the check below.
        val lastPct = lastProgressPercent[data.fileId] ?: -1

        // A report is dropped only when all three conditions hold. With the last delivery at 1000
        // ms at 40%, a call at 1100 ms with 40% is skipped, while 41% at 1100 ms or 40% at 1250 ms
        // goes through; 100% is never dropped.
        if (percent < 100 && (now - lastMs) < PROGRESS_THROTTLE_MS && percent == lastPct) return
        lastProgressMs[data.fileId] = now
        lastProgressPercent[data.fileId] = percent

        val copy = data.copy(status = FileSyncData.FileStatus.UPLOADING, percent = percent)
        post { it.onUploadProgress(copy) }
    }

    /**
     * 通知上传成功，并传递文件 URL
     */
    fun notifyUploadSuccess(data: FileSyncData, url: String) {
        BridgeLogger.info(TAG, "Upload success - file: ${data.fileName}, URL: $url")
        lastProgressMs.remove(data.fileId)
        lastProgressPercent.remove(data.fileId)
        val copy = data.copy(status = FileSyncData.FileStatus.SUCCESS, percent = 100, url = url)
        post { it.onUploadSuccess(copy) }
    }

    /**
     * 在主线程分发回调
     */
    private fun post(block: (FileUploadStatusListener) -> Unit) {
        handler.post {
            for (listener in uploadListeners) {
                // A throwing listener is logged and skipped, so the listeners after it still
                // receive the event.
                try {
                    block(listener)
                } catch (t: Throwable) {
                    BridgeLogger.error(TAG, "Error notifying listener", t)
                }
            }
        }
    }
}
