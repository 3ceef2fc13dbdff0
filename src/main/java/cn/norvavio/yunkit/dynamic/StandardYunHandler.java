/*
 * Hands a YunException to a handler registered for its exact class, currently PlusException and
 * KfcException. For any other class, a null class, or a handler that throws, the original
 * exception is returned unchanged.
 */
package cn.norvavio.yunkit.dynamic;

import cn.norvavio.yunkit.exception.KfcException;
import cn.norvavio.yunkit.exception.PlusException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.handler.KfcExceptionHandler;
import cn.norvavio.yunkit.exception.handler.PlusExceptionHandler;
import cn.norvavio.yunkit.log.YunLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StandardYunHandler implements ExceptionHandler {

    private final Map<Class<? extends YunException>, ExceptionHandler<?>> mHandlerMap;

    public StandardYunHandler() {
        Map<Class<? extends YunException>, ExceptionHandler<?>> maps = new HashMap<>();
        maps.put(PlusException.class, new PlusExceptionHandler());
        maps.put(KfcException.class, new KfcExceptionHandler());

        // The map is wrapped as unmodifiable after filling, so the set of handlers is fixed at
        // construction.
        mHandlerMap = Collections.unmodifiableMap(maps);
    }

    @Override
    public YunException handle(Class exClz, YunException exception) {
        if (exClz == null) {
            return exception;
        }
        // The lookup is by exact class, so a subclass of a registered exception finds no handler.
        ExceptionHandler<?> handler = mHandlerMap.get(exClz);
        if (handler != null) {
            try {
                return handler.handle(exClz, exception);
            } catch (Exception e) {
                // A failing handler is logged with the class name, and the code falls through to
                // return the original exception.
                YunLog.getInstance().e(e, "handle exception class :%s", exClz.getName());
            }
        }
        return exception;
    }
}
