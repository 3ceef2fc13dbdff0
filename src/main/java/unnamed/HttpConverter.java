package unnamed;

import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;
import cn.syvofen.support.base.net.response.ResponseCallback;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Response callback of config requests: parses the body as type and passes the result to the
 * callback, apply(result, true) on success and apply(null, false) on failure or cancel.
 */
public abstract class HttpConverter implements ResponseCallback<Object> {
    public final MediaReceiverHelper callback;
    public final Type type;
    public final ResultCallback config;

    public HttpConverter(MediaReceiverHelper callback, Type type, ResultCallback config) {
        this.callback = callback;
        this.type = type;
        this.config = config;
    }

    @Override
    public int onRetryBackground(HttpRequest request, int retryCount, int delay, Exception e) {
        return delay;
    }

    @Override
    public void onCancel(HttpRequest request) {
        this.callback.apply(null, false);
    }

    @Override
    public Object onConvertBackground(HttpRequest request, IHttpResponse response) throws IOException {
        return JsonContext.parser.fromJson(response.stringSafe(), this.type);
    }

    @Override
    public void onFailure(HttpRequest request, int code, int netCode, Exception e) {
        Logger3.warn("comb_tag", "request failed: code " + code + " netCode " + netCode, e);
        this.callback.apply(null, false);
    }

    @Override
    public void onSuccess(HttpRequest request, Object result) {
        this.callback.apply(result, true);
    }
}
