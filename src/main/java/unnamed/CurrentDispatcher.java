/*
 * Hands out one event loop per thread, kept in a ThreadLocal.
 */
package unnamed;

public abstract class CurrentDispatcher {
    public static final ThreadLocal dispatcherLocal = new ThreadLocal<>();

    public static EventLoopBase getCurrent() {
        ThreadLocal threadLocal = dispatcherLocal;
        EventLoopBase loop = (EventLoopBase) threadLocal.get();
        // On a thread's first call, a ThreadEventLoop bound to that thread is created and kept for
        // later calls.
        if (loop == null) {
            loop = new ThreadEventLoop(Thread.currentThread());
            threadLocal.set(loop);
        }
        return loop;
    }
}
