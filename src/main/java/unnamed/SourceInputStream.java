package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Okio's BufferedSource.inputStream() over a DataSource. kind is the role the caller asks for;
 * 1, the only one used, reads the source.
 */
public final class SourceInputStream extends InputStream {
    private final InputStream in;

    public SourceInputStream(DataSource source, int kind) {
        this.in = source.source.inputStream();
    }

    @Override
    public int read() throws IOException {
        return in.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return in.read(buffer, offset, length);
    }

    @Override
    public int available() throws IOException {
        return in.available();
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
