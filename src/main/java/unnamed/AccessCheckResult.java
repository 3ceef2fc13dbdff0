package unnamed;

/**
 * One access-check call: the branch it was sent for, the HTTP status and body when a reply came,
 * and the outcome read from it.
 */
public final class AccessCheckResult {
    public final String branch;
    public final Integer status;
    public final String body;
    public final AccessResult outcome;

    public AccessCheckResult(String branch, Integer status, String body, AccessResult outcome) {
        this.branch = branch;
        this.status = status;
        this.body = body;
        this.outcome = outcome;
    }
}
