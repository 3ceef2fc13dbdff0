package cn.syvofen.support.base.net.okhttp3;

import cn.syvofen.support.base.net.bridge.ITaskSymbol;
import cn.syvofen.support.base.net.okhttp3.exception.CancelException;
import cn.syvofen.support.base.net.okhttp3.exception.PauseException;
import cn.syvofen.support.base.net.okhttp3.thread.AsyncHandler;

import java.util.List;

import unnamed.Call;
import unnamed.Callback2;
import unnamed.EventSource;
import unnamed.Intrinsics;
import unnamed.OkHttpCall;
import unnamed.OkHttpClient;
import unnamed.RealEventSource;

public class OkHttpCallWrapper implements ITaskSymbol {

    private OkHttpClient client;
    protected Call call;
    protected Callback2 callback;

    protected EventSource eventSource;

    public OkHttpCallWrapper(OkHttpClient client, Call call) {
        this(client, call, null);
    }

    public OkHttpCallWrapper(OkHttpClient client, Call call, Callback2 callback) {
        this(client, call, callback, null);
    }

    public OkHttpCallWrapper(OkHttpClient client, Call call, Callback2 callback, EventSource eventSource) {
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
        if (((OkHttpCall) call).executed.get()) {
            if (isCallExist(client.dispatcher.getQueuedCalls(), call)) {
                return false;
            }
            if (isCallExist(client.dispatcher.getRunningCalls(), call)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void cancel() {
        ((OkHttpCall) call).cancel();
        if (eventSource != null) {
            final OkHttpCall sseCall = (OkHttpCall) ((RealEventSource) eventSource).call;
            // the event source's call is set lazily; fail the same way as an uninitialized property
            if (sseCall == null) {
                Intrinsics.throwUninitializedPropertyAccessException("call");
                throw null;
            }
            sseCall.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return ((OkHttpCall) call).canceled;
    }

    @Override
    public boolean isExecuted() {
        return ((OkHttpCall) call).executed.get();
    }

    @Override
    public boolean isInQueue() {
        for (Call runningCall : client.dispatcher.getRunningCalls()) {
            if (call == runningCall) {
                return true;
            }
        }
        for (Call queueCall : client.dispatcher.getQueuedCalls()) {
            if (call == queueCall) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void notifyOnCancel() {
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
