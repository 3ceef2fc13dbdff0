/*
 * HTML response error with a message and a code, but with no result body or JSON.
 */
package cn.norvavio.yunkit.exception;

public class YunHtmlException extends YunResultException {
    public YunHtmlException(String msg, int code) {
        super(null, msg, code, null);
    }

    public YunHtmlException(String message, int code, String identify) {
        this(message, code);
        setIdentify(identify);
    }

    @Override
    public String getSimpleName() {
        return "YunHtmlException";
    }

    /**
     * Retry is wanted when the result is null or empty; the constructors here always pass a null
     * result.
     */
    @Override
    public boolean needRetry() {
        String result = getResult();
        return result == null || result.length() == 0;
    }
}
