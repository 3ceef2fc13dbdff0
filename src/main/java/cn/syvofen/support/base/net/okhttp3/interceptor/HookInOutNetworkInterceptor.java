/*
 * Passes each request down the chain unchanged and logs an entry line only when recordLog is set.
 * getNetFlow reports a constant 0.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import cn.syvofen.support.base.net.log.LogWrapper;

import java.io.IOException;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Response;

public class HookInOutNetworkInterceptor implements Interceptor {

    private boolean recordLog = false;

    public HookInOutNetworkInterceptor(boolean recordLog) {
        this.recordLog = recordLog;
    }

    public long getNetFlow() {

        return 0;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        if (this.recordLog) {
            LogWrapper.d("[HookInOutNetworkInterceptor] enter");
        }

        return chain.proceed(chain.request());
    }

}
