package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * Okio's buffered source under the name the decoder uses; fork() is BufferedSource.peek().
 */
public final class DataSource implements Closeable {
    public final BufferedSource source;

    public DataSource(Source upstream) {
        this(Okio.buffer(upstream));
    }

    private DataSource(BufferedSource source) {
        this.source = source;
    }

    public DataSource fork() {
        return new DataSource(source.peek());
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
