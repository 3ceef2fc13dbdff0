/*
 * Wraps an input stream so that each array read reports byte progress to a listener and can stop
 * the read. The total is taken once from available() when the wrapper is built, and all progress
 * is reported against that snapshot. When the total is zero, the start and end callbacks are
 * skipped.
 */
package cn.norvavio.yunkit.internal;

import cn.norvavio.yunkit.exception.YunCancelException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamProgressAdapter extends FilterInputStream {

    private final InputStream mStream;
    private final InternalProgressListener mListener;
    private int mTotal;
    private int readCount;

    public StreamProgressAdapter(InputStream stream, InternalProgressListener listener) {
        super(stream);
        mStream = stream;
        mListener = listener;
        int available;
        try {
            available = stream.available();
        } catch (IOException e) {
            // If available() fails, the total stays 0. The middle check readCount < 0 then never
            // passes, so the listener is never called.
            available = 0;
        }
        mTotal = available;
    }

    /**
     * FilterInputStream's read(byte[]) delegates to this method, so both array forms are counted.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int total = mTotal;
        if (mListener != null) {
            if (readCount == 0 && total > 0) {
                mListener.onProgress(0, total);
            }
        }
        int length = super.read(buffer, offset, count);
        if (length > 0) {
            readCount += length;
        }
        // Progress is reported only while fewer bytes than the snapshot total have been read. For
        // example, with a total of 100 and 40 bytes read so far, the listener gets onProgress(40,
        // 100).
        if (mListener != null && readCount < total) {
            int operation = mListener.onProgress(readCount, total);
            // any result other than 1 cancels the upload
            if (operation != 1) {
                // read may throw only IOException, so the cancel is wrapped in one. Callers
                // recover it through getCause().
                throw new IOException(
                        new YunCancelException("upload request is cancelled.", operation));
            }
        }
        // -1 marks end of stream, so the last callback reports completion as total of total.
        if (length == -1) {
            if (mListener != null && total > 0) {
                mListener.onProgress(total, total);
            }
        }
        return length;
    }
}
