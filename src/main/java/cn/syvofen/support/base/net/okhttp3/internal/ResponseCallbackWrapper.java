/*
 * Relays HTTP response events to a raw ResponseCallback and skips all of them when it is null.
 * onSuccess, onFailure and onCancel are posted to UIHandler when the configuration asks for
 * UI-thread delivery. onBeforeFailure, onConvertBackground and onRetryBackground always run on the
 * calling thread, the last two because their results go back to the caller.
 */
package cn.syvofen.support.base.net.okhttp3.internal;

import cn.syvofen.support.base.net.okhttp3.CallbackConfig;
import cn.syvofen.support.base.net.okhttp3.thread.UIHandler;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;
import cn.syvofen.support.base.net.response.ResponseCallback;
import cn.syvofen.support.base.net.response.Retryable;

import java.io.IOException;

public class ResponseCallbackWrapper implements ResponseCallback<Object> {
    /**
     * Raw type, so the Object produced by onConvertBackground reaches onSuccess without a type
     * check.
     */
    protected ResponseCallback callback;
    private CallbackConfig callbackConfig;

    public ResponseCallbackWrapper(ResponseCallback callback, CallbackConfig callbackConfig) {
        this.callback = callback;
        this.callbackConfig = callbackConfig;
    }

    @Override
    public void onBeforeFailure(HttpRequest request,IHttpResponse httpResponse) {
        if(callback == null)    {
            return;
        }
        callback.onBeforeFailure(request, httpResponse);
    }

    @Override
    public void onCancel(final HttpRequest request)  {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel(request);
                }
            });
            return;
        }
        callback.onCancel(request);
    }

    @Override
    public Object onConvertBackground(HttpRequest request,IHttpResponse httpResponse) throws IOException{
        if(callback == null)    {
            return null;
        }
        return callback.onConvertBackground(request, httpResponse);
    }

    @Override
    public void onFailure(final HttpRequest request, final int resultCode,final int netCode, final Exception e)   {
        if(callback == null)    {
            return;
        }
        // callbackConfig is dereferenced only after the null check, so it must be set whenever a
        // callback is given.
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(request, resultCode, netCode, e);
                }
            });
            return;
        }
        callback.onFailure(request, resultCode, netCode, e);
    }

    @Override
    public int onRetryBackground(HttpRequest request, int currentRetryTimes, int maxRetryTimes, Exception exception) {
        Retryable retryable = callback;
        if(retryable == null)   {
            // Without a callback, maxRetryTimes is returned unchanged.
            return maxRetryTimes;
        }
        return retryable.onRetryBackground(request, currentRetryTimes, maxRetryTimes, exception);
    }

    @Override
    public void onSuccess(final HttpRequest request,final Object result)   {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(request, result);
                }
            });
            return;
        }
        callback.onSuccess(request, result);
    }

}
