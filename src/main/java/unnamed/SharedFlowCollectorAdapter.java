/*
 * Exposes a MutableStateFlow as a read-only StateFlow, forwarding value, replay cache and
 * collection to it.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class SharedFlowCollectorAdapter implements StateFlow, CancellableFlow, FusibleFlow {

    public final MutableStateFlow delegate;

    public SharedFlowCollectorAdapter(MutableStateFlow delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation context) {
        this.delegate.collect(collector, context);
        // A state flow's collect never completes normally, so the suspended marker is returned.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public final Flow fuse(CoroutineContext chain, int capacity, BufferOverflow policy) {
        // Returns this adapter only when the policy is DROP_OLDEST and the capacity is 0, 1 or -2;
        // any other case builds a fused shared flow. Example: capacity 1 with DROP_OLDEST keeps
        // the adapter, while capacity 64 fuses.
        return (capacity < 0 || capacity >= 2) && capacity != -2 || policy != BufferOverflow.DROP_OLDEST ? SharedFlowKt.fuseSharedFlow(this, chain, capacity, policy) : this;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final List getReplayCache() {
        return this.delegate.getReplayCache();
    }


}
