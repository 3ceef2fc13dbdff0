// Stands in for a Compose foundation node that waits for signals on C and runs its pending frame work x each frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public class gy1 {
    public Object x;
    public Signals C = new Signals();

    public static class Signals {
        public final Channel<Object> channel = ChannelKt.Channel(Channel.CONFLATED, null, null);

        /** receive. */
        public Object f(Object continuation) {
            return channel.receive((Continuation<Object>) continuation);
        }
    }
}
