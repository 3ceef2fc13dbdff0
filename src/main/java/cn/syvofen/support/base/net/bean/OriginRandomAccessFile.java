/*
 * Adapts java.io.RandomAccessFile to the IRandomAccess interface by opening the file in the
 * constructor and forwarding close, seek and write unchanged. The mode string follows
 * RandomAccessFile's rules, so an unopenable path fails at construction with FileNotFoundException
 * and a bad mode with IllegalArgumentException.
 */
package cn.syvofen.support.base.net.bean;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/***ForDex Class*********************************************
 * IRandomAccess的本地实现
 ***********************************************************/
public class OriginRandomAccessFile implements IRandomAccess {

    private RandomAccessFile randomAccessFile;

    public OriginRandomAccessFile(String filePath, String mode) throws FileNotFoundException {
        randomAccessFile = new RandomAccessFile(filePath, mode);
    }

    @Override
    public void close() throws IOException {
        randomAccessFile.close();
    }

    @Override
    public void seek(long pos) throws IOException {
        randomAccessFile.seek(pos);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        randomAccessFile.write(bytes, off, len);
    }
}
