package unnamed;

import java.util.Map;

/**
 * Client values of config requests: the client version in the query and extra headers.
 */
public interface CombRequestConfig {
    String getClientVer();

    /**
     * Extra headers for a request to url about the project and version; null for none.
     */
    Map<String, String> getRequestHeadExt(String url, int projectId, int version);
}
