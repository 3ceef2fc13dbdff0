// Stands in for kotlinx flow's distinctUntilChanged, wrapped so that a() collects it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public class g {
    public final Flow<Object> flow;

    public g(Flow<Object> flow) {
        this.flow = flow;
    }

    public static g E(Flow<Object> flow) {
        return new g(FlowKt.distinctUntilChanged(flow));
    }

    /** collect. */
    public Object a(FlowCollector<Object> collector, Object continuation) {
        return flow.collect(collector, (Continuation<kotlin.Unit>) continuation);
    }
}
