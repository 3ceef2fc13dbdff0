/*
 * Immutable session snapshot holding a signed-in flag, two session ids and a user id, compared
 * field by field.
 */
package unnamed;

public final class SafeSessionState {
    public final boolean isSigned;
    public final String ksoSid;
    public final String userId;
    public final String wpsSid;

    public SafeSessionState(String wpsSid, String ksoSid, String userId, boolean isSigned) {
        this.isSigned = isSigned;
        this.wpsSid = wpsSid;
        this.ksoSid = ksoSid;
        this.userId = userId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafeSessionState)) {
            return false;
        }
        SafeSessionState safeSessionState = (SafeSessionState) obj;
        // States are equal only when all four fields match, with the strings compared by content.
        return this.isSigned == safeSessionState.isSigned && this.wpsSid.equals(safeSessionState.wpsSid) && this.ksoSid.equals(safeSessionState.ksoSid) && this.userId.equals(safeSessionState.userId);
    }

    public int hashCode() {
        // isSigned, wpsSid and ksoSid are folded through IoUtils.hashCombineString with factor 31,
        // then userId's hash is added, so equal states give equal hashes.
        return this.userId.hashCode() + IoUtils.hashCombineString(IoUtils.hashCombineString(Boolean.hashCode(this.isSigned) * 31, this.wpsSid, 31), this.ksoSid, 31);
    }

    public String toString() {
        return "SafeSessionState(isSigned=" + this.isSigned + ", wpsSid=" + this.wpsSid + ", ksoSid=" + this.ksoSid + ", userId=" + this.userId + ")";
    }
}
