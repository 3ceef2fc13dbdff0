package unnamed;

import cn.norvavio.yunkit.exception.YunException;

/**
 * Told how a request ended.
 */
public interface RequestMonitor {
    void onException(YunException e);

    void onSuccess();
}
