/*
 * Adapts an OkHttp Response to IDownloadResponse by copying its headers into maps. getHeaders
 * builds a flat name-to-value map, and getRawHeaders builds a name-to-list map. Both return null
 * rather than an empty map when the response is null or carries no headers.
 */
package cn.syvofen.support.base.net.okhttp3;

import cn.syvofen.support.base.net.response.IDownloadResponse;
import cn.syvofen.support.base.net.util.IgnoreKeyCaseHashMap;
import cn.syvofen.support.base.net.util.IgnoreKeyCaseMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Headers;

public class DownloadResponseWrapper implements IDownloadResponse {
    final Response response;

    public DownloadResponseWrapper(Response response) {
        this.response = response;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headersMap = null;
        if (null != response && response.headers().size() > 0) {
            Headers headers = response.headers();
            headersMap = new IgnoreKeyCaseHashMap();
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                String name = headers.name(i);
                String value = headers.value(i);
                // A repeated header name replaces the earlier value, so only the last one is kept
                // here.
                headersMap.put(name, value);
            }
        }
        return headersMap;
    }

    @Override
    public Map<String, List<String>> getRawHeaders() {
        Map<String, List<String>> result = null;
        if (null != response && response.headers().size() > 0) {
            Headers headers = response.headers();
            result = new IgnoreKeyCaseMap<>();
            int headerSize = headers.size();
            for (int i = 0; i < headerSize; i++) {
                String name = headers.name(i);
                // Values for a repeated name are appended in header order; for example, two
                // Set-Cookie lines give a two-element list.
                List<String> headerList = result.get(name);
                if (headerList == null) {
                    headerList = new ArrayList<>();
                }
                headerList.add(headers.value(i));
                // The put is needed to store a new list; for an existing list it stores the same
                // list again.
                result.put(name, headerList);
            }
        }
        return result;
    }
}
