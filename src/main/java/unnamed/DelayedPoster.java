package unnamed;

import kotlin.Lazy;

/** Calls a tick callback every intervalMillis on a handler, for as long as it is posted. */
public final class DelayedPoster {
    public interface Callback {
        void onTick();
    }

    public final Callback callback;
    public final Lazy handler;
    public final long intervalMillis;

    public DelayedPoster(Callback callback, Lazy handler, long intervalMillis) {
        this.callback = callback;
        this.handler = handler;
        this.intervalMillis = intervalMillis;
    }
}
