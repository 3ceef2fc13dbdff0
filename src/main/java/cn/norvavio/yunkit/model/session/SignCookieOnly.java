/*
 * Runs the inherited signing with the given sid, then removes the Authorization header and adds a
 * fresh csrf cookie with the matching X-CSRFToken header.
 */
package cn.norvavio.yunkit.model.session;

import cn.norvavio.yunkit.util.Util;

import unnamed.YunRequest;
import unnamed.YunRequestBody;

public class SignCookieOnly extends SignKeyPair {
    private final String mWpsSid;

    public SignCookieOnly(String wps_sid) {
        super("", "", wps_sid);
        mWpsSid = wps_sid;
    }

    @Override
    public void sign(YunRequest request, YunRequestBody body, String method, String path) {
        super.sign(request, body, method, path);
        request.headers.remove("Authorization");
        String csrf = Util.generateCsrfToken();
        request.appendHeader("Cookie", "csrf=" + csrf);
        request.appendHeader("X-CSRFToken", csrf);
    }
}
