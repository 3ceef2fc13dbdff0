/*
 * Wraps the exception from a commit step together with the store it targeted, and forwards code,
 * result, retry and connection checks to the wrapped exception.
 */
package cn.norvavio.yunkit.exception;

public class YunCommitException extends YunException {

    private String mStore;
    private final YunException mException;

    /**
     * Code, result, needRetry and the is* checks call the wrapped exception directly, so it must
     * be non-null; only getServiceIdentify checks for null and falls back to the superclass.
     */
    public YunCommitException(YunException exception, String store) {
        super(exception);
        mException = exception;
        mStore = store;
    }

    public String getStore() {
        return mStore;
    }

    public YunException getYunException() {
        return mException;
    }

    @Override
    public int getCode() {
        return mException.getCode();
    }

    @Override
    public String getResult() {
        return mException.getResult();
    }

    @Override
    public String getServiceIdentify() {
        if (mException != null) {
            return mException.getServiceIdentify();
        }
        return super.getServiceIdentify();
    }

    @Override
    public String getSimpleName() {
        return "YunCommitException";
    }

    @Override
    public boolean needRetry() {
        return mException.needRetry();
    }

    @Override
    public boolean isConnectException() {
        return mException.isConnectException();
    }

    @Override
    public boolean isSocketException() {
        return mException.isSocketException();
    }

    @Override
    public boolean isConnectTimeoutException() {
        return mException.isConnectTimeoutException();
    }

    @Override
    public boolean isSocketTimeoutException() {
        return mException.isSocketTimeoutException();
    }

    /**
     * Cancellation is judged by the wrapped exception alone, whereas YunStoreException also
     * requires the wrapped exception to be a YunCancelException.
     */
    @Override
    public boolean isCancelException() {
        return mException.isCancelException();
    }
}
