/*
 * Exposes a download's response headers both as multi-value lists and as single values.
 */
package cn.syvofen.support.base.net.response;

import java.util.List;
import java.util.Map;

public interface IDownloadResponse {
    Map<String, List<String>> getRawHeaders();

    Map<String, String> getHeaders();
}
