package cn.norvavio.yunkit.store.amazonaws;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a file and supports mark/reset by reopening it, so a body can be sent again.
 */
public class RepeatableFileInputStream extends InputStream {
    private final File mFile;
    private FileInputStream mStream;
    private long mPosition;
    private long mMark;

    public RepeatableFileInputStream(File file) throws FileNotFoundException {
        mFile = file;
        mStream = new FileInputStream(file);
    }

    @Override
    public int read() throws IOException {
        int b = mStream.read();
        if (b >= 0) {
            mPosition++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = mStream.read(buffer, offset, length);
        if (count > 0) {
            mPosition += count;
        }
        return count;
    }

    @Override
    public int available() throws IOException {
        return mStream.available();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readLimit) {
        mMark = mPosition;
    }

    @Override
    public synchronized void reset() throws IOException {
        mStream.close();
        mStream = new FileInputStream(mFile);
        long skipped = 0;
        while (skipped < mMark) {
            long n = mStream.skip(mMark - skipped);
            if (n <= 0) {
                throw new IOException("cannot reset to " + mMark);
            }
            skipped += n;
        }
        mPosition = mMark;
    }

    @Override
    public void close() throws IOException {
        mStream.close();
    }
}
