package unnamed;

import java.io.IOException;

import okhttp3.internal.sse.ServerSentEventReader;
import okhttp3.sse.EventSourceListener;
import okio.BufferedSource;

/**
 * Reads server-sent events from a stream and hands each to the event source's listener.
 */
public final class EventStreamReader implements ServerSentEventReader.Callback {
    public final DispatchHolder eventSource;
    private final ServerSentEventReader reader;

    public EventStreamReader(BufferedSource source, DispatchHolder eventSource) {
        this.eventSource = eventSource;
        this.reader = new ServerSentEventReader(source, this);
    }

    /** Reads one event; false at the end of the stream. */
    public boolean readEvent() throws IOException {
        return reader.processNextEvent();
    }

    @Override
    public void onEvent(String id, String type, String data) {
        ((EventSourceListener) eventSource.secondary).onEvent(eventSource, id, type, data);
    }

    @Override
    public void onRetryChange(long timeMs) {
    }
}
