/*
 * Lets a web page or bridge ask for log sharing by raising a StateFlow flag, and separately packs
 * logs into a ZIP in the cache directory and hands it to the system share sheet. A request only
 * sets showShareDialog to true; whoever observes the flow decides when to call shareLogs and
 * dismissShare. shareLogs builds the archive on a new thread, then posts back to the main looper
 * to run the prepare callback, start the chooser and run the finish callback. The archive holds a
 * generated version report, offline log files with cookie values and certain document links masked
 * line by line, and KLog files copied unchanged under a subfolder.
 */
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

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import cn.norvavio.longofflinejni.LongOfflineWrapper;
import cn.norvavio.longofflinejni.jni.OfflineNative;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

import unnamed.LogDispatcher;
import unnamed.KLogPaths;

/**
 * 反馈日志处理器
 *
 * 控制分享对话框的显示状态，并在后台打包日志后分享。
 */
object NoteLogHandler {

    private const val TAG = "NoteLogHandler"

    /**
     * Backing flag for the share dialog; it starts false, requestShare sets it true and
     * dismissShare sets it false, and nothing else here writes it.
     */
    private val _showShareDialog = MutableStateFlow(false)
    val showShareDialog: StateFlow<Boolean> = _showShareDialog.asStateFlow()

    /**
     * 处理分享日志请求
     *
     * 触发分享对话框，不直接执行分享。
     */
    fun handleShareLogRequest(request: android.webkit.WebResourceRequest, context: Context): WebResourceResponse {
        requestShare()
        // Replies at once with the success envelope; the JSON only says the request was accepted,
        // not that any file was shared.
        return createJsonResponse(wrapResponse(true, null).toString())
    }

    /**
     * 处理来自 Bridge 的分享日志请求
     */
    fun handleShareLogFromBridge(context: Context): String {
        // Same effect as the WebView path, but returns the raw JSON string instead of a
        // WebResourceResponse.
        requestShare()
        return wrapResponse(true, null).toString()
    }

