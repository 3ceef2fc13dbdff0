package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// kotlinx.coroutines builders called with an explicit continuation or default mask.
public class CoroutineBuilders {
    public static Object withContext(CoroutineContext context, Function2 block, Object continuation) {
        return BuildersKt.withContext(context, block, (Continuation) continuation);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    // Compose UI pointer helpers: changedToDownIgnoreConsumed (pressed now, not before).
    public static boolean changedToDownIgnoreConsumed(PointerRecord change) {
        return !change.queued && change.dirty;
    }

    // positionChangeInternal: the move since the previous position, zero when consumed unless ignored.
    public static long positionChangeInternal(PointerRecord change, boolean ignoreConsumed) {
        if (!ignoreConsumed && change.consumed) {
            return 0L;
        }
        return PackedOffset.minus(change.target, change.previousPosition);
    }
}
