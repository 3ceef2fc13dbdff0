/*
 * Groups a source and a sink with their Exchange. Closing the pair calls finish on the exchange
 * and does not close either stream itself.
 */
package unnamed;

import java.io.Closeable;

public final class StreamPair implements Closeable {
    public final Exchange connection;
    public final StreamSink sink;
    public final StreamSource source;

    public StreamPair(StreamSource streamSource, StreamSink streamSink, Exchange exchange) {
        this.connection = exchange;
        // getClass fails at once with NullPointerException if the source or the sink is null.
        streamSource.getClass();
        this.source = streamSource;

        streamSink.getClass();
        this.sink = streamSink;
    }

    @Override
    public final void close() {
        this.connection.finish(-1L, true, true, null);
    }
}
