/*
 * Turns an HttpRequest into an OkHttp Request and judges the outcome afterwards. buildRequest tags
 * the request, maps the integer method code to an HTTP verb and body, optionally signs it through
 * the inherited mSignKeyPair, and then copies the headers. checkResponse later verifies a CRC32
 * checksum the server sends back, which depends on the Authorization value produced during
 * signing. dealResponse translates the raw OkHttp Response into result and status codes on the
 * wrapper.
 */
package cn.syvofen.support.base.net.okhttp3.helper;

import android.text.TextUtils;

import cn.syvofen.support.base.net.bean.SignatureType;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.OkHttpResponseWrapper;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.request.tag.NetFlowControlTag;
import cn.syvofen.support.base.net.request.tag.NetMonitorTag;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.io.InputStream;
import java.util.Map;
import java.util.zip.CRC32;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestHelper extends BaseRequestHelper {

    public Request buildRequest(HttpRequest httpRequest, String tag) {
        Request.Builder builder = new Request.Builder();
        // The plain Object tag carries the caller's tag string; the monitor and flow-control tags
        // are keyed by their own classes, so each can be read back with Request.tag(Class) on its
        // own.
        builder.tag(Object.class, tag);

        if (httpRequest.getNetMonitorTag() != null) {
            builder.tag(NetMonitorTag.class, httpRequest.getNetMonitorTag());
        }
        if (httpRequest.getNetFlowControlTag() != null) {
            builder.tag(NetFlowControlTag.class, httpRequest.getNetFlowControlTag());
        }

        String url = httpRequest.getUrl();
        RequestBody postBody = null;
        // Codes 0 to 7 stand for GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE and PATCH; only GET
        // rewrites the URL through SecurityHelper, and only POST, PUT, DELETE and PATCH carry a
        // body. Any other code leaves the URL unset, which makes OkHttp's build() throw.
        switch (httpRequest.getRequestMethod()) {
            case 0:
                url = SecurityHelper.buildGetUrl(url, httpRequest);
                builder.url(url);
                builder.get();
                break;
            case 1:
                postBody = buildRequestBody(httpRequest);
                builder.url(url);
                builder.method("POST", postBody);
                break;
            case 2:
                postBody = buildRequestBody(httpRequest);
                builder.url(url);
                builder.method("PUT", postBody);
                break;
            case 3:
                postBody = buildRequestBody(httpRequest);
                builder.url(url);
                builder.method("DELETE", postBody);
                break;
            case 4:
                builder.url(url);
                builder.method("HEAD", null);
                break;
            case 5:
                builder.url(url);
                builder.method("OPTIONS", null);
                break;
            case 6:
                builder.url(url);
                builder.method("TRACE", null);
                break;
            case 7:
                postBody = buildRequestBody(httpRequest);
                builder.url(url);
                builder.method("PATCH", postBody);
                break;
        }

        // Signing runs after the switch because the body's content type feeds the signature; with
        // no body (GET, HEAD, OPTIONS, TRACE) an empty media type is passed. Both requestOnly and
        // twoWayCheck sign, but only when the request carries X-Resp-Check set to 1.
        switch (httpRequest.getSignatureType()) {
            case requestOnly:
            case twoWayCheck:
                if (mSignKeyPair.isRespCheck(httpRequest.getHeaders())) {
                    InputStream is = getRequestBodyInputStream(httpRequest);
                    String mediaTypeStr = postBody != null ? postBody.contentType().toString() : "";
                    mSignKeyPair.sign(httpRequest, is, mediaTypeStr);
                }
                break;
        }

        addHeadsToRequest(httpRequest, builder);

        return builder.build();
    }

    /**
     * Returns true without checking for none and requestOnly. Otherwise, when X-Resp-Check is 1
     * and logging is off, the response must carry an X-Checksum whose numeric part equals a CRC32
     * recomputed here; a missing header map or checksum, a mismatch, or any exception yields
     * false. With logging on or without X-Resp-Check, the response passes.
     */
    public boolean checkResponse(HttpRequest httpRequest, IHttpResponse iHttpResponse) {
        SignatureType type = httpRequest.getSignatureType();
        if (type == SignatureType.none || type == SignatureType.requestOnly) {
            return true;
        }

        if (mSignKeyPair.isRespCheck(httpRequest.getHeaders()) && !LogWrapper.sEnableLog) {
            Map<String, String> headerMap = iHttpResponse.getHeaders();
            if (headerMap == null) {
                return false;
            }

            String checkHeaderValue = headerMap.get("X-Checksum");
            if (TextUtils.isEmpty(checkHeaderValue)) {
                return false;
            }

            try {
                CRC32 crc32 = new CRC32();
                // the signature this request was sent with; the key pair only keeps the latest request's
                String authorization = httpRequest.getHeaders().get("Authorization");
                // The checksum input is the text after the last colon of Authorization (for
                // WPS-2:id:abc that is abc, the SHA1 sign hash), then the secret key, then the
                // response body, all as UTF-8; a missing Authorization header throws here and ends
                // in false.
                crc32.update((authorization.substring(authorization.lastIndexOf(':') + 1) + mSignKeyPair.getSecretKey() + iHttpResponse.string()).getBytes("UTF-8"));

                // Only the part after the first colon is parsed, so crc:12345 is compared against
                // 12345; without a colon indexOf gives -1 and the whole value is parsed.
                int pos = checkHeaderValue.indexOf(":");
                long sentValue = Long.parseLong(checkHeaderValue.substring(pos + 1));
                if (crc32.getValue() == sentValue) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }

            return false;
        }

        return true;
    }

    public void dealResponse(Response response, OkHttpResponseWrapper okHttpResponseWrapper) {
        // A missing response or body gives result code 3; the HTTP status is recorded only if a
        // response exists.
        if (response == null || response.body() == null) {
            okHttpResponseWrapper.setResultCode(3);
            if (response != null) {
                okHttpResponseWrapper.setNetCode(response.code());
            }
            return;
        }
        int netCode = response.code();
        showLog("HttpStatus: " + netCode);
        okHttpResponseWrapper.setNetCode(netCode);
        okHttpResponseWrapper.setResponse(response);

        // 2xx statuses map to result 1; any other status is converted by the inherited
        // netStatusCode2ResultCode.
        if (response.isSuccessful()) {
            okHttpResponseWrapper.setResultCode(1);
        } else {
            okHttpResponseWrapper.setResultCode(BaseRequestHelper.netStatusCode2ResultCode(netCode));
        }
    }
}
