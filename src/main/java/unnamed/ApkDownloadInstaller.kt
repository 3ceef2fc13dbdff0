/*
 * Downloads an APK over HTTP into a temporary file, checks its header, renames it into place and
 * hands it to ApkInstaller, publishing each phase through one DownloadState flow.
 * downloadAndInstall drives the sequence: downloadTo fetches and validates, writeBody streams
 * bytes and reports progress, and installApk either launches the installer or falls back to the
 * unknown-sources permission screen. cancel works from outside the coroutine by cancelling the
 * stored call and downloadJob, and the download path turns that cancellation into Idle rather than
 * Failed. Responses that look like web pages are opened in a browser instead.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import cn.norvavio.ainote.feature.update.DownloadState
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.internal.connection.RealCall

/**
 * APK 下载 + 安装
 *
 * - 负责从 url 下载 APK → 拉起系统安装器
 * - 下载中实时更新进度，取消时放弃半成品文件（下次下载会清目录）
 * - 每次下载前先清光目标文件所在目录
 * - 字节流读取支持协程取消，取消后立即停止下载
 * - 下载实时进度（Progress）、拉起系统安装器（Install）、下载失败/被拒（Failed）、空闲（Idle）
 */
class ApkDownloadInstaller(
    private val application: Application,
    client: OkHttpClient,
    private val installer: ApkInstaller,
) {
    /** 共享 client，仅调整超时为 30 秒 */
    private val httpClient: OkHttpClient = client.newBuilder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Supervisor scope on the IO dispatcher, so one failing child does not cancel other work
     * launched in it.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** 当前下载协程 */
    @JvmField
    var downloadJob: Job? = null

    /** 当前正在执行的网络调用；取消时用于中断网络请求 */
    @Volatile
    var call: RealCall? = null

    private val progress = MutableStateFlow<DownloadState>(DownloadState.Idle)

    val progressFlow: StateFlow<DownloadState> = progress.asStateFlow()
    /**
     * 下载指定 url 到 targetFile，下载前清空 targetFile 所在目录；
     * 成功后直接拉起系统安装器。失败写入 Failed，取消写入 Idle，
     * 返回网页时改为在浏览器中打开。
     */
    suspend fun downloadAndInstall(
        url: String,
        targetFile: File,
    ) {
        // Reset to zero first so observers leave Idle or an earlier Failed before any network work
        // starts.
        progress.value = DownloadState.Progress(fraction = 0f)

        // runCatching also catches the CancellationException from ensureActive or a cancelled
        // call, which is why the isActive check below decides between Idle and the failure path.
        val result = runCatching {
            downloadTo(url, targetFile)
        }
        // 协程已取消时不论结果统一恢复为 Idle
        if (!coroutineContext.isActive) {
            progress.value = DownloadState.Idle
            return
        }
        result.onSuccess {
            installApk(targetFile)
        }.onFailure { e ->
            when (e) {
                is WebPageException -> {
                    // Reached both for an HTML Content-Type and for a body whose first two bytes
                    // fail ensureApk.
                    Logger3.info(
                        "ApkDownloadInstaller",
                        "downloadUrl is a web page, open in browser: $url"
                    )
                    runCatching {
                        application.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }.onFailure { Logger3.error("ApkDownloadInstaller", "open browser failed", it) }
                    progress.value = DownloadState.Idle
                }

                else -> {
                    // Any other exception, such as a non-2xx status, a missing body or a failed
                    // rename, ends in Failed.
                    Logger3.error("ApkDownloadInstaller", "download failed: $url", e)
                    progress.value = DownloadState.Failed
                }
            }
        }
    }

    /**
     * 下载到临时 .part 文件，校验 APK 文件头后重命名为 targetFile。
     */
    private suspend fun downloadTo(url: String, targetFile: File) {
        // A targetFile without a parent directory throws IllegalStateException here, which
        // surfaces as Failed.
        val targetDir = checkNotNull(targetFile.parentFile)
        targetDir.mkdirs()
        // 下载前清空目录：旧版本包、半成品、.part 均清掉
        targetDir.listFiles()?.forEach { it.delete() }
        // 临时文件用 .part 后缀
        val tmpFile = File(targetDir, "${targetFile.name}.part")

        val request = Request.Builder().url(url).build()
        // Stored in call before execute so that cancel can abort a blocking connect or read from
        // another thread.
        val newCall = RealCall(httpClient, request, false)
        call = newCall
        try {
            newCall.execute().use { response ->
                if (!response.isSuccessful) {
                    // Example: a 404 response throws IllegalStateException("HTTP 404") before any
                    // bytes are written.
                    error("HTTP ${response.code}")
                }
                val contentType = response.header("Content-Type").orEmpty()
                // Checked before the body is read, so an HTML page is never written to the .part
                // file.
                if (contentType.contains("text/html", ignoreCase = true)) {
                    throw WebPageException("Content-Type: $contentType")
                }
                val body = response.body ?: error("empty body")
                body.writeBody(tmpFile)
            }
        } finally {
            // Cleared on success, failure or cancellation, so a later cancel never acts on a
            // finished call.
            call = null
        }
        // A rejected file stays as .part until the next download clears the directory.
        ensureApk(tmpFile)
        // renameTo reports failure by returning false, so that case is turned into an exception
        // here.
        if (!tmpFile.renameTo(targetFile)) {
            error("rename failed: ${targetFile.name}")
        }
    }

    /** APK 是 ZIP 格式，文件头固定 "PK"(0x50 0x4B)。不是则按网页处理。 */
    private fun ensureApk(file: File) {
        val ok = FileInputStream(file).use { fis ->
            val header = ByteArray(2)
            // An empty or one-byte file gives n below 2 and is rejected like a wrong header.
            val n = fis.read(header)
            n == 2 && header[0] == 0x50.toByte() && header[1] == 0x4B.toByte()
        }
        if (!ok) throw WebPageException("bad magic")
    }

    /** 协程循环读字节流写文件，每轮 ensureActive 让取消立即生效。 */
    private suspend fun ResponseBody.writeBody(file: File) {
        // contentLength is -1 when the server sends no length; both that and 0 take the
        // unknown-size path.
        val total = contentLength()
        var downloaded = 0L
        var lastPercent = -1
        // 未知大小时进度为 null
        if (total <= 0) {
            progress.value = DownloadState.Progress(fraction = null)
        }
        byteStream().use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 16)
                while (true) {
                    // Checked before every read so a cancelled job stops after at most one more
                    // buffer.
                    currentCoroutineContext().ensureActive()
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    downloaded += read
                    if (total <= 0) {
                        continue
                    }
                    // Emits only when the whole percent rises. Example: total 1000, reads of 4
                    // then 3 bytes give percent 0 both times, so only fraction 0.004 is emitted;
                    // reaching 10 bytes emits 0.01.
                    val percent = (downloaded * 100 / total).toInt()
                    if (percent > lastPercent) {
                        progress.value = DownloadState.Progress(fraction = downloaded.toFloat() / total.toFloat())
                        lastPercent = percent
                    }
                }
            }
        }
    }

    fun installApk(apkFile: File) {
        val launched = installer.launch(apkFile)
        // The fallback block runs only when launch returns false; its result picks Install or
        // Failed.
        val opened = launched || run {
            // 安装器拉起失败 → 无安装权限时引导到「安装未知应用来源」授权页，并注册生命周期回调
            if (!apkFile.exists()) {
                return@run false
            }
            // With permission already granted the settings screen cannot help, so this counts as a
            // failure.
            if (installer.application.packageManager.canRequestPackageInstalls()) {
                Logger3.info(
                    "ApkInstaller", "launch installer failed, install permission already granted"
                )
                false
            } else {
                Logger3.info("ApkInstaller", "launch installer failed, open unknown-source settings")
                installer.pendingFile = apkFile
                // Registered once; repeated failed launches reuse the same callback and only
                // replace pendingFile.
                if (installer.lifecycleCallback == null) {
                    val callback = InstallPermissionCallback(installer)
                    installer.lifecycleCallback = callback
                    installer.application.registerActivityLifecycleCallbacks(callback)
                }
                val context: Context = installer.application
                runCatching {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + context.packageName)
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }.onFailure {
                    Logger3.error("ApkInstaller", "open install permission settings failed", it)
                }.isSuccess
            }
        }
        // Install means an installer or the permission screen was opened, not that installation
        // finished.
        progress.value = if (opened) {
            DownloadState.Install(apkFile)
        } else {
            DownloadState.Failed
        }
    }

    /** 取消下载：协程 + 网络调用双重取消，半成品由下次下载清目录 */
    fun cancel() {
        // 清除待安装文件并注销生命周期回调
        installer.pendingFile = null
        installer.lifecycleCallback?.let { installer.application.unregisterActivityLifecycleCallbacks(it) }
        installer.lifecycleCallback = null
        val localJob = downloadJob
        // Cancelling the call unblocks a read waiting on the network, which ensureActive alone
        // cannot interrupt.
        call?.cancel()
        when {
            // An active job resets state itself: downloadAndInstall sees the inactive context and
            // sets Idle.
            localJob != null && localJob.isActive -> {
                localJob.cancel()
            }

            else -> {
                // 无活跃协程，直接恢复到初始状态
                progress.value = DownloadState.Idle
            }
        }
    }
}
