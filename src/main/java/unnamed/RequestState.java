package unnamed;

import java.util.Set;

/**
 * Requests a config request manager has in flight.
 */
public final class RequestState {
    public Set pendingRequests;
}
