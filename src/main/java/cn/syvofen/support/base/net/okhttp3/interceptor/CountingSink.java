/*
 * Wraps an okio Sink, passes every call straight through to it, and keeps a running total of the
 * bytes given to write, which getBytesWrite reports. setRealSink swaps the target without
 * resetting the total.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

class CountingSink implements Sink {

    private Sink realSink;
    private long bytesWrite = 0;

    public CountingSink(Sink realSink) {
        this.realSink = realSink;
    }

    @Override
    public void close() throws IOException {
        realSink.close();
    }

    @Override
    public void flush() throws IOException {
        realSink.flush();
    }

    public long getBytesWrite() {
        return bytesWrite;
    }


    /**
     * Only the target changes, so the count keeps growing across sinks.
     */
    public void setRealSink(Sink realSink) {
        this.realSink = realSink;
    }

    @Override
    public Timeout timeout() {
        return realSink.timeout();
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        realSink.write(source, byteCount);
        // The count is added only after the wrapped write returns, so a write that throws is not
        // counted.
        bytesWrite += byteCount;
    }

}
