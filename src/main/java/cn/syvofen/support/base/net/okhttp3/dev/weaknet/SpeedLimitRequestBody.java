package cn.syvofen.support.base.net.okhttp3.dev.weaknet;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Throttler;

/**
 * Sends the wrapped body no faster than speed kb per second.
 */
public class SpeedLimitRequestBody extends RequestBody {
    private final long speed;
    private final RequestBody requestBody;

    public SpeedLimitRequestBody(long speed, RequestBody requestBody) {
        this.speed = speed;
        this.requestBody = requestBody;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Throttler throttler = new Throttler();
        throttler.bytesPerSecond(speed * 1024);
        BufferedSink limitedSink = Okio.buffer(throttler.sink(sink));
        requestBody.writeTo(limitedSink);
        limitedSink.emit();
    }
}
