/*
 * Thin Closeable wrapper over an Okio BufferedSource, as returned by KNIO, exposing a few read,
 * request and skip calls that each delegate to the wrapped source.
 */
package cn.syvofen.support.base.io.wrapper;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public class KBufferedSource implements Closeable {

  private final BufferedSource bufferedSource;

  public KBufferedSource(BufferedSource source) {
    this.bufferedSource = source;
  }

  @Override
  public void close() throws IOException {
    bufferedSource.close();
  }

  /**
   * Returns the count read, or -1 once the source is exhausted.
   */
  public int read(byte sink[], int offset, int byteCount) throws IOException {
    return bufferedSource.read(sink, offset, byteCount);
  }

  /**
   * The fixed-size reads throw EOFException if the data ends early; multi-byte values are
   * big-endian.
   */
  public byte readByte() throws IOException {
    return bufferedSource.readByte();
  }

  public int readInt() throws IOException {
    return bufferedSource.readInt();
  }

  public long readLong() throws IOException {
    return bufferedSource.readLong();
  }

  public short readShort() throws IOException {
    return bufferedSource.readShort();
  }

  public String readUtf8Line() throws IOException {
    return bufferedSource.readUtf8Line();
  }

  /**
   * Returns false instead of throwing when fewer than byteCount bytes remain.
   */
  public boolean request(long byteCount) throws IOException {
    return bufferedSource.request(byteCount);
  }

  public void skip(long byteCount) throws IOException {
    bufferedSource.skip(byteCount);
  }
}
