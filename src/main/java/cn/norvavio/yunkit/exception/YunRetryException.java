package cn.norvavio.yunkit.exception;

/**
 * Thrown when a retry strategy ends without having run any attempt.
 */
public class YunRetryException extends YunException {

    public YunRetryException() {
        super("no request attempt was run");
    }

    @Override
    public String getSimpleName() {
        return "YunRetryException";
    }
}
