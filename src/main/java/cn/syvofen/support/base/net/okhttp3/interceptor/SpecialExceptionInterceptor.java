/*
 * Catches NoSuchElementException and IllegalStateException thrown further down the chain and
 * rethrows them wrapped in IOWrapperException. Any other exception passes through unchanged.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import cn.syvofen.support.base.net.okhttp3.exception.IOWrapperException;

import java.io.IOException;
import java.util.NoSuchElementException;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Response;

public class SpecialExceptionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (NoSuchElementException | IllegalStateException e) {
            throw new IOWrapperException(e);
        }
    }
}
