/*
 * Runs a private list of interceptors as a nested chain inside one slot of the outer OkHttp chain,
 * then hands the last request they produced to the outer chain. DelegateChain forwards timeouts,
 * call and connection to the outer chain. The anonymous subclass built in intercept keeps the
 * current request and an index into the list. Each interceptor calls proceed on that same chain
 * object, which moves the index forward. Once every listed interceptor has run, the request goes
 * on to the outer chain.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor.Chain;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 委托拦截器：使新定义的拦截器在其他拦截器之前执行
 */
public class DelegateInterceptor implements Interceptor {

    private final List<Interceptor> mInterceptors;

    public DelegateInterceptor(List<Interceptor> list) {

        // Copies the given list, so later changes to the caller's list do not reach this
        // interceptor.
        mInterceptors = new LinkedList<>(list);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // A fresh chain object is made for each call, so the index and current request belong to
        // one request and are not shared between calls.
        return new DelegateChain(chain) {

            private Request mNewRequest = chain.request().newBuilder().build();

            private int mIndex = 0;

            @Override
            public Response proceed(Request request) throws IOException {

                // Stores the request the previous interceptor passed on, so request() returns it
                // to the next one.
                mNewRequest = request.newBuilder().build();

                // With two listed interceptors A and B, the first proceed runs A and sets the
                // index to 1. A's proceed runs B and sets it to 2. B's proceed takes the else
                // branch and calls the outer chain.
                if (mIndex < mInterceptors.size()) {
                    return mInterceptors.get(mIndex++).intercept(this);
                } else {
                    return getDelegate().proceed(mNewRequest);
                }
            }

            @Override
            public Request request() {

                return this.mNewRequest;
            }

        }.proceed(chain.request());
    }

    /**
     * Forwards every Chain method except proceed and request to the wrapped chain; subclasses
     * decide how requests move on.
     */
    public abstract static class DelegateChain implements Chain {

        private final Chain mDelegate;

        public DelegateChain(Chain delegate) {

            mDelegate = delegate;
        }

        @Override
        public Chain withConnectTimeout(int timeout, TimeUnit unit) {
            return mDelegate.withConnectTimeout(timeout, unit);
        }

        @Override
        public int connectTimeoutMillis() {
            return mDelegate.connectTimeoutMillis();
        }

        @Override
        public Chain withReadTimeout(int timeout, TimeUnit unit) {
            return mDelegate.withReadTimeout(timeout, unit);
        }

        @Override
        public int readTimeoutMillis() {
            return mDelegate.readTimeoutMillis();
        }

        @Override
        public Chain withWriteTimeout(int timeout, TimeUnit unit) {
            return mDelegate.withWriteTimeout(timeout, unit);
        }

        @Override
        public int writeTimeoutMillis() {
            return mDelegate.writeTimeoutMillis();
        }

        @Override
        public Call call() {
            return mDelegate.call();
        }

        @Override
        public Connection connection() {
            return mDelegate.connection();
        }

        @Override
        public abstract Response proceed(Request request) throws IOException;

        @Override
        public abstract Request request();

        public Chain getDelegate() {

            return mDelegate;
        }
    }
}