    /**
     * 触发分享对话框
     */
    fun requestShare() {
        // Setting true while already true emits nothing new, since a StateFlow only emits when its
        // value changes.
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
        // A plain thread keeps file reading and zipping off the caller's thread; nothing joins or
        // cancels it.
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
            // getFeedbackLogZip returns null when zipping fails, and that null is passed on so
            // shareFileThenFinish skips sharing.
            val logZipFile = getFeedbackLogZip(context)
            runOnMain {
                shareFileThenFinish(logZipFile, prepareCallback, context, shareCallback)
            }
        } catch (e: Exception) {
            // Only exceptions escaping the zip step land here; the finish callback is still posted
            // so the caller hears back after a failure.
            Logger.error(TAG, errorTag, e)
            runOnMain { shareCallback() }
        }
    }

    /**
     * 运行回调（在主线程执行）
     */
    private fun runOnMain(callback: () -> Unit) {
        // Posting to the main looper makes the callbacks and startActivity run on the UI thread
        // whichever thread called.
        Handler(Looper.getMainLooper()).post {
            callback()
        }
    }

    /**
     * 分享文件然后执行完成回调
     */
    @JvmStatic fun shareFileThenFinish(
        file: java.io.File?,
        prepareCallback: () -> Unit,
        context: Context,
        shareCallback: () -> Unit
    ) {
        // A null file means packing failed: no prepare or share step, only the finish callback.
        if (file != null) {
            try {
                prepareCallback()
                shareFile(context, file)
            } finally {
                // finally runs the finish callback even if prepareCallback throws; shareFile
                // catches and logs its own exceptions.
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

/*
 * 将离线日志目录和 KLog 目录中的日志连同版本信息打包为 ZIP 文件
 */
// region 日志文件收集

/** 从 KLog 目录收集所有日志文件 */
private fun collectKLogFiles(): List<File> {
    // Returns empty when the KLog directory is unknown or not a directory, and in that case skips
    // the flush.
    val klogPath = KLogPaths.getDirectory() ?: return emptyList()
    if (!File(klogPath).isDirectory) return emptyList()
    // Flushes pending KLog output, waiting up to 1000 ms, so the newest entries are on disk before
    // the directory is listed.
    LogDispatcher.flush(KLOG_FLUSH_TIMEOUT_MS)
    val klogDirPath = KLogPaths.getDirectory().orEmpty()
    // Keeps .txt and .zip names, sorts by path through File's natural ordering, then drops
    // anything that is not a regular file; a null at any step yields an empty list.
    return File(klogDirPath).takeIf { it.exists() }
        ?.listFiles()
        ?.filter { it.name.endsWith(".txt") || it.name.endsWith(".zip") }
        ?.toTypedArray()
        ?.sortedArray()
        ?.filter { it.isFile }
        ?: emptyList()
}

/** 从离线日志目录收集所有日志文件 */
private fun collectOfflineLogFiles(context: Context): List<File> {
    // Only direct children that are files are taken; subfolders are not walked, and the order is
    // whatever listFiles returns.
    val logsDir = File(context.filesDir, LOG_DIR_NAME)
    return if (logsDir.exists() && logsDir.isDirectory) {
        logsDir.listFiles()?.filter { it.isFile } ?: emptyList()
    } else {
        emptyList()
    }
}

// endregion

/** 获取反馈日志文件 */
fun getFeedbackLogZip(context: Context): File? {
    return zipLogsWithVersionInfo(context)
}

// region 版本信息

@SuppressLint("HardwareIds")
private fun generateVersionInfo(context: Context): String {
    // Most lookups are wrapped in runCatching, so a failing source shows as N/A in the report
    // instead of aborting the archive.
    val packageInfo = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0)
    }.getOrNull()

    val sdkInfo = LongOfflineWrapper.getSdkBuildInfo()
    val sdkBuildInfo = "gitHash=${sdkInfo.gitHash}, buildTime=${sdkInfo.buildTime}"
    val offlineVersion = runCatching { OfflineNative.getOfflinePkgVersion("n") }.getOrNull()
    val webViewPackageInfo = runCatching { android.webkit.WebView.getCurrentWebViewPackage() }.getOrNull()
    val androidId = runCatching {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrNull()
    // Export time uses the device's default locale and time zone.
    val localTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        .format(Date())

    return buildString {
        appendLine("=== WPS Note Debug Info ===")
        appendLine("Export Time: $localTime")
        appendLine()
        appendLine("[Device]")
        appendLine("Manufacturer: ${Build.MANUFACTURER.orEmpty()}")
        appendLine("Brand: ${Build.BRAND.orEmpty()}")
        appendLine("Model: ${Build.MODEL.orEmpty()}")
        appendLine("Device: ${Build.DEVICE.orEmpty()}")
        appendLine("Product: ${Build.PRODUCT.orEmpty()}")
        appendLine("Hardware: ${Build.HARDWARE.orEmpty()}")
        appendLine("Android Release: ${Build.VERSION.RELEASE.orEmpty()}")
        appendLine("Android SDK Int: ${Build.VERSION.SDK_INT}")
        appendLine("Android ID: ${androidId ?: "N/A"}")
        appendLine()
        appendLine("[Android App]")
        packageInfo?.let {
            appendLine("Version Name: ${it.versionName}")
            appendLine("Version Code: ${it.versionCode}")
        } ?: appendLine("Version Info: N/A")
        appendLine()
        appendLine("[Frontend Resource]")
        appendLine("Version: ${offlineVersion ?: "N/A"}")
        appendLine()
        appendLine("[WebView]")
        webViewPackageInfo?.let {
            appendLine("Package Name: ${it.packageName}")
            appendLine("Version Name: ${it.versionName}")
            // longVersionCode exists only from API 28 (P); older devices fall back to the int
            // versionCode.
            appendLine("Version Code: ${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode}")
        } ?: run {
            appendLine("Package Name: N/A")
            appendLine("Version Name: N/A")
            appendLine("Version Code: N/A")
        }
        appendLine()
        appendLine("[SDK Build Info]")
        appendLine(sdkBuildInfo)
    }
}

// endregion

// region 打包

private fun zipLogsWithVersionInfo(context: Context): File? {
    val offlineLogFiles = collectOfflineLogFiles(context)
    val klogFiles = collectKLogFiles()
    val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    // Example: an export at 14:05:09 yields wpsnote-log-<date>_140509.zip in the cache directory;
    // two exports in the same second share a name, and the later one overwrites the earlier.
    val zipFile = File(context.cacheDir, "${EXPORT_FILE_PREFIX}$timestamp.zip")
    return try {
        // use closes the whole stream chain, which writes the ZIP central directory; zipFile is
        // returned only after that close.
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zipOut ->
            zipOut.putNextEntry(ZipEntry("version_info.txt"))
            // version_info.txt is always the first entry.
            zipOut.write(generateVersionInfo(context).toByteArray(Charsets.UTF_8))
            zipOut.closeEntry()
            offlineLogFiles.forEach { file ->
                zipOut.putNextEntry(ZipEntry(file.name))
                // Files are decoded as UTF-8 and rewritten line by line so masking can apply;
                // every line, including the last, ends with a single \n, so CRLF endings become
                // LF.
                file.bufferedReader(Charsets.UTF_8).use { reader ->
                    reader.lineSequence().forEach { line ->
                        zipOut.write(line.maskSensitiveData().toByteArray(Charsets.UTF_8))
                        zipOut.write('\n'.code)
                    }
                }
                zipOut.closeEntry()
            }
            klogFiles.forEach { file ->
                zipOut.putNextEntry(ZipEntry("$KLOG_ZIP_DIR_NAME/${file.name}"))
                // KLog files are copied byte for byte, without masking, under the klog/ folder.
                file.inputStream().use { input -> input.copyTo(zipOut) }
                zipOut.closeEntry()
            }
        }
        zipFile
    } catch (e: Exception) {
        // Any failure while reading or writing returns null instead of a file.
        Logger.e(TAG, "zipLogsWithVersionInfo error", e)
        null
    }
}

// endregion

// region 工具函数

internal fun createJsonResponse(json: String): WebResourceResponse {
    // Status 200 with CORS open to any origin and no caching; toByteArray encodes in UTF-8,
    // matching the declared encoding.
    return WebResourceResponse(
        "application/json",
        "utf-8",
        200,
        "OK",
        mapOf(
            "Content-Type" to "application/json",
            "Cache-Control" to "no-cache",
            "Access-Control-Allow-Origin" to "*"
        ),
        json.toByteArray().inputStream()
    )
}

internal fun shareFile(context: Context, file: File) {
    try {
        // getUriForFile throws if no FileProvider with this authority has a path covering the
        // file; the catch below then only logs it.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/zip"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // NEW_TASK lets startActivity work from a non-Activity context, and the read grant
            // lets the receiving app open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // A null title leaves the chooser with the system's default heading.
        val chooser = Intent.createChooser(shareIntent, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    } catch (e: Exception) {
        Logger.e(TAG, "shareFile error", e)
    }
}

/**
 * 判断路径是否为“问题反馈”入口生成的日志包。
 * 约定：位于 context.cacheDir 下，且文件名以指定前缀和 .zip 结尾。
 */
fun isFeedbackLogZip(context: Context, path: String?): Boolean {
    // Null or empty paths are rejected before any file access.
    if (path.isNullOrEmpty()) return false
    return runCatching {
        if (path.isBlank()) return false
        // Canonical paths resolve .. segments and symlinks, so cacheDir/sub/../wpsnote-log-x.zip
        // still matches, while files inside subfolders of the cache directory do not.
        val target = File(path).canonicalFile
        val cacheDir = context.cacheDir.canonicalFile
        val isUnderCache = target.isFile && target.parentFile == cacheDir
        val matchesPattern = target.name.startsWith(EXPORT_FILE_PREFIX) &&
                target.extension.equals("zip", ignoreCase = true)
        isUnderCache && matchesPattern
    }.getOrDefault(false)
}

/**
 * Example: wrapResponse(false, "boom") gives {code:-1, message:error, result:{success:false,
 * error:boom}}; with a null error the error key is left out of result.
 */
internal fun wrapResponse(success: Boolean, error: String?): JSONObject {
    val result = JSONObject().apply {
        put("success", success)
        error?.let { put("error", it) }
    }
    return JSONObject().apply {
        put("code", if (success) 0 else -1)
        put("message", if (success) "success" else "error")
        put("result", result)
    }
}

private fun String.maskSensitiveData(): String {
    // Three cookie patterns run in turn, each keeping the captured key prefix and closing quote
    // and replacing the value with ****, so "cookie": "a=1" becomes "cookie": "****". Matching
    // document links keep only the l or p path segment, with the subdomain written as * and the
    // rest as *****.
    return COOKIE_VALUE_REGEX.replace(this, "$1****$2")
        .replace(COOKIE_QUOTED_REGEX, "$1****$2")
        .replace(COOKIE_SIMPLE_REGEX, "$1****$2")
        .replace(KDOCS_LINK_REGEX) { matchResult -> "https://*.kdocs.cn/${matchResult.groupValues[2]}/*****" }
}

// endregion

// region 常量

private val COOKIE_VALUE_REGEX = Regex("(\"cookie\"\\s*:\\s*String\\(\")[^\"]*(\"\\))", RegexOption.IGNORE_CASE)
/**
 * Quoted key-and-value form; the value ends at the first double quote.
 */
private val COOKIE_QUOTED_REGEX = Regex("(\"cookie\"\\s*:\\s*\")[^\"]*(\")", RegexOption.IGNORE_CASE)
/**
 * \b lets the key appear without quotes, as in cookie: "v"; all three cookie patterns ignore case.
 */
private val COOKIE_SIMPLE_REGEX = Regex("(\\bcookie\\s*:\\s*\")[^\"]*(\")", RegexOption.IGNORE_CASE)
/**
 * Group 2 captures l or p, the only part kept; a match needs https and stops at whitespace, quotes
 * or angle brackets.
 */
private val KDOCS_LINK_REGEX = Regex("https://([a-zA-Z0-9.-]*\\.)?kdocs\\.cn/([lp])/([^\\s\"'<>]+)")

private const val TAG = "NoteLogHandler"
/**
 * Shared by the ZIP file name and isFeedbackLogZip, so changing it also changes which files are
 * recognized.
 */
private const val EXPORT_FILE_PREFIX = "wpsnote-log-"
private const val LOG_DIR_NAME = "bG9ncw"
private const val KLOG_ZIP_DIR_NAME = "klog"
private const val KLOG_FLUSH_TIMEOUT_MS = 1000L

// endregion
