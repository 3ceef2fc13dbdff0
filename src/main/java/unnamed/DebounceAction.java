package unnamed;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

/**
 * Starts the background thread a DebouncedSource posts its delayed work to.
 */
public final class DebounceAction implements Function0 {
    public final DebouncedSource source;

    public DebounceAction(DebouncedSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        HandlerThread thread = new HandlerThread("DebouncedSource");
        thread.start();
        return thread;
    }
}
