/*
 * Collects values from a delegate under the coroutine context, capacity and overflow settings held
 * by ChannelFlowBuffer. The value-producing work is left to subclasses in collectInternal. When
 * the capacity is -3, collect tries to avoid a channel: it calls collectInternal directly if the
 * merged context equals the caller's, or collects in the merged context if only the ValueKind.KEY
 * element matches. Every other case goes through Closeables.collectScope. Both collect and emit
 * pass COROUTINE_SUSPENDED back to the caller unchanged and otherwise return Unit.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineContextKt;

public abstract class ProducerWrapper extends ChannelFlowBuffer {
    /**
     * In the shown code, read only by toString.
     */
    public final Processor delegate;

    public ProducerWrapper(Processor flow, StepChain context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.delegate = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;

        int capacity = this.capacity;
        // The shortcuts apply only to capacity -3; any other capacity goes straight to the
        // collectScope path below.
        if (capacity == -3) {
            StepChain coroutineContext = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            ContextFold fold = new ContextFold(21);
            StepChain ownContext = this.context;
            // The fold result over this flow's own context picks how it is merged with the
            // caller's: newCoroutineContext when true, plain combine when false.
            StepChain coroutineContext2 = (Boolean) ownContext.execute(fold, initial) ?
                    CoroutineContextKt.newCoroutineContext(coroutineContext, ownContext)
                    : coroutineContext.combine(ownContext);
            // If merging changes nothing, values are produced directly in the caller's coroutine
            // with no context switch.
            if (StringUtils2.isSame(coroutineContext2, coroutineContext)) {
                result = this.collectInternal(collector, continuation);
                if (result == suspended) {
                    return result;
                }

                return unit;
            }

            ValueKind key = ValueKind.KEY;
            // When only other context elements differ, collection runs in the merged context,
            // sized by Integers.capacityOf, with a SelectionRunnable tied to this flow as the
            // block.
            if (StringUtils2.isSame(coroutineContext2.createCall(key), coroutineContext.createCall(key))) {
                StepChain coroutineContext3 = continuation.getContext();
                // Collectors that already are adapters are not wrapped again. Any other collector
                // is wrapped in a SafeCollector bound to the caller's context.
                if (!(collector instanceof FlowCollectorAdapter) && !(collector instanceof ChannelFlowCollector)) {
                    collector = new SafeCollector(collector, coroutineContext3);
                }

                SelectionRunnable block = new SelectionRunnable(this, null, 10);
                result = JsonHelper.collectWithContext(coroutineContext2, collector, Integers.capacityOf(coroutineContext2), block, continuation);
                if (result == suspended) {
                    return result;
                }

                return unit;
            }
        }

        // General path: a SuspendTask holding the collector and this flow runs inside
        // collectScope.
        result = Closeables.collectScope(new SuspendTask(collector, this, null, 11), continuation);
        if (result != suspended) {
            result = unit;
        }

        if (result == suspended) {
            return result;
        }

        return unit;
    }

    public abstract Object collectInternal(FlowCollector collector, Continuation continuation);

    @Override
    public final Object emit(DownstreamCollector collector, SelectionRunnable continuation) {
        // Downstream emission reuses collectInternal by wrapping the downstream collector in a
        // FlowCollectorAdapter, the same type the wrap check in collect skips.
        Object result = this.collectInternal(new FlowCollectorAdapter(collector), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == suspended) {
            return result;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        // Shows the delegate followed by the buffer settings rendered by the superclass.
        return this.delegate + " -> " + super.toString();
    }
}
