/*
 * Wraps another RequestBody and reports upload progress by placing a counting ForwardingSink
 * between the wrapped body and OkHttp's sink. Length and content type come from the wrapped body.
 */
package cn.syvofen.support.base.net.okhttp3;

import cn.syvofen.support.base.net.request.UploadFileRequest;
import cn.syvofen.support.base.net.response.UploadCallback;

import java.io.IOException;

import okhttp3.RequestBody;
import unnamed.Logger3;
import okhttp3.MediaType;
import okio.Buffer;
import okio.Sink;
import okio.BufferedSink;
import okio.ForwardingSink;

/**
 *  上传文件的OKHttp封装类
 */

public class UploadRequestBody extends RequestBody {
    private BufferedSink bufferedSink;
    protected final UploadCallback callback;
    private final RequestBody originalRequestBody;
    protected UploadFileRequest request;

    public UploadRequestBody(RequestBody body, UploadCallback callback, final UploadFileRequest inputRequest) {
        this.callback = callback;
        this.originalRequestBody = body;
        this.request = inputRequest;
    }

    /**
     * Each wrapper has its own counters, so progress restarts from zero when the body is written
     * again.
     */
    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long contentLength = -1L;
            long bytesWritten = 0L;
            long lastBytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Forwards first, so progress counts only bytes the downstream sink accepted.
                super.write(source, byteCount);

                // Content length is fetched once, on the first write through this wrapper.
                if (contentLength == -1L) {
                    contentLength = UploadRequestBody.this.contentLength();
                }
                bytesWritten += byteCount;
                // Skips callbacks for writes that add no bytes.
                if (lastBytesWritten != bytesWritten) {
                    lastBytesWritten = bytesWritten;
                    if (callback != null) {
                        callback.onProgressUpdate(request, contentLength, bytesWritten);
                    }
                }
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return originalRequestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return originalRequestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // onBegin happens only on the first writeTo. Each call wraps the sink it is given, since a
        // retry, redirect or auth challenge writes the body again to a new one.
        if (bufferedSink == null) {
            bufferedSink = Logger3.buffer(sink(sink));

            if (callback != null) {
                callback.onBegin(request, contentLength());
            }
        } else {
            bufferedSink = Logger3.buffer(sink(sink));
        }
        // The flush pushes out bytes still held in bufferedSink, so they reach OkHttp's sink and
        // are counted by the final progress update.
        originalRequestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }
}
