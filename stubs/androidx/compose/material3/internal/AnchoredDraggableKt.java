// Stands in for Compose material3's internal suspend function restartable(inputs, block), which RestartableContinuation resumes: it finishes at once.
package androidx.compose.material3.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnchoredDraggableKt {
    private AnchoredDraggableKt() {
    }

    public static Object restartable(Object inputs, Object block, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
