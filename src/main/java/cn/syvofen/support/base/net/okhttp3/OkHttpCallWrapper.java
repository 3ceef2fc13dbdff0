/*
 * Adapts an OkHttp Call to the ITaskSymbol interface, so callers can cancel a request, query its
 * state and deliver cancel or pause notices to its Callback. State queries read either the Call
 * itself or the client's Dispatcher lists. cancel also stops an attached EventSource when one was
 * supplied. Notices are posted through AsyncHandler, so the callback's onFailure runs later rather
 * than inside notifyOnCancel or notifyOnPause.
 */
package cn.syvofen.support.base.net.okhttp3;

import cn.syvofen.support.base.net.bridge.ITaskSymbol;
import cn.syvofen.support.base.net.okhttp3.exception.CancelException;
import cn.syvofen.support.base.net.okhttp3.exception.PauseException;
import cn.syvofen.support.base.net.okhttp3.thread.AsyncHandler;

import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.sse.EventSource;
import okhttp3.OkHttpClient;

public class OkHttpCallWrapper implements ITaskSymbol {

    private OkHttpClient client;
    protected Call call;
    protected Callback callback;

    protected EventSource eventSource;

    public OkHttpCallWrapper(OkHttpClient client, Call call) {
        this(client, call, null);
    }

    public OkHttpCallWrapper(OkHttpClient client, Call call, Callback callback) {
        this(client, call, callback, null);
    }

    /**
     * callback and eventSource may be null, and each method that uses them checks for null first;
     * client and call are dereferenced without a check.
     */
    public OkHttpCallWrapper(OkHttpClient client, Call call, Callback callback, EventSource eventSource) {
        this.client = client;
        this.call = call;
        this.callback = callback;
        this.eventSource = eventSource;
    }

    private boolean isCallExist(List<Call> queue, Call destCall) {
        if (queue == null || queue.isEmpty()) {
            return false;
        }
        return queue.contains(destCall);
    }

    private boolean isFinished() {
        if (call.isExecuted()) {
            if (isCallExist(client.dispatcher().queuedCalls(), call)) {
                return false;
            }
            if (isCallExist(client.dispatcher().runningCalls(), call)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void cancel() {
        call.cancel();
        if (eventSource != null) {
            // the event source's call is set lazily; before connect this fails as an uninitialized property
            try {
                eventSource.cancel();
            } catch (UninitializedPropertyAccessException ignored) {
                // not connected yet; the call cancel above is enough
            }
        }
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isInQueue() {
        // Running calls are checked before queued ones and matched by identity. A call that has
        // finished, or was never enqueued, is in neither list and yields false, so the answer
        // reflects the dispatcher only at the moment of the call.
        for (Call runningCall : client.dispatcher().runningCalls()) {
            if (call == runningCall) {
                return true;
            }
        }
        for (Call queueCall : client.dispatcher().queuedCalls()) {
            if (call == queueCall) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void notifyOnCancel() {
        // With no callback there is nothing to post. Otherwise the notice arrives as onFailure
        // carrying a CancelException, so the callback can tell it apart from a network error by
        // the exception type.
        if (callback != null) {
            AsyncHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(call, new CancelException());
                }
            });
        }
    }

    @Override
    public void notifyOnPause() {
        // Follows the same path as notifyOnCancel but sends a PauseException, so the callback can
        // tell a pause from a cancel by the exception type.
        if (callback != null) {
            AsyncHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(call, new PauseException());
                }
            });
        }
    }
}
