/*
 * Reports an fcsync failure with a string code, either one of the constants here or another passed
 * by the caller, and uses the result text as its message.
 */
package cn.norvavio.yunkit.exception;

public class YunFcsyncException extends YunException {
    public static final String CODE_VERIFY = "verify_fail";
    public static final String CODE_OVER_SIZE = "over_size";
    public static final String CODE_OTHER = "other";
    private final String mCode;

    public YunFcsyncException(String fcsyncCode, String result) {
        this(fcsyncCode, result, null);
    }

    /**
     * A bare cause is filed under CODE_OTHER with no result message.
     */
    public YunFcsyncException(Exception ex) {
        this(CODE_OTHER, null, ex);
    }

    /**
     * The result string becomes the message passed to YunException.
     */
    public YunFcsyncException(String fcsyncCode, String result, Exception ex) {
        super(result, ex);
        this.mCode = fcsyncCode;
    }

    public String getFcsyncCode() {
        return mCode;
    }

    @Override
    public String getSimpleName() {
        return "YunFcsyncException";
    }

}
