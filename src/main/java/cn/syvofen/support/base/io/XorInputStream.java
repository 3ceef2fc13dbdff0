/*
 * Filter stream that XORs each byte it reads with a repeating key. A running position picks the
 * key byte, and skip, mark and reset keep that position in step so the output stays aligned with
 * the key.
 */
package cn.syvofen.support.base.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 异或输入流
 */
public class XorInputStream extends FilterInputStream {

  private int pos = 0;
  private final byte[] key;
  private int markPos = 0;

  public XorInputStream(InputStream in, byte[] key) {
    super(in);
    this.key = key;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    int result = super.read(b, off, len);
    if (result > 0) {
      for (int i = 0; i < result; i++) {
        // Example: with key length 2 and pos 0, five bytes read use key indices 0,1,0,1,0 and
        // leave pos at 5.
        b[off + i] = (byte) ((b[off + i] ^ key[(pos++) % key.length]) & 0xff);
      }
    }
    return result;
  }

  @Override
  public int read() throws IOException {
    int v = super.read();
    if (v == -1) {
      return -1;
    }
    return (v ^ key[(pos++) % key.length]) & 0xff;
  }

  @Override
  public long skip(long n) throws IOException {
    long skipped = super.skip(n);
    if (skipped > 0) {
      // Example: pos 5, key length 3 and 4 bytes skipped give (5+4)%3 = 0.
      pos = (int) ((pos + skipped) % key.length);
    }
    return skipped;
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    markPos = pos;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    pos = markPos;
  }

}
