package cn.norvavio.yunkit.exception;

/**
 * Declared by the plus APIs. Code, result and retry forward to the wrapped exception.
 */
public class PlusException extends YunException {
    private final YunException mYunException;

    public PlusException(YunException exception) {
        super(exception.getMessage(), exception);
        mYunException = exception;
        setIdentify(exception.getServiceIdentify());
    }

    public YunException getYunException() {
        return mYunException;
    }

    @Override
    public int getCode() {
        return mYunException.getCode();
    }

    @Override
    public String getResult() {
        return mYunException.getResult();
    }

    @Override
    public boolean needRetry() {
        return mYunException.needRetry();
    }

    @Override
    public boolean isCancelException() {
        return mYunException.isCancelException();
    }

    @Override
    public String getSimpleName() {
        return "PlusException";
    }
}
