/*
 * Simulates a weak network by choosing a behaviour on each call from the IWeakNetProcessor's type.
 * Type 0 fakes an unresolvable host. Type 1 sleeps for the configured timeout, then fakes a
 * connection failure. Type 2 throttles the request and response bodies, and any other value lets
 * the call through unchanged. Both fake failures still send the real request. They then swap its
 * reply for a 400 status, a descriptive message and an empty body.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import android.os.SystemClock;

import cn.syvofen.support.base.net.func.IWeakNetProcessor;
import cn.syvofen.support.base.net.okhttp3.dev.weaknet.SpeedLimitRequestBody;
import cn.syvofen.support.base.net.okhttp3.dev.weaknet.SpeedLimitResponseBody;

import java.io.IOException;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.StringBuilderHelper;

public class WeakNetworkInterceptor implements Interceptor {
    private IWeakNetProcessor mWeakNetConfig;

    public WeakNetworkInterceptor(IWeakNetProcessor weakNetConfig) {
        this.mWeakNetConfig = weakNetConfig;
        // init runs once, at construction, before any call reads the type.
        weakNetConfig.init();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int type;
        if (this.mWeakNetConfig == null) {
            // With no processor, type 3 falls into the default branch and the call proceeds
            // unchanged.
            type = 3;
        } else {
            type = this.mWeakNetConfig.getType();
        }

        switch (type) {
            case 0:
                return this.simulateOffNetwork(chain);
            case 1:
                return this.simulateTimeOut(chain);
            case 2:
                return this.simulateSpeedLimit(chain);
            default:
                return chain.proceed(chain.request());
        }
    }

    public Response simulateOffNetwork(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The empty body keeps the real response's media type. The real body is closed so its
        // connection is released.
        ResponseBody emptyBody = ResponseBody.create(response.body().contentType(), "");
        response.body().close();
        Response.Builder responseBuilder = response.newBuilder();
        // Only the status, message and body are faked. The real response's headers and other
        // fields are kept.
        responseBuilder.code(400);
        responseBuilder.message(StringBuilderHelper.concat("Unable to resolve host ", chain.request().url().host(), ": No address associated with hostname"));
        responseBuilder.body(emptyBody);
        return responseBuilder.build();
    }

    public Response simulateSpeedLimit(Chain chain) throws IOException {
        long requestSpeed = this.mWeakNetConfig.getRequestSpeed();
        long responseSpeed = this.mWeakNetConfig.getResponseSpeed();
        Request request = chain.request();
        RequestBody requestBody = request.body();
        // Requests without a body, such as GET, get only the response side throttled.
        if (requestBody != null) {
            RequestBody limitedRequestBody = requestBody;
            if (requestSpeed > 0L) {
                limitedRequestBody = new SpeedLimitRequestBody(requestSpeed, requestBody);
            }

            Request.Builder requestBuilder = request.newBuilder();
            // method() swaps in the throttled body while keeping the original verb.
            requestBuilder.method(request.method(), limitedRequestBody);
            request = requestBuilder.build();
        }

        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        ResponseBody limitedResponseBody;
        // A speed of zero or below means no limit for that direction. The same rule applies to
        // requestSpeed above.
        if (responseSpeed <= 0L) {
            limitedResponseBody = responseBody;
        } else {
            limitedResponseBody = new SpeedLimitResponseBody(responseSpeed, responseBody);
        }

        Response.Builder responseBuilder = response.newBuilder();
        responseBuilder.body(limitedResponseBody);
        return responseBuilder.build();
    }

    public Response simulateTimeOut(Chain chain) throws IOException {
        // The sleep blocks the calling thread before the request is even sent. The total delay is
        // the configured time plus the real round trip: a 3000 ms setting and a 200 ms round trip
        // give about 3200 ms.
        SystemClock.sleep(this.mWeakNetConfig.getTimeOutMillis());
        Response response = chain.proceed(chain.request());
        ResponseBody emptyBody = ResponseBody.create(response.body().contentType(), "");
        response.body().close();
        Response.Builder responseBuilder = response.newBuilder();
        responseBuilder.code(400);
        // The real host is put into the message along with the same timeout value that was slept.
        responseBuilder.message(String.format("failed to connect to %s  after %dms", chain.request().url().host(), this.mWeakNetConfig.getTimeOutMillis()));
        responseBuilder.body(emptyBody);
        return responseBuilder.build();
    }
}
