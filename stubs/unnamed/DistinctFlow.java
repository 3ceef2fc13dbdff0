// Stands in for kotlinx flow's distinctUntilChanged, wrapped so that collect() collects it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public class DistinctFlow {
    public final Flow<Object> flow;

    public DistinctFlow(Flow<Object> flow) {
        this.flow = flow;
    }

    public static DistinctFlow distinctUntilChanged(Flow<Object> flow) {
        return new DistinctFlow(FlowKt.distinctUntilChanged(flow));
    }

    public Object collect(FlowCollector<Object> collector, Object continuation) {
        return flow.collect(collector, (Continuation<kotlin.Unit>) continuation);
    }
}
