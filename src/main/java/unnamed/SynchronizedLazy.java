/*
 * Lazily builds a single AppComponentImpl from factory.target, cast to Context, using
 * double-checked locking on a private lock.
 */
package unnamed;

import android.content.Context;

public final class SynchronizedLazy implements Supplier {
    public final Object lock = new Object();
    public final ObjectWrapper factory;
    public volatile AppComponentImpl instance;

    public SynchronizedLazy(ObjectWrapper initializer) {
        this.factory = initializer;
    }

    @Override
    public final Object get() {
        if (instance == null) {
            Object lock = this.lock;
            synchronized (lock) {
                // Re-checked under the lock so two racing threads create only one instance;
                // volatile publishes it to readers that skip the lock.
                if (instance == null) {
                    Object obj = factory.target;
                    instance = new AppComponentImpl(new AppContextHolder((Context) obj));
                }
            }
        }
        return instance;
    }
}
