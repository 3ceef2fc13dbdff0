/*
 * Base for API calls whose requests are signed by a SignReqBuilder; every execute overload narrows
 * to execute(YunRequest, boolean, CancelRooter), and subclasses name their server through
 * getServer.
 */
package cn.norvavio.yunkit.api;

import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.api.strategy.CancelRooter;
import cn.norvavio.yunkit.api.strategy.StrategyFactory;
import cn.norvavio.yunkit.exception.YunException;

import org.json.JSONObject;

import unnamed.YunRequest;

public abstract class ApiSignRequest extends ApiRequest {
    public ApiSignRequest() {
        this(null);
    }

    public ApiSignRequest(String name) {
        super(name);
    }

    public abstract String getServer();

    /**
     * Defaults to no retry and CancelRooter.DEFAULT_ROOTER.
     */
    public JSONObject execute(SignReqBuilder builder) throws YunException {
        return execute(builder, false);
    }

    public JSONObject execute(SignReqBuilder builder, boolean isRetry) throws YunException {
        return execute(builder, isRetry, CancelRooter.DEFAULT_ROOTER);
    }

    public JSONObject execute(SignReqBuilder builder, boolean isRetry, CancelRooter closeConHolder) throws YunException {
        YunRequest apiRequestSign = builder.buildRequest();
        return execute(apiRequestSign, isRetry, closeConHolder);
    }

    @Deprecated
    public JSONObject execute(YunRequest request, boolean isRetry) throws YunException {
        return execute(request, isRetry, CancelRooter.DEFAULT_ROOTER);
    }

    /**
     * With isRetry, the request runs under the rotating-IP strategy built from its base URL,
     * together with the given rooter. Otherwise it goes to the plain inherited execute, and the
     * rooter is not passed on.
     */
    public JSONObject execute(YunRequest request, boolean isRetry, CancelRooter closeConHolder) throws YunException {
        if (isRetry) {
            return execute(request, StrategyFactory.createCircleMixIp(request.getBaseUrl()), closeConHolder);
        } else {
            return execute(request);
        }
    }

}
