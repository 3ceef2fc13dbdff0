/*
 * Lets a caller measure the bytes that pass through an okio Source while or after it is read.
 * setRealSource changes the underlying source but keeps the total.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * Forwards every call to the wrapped source and keeps a running total of the bytes read.
 */
class CountingSource implements Source {

    private Source realSource;
    private long   bytesRead = 0;

    public CountingSource(Source realSource) {
        this.realSource = realSource;
    }

    @Override
    public void close() throws IOException {
        realSource.close();
    }

    public long getBytesRead() {
        return bytesRead;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = realSource.read(sink, byteCount);
        // read returns -1 at end of stream, and only non-negative results are added so the total
        // does not drop. For example, reads of 8192, then 100, then -1 leave bytesRead at 8292.
        bytesRead += read != -1 ? read : 0;
        return read;
    }

    /**
     * The total is not reset here.
     */
    public void setRealSource(Source realSource) {
        this.realSource = realSource;
    }

    @Override
    public Timeout timeout() {
        return realSource.timeout();
    }

}
