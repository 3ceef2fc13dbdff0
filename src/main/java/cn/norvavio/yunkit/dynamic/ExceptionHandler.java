package cn.norvavio.yunkit.dynamic;

import cn.norvavio.yunkit.exception.YunException;

/**
 * Turns the generic YunException of a proxy call into the exception type the method declares.
 */
public interface ExceptionHandler<T extends YunException> {
    T handle(Class<T> exClz, YunException exception);
}
