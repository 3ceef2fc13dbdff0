package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Set when the process restarts after a crash, so the next activity creation drops its saved
 * navigation state.
 */
public final class CrashGuard {
    public static final AtomicBoolean restartPending = new AtomicBoolean();

    private CrashGuard() {
    }
}
