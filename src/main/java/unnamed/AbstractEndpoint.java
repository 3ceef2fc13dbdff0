/*
 * Base ServerEndpoint whose getZoneGroups returns null, whose getServings returns
 * getServingsAddress, and whose clearAddress does nothing.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractEndpoint implements ServerEndpoint {

    public ZoneGroups getZoneGroups() {
        return null;
    }

    @Override
    public Map<String, Endpoint> getServings() {
        return getServingsAddress();
    }

    public void clearAddress() {
    }
}
