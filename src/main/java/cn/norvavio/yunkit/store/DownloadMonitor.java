/*
 * Turns a finished download request into one DownloadStat and reports it. It takes elapsed time
 * from AbsMonitor, reads an error body for unexpected status codes, and takes the status code and
 * Content-Length from the response. When there is no response, it marks network-level failures
 * with code 1.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.store.stat.DownloadStat;
import cn.norvavio.yunkit.store.stat.StatReporter;
import cn.norvavio.yunkit.util.TextUtil;

import java.io.IOException;

import unnamed.YunRequest;
import unnamed.ApiResponse;
import unnamed.HttpResponse;

public class DownloadMonitor extends AbsMonitor<DownloadStat> {
    /**
     * Set after the first report, so later callbacks on this instance report nothing.
     */
    private boolean mHasReport;

    public DownloadMonitor(String host, String store) {
        super(host, store);
    }

    @Override
    public void doReport(DownloadStat stat) {
        new StatReporter().reportDownload(stat);
    }

    @Override
    public void downloadFinished(YunRequest request, ApiResponse response, YunException e) {
        if (mHasReport) {
            return;
        }
        try {
            // A cancellation is not reported and does not set the flag, so a later callback can
            // still report.
            if (e instanceof YunCancelException) {
                return;
            }
            long cost = countDuration();
            String method = request.method;
            if (!TextUtil.isEmpty(method)) {
                method.toUpperCase();
            }
            String errorMsg = "";
            if (response != null) {
                HttpResponse remote = response.httpResponse;
                // The body becomes the error message only for positive codes outside 200 to 209,
                // e.g. 404 or 500. A read failure leaves it empty.
                if (remote.code() > 0 && (remote.code() < 200 || remote.code() > 209)) {
                    try {
                        errorMsg = response.bodyString();
                    } catch (IOException ex) {
                    }
                }
            }
            long contentLength = 0;
            int errorCode = 0;

            if (response != null) {
                HttpResponse remote = response.httpResponse;
                errorCode = remote.code();
                try {
                    // A missing or non-numeric Content-Length makes parseLong throw, which leaves
                    // contentLength at 0.
                    contentLength = Long.parseLong(remote.header("Content-Length"));
                } catch ( Exception ignored) {

                }
            } else if (e != null) {
                // network level failure without any response
                if (e.isSocketException()
                        || e.isConnectException()
                        || e.isConnectTimeoutException()
                        || e.isSocketTimeoutException()
                        || isUnknownHost(e.getCause())
                        || isSSLException(e.getCause())) {
                    // Other failures without a response, and a call with neither response nor
                    // exception, keep errorCode 0.
                    errorCode = 1;
                }
            }
            DownloadStat stat = new DownloadStat(errorMsg, cost, getHost(), contentLength, errorCode, getStore());
            doReport(stat);
            // If doReport throws, the outer catch swallows it and the flag stays false.
            mHasReport = true;
        } catch (Exception e1) {
        }
    }
}
