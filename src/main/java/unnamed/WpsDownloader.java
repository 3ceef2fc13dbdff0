/*
 * Works in one of two roles chosen by constructor: the no-argument form sets up a retry policy, a
 * sleeper and the YunKit log for executeWithRetry, while the WebView form keeps a WebView, a
 * Handler and a single-thread executor. downloadAndSaveFile gets bytes either by Base64-decoding a
 * data: URL or by an HTTP GET, then hands them to saveFile. saveFile fixes the file name's
 * extension, picks a MIME type and writes into the public Downloads folder. The fields are typed
 * Object and each method casts them to the types its constructor stored.
 */
package unnamed;

import kotlin.io.CloseableKt;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebView;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.log.Log;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WpsDownloader {
    /**
     * Holds a RetryPolicy for executeWithRetry, or the single-thread executor when built with the
     * WebView constructor.
     */
    public Object retryPolicy;
    /**
     * Holds a RecordingStatusCompanion for the retry path, or the Handler in the WebView form.
     */
    public final Object sleeper;
    /**
     * Holds the YunKit Log for retry tracing, or the WebView whose Context saveFile uses for
     * MediaStore access.
     */
    public final Object logger;

    public WpsDownloader() {
        Collections.synchronizedMap(new HashMap());
        this.sleeper = new RecordingStatusCompanion(11);
        this.retryPolicy = new RetryPolicy();
        this.logger = YunLog.getInstance();
    }

    public WpsDownloader(WebView webView, Handler handler) {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        this.logger = webView;
        this.sleeper = handler;
        this.retryPolicy = newSingleThreadExecutor;
    }

    public boolean downloadAndSaveFile(String url, String fileName, String extension) {
        HttpURLConnection connection;
        boolean saved = false;
        // Inline data URL: the Base64 payload follows the first comma
        if (StringExtensions.startsWith(url, "data:", false)) {
            try {
                int commaIndex = StringUtils.indexOf(url, ',', 0, 6);
                // Without a comma nothing is decoded and false is returned; for
                // "data:application/pdf;base64,<payload>", only the text after the comma is
                // decoded.
                if (commaIndex >= 0) {
                    String substring = url.substring(commaIndex + 1);
                    // Flag 0 is Base64.DEFAULT; malformed input throws, is caught below and
                    // logged, and the result stays false.
                    byte[] decode = Base64.decode(substring, 0);
                    saved = saveFile(decode, fileName, extension);
                }
            } catch (Exception e) {
                Logger3.logError("WpsBridge", "[downloadAndSaveFile] data URL decode error", e);
            }
        } else {
            connection = null;
            try {
                URLConnection urlConnection = new URL(url).openConnection();
                HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
                // The request is synchronous, so the 60-second connect and read timeouts bound how
                // long the calling thread can block.
                httpConnection.setConnectTimeout(60000);
                httpConnection.setReadTimeout(60000);
                httpConnection.setRequestMethod("GET");
                connection = httpConnection;
                // Only a 200 response is read; any other code is logged and the method returns
                // false.
                if (httpConnection.getResponseCode() == 200) {
                    InputStream inputStream = httpConnection.getInputStream();
                    byte[] content;
                    try {
                        // The whole body is read into memory; on failure the stream is closed with
                        // the throwable attached and rethrown to the outer handlers.
                        content = StringUtils2.readBytes(inputStream);
                    } catch (Throwable throwable) {
                        CloseableKt.closeFinally(inputStream, throwable);
                        throw throwable;
                    }
                    inputStream.close();
                    // An empty body is not saved, so no zero-byte file is created.
                    if (content.length == 0) {
                        Logger3.log("WpsBridge", "[downloadAndSaveFile] content is empty");
                    } else {
                        saved = saveFile(content, fileName, extension);
                    }
                } else {
                    Logger3.log("WpsBridge", "[downloadAndSaveFile] failed: " + httpConnection.getResponseCode());
                }
                httpConnection.disconnect();
                return saved;
            } catch (Exception e) {
                Logger3.logError("WpsBridge", "[downloadAndSaveFile] error", e);
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Throwable throwable) {
                if (connection != null) {
                    connection.disconnect();
                }
                throw throwable;
            }
        }
        return saved;
    }

    public <T> T executeWithRetry(RetryCallback<T> retryCallback, RecoveryCallback<T> recoveryCallback) throws YunException {
        RetryPolicy retryPolicy = (RetryPolicy) this.retryPolicy;
        RecordingStatusCompanion recordingStatusCompanion = (RecordingStatusCompanion) this.sleeper;
        // The thread-local holds the retry context bound to the current thread, which is passed
        // into the new context when a call is nested.
        ThreadLocal threadLocal = RetrySynchronizationManager.context;
        RetryContextHolder retryContextHolder = (RetryContextHolder) threadLocal.get();
        Objects.requireNonNull(retryPolicy);
        RetryContextSupport context = new RetryContextSupport(retryContextHolder);
        context.attributes.containsKey("state.global");
        ((Log) this.logger).d("YunKitRetry", "RetryContext retrieved: " + context);
        RetryContextHolder previousHolder = (RetryContextHolder) threadLocal.get();
        // Binds the new context to this thread for the whole call; the finally block clears the
        // binding.
        threadLocal.set(context);
        try {
            context.attributes.get("backOffContext");
            recordingStatusCompanion.getClass();
            T result = null;
            // Each pass asks the policy: a callback that succeeds ends the loop with its result, a
            // failing one records the throwable and raises count, and once canRetry refuses, the
            // recovery callback supplies the result. For example, with a policy allowing three
            // attempts that all throw, count goes 0, 1, 2, 3 and recover then sees count 3 and the
            // last throwable.
            while (true) {
                if (retryPolicy.canRetry(context)) {
                    try {
                        ((Log) this.logger).d("YunKitRetry", "Retry: count=" + context.count);
                        result = retryCallback.doWithRetry(context);
                        break;
                    } catch (Throwable e) {
                        ((Log) this.logger).e(e, "doWithRetry");
                        try {
                            context.lastThrowable = e;
                            context.count++;
                        } catch (Exception registerError) {
                            // A failure while recording the attempt ends retrying at once with
                            // TerminatedRetryException.
                            throw new TerminatedRetryException("Could not register throwable", registerError);
                        }
                        retryPolicy.canRetry(context);
                        ((Log) this.logger).d("YunKitRetry", "Checking for rethrow: count=" + context.count);
                        ((Log) this.logger).d("YunKitRetry", "Retry failed last attempt: count=" + context.count);
                    }
                } else {
                    // Exceptions from recover also reach the catch below.
                    result = recoveryCallback.recover(context);
                    break;
                }
            }
            return result;
        } catch (Throwable t) {
            // Errors, runtime exceptions and YunExceptions propagate unchanged; other failures are
        // wrapped in a YunException.
            if (t instanceof Error) {
                throw (Error) t;
            } else if (t instanceof YunException) {
                throw (YunException) t;
            } else {
                throw Util.convertThrow(t);
            }
        } finally {
            // Runs on every exit, including failures, so the thread does not keep this context
            // bound.
            RetrySynchronizationManager.clear();
        }
    }

    public boolean saveFile(byte[] data, String fileName, String extension) throws IOException {
        String name;
        // The extension is appended only when the name does not already end with it: ("report",
        // "pdf") becomes "report.pdf", while ("report.pdf", "pdf") stays as it is.
        if (!StringExtensions.endsWith(fileName, '.' + extension, false)) {
            name = StringBuilderHelper.concat(fileName, ".", extension);
        } else {
            name = fileName;
        }
        // Lower-casing with Locale.ROOT keeps locale rules from changing the letters; extensions
        // not listed keep application/octet-stream.
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        String mimeType = "application/octet-stream";
        switch (lowerCase) {
            case "pdf":
                mimeType = "application/pdf";
                break;
            case "doc":
                mimeType = "application/msword";
                break;
            case "xls":
                mimeType = "application/vnd.ms-excel";
                break;
            case "docx":
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case "xlsx":
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case "png":
                mimeType = "image/png";
                break;
            case "jpg":
                mimeType = "image/jpeg";
                break;
            case "jpeg":
                mimeType = "image/jpeg";
                break;
            case "gif":
                mimeType = "image/gif";
                break;
            case "webp":
                mimeType = "image/webp";
                break;
            case "txt":
                mimeType = "text/plain";
                break;
        }
        // On API 29 and above the file is inserted as a MediaStore Downloads row, named and typed
        // by the values set here; failures other than a null URI propagate as exceptions to the
        // caller.
        if (Build.VERSION.SDK_INT >= 29) {
            Context context = ((WebView) this.logger).getContext();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", name);
            contentValues.put("mime_type", mimeType);
            contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
            Uri insert = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
            // The resolver returns null when it cannot create the row, and that is reported as
            // false.
            if (insert == null) {
                Logger3.log("WpsBridge", "[saveWithMediaStore] failed to create URI");
                return false;
            }
            OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
            if (openOutputStream != null) {
                try {
                    // On a write failure the stream is closed with the throwable attached, then
                    // the throwable is rethrown.
                    openOutputStream.write(data);
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(openOutputStream, throwable);
                    throw throwable;
                }
                openOutputStream.close();
            }
            return true;
        }
        try {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!externalStoragePublicDirectory.exists()) {
                externalStoragePublicDirectory.mkdirs();
            }
            File targetFile = new File(externalStoragePublicDirectory, name);
            // The canonical-path check rejects names that resolve outside Downloads, such as
            // "../x.pdf"; the appended separator stops a sibling directory whose name merely
            // starts with the same text from passing the prefix test.
            String basePath = externalStoragePublicDirectory.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (!targetFile.getCanonicalPath().startsWith(basePath)) {
                Logger3.log("WpsBridge", "[saveToExternalStorage] invalid file name");
                return false;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            try {
                fileOutputStream.write(data);
            } catch (Throwable throwable) {
                CloseableKt.closeFinally(fileOutputStream, throwable);
                throw throwable;
            }
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            Logger3.logError("WpsBridge", "[saveToExternalStorage] error", e);
            return false;
        }
    }
}
