/*
 * Implements IProcessAspect with both hooks empty, so verifyHttpResponse never throws and every
 * response passes the check.
 */
package cn.syvofen.support.base.net.func;

import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.io.IOException;

/**
 * 空实现
 *
 */
public class DefaultProcessAspect implements IProcessAspect {
    @Override
    public void verifyHttpResponse(HttpRequest request, IHttpResponse httpResponse) throws IOException {

    }

    @Override
    public void onHttpRequestFinished(HttpRequest request, IHttpResponse httpResponse) {

    }

}
