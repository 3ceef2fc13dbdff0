// Stands in for a Compose material3 internal suspend function (shrunk name) that SuspendContinuation3 resumes: it finishes at once.
package androidx.compose.material3.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class a {
    private a() {
    }

    public static Object a(Object first, Object second, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
