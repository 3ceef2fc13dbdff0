/*
 * Wraps an OkHttp response body so that every read of its stream reports download progress to a
 * DownloadCallback. contentType and contentLength delegate to the wrapped body. source lazily
 * builds a ForwardingSource over the original stream and caches the buffered result. Counting
 * starts from the task's already completed size, so a resumed download reports progress against
 * the whole file.
 */
package cn.syvofen.support.base.net.okhttp3;

import cn.syvofen.support.base.net.okhttp3.helper.InternalDownloadTask;
import cn.syvofen.support.base.net.request.DownloadFileRequest;
import cn.syvofen.support.base.net.response.DownloadCallback;

import java.io.IOException;

import okio.Source;
import unnamed.Logger3;
import okhttp3.MediaType;
import okio.Buffer;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.ForwardingSource;

public class DownloadResponseBody extends ResponseBody {
    protected InternalDownloadTask task;
    protected DownloadCallback callback;
    protected DownloadFileRequest request;
    private final ResponseBody originalResponseBody;
    private BufferedSource bufferedSink;

    public DownloadResponseBody(ResponseBody body, InternalDownloadTask task, DownloadCallback callback, DownloadFileRequest request) {
        this.originalResponseBody = body;
        this.task = task;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public MediaType contentType() {
        return originalResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return originalResponseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Cached so that repeated source calls share one stream and one progress counter.
        if (bufferedSink == null) {
            bufferedSink = Logger3.buffer(source(originalResponseBody.source()));
        }
        return bufferedSink;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;
            long contentLength = 0L;
            long lastTotalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                if (totalBytesRead == 0L) {
                    // Seeds the counter from the bytes already completed; if the completed size is
                    // zero, the seed is retried on each read until data arrives.
                    totalBytesRead = task.getCompletedSize();
                }
                if (contentLength == 0L) {
                    // Adds the completed size to the remaining body length. For example, 400 bytes
                    // done plus a 600-byte body gives 1000.
                    contentLength = DownloadResponseBody.this.contentLength() + totalBytesRead;
                }
                // The -1 returned at end of stream adds nothing to the total.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (null != callback) {
                    // Skips the callback when a read added no bytes, such as the final -1 read.
                    if (lastTotalBytesRead != totalBytesRead) {
                        lastTotalBytesRead = totalBytesRead;
                        callback.onProgressUpdate(request, contentLength, totalBytesRead);
                    }
                }
                return bytesRead;
            }
        };
    }
}
