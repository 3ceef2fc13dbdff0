package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/** Shows the float bar on the main thread, starts the recording keep-alive and tells the waiting bridge thread how it went. */
public final class FloatBarRunnable implements Runnable {
    public final AtomicReference<String> error;
    public final FloatBarCallback callback;
    public final AppContextHolder api;
    public final JSONObject params;
    public final CountDownLatch done;

    public FloatBarRunnable(AtomicReference<String> error, FloatBarCallback callback, AppContextHolder api, JSONObject params, CountDownLatch done) {
        this.error = error;
        this.callback = callback;
        this.api = api;
        this.params = params;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            this.callback.show(this.params);
            this.api.send("cn.norvavio.ainote.keepalive.START", null);
        } catch (Exception e) {
            this.error.set(String.valueOf(e.getMessage()));
        } finally {
            this.done.countDown();
        }
    }
}
