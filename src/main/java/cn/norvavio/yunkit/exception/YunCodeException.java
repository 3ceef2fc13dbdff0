/*
 * Carries a message with a numeric code that getCode reports, optionally tagged with a service
 * identify.
 */
package cn.norvavio.yunkit.exception;

public class YunCodeException extends YunException {
    private int code;

    public YunCodeException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public YunCodeException(String message, int code, String identify) {
        this(message, code);
        setIdentify(identify);
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getSimpleName() {
        return "YunCodeException";
    }
}
