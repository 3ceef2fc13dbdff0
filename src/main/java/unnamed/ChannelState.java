/*
 * Plain holder of two channel queues and a mutable timestamp, with no behavior of its own.
 */
package unnamed;

public final class ChannelState {
    public final ChannelQueue pending = new ChannelQueue();
    public final ChannelQueue queued = new ChannelQueue();
    public long timestamp;
}
