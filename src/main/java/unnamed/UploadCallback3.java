package unnamed;

import cn.norvavio.yunkit.exception.YunException;

/**
 * Request lifecycle callbacks. Failures arrive as YunException together with the request.
 */
public interface UploadCallback3 {
    void execute(ApiRequest2 quotaRequest);

    void onException(ApiRequest2 apiRequest, YunException yunException);

    void onSuccess(ApiRequest2 apiRequest);
}
