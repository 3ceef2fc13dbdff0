package cn.norvavio.yunkit.exception;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Base of every SDK failure. The identify is the host or tag of the request that failed.
 */
public class YunException extends Exception {
    private String mIdentify;
    private String mResult;

    public YunException() {
        super();
    }

    public YunException(String message) {
        super(message);
    }

    public YunException(String message, Throwable cause) {
        super(message, cause);
    }

    public YunException(Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return 0;
    }

    /**
     * The server's result code, e.g. "InvalidAccessId"; null when there is none.
     */
    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result;
    }

    public void setIdentify(String identify) {
        mIdentify = identify;
    }

    public String getServiceIdentify() {
        return mIdentify;
    }

    public String getSimpleName() {
        return "YunException";
    }

    /**
     * A failure the server did not answer with a result (network, parse) is worth another try; a
     * cancel never is.
     */
    public boolean needRetry() {
        String result = getResult();
        return !isCancelException() && (result == null || result.length() == 0);
    }

    private Throwable findCause(Class<? extends Throwable> type) {
        Throwable cause = getCause();
        while (cause != null) {
            if (type.isInstance(cause)) {
                return cause;
            }
            cause = cause.getCause();
        }
        return null;
    }

    public boolean isConnectException() {
        return findCause(ConnectException.class) != null;
    }

    public boolean isSocketException() {
        return findCause(SocketException.class) != null;
    }

    public boolean isConnectTimeoutException() {
        Throwable cause = findCause(SocketTimeoutException.class);
        String message = cause != null ? cause.getMessage() : null;
        return message != null && message.toLowerCase().contains("connect");
    }

    public boolean isSocketTimeoutException() {
        return findCause(SocketTimeoutException.class) != null && !isConnectTimeoutException();
    }

    public boolean isCancelException() {
        return false;
    }
}
