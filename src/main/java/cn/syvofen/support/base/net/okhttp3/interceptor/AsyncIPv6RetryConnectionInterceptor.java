/*
 * Asynchronous form of the IPv6 retry interceptor. Instead of retrying inside the chain, onRetry
 * aborts the call with a RetryException carrying the retry order, interval and cause.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import cn.syvofen.support.base.net.bean.RequestTask;
import cn.syvofen.support.base.net.okhttp3.exception.RetryException;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.tag.RetryTag;

import java.io.IOException;

import okhttp3.Interceptor.Chain;

/**
 * <p>
 * 自定义 ipv6 重连拦截器
 * <p>
 * 异步请求时候采用此实现，重试时抛出 RetryException 交由上层处理。
 * </p>
 */

public class AsyncIPv6RetryConnectionInterceptor extends IPv6RetryConnectionInterceptor {

    public AsyncIPv6RetryConnectionInterceptor(BaseHttpRequest httpRequest, int curRetryOrder, int retryInterval, RequestTask requestTask, boolean isRecordInnerLog) {
        super(httpRequest, curRetryOrder, retryInterval, requestTask, isRecordInnerLog, "AsyncIPv6RetryConnectionInterceptor");
    }

    @Override
    public void onRetry(Chain chain, int curRetryOrder, IOException e) throws IOException {
        // The tag is built with true here, where the non-IPv6 async interceptor passes false.
        throw new RetryException(curRetryOrder, retryInterval, e, RetryTag.getRetryTag(curRetryOrder, true));
    }

}
