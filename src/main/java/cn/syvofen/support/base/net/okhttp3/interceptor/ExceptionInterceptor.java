/*
 * Wraps any exception thrown by the rest of the chain, checked or unchecked, in
 * IOWrapperException. Callers therefore get one wrapper type, with the original as its cause.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import cn.syvofen.support.base.net.okhttp3.exception.IOWrapperException;

import java.io.IOException;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Response;

public class ExceptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {

            if (e instanceof IllegalStateException) {
                throw new IOWrapperException(e);
            } else {
                throw new IOWrapperException(e);
            }
        }
    }

}
