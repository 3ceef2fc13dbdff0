/*
 * Base for a flow stage described by a coroutine context, a channel capacity and an overflow
 * policy. fuse merges a downstream request into these three values and returns either this object
 * or a copy from copyWith. buffer launches a producer coroutine that fills a channel built from
 * the same values, and toString prints only the values that differ from their defaults. Subclasses
 * supply the producing body (produce) and the copy constructor (copyWith).
 */
package unnamed;

import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.CoroutineContextKt;

public abstract class ChannelFlowBuffer implements FlowFuser {
    public final StepChain context;
    /**
     * Besides ordinary sizes this can hold -3 or -2. fuse and buffer treat both of these
     * specially, and toString omits -3.
     */
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlowBuffer(StepChain context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override  // unnamed.FlowFuser
    public final Processor fuse(StepChain newContext, int newCapacity, BufferOverflow newOverflow) {
        StepChain combined = newContext.combine(this.context);
        // Merging happens only for a SUSPEND request; any other overflow policy makes the new
        // capacity and policy replace the current ones unchanged.
        if(newOverflow == BufferOverflow.SUSPEND) {
            int currentCapacity = this.capacity;
            // Current capacity -3 keeps the new capacity and takes this object's policy.
            if(currentCapacity != -3) {
                if(newCapacity != -3) {
                    // Current -2 keeps the requested capacity, while new -3 or new -2 keeps the
                    // current capacity.
                    if(currentCapacity == -2) {
                        newOverflow = this.onBufferOverflow;
                    }
                    else if(newCapacity != -2) {
                        // Two plain sizes add up, for example 3 and 5 give 8. A sum that wraps
                        // negative, such as 0x7FFFFFF0 + 0x20, is clamped to Integer.MAX_VALUE.
                        newCapacity += currentCapacity;
                        if(newCapacity < 0) {
                            newCapacity = 0x7FFFFFFF;
                        }
                        newOverflow = this.onBufferOverflow;
                    }
                    else {
                        newCapacity = currentCapacity;
                        newOverflow = this.onBufferOverflow;
                    }
                }
                else {
                    newCapacity = currentCapacity;
                    newOverflow = this.onBufferOverflow;
                }
            }
            else {
                newOverflow = this.onBufferOverflow;
            }
        }
        // Returns this when nothing changed, so repeated fusing with equal values allocates no
        // copy.
        return StringUtils2.areEqual(combined, this.context) && newCapacity == this.capacity && newOverflow == this.onBufferOverflow ? this : this.copyWith(combined, newCapacity, newOverflow);
    }

    /**
     * Returns null here, so toString adds no leading part unless a subclass overrides this.
     */
    public String name() {
        return null;
    }

    public abstract Object produce(ProducerCoroutine arg1, SelectionRunnable arg2);

    public abstract ChannelFlowBuffer copyWith(StepChain arg1, int arg2, BufferOverflow arg3);

    public Processor fallback() {
        return null;
    }

    public ReceiveSource buffer(CoroutineScope scope) {
        int channelCapacity = this.capacity;
        // -3 is not passed to channel creation; it becomes -2 first.
        if(channelCapacity == -3) {
            channelCapacity = -2;
        }
        SelectionRunnable block = new SelectionRunnable(this, null, 9);
        BufferedChannel channel = Logger3.createChannel(channelCapacity, 4, this.onBufferOverflow);
        StepChain producerContext = CoroutineContextKt.newCoroutineContext(scope, this.context);
        ProducerCoroutine producer = new ProducerCoroutine(producerContext, channel);
        // Starts the producer ATOMIC in the scope's context combined with this.context. The
        // returned producer is the source the caller receives from.
        producer.start(CoroutineStartMode.ATOMIC, producer, block);
        return producer;
    }

    @Override
    public String toString() {
        ArrayList parts = new ArrayList(4);
        String s = this.name();
        if(s != null) {
            parts.add(s);
        }
        Done empty = Done.INSTANCE;
        StepChain ctx = this.context;
        if(ctx != empty) {
            parts.add("context=" + ctx);
        }
        int cap = this.capacity;
        if(cap != -3) {
            parts.add("capacity=" + cap);
        }
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        BufferOverflow overflow = this.onBufferOverflow;
        if(overflow != suspend) {
            parts.add("onBufferOverflow=" + overflow);
        }
        // Yields, for example, Name[capacity=64, onBufferOverflow=DROP_OLDEST] for the default
        // context and a non-SUSPEND policy. With all defaults and a null name it yields Name[].
        return LogHelper.appendAndClose(new StringBuilder().append(this.getClass().getSimpleName()).append('['), CollectionUtils.joinToString(parts, ", ", null, null, null, 62), ']');
    }
}
