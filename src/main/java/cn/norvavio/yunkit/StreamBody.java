/*
 * Request body that streams an InputStream into an OkHttp request, declaring a fixed length and
 * media type given by the caller.
 */
package cn.norvavio.yunkit;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

class StreamBody extends RequestBody {
    private final long streamLength;
    private final InputStream inputStream;
    private final MediaType mediaType;

    public StreamBody(MediaType mediaType, final long streamLength, final InputStream inputStream) {
        this.streamLength = streamLength;
        this.inputStream = inputStream;
        this.mediaType = mediaType;
    }

    @Override
    public long contentLength() {
        return streamLength;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A null stream writes nothing, while contentLength still reports streamLength.
        if (inputStream != null) {
            Source source = null;
            try {
                // Closing the okio source also closes the wrapped stream; any error during that
                // close is swallowed, so it cannot replace an earlier write failure.
                source = Okio.source(inputStream);
                sink.writeAll(source);
            } finally {
                if (source != null) {
                    try {
                        source.close();
                    } catch (Exception e) {
                        // ignore error
                    }
                }
            }
        }
    }
}
