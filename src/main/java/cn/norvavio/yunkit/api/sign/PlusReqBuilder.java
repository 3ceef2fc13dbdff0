/*
 * Builds plus-service requests signed with a SignCookie made from the configured context's session
 * instead of a key pair.
 */
package cn.norvavio.yunkit.api.sign;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.session.SignCookie;

import unnamed.ServerEndpoint;

public class PlusReqBuilder extends SignReqBuilder {
    public PlusReqBuilder(String str, int i) {
        super(str, new SignCookie(getSession()), i);
    }

    /**
     * Any exception while reaching the session yields null, and that null is still passed to
     * SignCookie.
     */
    private static Session getSession() {
        try {
            return YunConfig.instance().getContext().getSession();
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public String getServiceIdentify() {
        return "plus";
    }

    public PlusReqBuilder(ServerEndpoint serverEndpoint, int i) {
        super(serverEndpoint, new SignCookie(getSession()), i);
    }
}
