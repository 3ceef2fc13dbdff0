/*
 * Creates one mutable shared flow at class load, via MultipartPartFactory.create(1, 5, null), and
 * publishes it twice: writable as defaultLimiter and read-only through asSharedFlow as
 * defaultChannel.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class ChannelDefaults {
    public static final SharedFlow defaultChannel;
    public static final MutableSharedFlow defaultLimiter;

    static {
        MutableSharedFlow channelWithBackPressure = MultipartPartFactory.create(1, 5, null);
        defaultLimiter = channelWithBackPressure;
        defaultChannel = FlowKt.asSharedFlow(channelWithBackPressure);
    }
}
