/*
 * Thin Closeable wrapper over an Okio BufferedSink, as returned by KNIO. It exposes a small set of
 * write, emit, flush and close calls, and each one delegates straight to the wrapped sink.
 */
package cn.syvofen.support.base.io.wrapper;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSink;

public class KBufferedSink implements Closeable {

  private final BufferedSink bufferedSink;

  public KBufferedSink(BufferedSink sink) {
    this.bufferedSink = sink;
  }

  @Override
  public void close() throws IOException {
    // Okio's close flushes what is buffered, then closes the wrapped sink and its stream.
    bufferedSink.close();
  }

  /**
   * Writes all buffered data to the underlying sink. Like {@link #flush}, but weaker.
   */
  public KBufferedSink emit() throws IOException {
    bufferedSink.emit();
    return this;
  }

  public void flush() throws IOException {
    bufferedSink.flush();
  }

  /**
   * Each write returns this for chaining. Okio may push full segments on its own, and the rest
   * goes out on emit, flush or close.
   */
  public KBufferedSink write(byte source[], int sourceOffset, int byteCount)
      throws IOException {
    bufferedSink.write(source, sourceOffset, byteCount);
    return this;
  }

  public KBufferedSink writeByte(int b) throws IOException {
    bufferedSink.writeByte(b);
    return this;
  }

  public KBufferedSink writeInt(int i) throws IOException {
    bufferedSink.writeInt(i);
    return this;
  }

  public KBufferedSink writeLong(long v) throws IOException {
    bufferedSink.writeLong(v);
    return this;
  }

  public KBufferedSink writeShort(int s) throws IOException {
    bufferedSink.writeShort(s);
    return this;
  }

  public KBufferedSink writeUtf8(String string) throws IOException {
    bufferedSink.writeUtf8(string);
    return this;
  }
}
