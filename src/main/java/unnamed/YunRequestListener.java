/*
 * Callback interface around a YunRequest: execute runs it, and onException and onSuccess report
 * its outcome.
 */
package unnamed;

import cn.norvavio.yunkit.exception.YunException;

public interface YunRequestListener {
    void execute(YunRequest quotaRequest);

    void onException(YunRequest apiRequest, YunException yunException);

    void onSuccess(YunRequest apiRequest);
}
