package cn.syvofen.support.base.net.okhttp3.interceptor;

import cn.syvofen.support.base.net.bean.CaptureEntity;
import cn.syvofen.support.base.net.func.ICaptureProcessor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Dev mode: records each request and its response as a CaptureEntity and hands it to the capture
 * processor. Bodies larger than MAX_BODY, and one-shot request bodies, are not copied.
 */
public class CaptureInfoInterceptor implements Interceptor {
    private static final long MAX_BODY = 1024 * 1024;

    private final ICaptureProcessor captureProcessor;

    public CaptureInfoInterceptor(ICaptureProcessor captureProcessor) {
        this.captureProcessor = captureProcessor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        if (captureProcessor == null || captureProcessor.isIgnoreUrl(url)) {
            return chain.proceed(request);
        }

        CaptureEntity entity = new CaptureEntity();
        entity.requestMethod = request.method();
        entity.requestUrl = url;
        entity.requestHeader = request.headers().toString();
        RequestBody body = request.body();
        if (body != null && !body.isOneShot() && body.contentLength() >= 0 && body.contentLength() <= MAX_BODY) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            entity.requestBody = buffer.readUtf8();
        }

        Response response = chain.proceed(request);
        entity.responseStatus = String.valueOf(response.code());
        entity.responseHeader = response.headers().toString();
        if (response.body() != null) {
            entity.responseBody = response.peekBody(MAX_BODY).string();
        }
        captureProcessor.saveCapture(url, entity);
        return response;
    }
}
