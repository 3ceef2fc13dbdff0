package cn.syvofen.support.base.net.func;

import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.io.IOException;

/**
 * HTTP请求切面处理类
 *
 */
public interface IProcessAspect {

    /**
     * 校验{@link IHttpResponse} 是否符合要求
     * 如果不符合,请通过抛异常的方式告知网络框架
     */
    void verifyHttpResponse(HttpRequest httpRequest, IHttpResponse httpResponse) throws IOException;

    /**
     * http请求结束,每个请求只回调一次,无论成功与否
     */
    void onHttpRequestFinished(HttpRequest httpRequest, IHttpResponse httpResponse);
}
