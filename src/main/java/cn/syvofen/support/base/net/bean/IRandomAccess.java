package cn.syvofen.support.base.net.bean;

import java.io.Closeable;
import java.io.IOException;

/**
 * A file written at random positions, as java.io.RandomAccessFile.
 */
public interface IRandomAccess extends Closeable {

    void seek(long pos) throws IOException;

    void write(byte[] bytes, int off, int len) throws IOException;
}
