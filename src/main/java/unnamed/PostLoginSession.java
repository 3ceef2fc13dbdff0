/*
 * Login target identified by one wpsSid string, which also serves as its session id. Equality,
 * hash and toString use only wpsSid, so a null wpsSid makes equals and hashCode throw
 * NullPointerException.
 */
package unnamed;

public final class PostLoginSession implements LoginTarget {

    public final String wpsSid;
    public final String sessionId;

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final int hashCode() {
        return this.wpsSid.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.concat("PostLogin(wpsSid=", this.wpsSid, ")");
    }

    public PostLoginSession(String wpsSid) {
        this.wpsSid = wpsSid;
        // Both fields always hold the same string.
        this.sessionId = wpsSid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PostLoginSession) {
                if (this.wpsSid.equals(((PostLoginSession) other).wpsSid)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
