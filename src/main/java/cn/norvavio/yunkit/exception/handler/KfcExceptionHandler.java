package cn.norvavio.yunkit.exception.handler;

import cn.norvavio.yunkit.dynamic.ExceptionHandler;
import cn.norvavio.yunkit.exception.KfcException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunResultException;

import org.json.JSONObject;

/**
 * A failed kdocs response carries result and ucode in its JSON; they go into the KfcException.
 */
public class KfcExceptionHandler implements ExceptionHandler<KfcException> {

    @Override
    public KfcException handle(Class<KfcException> exClz, YunException exception) {
        if (exception instanceof KfcException) {
            return (KfcException) exception;
        }
        if (exception instanceof YunResultException) {
            JSONObject json = ((YunResultException) exception).getJSONObject();
            if (json != null) {
                return new KfcException(exception.getCode(), json.optString("result", exception.getResult()),
                        json.optInt("ucode"), exception);
            }
        }
        return new KfcException(exception);
    }
}
