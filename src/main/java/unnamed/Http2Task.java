package unnamed;

import java.io.IOException;

/**
 * kind 0 reports merged settings to the listener, and kind 1 hands a new stream to the listener.
 * Any other kind merges received peer settings into the connection.
 */
public final class Http2Task extends QueuedTask {
    public final int kind;
    public final Object first;
    public final Object second;

    public Http2Task(String name, Object first, Object second, int kind) {
        super(name, true);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final long execute() {
        switch (this.kind) {
            case 0:
                Http2Session session = (Http2Session) this.first;
                session.listener.onSettings(session, (PeerSettings) ((ObjectHolder) this.second).value);
                return -1L;
            case 1:
                try {
                    ((Http2Session) this.first).listener.onStream((DataStream) this.second);
                } catch (IOException e2) {
                    // A listener failure is logged and the stream is closed with code 2. An
                    // IOException from that close is dropped, since the stream is already being
                    // torn down.
                    LogPlatform.log("Http2Connection.Listener failure for " + ((Http2Session) this.first).name, 4, e2);
                    try {
                        ((DataStream) this.second).close(2, e2);
                    } catch (IOException unused) {
                    }
                }
                return -1L;
            default:
                SettingsReader reader = (SettingsReader) this.first;
                PeerSettings settings = (PeerSettings) this.second;
                ObjectHolder merged = new ObjectHolder();
                Http2Session connection = reader.connection;
                long delta;
                DataStream[] streamsToUpdate;
                // The writer lock is always taken before the connection lock. Any other code
                // taking both has to use the same order.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        PeerSettings previous = connection.peerSettings;
                        PeerSettings combined = new PeerSettings();
                        // Ten setting slots, each present when its bit in `set` is on. Previous
                        // values come first and new ones overwrite them, so bits 1 and 4 before
                        // and bit 4 after keep slot 1 and take the new slot 4.
                        for (int i = 0; i < 10; i++) {
                            if ((1 << i & previous.set) != 0) {
                                combined.put(i, previous.values[i]);
                            }
                        }
                        for (int i = 0; i < 10; i++) {
                            if ((1 << i & settings.set) != 0) {
                                combined.put(i, settings.values[i]);
                            }
                        }
                        merged.value = combined;
                        // The difference can be negative. For example, 65535 to 131072 gives
                        // +65537, which is added to every open stream's send window.
                        delta = (long) combined.initialWindowSize() - previous.initialWindowSize();
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            // The streams are copied while locked, so each stream is adjusted
                            // later without holding the connection lock.
                            streamsToUpdate = (DataStream[]) connection.streams.values().toArray(new DataStream[0]);
                        } else {
                            streamsToUpdate = null;
                        }
                        connection.peerSettings = (PeerSettings) merged.value;
                        // The listener is told through the settings queue rather than called while
                        // both locks are held.
                        connection.settingsQueue.schedule(new Http2Task(connection.name + " onSettings", connection, merged, 0), 0L);
                    }
                    try {
                        connection.writer.applySettings((PeerSettings) merged.value);
                    } catch (IOException e3) {
                        // A failure writing the settings closes the whole connection.
                        connection.close(2, 2, e3);
                    }
                }
                if (streamsToUpdate != null) {
                    for (DataStream stream : streamsToUpdate) {
                        synchronized (stream) {
                            stream.sendWindow += delta;
                            // Waiting writers are woken only when the window grew. A shrink can
                            // leave sendWindow negative.
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
                return -1L;
        }
    }
}
