// Stand-in for androidx.activity.compose's back-handler instance (unserved): the back events go
// into a channel that the content collects as a flow in its own job.
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ProgressJob {
    public final Channel channel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
    public boolean active;
    public final Job job;

    public ProgressJob(CoroutineScope scope, boolean active, BinaryFunction content, Object callback) {
        this.active = active;
        this.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> content.invoke(FlowKt.consumeAsFlow(channel), continuation));
    }

    public void cancel() {
        channel.cancel(null);
        job.cancel(null);
    }
}
