package unnamed;

import kotlin.ResultKt;

// Kotlin Result helpers: a raw result is either the value or the stdlib's failure box.
public class la0 {
    public static void U(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
