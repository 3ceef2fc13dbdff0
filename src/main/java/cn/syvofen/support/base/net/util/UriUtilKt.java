/*
 * Classifies URL strings by scheme and finds WebSocket ports, parsing each with java.net.URI.
 * Malformed URLs give false or -1 rather than an exception, but a null url makes the URI
 * constructor throw NullPointerException.
 */
package cn.syvofen.support.base.net.util;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import unnamed.CollectionUtils;
import unnamed.Lists;
import unnamed.StringUtils2;

public final class UriUtilKt {
    public static final boolean isWebSocketUri(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            return CollectionUtils.contains(Lists.asList(new String[]{"ws", "wss"}),
                    scheme != null ? scheme.toLowerCase(Locale.ROOT) : null);
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Uses the same scheme test as isWebSocketUri, for "http" and "https".
     */
    public static final boolean isHttpUri(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            return CollectionUtils.contains(Lists.asList(new String[]{"http", "https"}),
                    scheme != null ? scheme.toLowerCase(Locale.ROOT) : null);
        } catch (URISyntaxException e) {
            return false;
        }
    }

    public static final int getWebSocketPort(String url) {
        try {
            URI uri = new URI(url);
            int port = uri.getPort();
            if (port != -1) {
                return port;
            } else {
                // 未指定端口时按协议取默认端口
                String rawScheme = uri.getScheme();
                String scheme = rawScheme != null ? rawScheme.toLowerCase(Locale.ROOT) : null;
                return StringUtils2.areEqual(scheme, "ws") ? 80 : (StringUtils2.areEqual(scheme, "wss") ? 443 : -1);
            }
        } catch (URISyntaxException e) {
            return -1;
        }
    }
}
