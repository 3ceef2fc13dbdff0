/*
 * ResponseCallback that produces the body text through response.string(), so an IOException while
 * reading leaves onConvertBackground without a result; the remaining event methods are empty.
 */
package cn.syvofen.support.base.net.response;

import cn.syvofen.support.base.net.request.HttpRequest;

import java.io.IOException;

public class StringResponseCallback implements ResponseCallback<String> {
    /**
     * Keeps the backoff it is given, so 3000 in gives 3000 out.
     */
    @Override
    public int onRetryBackground(HttpRequest request, int retryCount, int backoff, Exception e) {
        return backoff;
    }

    @Override
    public void onCancel(HttpRequest request) {

    }

    @Override
    public String onConvertBackground(HttpRequest request, IHttpResponse response) throws IOException {
        return response.string();
    }

    @Override
    public void onFailure(HttpRequest request, int code, int netCode, Exception e) {

    }

    @Override
    public void onSuccess(HttpRequest request, String result) {

    }
}
