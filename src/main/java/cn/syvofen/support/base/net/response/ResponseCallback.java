/*
 * Callbacks for an ordinary HTTP request. onConvertBackground turns the response into T, onSuccess
 * and onFailure receive the outcome, and onBeforeFailure is an optional empty hook given the
 * response.
 */
package cn.syvofen.support.base.net.response;

import cn.syvofen.support.base.net.request.HttpRequest;

import java.io.IOException;

@SuppressWarnings("unused")
public interface ResponseCallback<T> extends Retryable<HttpRequest> {

    void onCancel(HttpRequest request);

    T onConvertBackground(HttpRequest request, IHttpResponse response) throws IOException;

    void onFailure(HttpRequest request, int code, int netCode, Exception e);

    void onSuccess(HttpRequest request, T result);

    /**
     * @param rawBodyString 原生的Response
     * @param result        返回指定类型的数据
     */
    default void onSuccess(HttpRequest request, String rawBodyString, T result) {
        // Drops the raw body and forwards to the two-argument onSuccess, so implementers only need
        // to write that one.
        onSuccess(request, result);
    }

    default void onBeforeFailure(HttpRequest request, IHttpResponse response) {

    }
}
