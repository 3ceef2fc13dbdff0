package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stand-in for emoji2's EmojiCompat singleton: its init callbacks (guarded by lock) and load
 * state. No emoji data is loaded, so the state stays LOAD_STATE_DEFAULT (3).
 */
public final class EmojiCompat {
    private static final EmojiCompat INSTANCE = new EmojiCompat();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Set callbacks = new LinkedHashSet();

    public static EmojiCompat get() {
        return INSTANCE;
    }

    public int loadState() {
        return 3;
    }

    /** Whether the singleton is configured; the stand-in always is. */
    public static boolean isSupported() {
        return true;
    }

    public static EmojiCompat getInstance() {
        return INSTANCE;
    }

    public int getLoadState() {
        return loadState();
    }

    public void registerCallback(LoadCallback callback) {
        lock.writeLock().lock();
        try {
            callbacks.add(callback);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
