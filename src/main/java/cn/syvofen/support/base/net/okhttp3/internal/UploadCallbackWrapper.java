/*
 * Relays upload events to a wrapped UploadCallback and ignores them all when none was given. Each
 * event other than onRetryBackground is either posted to UIHandler or run at once on the calling
 * thread, as the configuration's UI-thread flag decides. When posted, the method returns before
 * the callback runs. onSuccess and onError each have two overloads with different arguments, and
 * every overload is routed the same way.
 */
package cn.syvofen.support.base.net.okhttp3.internal;

import cn.syvofen.support.base.net.okhttp3.CallbackConfig;
import cn.syvofen.support.base.net.okhttp3.thread.UIHandler;
import cn.syvofen.support.base.net.request.UploadFileRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;
import cn.syvofen.support.base.net.response.Retryable;
import cn.syvofen.support.base.net.response.UploadCallback;

public class UploadCallbackWrapper implements UploadCallback {

    /**
     * Posted runnables read this field when they execute, so a later reassignment affects events
     * still queued.
     */
    protected UploadCallback callback;
    /**
     * Dereferenced only after callback is found non-null; a null config with a non-null callback
     * makes every event throw NullPointerException.
     */
    private CallbackConfig callbackConfig;
    public UploadCallbackWrapper(UploadCallback callback, CallbackConfig callbackConfig) {
        this.callback = callback;
        this.callbackConfig = callbackConfig;
    }
    @Override
    public void onBegin(final UploadFileRequest request, final long fileSize)  {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onBegin(request, fileSize);
                }
            });
            return;
        }
        callback.onBegin(request,fileSize);
    }

    @Override
    public void onCancel(final UploadFileRequest request) {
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
    public void onError(final UploadFileRequest request,final int resultCode,final int netCode, final Exception e)    {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(request,resultCode,netCode,e);
                }
            });
            return;
        }
        callback.onError(request,resultCode,netCode,e);
    }

    @Override
    public void onProgressUpdate(final UploadFileRequest request, final long curSize, final long totalSize)   {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgressUpdate(request,curSize,totalSize);
                }
            });
            return;
        }
        callback.onProgressUpdate(request,curSize,totalSize);
    }

    @Override
    public int onRetryBackground(UploadFileRequest request, int currentRetryTimes, int maxRetryTimes, Exception exception) {
        Retryable retryable = callback;
        if(retryable == null)   {
            return maxRetryTimes;
        }
        return retryable.onRetryBackground(request,currentRetryTimes,maxRetryTimes,exception);
    }

    @Override
    public void onSuccess(final UploadFileRequest request, final String resultFromServer)   {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(request,resultFromServer);
                }
            });
            return;
        }
        callback.onSuccess(request,resultFromServer);
    }

    @Override
    public void onSuccess(final UploadFileRequest request, final IHttpResponse response) {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(request,response);
                }
            });
            return;
        }
        callback.onSuccess(request,response);
    }

    @Override
    public void onError(final UploadFileRequest request, final IHttpResponse response) {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(request,response);
                }
            });
            return;
        }
        callback.onError(request,response);
    }
}
