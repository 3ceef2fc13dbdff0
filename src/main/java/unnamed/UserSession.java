package unnamed;

/** The login session read from the cookies: sids, kso sid and user id ("" when absent). */
public final class UserSession {
    public final String wpsSid;
    public final String sid;
    public final String token;
    public final String wpsSids;
    public final String ksoSid;
    public final String userId;

    public UserSession(String wpsSid, String wpsSids, String ksoSid, String userId) {
        this.wpsSid = wpsSid;
        this.sid = wpsSid;
        this.token = wpsSid;
        this.wpsSids = wpsSids;
        this.ksoSid = ksoSid;
        this.userId = userId;
    }

    public boolean isValid() {
        return wpsSid.length() > 0 && userId.length() > 0;
    }

    public boolean isLoggedIn() {
        return isValid();
    }

    /** The session as a Cookie header. */
    public String getCookie() {
        StringBuilder sb = new StringBuilder("wps_sid=").append(wpsSid);
        if (wpsSids.length() > 0) {
            sb.append("; wps_sids=").append(wpsSids);
        }
        if (ksoSid.length() > 0) {
            sb.append("; kso_sid=").append(ksoSid);
        }
        return sb.append("; uid=").append(userId).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UserSession)) {
            return false;
        }
        UserSession other = (UserSession) o;
        return wpsSid.equals(other.wpsSid) && wpsSids.equals(other.wpsSids) && ksoSid.equals(other.ksoSid) && userId.equals(other.userId);
    }

    @Override
    public int hashCode() {
        return ((wpsSid.hashCode() * 31 + wpsSids.hashCode()) * 31 + ksoSid.hashCode()) * 31 + userId.hashCode();
    }

    @Override
    public String toString() {
        return "UserSession(userId=" + userId + ")";
    }
}
