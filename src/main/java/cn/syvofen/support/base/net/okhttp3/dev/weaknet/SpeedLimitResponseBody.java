package cn.syvofen.support.base.net.okhttp3.dev.weaknet;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import okio.Throttler;

/**
 * Reads the wrapped body no faster than speed kb per second.
 */
public class SpeedLimitResponseBody extends ResponseBody {
    private final long speed;
    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;

    public SpeedLimitResponseBody(long speed, ResponseBody responseBody) {
        this.speed = speed;
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            Throttler throttler = new Throttler();
            throttler.bytesPerSecond(speed * 1024);
            bufferedSource = Okio.buffer(throttler.source(responseBody.source()));
        }
        return bufferedSource;
    }
}
