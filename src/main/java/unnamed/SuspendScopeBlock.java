package unnamed;

import kotlin.jvm.functions.Function2;

/** A suspending block run with a coroutine scope: (scope, continuation) -> result. */
public interface SuspendScopeBlock extends Function2<Object, Object, Object> {
}
