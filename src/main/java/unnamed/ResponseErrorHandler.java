package unnamed;

import android.text.TextUtils;

import cn.syvofen.support.base.net.response.IHttpResponse;

import org.json.JSONObject;

/**
 * Offered the error code of a failed config request; a handler that takes the code may run retry
 * once it has dealt with it. NONE takes no code.
 */
public interface ResponseErrorHandler {
    ResponseErrorHandler NONE = (errorCode, type, retry) -> false;

    boolean handle(int errorCode, Class type, Runnable retry);

    /**
     * The "code" of the JSON body of a failed response; 0 without a response or such a body.
     */
    static int errorCode(IHttpResponse response) {
        if (response == null) {
            return 0;
        }
        String body = response.stringSafe();
        if (TextUtils.isEmpty(body)) {
            return 0;
        }
        try {
            return new JSONObject(body).optInt("code", 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
