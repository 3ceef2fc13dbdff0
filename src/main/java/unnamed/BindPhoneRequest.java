package unnamed;

/**
 * Asks the bind-phone page to take over a registration: the request id, the login ssid and the
 * login type.
 */
public final class BindPhoneRequest {
    public final String requestId;
    public final String ssid;
    public final String loginType;

    public BindPhoneRequest(String requestId, String ssid, String loginType) {
        this.requestId = requestId;
        this.ssid = ssid;
        this.loginType = loginType;
    }
}
