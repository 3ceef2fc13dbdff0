/*
 * Wraps a YunException with an HTTP code, a result body and a separate ucode, and reports its
 * service as "kdocs".
 */
package cn.norvavio.yunkit.exception;

public class KfcException extends YunException {

    private int mCode;
    private String mResult;
    private int mUCode;
    private final YunException mYunException;

    /**
     * This constructor leaves code and ucode at zero and result null.
     */
    public KfcException(YunException exception) {
        super(exception);
        mYunException = exception;
    }

    public KfcException(int httpcode, String result, int ucode, YunException exception) {
        super(exception);
        mYunException = exception;
        mCode = httpcode;
        mResult = result;
        mUCode = ucode;
    }

    @Override
    public String getServiceIdentify() {
        return "kdocs";
    }

    @Override
    public int getCode() {
        return mCode;
    }

    /**
     * Reads the wrapped exception's code, while getCode returns the httpcode given to the
     * four-argument constructor, so the two values can differ.
     */
    public int getHttpCode() {
        return mYunException.getCode();
    }

    @Override
    public String getResult() {
        return mResult;
    }

    public int getUCode() {
        return mUCode;
    }
}
