/*
 * Reader that decodes an okio BufferedSource lazily. The first read wraps the source's input
 * stream in an InputStreamReader, using the charset that ByteConstants.charsetFor picks from the
 * source and the given fallback, and later reads reuse that reader. After close, every read fails
 * with "Stream closed".
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import kotlin.Unit;
import okio.BufferedSource;

public final class SourceStreamReader extends Reader {
    public boolean closed;
    public InputStreamReader reader;
    public final BufferedSource source;
    public final Charset charset;

    public SourceStreamReader(BufferedSource source, Charset charset) {
        source.getClass();
        charset.getClass();
        this.source = source;
        this.charset = charset;
    }

    @Override
    public final void close() throws IOException {
        this.closed = true;
        InputStreamReader inputStreamReader = this.reader;
        Unit unit;
        // If a reader exists, closing it closes the source through its stream; otherwise the
        // source is closed directly, so the source is closed on either path.
        if (inputStreamReader != null) {
            inputStreamReader.close();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            this.source.close();
        }
    }

    @Override
    public final int read(char[] cArr, int i, int i2) throws IOException {
        cArr.getClass();
        if (!this.closed) {
            InputStreamReader inputStreamReader = this.reader;
            // The reader is created only on the first read, so a reader closed before any read
            // never builds it.
            if (inputStreamReader == null) {
                BufferedSource source = this.source;
                inputStreamReader = new InputStreamReader(source.inputStream(), ByteConstants.charsetFor(source, this.charset));
                this.reader = inputStreamReader;
            }
            return inputStreamReader.read(cArr, i, i2);
        }
        CoroutineErrors.fail("Stream closed");
        return 0;
    }
}
