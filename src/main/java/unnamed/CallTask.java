package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs one asynchronous call and reports at most one of onResponse or onFailure.
 */
public final class CallTask implements Runnable {

    public final OkHttpCall call;

    public final ResponseCallback responseCallback;

    public volatile AtomicInteger callsPerHost;

    public CallTask(OkHttpCall call, ResponseCallback responseCallback) {
        this.call = call;
        this.responseCallback = responseCallback;
        this.callsPerHost = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String threadName = "OkHttp ".concat(this.call.originalRequest.url.redact());
        OkHttpCall call = this.call;
        Thread currentThread = Thread.currentThread();
        String oldName = currentThread.getName();
        currentThread.setName(threadName);
        try {
            call.timeout.enter();
            boolean signalledCallback = false;
            try {
                HttpResponse response = call.getResponseWithInterceptorChain();
                // Set first so an IOException thrown by onResponse itself is logged instead of
                // also reaching onFailure.
                signalledCallback = true;
                this.responseCallback.onResponse(call, response);
            } catch (IOException e) {
                if (signalledCallback) {
                    Platform.log("Callback failure for " + OkHttpCall.toLoggableString(call), 4, e);
                } else {
                    this.responseCallback.onFailure(call, e);
                }
            } catch (Throwable t) {
                // Other throwables cancel the call, report a wrapped IOException if no callback
                // ran yet, then propagate.
                call.cancel();
                if (!signalledCallback) {
                    IOException canceledException = new IOException("canceled due to " + t);
                    ExceptionUtils.addSuppressed(canceledException, t);
                    this.responseCallback.onFailure(call, canceledException);
                }
                throw t;
            } finally {
                // Runs on every path so the dispatcher always learns this task ended.
                call.client.dispatcher.finished(this);
            }
        } finally {
            currentThread.setName(oldName);
        }
    }
}
