package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

// Library calls made for decompiled code: some take an explicit continuation.
public class LibraryCalls {
    public static void release(ReleasableHandle handle) {
        handle.release();
    }

    public static Object coroutineScope(Function2 block, Object continuation) {
        return CoroutineScopeKt.coroutineScope(block, (Continuation) continuation);
    }

    // The value of a composition local at a node; the stand-in locals give their default.
    public static Object currentValueOf(Object node, Object local) {
        return ((Function0) local).invoke();
    }
}
