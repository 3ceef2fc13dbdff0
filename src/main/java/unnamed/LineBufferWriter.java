/*
 * Collects written characters into a buffer, treating each newline as the end of a line; flush and
 * close end any partial line as well.
 */
package unnamed;

import java.io.Writer;

public final class LineBufferWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    // The completed line is built and then discarded.
    public final void flushLine() {
        if (buffer.length() > 0) {
            final String line = buffer.toString();
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            final char c = cbuf[off + i];
            // Newlines are never stored, and flushLine ignores an empty buffer, so consecutive
            // newlines do nothing.
            if (c == '\n') {
                flushLine();
            } else {
                buffer.append(c);
            }
        }
    }
}
