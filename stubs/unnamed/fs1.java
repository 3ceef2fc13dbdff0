// Stands in for a Compose foundation node over an interaction source (a.a is its interactions).
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public class fs1 {
    public final Source a = new Source();

    public static class Source {
        public final MutableSharedFlow<Object> a = SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    }
}
