/*
 * Task that calls k(streamId, 9) on the connection's B member, then removes the stream from the
 * connection's D map while holding the connection's monitor. The constructor that is chosen sets
 * mode, and execute returns -1L on every path.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamResetTask extends TaskBase {
    public final int mode;
    public final q91 connection;
    public final int streamId;

    public StreamResetTask(String str, q91 http2Connection, int i, List list) {
        super(str, true);
        this.mode = 1;
        this.connection = http2Connection;
        this.streamId = i;
    }

    @Override
    public final long execute() {
        switch (this.mode) {
            case 0:
                q91 http2Connection = this.connection;
                // getClass() throws NullPointerException at this point if k is null.
                http2Connection.k.getClass();
                try {
                    http2Connection.B.k(this.streamId, 9);
                    // The removal is synchronized on the connection object, so other code locking
                    // the same q91 instance never sees D mid-change.
                    synchronized (http2Connection) {
                        http2Connection.D.remove(this.streamId);
                    }
                    return -1L;
                } catch (IOException e) {
                    return -1L;
                }
            default:
                q91 http2Connection2 = this.connection;
                http2Connection2.k.getClass();
                try {
                    http2Connection2.B.k(this.streamId, 9);
                    synchronized (http2Connection2) {
                        http2Connection2.D.remove(this.streamId);
                    }
                    return -1L;
                } catch (IOException e2) {
                    return -1L;
                }
        }
    }

    public StreamResetTask(String str, q91 http2Connection, int i, List list, boolean z) {
        super(str, true);
        this.mode = 0;
        this.connection = http2Connection;
        this.streamId = i;
    }
}
