// Stands in for Compose foundation's MagnifierNode: it waits for signals on drawSignalChannel and updates its magnifier's content each frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public class MagnifierNode {
    public Object magnifier;
    public Signals drawSignalChannel = new Signals();

    public static class Signals {
        public final Channel<Object> channel = ChannelKt.Channel(Channel.CONFLATED, null, null);

        public Object receive(Object continuation) {
            return channel.receive((Continuation<Object>) continuation);
        }
    }
}
