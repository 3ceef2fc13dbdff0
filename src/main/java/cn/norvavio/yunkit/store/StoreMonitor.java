/*
 * Collects timing and outcome for one upload and sends a single UploadStat through StatReporter.
 * beginUpload fixes the start time, size, store and host, and then uploadFinished or uploadSuccess
 * sends the report.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.store.stat.StatReporter;
import cn.norvavio.yunkit.store.stat.UploadStat;
import cn.norvavio.yunkit.util.TextUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import unnamed.YunRequest;
import unnamed.ApiResponse;

public class StoreMonitor {
    private long mStartTime = 0L;
    private long mFileSize;
    private String mStore;
    private String mHost;
    /**
     * Set only after a report is sent, and beginUpload does not clear it, so an instance sends at
     * most one report in its lifetime.
     */
    private boolean mHasReport;

    private boolean isSSLException(Throwable cause) {
        if (cause instanceof SSLException) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isUnknownHost(Throwable cause) {
        if (cause instanceof UnknownHostException) {
            return true;
        }

        return false;
    }

    public void beginUpload(long size, String url, String store) {
        mStartTime = System.currentTimeMillis();
        mFileSize = size;
        mStore = store;
        setUrl(url);
    }

    /**
     * A null or missing file is reported with size 0.
     */
    public void beginUpload(File file, String url, String store) {
        long size = 0;
        if (file != null && file.exists()) {
            size = file.length();
        }
        beginUpload(size, url, store);
    }

    /**
     * A URL that fails to parse leaves the host as an empty string.
     */
    public void setUrl(String url) {
        try {
            mHost = new URL(url).getHost();
        } catch (MalformedURLException ex) {
            mHost = "";
        }
    }

    /**
     * A cancellation returns before anything is built and leaves mHasReport false, so a later call
     * on the same instance can still report.
     */
    public void uploadFinished(YunRequest request, ApiResponse response, YunException ex) {
        if (mHasReport) {
            return;
        }

        // Any exception while building or sending the report is swallowed, and mHasReport then
        // stays false.
        try {
            if (ex instanceof YunCancelException) {
                return;
            }
            long totalTime = System.currentTimeMillis() - mStartTime;
            String method = request.method;
            if (!TextUtil.isEmpty(method)) {
                method = method.toUpperCase();
            }

            String ret = "";
            if (response != null && response.httpResponse != null) {
                if (response.httpResponse.code() > 0) {
                    // Body text is kept only for a status outside 200 to 209; a 404 keeps the
                    // body, while a 204 leaves it as "". A failed body read also leaves it empty.
                    if (response.httpResponse.code() < 200 || response.httpResponse.code() > 209) {
                        try {
                            ret = response.bodyString();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            // Holds the HTTP status when there was a response, 1 for a socket, connect, timeout,
            // unknown-host or SSL failure without a response, and 0 otherwise.
            int isSuccess = 0;
            if (response != null && response.httpResponse != null) {
                isSuccess = response.httpResponse.code();
            } else {
                if (ex != null && (ex.isSocketException() || ex.isConnectException()
                        || ex.isConnectTimeoutException() || ex.isSocketTimeoutException()
                        || isUnknownHost(ex.getCause()) || isSSLException(ex.getCause()))) {
                    isSuccess = 1;
                }
            }
            UploadStat uploadStat = new UploadStat(ret, totalTime, mHost, method, mFileSize, isSuccess, mStore);
            StatReporter statReport = new StatReporter();
            statReport.reportUpload(uploadStat);
            mHasReport = true;
        } catch (Exception ignored) {
        }
    }

    public void uploadSuccess(YunRequest request, ApiResponse response) {
        uploadFinished(request, response, null);
    }
}
