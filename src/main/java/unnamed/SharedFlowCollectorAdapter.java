package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

public final class SharedFlowCollectorAdapter implements StateFlow, Processor, Fusible {

    public final MutableStateFlow delegate;

    public SharedFlowCollectorAdapter(MutableStateFlow delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(Collector collector, Continuation context) {
        this.delegate.collect(collector, context);
        // Always reports suspended once the delegate's collect returns.
        return CoroutineState.COROUTINE_SUSPENDED;
    }

    @Override
    public final Processor fuse(StepChain chain, int capacity, OverflowPolicy policy) {
        // Returns itself only for capacity 0, 1 or -2 with DROP_OLDEST. Every other combination
        // goes to the default fuser.
        return (capacity < 0 || capacity >= 2) && capacity != -2 || policy != OverflowPolicy.DROP_OLDEST ? MultipartPartFactory.fuseDefault(this, chain, capacity, policy) : this;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }


}
