/*
 * Contract for checking network availability and for adjusting request headers using the url and
 * locale.
 */
package cn.norvavio.longofflinejni.offlineCore;

import java.util.Map;

/**
 * 状态提供接口。
 */
public interface IStatusProvider {

    boolean isNetworkAvailable();

    Map<String, String> appendKsosidToHeaders(Map<String, String> headers, String url, String locale);
}
