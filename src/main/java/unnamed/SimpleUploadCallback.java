package unnamed;

import cn.norvavio.yunkit.exception.YunException;

/**
 * Request listener that ignores every event; subclasses override the ones they need.
 */
public class SimpleUploadCallback implements UploadCallback3 {
    @Override
    public void execute(ApiRequest2 request) {
    }

    @Override
    public void onException(ApiRequest2 apiRequest, YunException yunException) {
    }

    @Override
    public void onSuccess(ApiRequest2 apiRequest) {
    }
}
