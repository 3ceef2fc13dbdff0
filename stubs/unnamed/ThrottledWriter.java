// Stands in for Coil's DiskLruCache: the state its cleanup job reads under the lock.
package unnamed;

import java.io.IOException;

import okio.BufferedSink;

public class ThrottledWriter {
    public final Object lock = new Object();
    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rebuildFailed;
    public int opCount;
    public BufferedSink output;

    public void trim() throws IOException {
    }

    public void rebuild() throws IOException {
        opCount = 0;
    }
}
