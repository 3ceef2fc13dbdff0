package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

public class og1 {
    public static void b0(ReleasableHandle handle) {
        handle.release();
    }

    /** Closes the closeable, keeping cause as the thrown error (kotlin.io.closeFinally). */
    public static void B(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static Object D(Function2 block, Object continuation) {
        return CoroutineScopeKt.coroutineScope(block, (Continuation) continuation);
    }

    // The value of a composition local at a node; the stand-in locals give their default.
    public static Object F(Object node, Object local) {
        return ((Function0) local).invoke();
    }
}
