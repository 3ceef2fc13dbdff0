/*
 * Plugs into IPv6RetryConnectionInterceptor, giving it a retry interval of 0, the caller's maximum
 * retry count and its own log tag. Its onRetry hook does one of two things. If the task was
 * canceled, it aborts by rethrowing the failure. Otherwise it restarts the task and reports the
 * failed attempt to the stats listener. It then tags the listener with the retry order and true.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import cn.syvofen.support.base.net.bean.RequestTask;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.StatsEventListener;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.tag.RetryTag;

import java.io.IOException;

import okhttp3.Interceptor.Chain;

public class SyncIPv6RetryConnectionInterceptor extends IPv6RetryConnectionInterceptor {
    private RequestTask requestTask;
    private boolean recordLog;

    public SyncIPv6RetryConnectionInterceptor(int maxRetry, BaseHttpRequest httpRequest, RequestTask requestTask, boolean recordLog) {
        super(httpRequest, 0, maxRetry, requestTask, recordLog, "SyncIPv6RetryConnectionInterceptor");
        // Kept here as well, because onRetry reads the task and the log flag directly.
        this.requestTask = requestTask;
        this.recordLog = recordLog;
    }

    @Override
    public void onRetry(Chain chain, int retryOrder, IOException exception) throws IOException {
        if (this.requestTask.isCanceled()) {
            if (this.recordLog) {
                LogWrapper.w("[SyncIPv6RetryConectionInterceptor] task has been canceled after wait");
            }

            // Throwing the exception that triggered the retry out of onRetry stops the retry here
            // instead of starting the next attempt.
            throw exception;
        } else {
            this.requestTask.start();
            StatsEventListener statsEventListener = this.getStatsEventListener(chain);
            if (statsEventListener != null) {
                // The failed attempt is closed out with callFailed before the tag for the next
                // attempt is set. The listener therefore sees failure and retry in that order.
                statsEventListener.callFailed(chain.call(), exception);
                statsEventListener.setRetryTag(RetryTag.getRetryTag(retryOrder, true));
            }

        }
    }
}
