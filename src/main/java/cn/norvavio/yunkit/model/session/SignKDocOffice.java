/*
 * Cookie-based signing that always calls signKso. When a session exists, it also sends the user
 * agent and an origin header. The wps_sid rule is the same as in SignCookie, but the cookie ends
 * with the user agent, for example wps_sid=S;csrf=C;wpsua=UA. signByProcessor runs last, even
 * without a session.
 */
package cn.norvavio.yunkit.model.session;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.entry.DefaultEntryService;
import cn.norvavio.yunkit.util.Util;

import unnamed.YunRequest;
import unnamed.DataConfigManager;
import unnamed.LogHelper;
import unnamed.YunRequestBody;
import unnamed.ServerEndpoint;
import unnamed.StringBuilderHelper;

public class SignKDocOffice extends SignKeyPair {
    private final Session mSession;

    public SignKDocOffice(Session session) {
        super("", "");
        mSession = session;
    }

    @Override
    public void sign(YunRequest request, YunRequestBody body, String method, String path) {
        signKso(request);

        if (mSession != null) {
            String csrf = Util.generateCsrfToken();

            String cookie;
            String kwd1 = "";
            if (signAuth(request, method, path)) {
                kwd1 = "";
            } else {
                if (mSession.getWpsSid() == null) {
                    kwd1 = "";
                } else {
                    kwd1 = "wps_sid=" + mSession.getWpsSid();
                }
            }


            // The origin host comes from the kdocs_api config entry, or from a DefaultEntryService
            // for that name when none is registered.
            ServerEndpoint se = DataConfigManager.INSTANCE.findConfig("kdocs_api");
            if (se == null) {
                se = new DefaultEntryService("kdocs_api");
            }

            final String wpsua = YunConfig.instance().getContext().getUserAgent();
            final String wpsua_header = "wpsua=" + wpsua;

            StringBuilder builder = LogHelper.newBuilder(kwd1);
            StringBuilderHelper.appendAll(builder, kwd1.isEmpty() ? "" : ";", "csrf=", csrf, ";");
            cookie = builder.append(wpsua_header).toString();
            request.appendHeader("Cookie", cookie);
            request.appendHeader("X-CSRFToken", csrf);

            // The x-wpsua value keeps the wpsua= prefix, matching the last part of the cookie.
            request.appendHeader("x-wpsua", wpsua_header);
            request.appendHeader("origin", se.host());

            removeWpssidCookie(request);
        }
        signByProcessor(request, method, path);
    }
}
