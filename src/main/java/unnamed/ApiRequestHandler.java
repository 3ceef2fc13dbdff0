/*
 * Carries a request's code, name, flags, version bean, parameters and media callback so that a
 * failed request can be routed somewhere other than the default failure path. The three leading
 * constructor arguments go to TextResponseConverter, which owns that default path. onFailure first
 * offers the server error code to the client's ResponseErrorHandler, passing a RequestRetry built
 * from this handler.
 */
package unnamed;

import cn.norvavio.comb.bean.ConfigBean;
import cn.norvavio.comb.bean.VersionBean;
import cn.norvavio.comb.impl.ProjectRequestManager;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.lang.reflect.Type;
import java.util.Map;

public final class ApiRequestHandler extends TextResponseConverter {
    public final ProjectRequestManager client;
    public final int requestCode;
    public final String requestName;
    public final int requestFlags;
    public final VersionBean versionBean;
    public final Map params;
    public final MediaReceiverHelper callback;

    public ApiRequestHandler(ProjectRequestManager client, ConfigLoadCallback loadCallback, Type type, ResultCallback resultCallback, int requestCode, String requestName, int requestFlags, VersionBean versionBean, Map params, MediaReceiverHelper callback) {
        super(loadCallback, type, resultCallback);
        this.client = client;
        this.requestCode = requestCode;
        this.requestName = requestName;
        this.requestFlags = requestFlags;
        this.versionBean = versionBean;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onFailure(HttpRequest request, int responseCode, int detailCode, Exception exc) {
        ResponseErrorHandler errorHandler = this.client.errorHandler;
        IHttpResponse response = request.getResponse();
        // The error code is read from the response. Only a positive code reaches the handler,
        // because the || short-circuits, so a code of 0 or below goes straight to the default
        // failure. A false result from handle also falls through to super.onFailure.
        int errorCode = ResponseErrorHandler.errorCode(response);
        // 错误码被处理时不再走默认的失败流程
        if (errorCode <= 0 || !errorHandler.handle(errorCode, ConfigBean.class, new RequestRetry(9, this))) {
            super.onFailure(request, responseCode, detailCode, exc);
        }
    }
}
