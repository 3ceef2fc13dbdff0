package cn.norvavio.yunkit.exception.handler;

import cn.norvavio.yunkit.dynamic.ExceptionHandler;
import cn.norvavio.yunkit.exception.PlusException;
import cn.norvavio.yunkit.exception.YunException;

public class PlusExceptionHandler implements ExceptionHandler<PlusException> {

    @Override
    public PlusException handle(Class<PlusException> exClz, YunException exception) {
        if (exception instanceof PlusException) {
            return (PlusException) exception;
        }
        return new PlusException(exception);
    }
}
