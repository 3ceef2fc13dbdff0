package cn.norvavio.yunkit.api.sign;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunContext;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.session.SignCookie;

/**
 * Builder for the "plussvr" service, signed with the session cookie.
 */
public class PlussvrReqBuilder extends SignReqBuilder {

    public PlussvrReqBuilder(String baseUrl, int requestType) {
        super(baseUrl, new SignCookie(session()), requestType);
    }

    private static Session session() {
        YunContext context = YunConfig.instance().getContext();
        return context != null ? context.getSession() : null;
    }

    @Override
    public String getServiceIdentify() {
        return "plussvr";
    }
}
