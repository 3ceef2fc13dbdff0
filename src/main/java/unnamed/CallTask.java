/*
 * Runnable that executes an OkHttp call synchronously and reports the outcome to a Callback. While
 * it runs, the thread is renamed after the redacted URL, and the old name is restored afterward.
 * The dispatcher field must be set before run(), because the inner finally always hands this task
 * back through releaseCall.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

public final class CallTask implements Runnable {

    public final Call call;

    public final Callback responseCallback;

    public SessionStore dispatcher;

    public volatile AtomicInteger callsPerHost;

    public CallTask(Call call, Callback responseCallback) {
        this.call = call;
        this.responseCallback = responseCallback;
        this.callsPerHost = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String threadName = "OkHttp ".concat(this.call.request().url().redact());
        Call call = this.call;
        Thread currentThread = Thread.currentThread();
        String oldName = currentThread.getName();
        currentThread.setName(threadName);
        try {
            boolean signalledCallback = false;
            try {
                Response response = call.execute();
                // The flag is set before onResponse. If the callback itself throws an IOException,
                // it is therefore only logged and not reported a second time through onFailure.
                signalledCallback = true;
                this.responseCallback.onResponse(call, response);
            } catch (IOException e) {
                if (signalledCallback) {
                    Platform.get().log("Callback failure for call to " + call.request().url().redact(), 4, e);
                } else {
                    this.responseCallback.onFailure(call, e);
                }
            } catch (Throwable t) {
                // Any other throwable cancels the call. If no callback has run yet, onFailure
                // receives an IOException that wraps it as suppressed. The original throwable is
                // then rethrown.
                call.cancel();
                if (!signalledCallback) {
                    IOException canceledException = new IOException("canceled due to " + t);
                    canceledException.addSuppressed(t);
                    this.responseCallback.onFailure(call, canceledException);
                }
                throw t;
            } finally {
                this.dispatcher.releaseCall(this);
            }
        } finally {
            currentThread.setName(oldName);
        }
    }
}
