/*
 * Request body that writes an upload request's bytes in 2 KB segments, flushing after each one and
 * reporting progress through the request's callback. The bytes are loaded from
 * request.getFileBytes() when first needed and cached in uploadData, so contentLength, writeTo and
 * later writes reuse the same array.
 */
package cn.syvofen.support.base.net.okhttp3;

import cn.syvofen.support.base.net.request.UploadFileRequest;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import unnamed.CoroutineErrors;
import okio.BufferedSink;

/**
 * 将上传数据分段写出并回调进度的请求体
 */

public class UploadBlockRequestBody extends RequestBody {

    protected final MediaType contentType;

    /**
     * Cache filled lazily by checkUploadData; not final, so it is filled on first use.
     */
    protected byte[] uploadData;

    protected final UploadFileRequest request;

    public UploadBlockRequestBody(final UploadFileRequest request, MediaType contentType) {
        this.contentType = contentType;
        this.request = request;
    }

    /**
     * Returns the cached bytes, or null after logging when the data is null or empty.
     */
    private byte[] checkUploadData() {
        if (uploadData == null) {
            // 将需要上传的字节读入字节数组
            uploadData = request.getFileBytes();
        }
        if (uploadData == null || uploadData.length == 0) {
            CoroutineErrors.log("Upload data is null");
            return null;
        }
        return uploadData;
    }

    @Override
    public long contentLength() throws IOException {
        return checkUploadData().length;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    /**
     * Segment size: 2048 bytes.
     */
    private static final int SEG_LENGTH = 2 * 1024;

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (request.getCallback() != null) {
            request.getCallback().onBegin(request, contentLength());
        }
        // Example: 5000 bytes reports 2048, 4096, 5000, then 5000 again from the final call.
        // Exceptions inside the loop are printed and rethrown as IOException; onBegin's are not caught.
        int len = 0, sent = 0;
        try {
            // The length is cast to int, so the segment arithmetic uses int offsets into the
            // array.
            len = (int) contentLength();
            while (sent < len) {
                int n = Math.min(SEG_LENGTH, len - sent);
                sink.write(checkUploadData(), sent, n);
                sent += n;
                // Flushing after each segment lets the progress count follow bytes pushed past the
                // buffer.
                sink.flush();
                if (request.getCallback() != null) {
                    request.getCallback().onProgressUpdate(request, len, sent);
                }
            }
            if (request.getCallback() != null) {
                request.getCallback().onProgressUpdate(request, len, sent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }
}
