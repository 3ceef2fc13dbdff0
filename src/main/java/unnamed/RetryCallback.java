package unnamed;

import cn.norvavio.yunkit.exception.YunException;

/**
 * One attempt of a retried operation.
 */
public interface RetryCallback<T> {
    T doWithRetry(RetryContextHolder context) throws YunException;
}
