/*
 * A ProxySelector that passes proxy selection and connection-failure reports to the system default
 * selector captured when it is constructed. Any throwable from that selector is logged and
 * swallowed, so callers never see it. When select fails, the shared DEFAULT_SELECT list is
 * returned.
 */
package cn.syvofen.support.base.net.okhttp3.helper;

import cn.syvofen.support.base.net.log.LogWrapper;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class DefaultProxyHelper extends ProxySelector {
    private static final DefaultProxyHelper DEFAULT_PROXY_SELECTOR = new DefaultProxyHelper();
    public static DefaultProxyHelper getDefaultProxySelector() {
        return DEFAULT_PROXY_SELECTOR;
    }

    /**
     * Never filled, so a failed select returns this shared empty list.
     */
    private static final List<Proxy> DEFAULT_SELECT = new ArrayList<Proxy>();

    protected ProxySelector defaultProxy;

    public DefaultProxyHelper() {
        // Captured once, so a default selector installed later does not affect this instance; a
        // null default makes every call throw inside its try, where the throwable is logged.
        defaultProxy = ProxySelector.getDefault();
    }

    @Override
    public void connectFailed(final URI uri, final SocketAddress sa, final IOException ioe) {
        try {
            defaultProxy.connectFailed(uri, sa, ioe);
        } catch (Throwable throwable) {
            LogWrapper.e("", throwable);
        }
    }

    @Override
    public List<Proxy> select(final URI uri) {
        List<Proxy> ret = DEFAULT_SELECT;
        try {
            ret = defaultProxy.select(uri);
        } catch (Throwable throwable) {
            LogWrapper.e("", throwable);
        }
        return ret;
    }
}
