/*
 * Marks a cancelled request: isCancelException always returns true, and an optional cancel state
 * number can be carried.
 */
package cn.norvavio.yunkit.exception;

/**
 * 请求被取消
 */
public class YunCancelException extends YunException {
    private final int mCancelState;

    /**
     * The cancel state defaults to 0 here and in the constructor that takes an identify.
     */
    public YunCancelException(String message) {
        this(message, 0);
    }

    public YunCancelException(String message, int state) {
        super(message);
        mCancelState = state;
    }

    public YunCancelException(String message, String identify) {
        this(message);
        setIdentify(identify);
    }

    public int getCancelState() {
        return mCancelState;
    }

    @Override
    public String getSimpleName() {
        return "YunCancelException";
    }

    @Override
    public boolean isCancelException() {
        return true;
    }
}
