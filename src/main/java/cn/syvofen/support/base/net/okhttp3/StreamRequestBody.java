/*
 * Request body that streams an InputStream to OkHttp, with a length and media type supplied by the
 * caller.
 */
package cn.syvofen.support.base.net.okhttp3;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.RequestBody;
import unnamed.Logger3;
import unnamed.ByteConstants;
import okhttp3.MediaType;
import okio.BufferedSink;
import okio.Source;

public class StreamRequestBody extends RequestBody {
	private final long			streamLength;
	private final InputStream	inputStream;
	private final MediaType		mediaType;

	public StreamRequestBody(MediaType mediaType, long streamLength, InputStream inputStream) {
		this.streamLength = streamLength;
		this.inputStream = inputStream;
		this.mediaType = mediaType;
	}

	@Override
	public long contentLength() throws IOException {
		return streamLength;
	}

	@Override
	public MediaType contentType() {
		return mediaType;
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		Source source = null;
		try {
			// The same stream is read on every writeTo, so a repeated write starts wherever the
			// previous one stopped.
			source = Logger3.source(inputStream);
			sink.writeAll(source);
		} finally {
			ByteConstants.closeQuietly(source);
		}
	}
}
