/*
 * Immutable holder that pairs a Renderable request with its header map and a timestamp; the map is
 * stored as given.
 */
package unnamed;

import java.util.Map;

public final class ResponseSnapshot {

    public final long timestamp;
    public final Renderable request;
    public final Map headers;

    public ResponseSnapshot(Renderable request, Map headers, long timestamp) {
        this.request = request;
        this.headers = headers;
        this.timestamp = timestamp;
    }
}
