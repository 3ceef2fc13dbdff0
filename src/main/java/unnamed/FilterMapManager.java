package unnamed;

import java.util.Map;

/**
 * Filters sent with config requests. A change of the core filters makes the next request go to
 * the server at once.
 */
public interface FilterMapManager {
    Map<String, String> getCoreFilterMap();

    Map<String, String> getFilterMap();
}
