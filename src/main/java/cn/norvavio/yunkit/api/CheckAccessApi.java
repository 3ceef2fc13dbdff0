/*
 * Sends two probe requests, the v3 profile and the temporary-group endpoint, to see whether signed
 * account access still works. Both go through a private execute that parses the response and
 * notifies the request of success or failure. On a result error it logs a dump instead of
 * throwing.
 */
package cn.norvavio.yunkit.api;

import cn.norvavio.yunkit.api.sign.AccountReqBuilder;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.session.Session;

import java.io.IOException;

import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.ApiResponse;
import unnamed.DataConfigManager;

public class CheckAccessApi {
    public static void checkProfile(Session session, String url) throws YunException {
        SignReqBuilder builder = new AccountReqBuilder(url, 0);
        builder.addApiAlias("getV3MineProfile");
        builder.addPath("/api/v3/mine").addParameter("attrs", "profile");
        YunRequest apiRequestSign = builder.buildRequest();
        execute(apiRequestSign);
    }

    public static void checkTemporary(Session session, String url) throws YunException {
        // The anonymous builder signs with the session's key pair under the "account" service
        // identity. The host header comes from the "drive" config when one is registered.
        SignReqBuilder builder = new SignReqBuilder(url, session.getKeyPair(), 0) {
            @Override
            public String getServiceIdentify() {
                return "account";
            }
        };
        builder.addPath("/api/groups/temporary");
        if(DataConfigManager.INSTANCE.findConfig("drive") != null){
            builder.addHeader("host", DataConfigManager.INSTANCE.findConfig("drive").host());
        }
        YunRequest apiRequestSign = builder.buildRequest();
        execute(apiRequestSign);
    }

    /**
     * IOExceptions are converted, reported through notifyError and rethrown. A YunResultException
     * is reported and logged but swallowed, so the method returns null and the check methods
     * return normally. Exceptions not caught here leave without notifyError.
     */
    private static JSONObject execute(YunRequest request) throws YunException {
        JSONObject jSONObject = null;
        try {
            final ApiResponse apiResponse = request.execute2();
            jSONObject = ApiRequestResult.parseResponse(apiResponse);
            request.notifySuccess();
        } catch (IOException e) {
            try {
                ApiRequestResult.parseIOException(e, request.tag);
            } catch (YunException ye) {
                request.notifyError(ye);
                throw ye;
            }
        } catch (YunResultException e2) {
            request.notifyError(e2);
            "InvalidAccessId".equalsIgnoreCase(e2.getResult());
            String result = e2.getResult();
            String message = e2.getMessage();
            // The request's description is dumped into the debug log between begin and end
            // markers.
            String describe = request.describe(true);
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(result);
            sb.append("] error: [");
            sb.append(message);
            sb.append("]\n");
            sb.append(" dump:[");
            sb.append(describe);
            sb.append("]\n");
            YunLog.getInstance().d("CheckAccessApi ------------ begin\n" + sb + "CheckAccessApi ------------ end\n\n");
        }

        return jSONObject;
    }

}
