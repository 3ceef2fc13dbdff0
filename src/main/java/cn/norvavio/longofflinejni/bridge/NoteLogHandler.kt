package cn.norvavio.longofflinejni.bridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.Logger

/**
 * 反馈日志处理器
 *
 * 控制分享对话框的显示状态，并在后台打包日志后分享。
 */
object NoteLogHandler {

    private const val TAG = "NoteLogHandler"

    /**
     * StateFlow drops equal values, so a request while the flag is already true emits nothing;
     * dismissShare must reset it before the dialog can be shown again.
     */
    private val _showShareDialog = MutableStateFlow(false)
    val showShareDialog: StateFlow<Boolean> = _showShareDialog.asStateFlow()

    /**
     * 处理分享日志请求
     *
     * 触发分享对话框，不直接执行分享。
     */
    fun handleShareLogRequest(request: android.webkit.WebResourceRequest, context: Context): WebResourceResponse {
        // This only raises the flag, and the reply reports success before any log is packed or
        // shared.
        requestShare()
        return createJsonResponse(wrapResponse(true, null).toString())
    }

    /**
     * 处理来自 Bridge 的分享日志请求
     */
    fun handleShareLogFromBridge(context: Context): String {
        requestShare()
        return wrapResponse(true, null).toString()
    }

    /**
     * 触发分享对话框
     */
    fun requestShare() {
        _showShareDialog.value = true
    }

    /**
     * 关闭分享对话框
     */
    fun dismissShare() {
        _showShareDialog.value = false
    }

    /**
     * 准备日志并分享
     *
     * @param context 上下文
     * @param errorTag 出错时记录的日志信息
     * @param prepareCallback 分享前回调
     * @param shareCallback 结束回调（无论成功失败）
     */
    private fun prepareAndShareLogs(
        context: Context,
        errorTag: String,
        prepareCallback: () -> Unit = {},
        shareCallback: () -> Unit = {}
    ) {
        // Packing runs on a new thread so the caller is not blocked, and each callback is posted
        // back to the main thread.
        Thread {
            prepareAndShareLogsWork(context, errorTag, prepareCallback, shareCallback)
        }.start()
    }

    /**
     * 日志准备和分享的工作线程
     */
    private fun prepareAndShareLogsWork(
        context: Context,
        errorTag: String,
        prepareCallback: () -> Unit,
        shareCallback: () -> Unit
    ) {
        try {
            val logZipFile = getFeedbackLogZip(context)
            runOnMain {
                shareFileThenFinish(logZipFile, prepareCallback, context, shareCallback)
            }
        } catch (e: Exception) {
            Logger.error(TAG, errorTag, e)
            // shareCallback still runs on failure, so callers can undo whatever they set up before
            // sharing.
            runOnMain { shareCallback() }
        }
    }

    /**
     * 运行回调（在主线程执行）
     */
    private fun runOnMain(callback: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            callback()
        }
    }

    /**
     * 分享文件然后执行完成回调
     */
    private fun shareFileThenFinish(
        file: java.io.File?,
        prepareCallback: () -> Unit,
        context: Context,
        shareCallback: () -> Unit
    ) {
        // A null file skips prepareCallback and sharing but still ends with shareCallback, and
        // finally runs it even if shareFile throws.
        if (file != null) {
            try {
                prepareCallback()
                shareFile(context, file)
            } finally {
                shareCallback()
            }
        } else {
            shareCallback()
        }
    }

    /**
     * 分享日志
     *
     * @param context 上下文
     * @param prepareCallback 日志文件准备完成、分享前调用
     * @param shareCallback 分享完成后调用（无论成功失败）
     */
    fun shareLogs(
        context: Context,
        prepareCallback: () -> Unit = {},
        shareCallback: () -> Unit = {}
    ) {
        prepareAndShareLogs(context, "shareLogs error", prepareCallback, shareCallback)
    }
}
