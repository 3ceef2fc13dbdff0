/*
 * Same shape as SteamResonseCallback, plus an onFailure overload that receives the OkHttp response
 * wrapper. The code-based onFailure is redeclared here and remains abstract, so implementers write
 * both.
 */
package cn.syvofen.support.base.net.response;

import cn.syvofen.support.base.net.okhttp3.OkHttpResponseWrapper;
import cn.syvofen.support.base.net.request.HttpRequest;

public interface SteamResponseCallbackV2 extends ResponseCallback<String> {

    void open(HttpRequest request, OkHttpResponseWrapper response);

    void onFinish();

    void onFailure(HttpRequest request, OkHttpResponseWrapper response, Exception e);

    @Override
    void onFailure(HttpRequest request, int code, int netCode, Exception e);
}
