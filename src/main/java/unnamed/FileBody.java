package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Source;

/**
 * Upload request bodies by kind: 1 sends a file with a media type; 0 sends another body and
 * reports the bytes written to an UploadProgress.
 */
public final class FileBody extends RequestBody {
    public final int kind;
    public final Object first;
    public final Object second;

    public FileBody(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public MediaType contentType() {
        return kind == 1 ? (MediaType) first : ((RequestBody) first).contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return kind == 1 ? ((File) second).length() : ((RequestBody) first).contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (kind == 1) {
            try (Source source = Okio.source((File) second)) {
                sink.writeAll(source);
            }
            return;
        }
        RequestBody body = (RequestBody) first;
        UploadProgress progress = (UploadProgress) second;
        long total = body.contentLength();
        long[] written = {0L};
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written[0] += byteCount;
                progress.onProgress(written[0], total);
            }
        });
        body.writeTo(counting);
        counting.flush();
    }
}
