/*
 * Signs a request with cookies instead of a key pair, so the super constructor is given empty
 * values. sign optionally runs signKso first. When a session is present, it adds a Cookie header
 * and a matching X-CSRFToken header. It then sets the user agent and calls signByProcessor,
 * whether or not a session exists.
 */
package cn.norvavio.yunkit.model.session;

import cn.norvavio.yunkit.util.Util;

import unnamed.YunRequest;
import unnamed.LogHelper;
import unnamed.YunRequestBody;

/**
 * cookie方式签名
 */
public class SignCookie extends SignKeyPair {
    private final Session mSession;

    private boolean mAddkso;

    public SignCookie(Session session) {
        this(session, true);
    }

    public SignCookie(Session session, boolean addkso) {
        super("", "");
        mSession = session;
        mAddkso = addkso;
    }

    @Override
    public void sign(YunRequest request, YunRequestBody body, String method, String path) {
        if (mAddkso) {
            signKso(request);
        }

        if (mSession != null) {
            String csrf = Util.generateCsrfToken();

            String cookie;
            String kwd1 = "";
            // When signAuth returns true, no wps_sid goes into the cookie. Otherwise the cookie is
            // wps_sid=S;csrf=C, or only csrf=C if the session's sid is null.
            if (signAuth(request, method, path)) {
                kwd1 = "";
            } else {
                if (mSession.getWpsSid() == null) {
                    kwd1 = "";
                } else {
                    kwd1 = "wps_sid=" + mSession.getWpsSid();
                }
            }
            cookie = LogHelper.newBuilder(kwd1)
                    .append(kwd1.isEmpty() ? "" : ";")
                    .append("csrf=").append(csrf).toString();
            request.appendHeader("Cookie", cookie);
            request.appendHeader("X-CSRFToken", csrf);
            removeWpssidCookie(request);
        }

        Util.setUserAgent(request);
        signByProcessor(request, method, path);
    }

}
