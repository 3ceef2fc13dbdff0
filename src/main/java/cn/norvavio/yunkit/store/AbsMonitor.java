/*
 * Base request listener that times a request from execute to completion. Both outcomes go to
 * downloadFinished with the request's response and, on failure, the exception. The host is parsed
 * from the URL given at construction, and subclasses decide how a finished request becomes a stat
 * and how doReport sends it.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.exception.YunException;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import unnamed.YunRequest;
import unnamed.ApiResponse;
import unnamed.YunRequestListener;

abstract class AbsMonitor<T> implements YunRequestListener {
    private long mStartTime = 0;
    private String mHost;
    private String mStore;

    public AbsMonitor(String host, String store) {
        initHost(host);
        mStore = store;
    }

    /**
     * Until execute has run, mStartTime is 0, so the result is the whole current epoch time in
     * milliseconds.
     */
    public final long countDuration() {
        return System.currentTimeMillis() - mStartTime;
    }

    @Override
    public void execute(YunRequest request) {
        mStartTime = System.currentTimeMillis();
     }

    public String getHost() {
        return mHost;
    }

    public String getStore() {
        return mStore;
    }

    public void initHost(String url) {
        try {
            URL target = new URL(url);
            mHost = target.getHost();
        } catch (MalformedURLException e) {
            mHost = "";
        }
    }

    public final boolean isSSLException(Throwable got) {
        return got instanceof SSLException;
    }

    public final boolean isUnknownHost(Throwable got) {
        return got instanceof UnknownHostException;
    }

    /**
     * onException and onSuccess are final, so subclasses cannot change this routing into
     * downloadFinished.
     */
    @Override
    public final void onException(YunRequest request, YunException e) {
        downloadFinished(request, request.response, e);
    }

    @Override
    public final void onSuccess(YunRequest request) {
        downloadFinished(request, request.response, null);
    }

    public abstract void doReport(T stat);

    public abstract void downloadFinished(YunRequest request, ApiResponse response, YunException throwable);
}
