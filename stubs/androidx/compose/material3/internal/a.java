// Stands in for Compose material3's internal suspend function restartable(inputs, block), which SuspendContinuation3 resumes: it finishes at once.
package androidx.compose.material3.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class a {
    private a() {
    }

    public static Object restartable(Object inputs, Object block, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
