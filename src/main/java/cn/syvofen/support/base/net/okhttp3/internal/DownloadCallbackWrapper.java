/*
 * Wraps a download callback and relays each event to it, doing nothing when no callback was given.
 * For every event except onRetryBackground, the configuration decides the thread. When UI-thread
 * delivery is on, the call is posted to UIHandler and the method returns at once; otherwise the
 * wrapped callback runs on the caller's thread. onRetryBackground returns a value, so it always
 * calls through directly.
 */
package cn.syvofen.support.base.net.okhttp3.internal;

import cn.syvofen.support.base.net.okhttp3.CallbackConfig;
import cn.syvofen.support.base.net.okhttp3.thread.UIHandler;
import cn.syvofen.support.base.net.request.DownloadFileRequest;
import cn.syvofen.support.base.net.response.DownloadCallback;
import cn.syvofen.support.base.net.response.IDownloadResponse;
import cn.syvofen.support.base.net.response.Retryable;

public class DownloadCallbackWrapper implements DownloadCallback {
    /**
     * Protected and not final; posted runnables read this field when they run, not when they were
     * posted.
     */
    protected DownloadCallback callback;
    /**
     * Read only after callback is found non-null, so it must be set whenever a callback is given,
     * or the first event throws NullPointerException.
     */
    private CallbackConfig callbackConfig;

    public DownloadCallbackWrapper(DownloadCallback callback, CallbackConfig callbackConfig) {
        this.callback = callback;
        this.callbackConfig = callbackConfig;
    }

    @Override
    public void onBegin(final DownloadFileRequest request,final long fileSize) {
        if(callback == null)    {
            return;
        }
        // When posted, the wrapped onBegin runs later, after this method has returned, so the
        // caller cannot rely on it having completed.
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onBegin(request, fileSize);
                }
            });
            return;
        }
        callback.onBegin(request, fileSize);
    }

    @Override
    public void onCancel(final DownloadFileRequest request)    {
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
    public void onError(final DownloadFileRequest request, final int resultCode, final int netCode, final Exception e)  {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(request, resultCode, netCode, e);
                }
            });
            return;
        }
        callback.onError(request, resultCode, netCode, e);
    }

    @Override
    public void onPause(final DownloadFileRequest request)    {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onPause(request);
                }
            });
            return;
        }
        callback.onPause(request);
    }

    @Override
    public void onProgressUpdate(final DownloadFileRequest request, final long curSize, final long totalSize)  {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgressUpdate(request, curSize, totalSize);
                }
            });
            return;
        }
        callback.onProgressUpdate(request, curSize, totalSize);
    }

    @Override
    public void onRepeatRequest(final DownloadFileRequest request, final String url)    {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onRepeatRequest(request, url);
                }
            });
            return;
        }
        callback.onRepeatRequest(request, url);
    }

    @Override
    public void onResume(final DownloadFileRequest request, final long totalFileSize) {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onResume(request, totalFileSize);
                }
            });
            return;
        }
        callback.onResume(request, totalFileSize);
    }

    @Override
    public int onRetryBackground(DownloadFileRequest request, int currentRetryTimes, int maxRetryTimes, Exception exception) {
        Retryable retryable = callback;
        if(retryable == null)   {
            // With no callback, maxRetryTimes is returned unchanged.
            return maxRetryTimes;
        }
        return retryable.onRetryBackground(request, currentRetryTimes, maxRetryTimes, exception);
    }

    @Override
    public void onSuccess(final DownloadFileRequest request, final IDownloadResponse downloadResponse, final String requestSavePath, final String finalSavePath)   {
        if(callback == null)    {
            return;
        }
        if(callbackConfig.isDoCallbackOnUIThread()) {
            UIHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(request, downloadResponse, requestSavePath, finalSavePath);
                }
            });
            return;
        }
        callback.onSuccess(request, downloadResponse, requestSavePath, finalSavePath);
    }

}
