package unnamed;

import cn.norvavio.yunkit.exception.YunException;

/**
 * Request listener that ignores every event; subclasses override the ones they need.
 */
public class SimpleUploadCallback implements YunRequestListener {
    @Override
    public void execute(YunRequest request) {
    }

    @Override
    public void onException(YunRequest apiRequest, YunException yunException) {
    }

    @Override
    public void onSuccess(YunRequest apiRequest) {
    }
}
