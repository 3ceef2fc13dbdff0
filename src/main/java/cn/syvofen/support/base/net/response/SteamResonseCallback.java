/*
 * String-typed ResponseCallback that also receives the OkHttp response wrapper through open and a
 * completion signal through onFinish.
 */
package cn.syvofen.support.base.net.response;

import cn.syvofen.support.base.net.okhttp3.OkHttpResponseWrapper;
import cn.syvofen.support.base.net.request.HttpRequest;

public interface SteamResonseCallback extends ResponseCallback<String> {
    void open(HttpRequest request, OkHttpResponseWrapper response);

    void onFinish();
}
