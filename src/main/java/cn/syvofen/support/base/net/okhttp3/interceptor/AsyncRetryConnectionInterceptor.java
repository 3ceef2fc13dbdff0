/*
 * Runs a request once. On an IOException judged recoverable, it throws a RetryException holding
 * the next retry order instead of retrying in place. Unrecoverable failures, and failures once
 * maxRetry is reached, are rethrown unchanged. The retry order is mutable instance state, raised
 * by one before each RetryException is thrown.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import cn.syvofen.support.base.net.bean.RequestTask;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.exception.RetryException;
import cn.syvofen.support.base.net.request.tag.RetryTag;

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
 * <p>
 * 自定义重连拦截器
 * <p>
 * 异步请求时候采用此实现，重试时抛出 RetryException 交由上层处理。
 * </p>
 */

public class AsyncRetryConnectionInterceptor implements Interceptor {

    private int curRetryOrder;

    private int maxRetry;

    private int retryInterval;

    private RequestTask requestTask;

    private boolean recordLog;

    public AsyncRetryConnectionInterceptor(int curRetryOrder, int maxRetry, int retryInterval, RequestTask requestTask, boolean recordLog) {
        this.curRetryOrder = curRetryOrder;
        this.maxRetry = maxRetry;
        this.retryInterval = retryInterval;
        this.requestTask = requestTask;
        this.recordLog = recordLog;
    }

    /**
     * 判断出现异常时候能否重连
     */
    private boolean isRecoverable(IOException e) {

        //如果请求任务取消了，则不需要重新请求
        if (requestTask.isCanceled()) {
            // A canceled task is never retried, whatever the error.
            return false;
        }

        // 如果是协议错误则不需要重试
        if (e instanceof ProtocolException) {
            return false;
        }

        // 中断类异常仅在超时时重新请求
        if (e instanceof InterruptedIOException) {
            // Among interrupted I/O errors, only a socket timeout counts as recoverable.
            return e instanceof SocketTimeoutException;
        }

        //证书校验失败时，不用进行重新请求
        if (e instanceof SSLHandshakeException) {
            //证书
            if (e.getCause() instanceof CertificateException) {
                // A handshake failure is unrecoverable only when its cause is a certificate error;
                // other handshake failures fall through to true.
                return false;
            }
        }

        //对端身份未验证
        if (e instanceof SSLPeerUnverifiedException) {
            return false;
        }

        return true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        if (recordLog) {
            LogWrapper.d("[AsyncRetryConnectionInterceptor] curRetryOrder=" + curRetryOrder);
        }

        try {
            return chain.proceed(request);

        } catch (IOException e) {

            boolean recoverable = isRecoverable(e);

            if (recordLog) {
                LogWrapper.d("[AsyncRetryConnectionInterceptor] isRecoverable=" + recoverable);
            }

            if (recoverable) {
                // With curRetryOrder 0 and maxRetry 2, the first recoverable failure throws a
                // RetryException with order 1. An instance already at order 2 rethrows the
                // original exception.
                if (curRetryOrder < maxRetry) {
                    //curRetryOrder 加一，作为下一次重试的序号
                    curRetryOrder += 1;
                    if (recordLog) {
                        LogWrapper.d("[AsyncRetryConnectionInterceptor] curRetryOrder=" + curRetryOrder);
                    }
                    throw new RetryException(curRetryOrder, retryInterval, e, RetryTag.getRetryTag(curRetryOrder, false));
                }
            }

            throw e;
        }

    }

}
