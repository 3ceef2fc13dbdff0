/*
 * Retries a synchronous call in place while chain.proceed throws an IOException judged
 * recoverable, up to maxRetry extra attempts. Between attempts it may wait on the RequestTask's
 * monitor. A Retryable callback can replace the interval for each attempt. Cancellation is checked
 * before and after the wait, and a cancel ends the loop by rethrowing the last failure. Before
 * each retry the task is restarted. The StatsEventListener stored in the request's requesting data
 * is then told the previous attempt failed and tagged with the retry order and false.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import cn.syvofen.support.base.net.bean.RequestTask;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.StatsEventListener;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.tag.RetryTag;
import cn.syvofen.support.base.net.response.Retryable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步网络重试的拦截器
 */
public class SyncRetryConectionInterceptor implements Interceptor {
    private int maxRetry;
    private int retryInterval;
    private BaseHttpRequest httpRequest;
    private Retryable retryCallback;
    private RequestTask requestTask;
    private boolean recordLog;

    public SyncRetryConectionInterceptor(int maxRetry, int retryInterval, BaseHttpRequest httpRequest, Retryable retryCallback, RequestTask requestTask, boolean recordLog) {
        this.maxRetry = maxRetry;
        this.retryInterval = retryInterval;
        this.httpRequest = httpRequest;
        this.retryCallback = retryCallback;
        this.requestTask = requestTask;
        this.recordLog = recordLog;
    }

    /**
     * The listener comes from the request's requesting data, not from the chain. Anything other
     * than a StatsEventListener stored under that key yields null.
     */
    private StatsEventListener getStatsEventListener(Chain chain) {
        Object requestingData = this.httpRequest.getRequestingData("REQUESTING_KEY_EVENT_LISTENER");
        return requestingData instanceof StatsEventListener ? (StatsEventListener) requestingData : null;
    }

    /**
     * The following are final and never retried: cancellation, protocol errors, interrupts other
     * than socket timeouts, handshake failures caused by a certificate, and peer-verification
     * failures. Any other IOException is retried.
     */
    private boolean isRecoverable(IOException ioException) {
        if (this.requestTask.isCanceled()) {
            return false;
        } else if (ioException instanceof ProtocolException) {
            return false;
        } else if (ioException instanceof InterruptedIOException) {
            // SocketTimeoutException extends InterruptedIOException, so a timeout is retried while
            // any other interrupted I/O is not.
            return ioException instanceof SocketTimeoutException;
        } else if (ioException instanceof SSLHandshakeException && ioException.getCause() instanceof CertificateException) {
            return false;
        } else {
            return !(ioException instanceof SSLPeerUnverifiedException);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int retryOrder = 0;

        Request request = chain.request();
        while (true) {
            try {
                return chain.proceed(request);
            } catch (IOException ioException) {
                boolean recoverable = this.isRecoverable(ioException);
                if (this.recordLog) {
                    LogWrapper.d("[SyncRetryConectionInterceptor] isRecoverable=" + recoverable);
                }

                if (!recoverable) {
                    throw ioException;
                }

                // retryOrder counts retries already made. With maxRetry 2, up to three attempts
                // run and the third failure is rethrown. With maxRetry 0 or below, the first
                // failure is rethrown.
                if (retryOrder >= this.maxRetry) {
                    throw ioException;
                }

                ++retryOrder;
                if (this.recordLog) {
                    LogWrapper.d("[SyncRetryConectionInterceptor] ready retry, curRetryOrder=" + retryOrder);
                }

                int retryInterval = this.retryInterval;
                if (this.retryCallback != null) {
                    // The callback sees the default interval and returns the one to use for this
                    // retry. A result of zero or below skips the wait entirely.
                    retryInterval = this.retryCallback.onRetryBackground(this.httpRequest, retryOrder, retryInterval, ioException);
                }

                if (retryInterval > 0) {

                    // Object.wait needs the task's monitor. Checking cancel inside the lock keeps
                    // the code from starting a wait for a task already canceled.
                    synchronized (this.requestTask) {
                        if (this.requestTask.isCanceled()) {
                            LogWrapper.w("[SyncRetryConectionInterceptor] task has been canceled before wait");
                            throw ioException;
                        }

                        this.requestTask.waitForRetry();

                        try {
                            if (this.recordLog) {
                                LogWrapper.d("[SyncRetryConectionInterceptor] begin wait");
                            }

                            // The wait returns early if another thread notifies on the task. An
                            // interrupt also ends it, silently, and flow moves on to the cancel
                            // check.
                            this.requestTask.wait(retryInterval);
                        } catch (InterruptedException interruptedException) {
                        }
                    }
                }

                if (this.recordLog) {
                    LogWrapper.d("[SyncRetryConectionInterceptor] after wait, curRetryOrder=" + retryOrder);
                }

                // This check catches a cancel that arrived during the wait, or at any time when no
                // wait happened.
                if (this.requestTask.isCanceled()) {
                    if (this.recordLog) {
                        LogWrapper.w("[SyncRetryConectionInterceptor] task has been canceled after wait");
                    }

                    throw ioException;
                }

                // The task is marked started again before the retried proceed call at the top of
                // the loop.
                this.requestTask.start();
                StatsEventListener statsEventListener = this.getStatsEventListener(chain);
                if (statsEventListener != null) {
                    statsEventListener.callFailed(chain.call(), ioException);
                    // The flag is false here, where SyncIPv6RetryConnectionInterceptor passes
                    // true.
                    statsEventListener.setRetryTag(RetryTag.getRetryTag(retryOrder, false));
                }
            }
        }
    }
}
