/*
 * Never calls the chain. It answers every request with a locally built 400 response that names the
 * host in its message and has an empty text/html body, so nothing is sent over the network.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor.Chain;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ForbiddenRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // No handshake, network, cache or prior response is attached, and both the sent and
        // received timestamps are 0.
        return new Response(chain.request(), Protocol.HTTP_2,
                "Unable to resolve host " + chain.request().url().host() + ": All network requests are rejected! ",
                400, null,
                Headers.of(),
                ResponseBody.create(MediaType.parse("text/html; charset=utf-8"), ""),
                null, null, null, 0,
                0, null);

    }

}
