package unnamed;

/** A session being registered, identified by its ssid. */
public final class RegisterSession implements LoginTarget {
    public final String ssid;

    public RegisterSession(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String getSessionId() {
        return ssid;
    }
}
