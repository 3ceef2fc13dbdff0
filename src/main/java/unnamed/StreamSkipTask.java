/*
 * Queued task that discards count bytes from a buffer and resets the stream at index through the
 * connection's writer. It then drops that index from pendingStreams while holding the connection's
 * lock.
 */
package unnamed;

import java.io.IOException;
import okio.Buffer;

public final class StreamSkipTask extends QueuedTask {
    public final MultiplexConnection source;
    public final int index;
    public final Buffer buffer;
    public final int count;
    public StreamSkipTask(String name, MultiplexConnection source, int index, Buffer buffer, int count, boolean inFinished) {
        // The inFinished argument is not stored.
        super(name, true);
        this.source = source;
        this.index = index;
        this.buffer = buffer;
        this.count = count;
    }

    @Override
    public final long runOnce() {
        try {
            StartupLogger startupLogger = this.source.logger;
            Buffer buffer = this.buffer;
            int count = this.count;
            startupLogger.getClass();
            // The bytes are skipped before the reset, so the buffer is drained even though the
            // stream is being closed.
            buffer.skip(count);
            this.source.writer.resetStream(this.index, 9);
            // pendingStreams is shared through the connection, so removal holds its monitor.
            synchronized (this.source) {
                this.source.pendingStreams.remove(this.index);
            }
            return -1L;
        } catch (IOException ignored) {
            return -1L;
        }
    }
}
