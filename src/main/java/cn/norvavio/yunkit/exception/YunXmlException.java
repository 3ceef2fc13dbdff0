/*
 * XML response error carrying the raw result text, a code and a service identify, with no JSON.
 */
package cn.norvavio.yunkit.exception;

public class YunXmlException extends YunResultException {
    public YunXmlException(String result, String message, int code, String identify) {
        super(result, message, code, null);
        setIdentify(identify);
    }

    @Override
    public String getSimpleName() {
        return "YunXmlException";
    }

    /**
     * Asks for a retry only when the result text is null or empty, the same rule as
     * YunHtmlException.
     */
    @Override
    public boolean needRetry() {
        String result = getResult();
        return result == null || result.length() == 0;
    }
}
