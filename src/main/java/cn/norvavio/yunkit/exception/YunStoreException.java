/*
 * Wraps an exception raised while working with a store, recording the store name and, optionally,
 * its URL.
 */
package cn.norvavio.yunkit.exception;

public class YunStoreException extends YunException {

    private final String mStore;
    private String mStoreUrl;
    private final YunException mYunExcep;

    /**
     * The store URL defaults to an empty string when it is not given.
     */
    public YunStoreException(String store, YunException exception) {
        this(store, "", exception);
    }

    public YunStoreException(String store, String storeUlr, YunException exception) {
        super(exception);
        mYunExcep = exception;
        mStore = store;
        mStoreUrl = storeUlr;
    }

    /**
     * Takes the identify from the wrapped exception when there is one, otherwise from the
     * superclass.
     */
    @Override
    public String getServiceIdentify() {
        if (mYunExcep != null) {
            return mYunExcep.getServiceIdentify();
        }
        return super.getServiceIdentify();
    }

    public String getStore() {
        return mStore;
    }

    public String getStoreUrl() {
        return mStoreUrl;
    }

    public YunException getYunException() {
        return mYunExcep;
    }

    @Override
    public String getSimpleName() {
        return "YunStoreException";
    }

    /**
     * These forward to the wrapped exception without a null check, so it must be non-null before
     * they are called.
     */
    @Override
    public boolean isConnectException() {
        return mYunExcep.isConnectException();
    }

    @Override
    public boolean isSocketException() {
        return mYunExcep.isSocketException();
    }

    /**
     * Only a wrapped YunCancelException counts; any other wrapper, such as a YunCommitException
     * around a cancel, reports false here.
     */
    @Override
    public boolean isCancelException() {
        if (mYunExcep instanceof YunCancelException) {
            return mYunExcep.isCancelException();
        }
        return false;
    }
}
