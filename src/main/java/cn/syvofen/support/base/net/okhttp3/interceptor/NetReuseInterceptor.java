/*
 * Sends each request on unchanged, then looks for a non-empty X-NET-REUSE header on the response
 * and logs it with the request when recordLog is set. The response is returned exactly as
 * received.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import android.content.Context;

import cn.syvofen.support.base.net.InternalGlobal;
import cn.syvofen.support.base.net.log.LogWrapper;

import java.io.IOException;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Response;

public class NetReuseInterceptor implements Interceptor {

    private boolean recordLog = false;

    public NetReuseInterceptor(boolean recordLog) {
        this.recordLog = recordLog;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response = chain.proceed(chain.request());

        if (response != null) {
            // Passing null as the default makes an absent header and an empty one both skip the
            // branch below.
            String reuseStr = response.header("X-NET-REUSE", null);
            if (reuseStr != null && reuseStr.length() > 0) {
                if (this.recordLog) {
                    LogWrapper.d("[NetReuseInterceptor] end :" + chain.request() + " " + "netReuseStr : " + reuseStr);
                }
                Context netReuseContext = InternalGlobal.sContext;
            }
        }

        return response;
    }

}
