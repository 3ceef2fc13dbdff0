/*
 * Static helpers that never return normally, each building and throwing one exception. Instances
 * are Conditions whose test always returns false.
 */
package unnamed;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunJsonException;

import java.io.IOException;
import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThrowHelper implements Condition {
    public final int errorCode;

    public ThrowHelper(int errorCode) {
        this.errorCode = errorCode;
    }

    public static void throwIndexOutOfBounds(int index, int bound, Object separator, String prefix) {
        // The message is prefix, index, separator, bound and a closing ").". For example, "index
        // ", 5, " not in (0, " and 3 give "index 5 not in (0, 3).".
        throw new IndexOutOfBoundsException(prefix + index + separator + bound + ").");
    }

    public static void throwYunException(Exception exception) throws YunException {
        throw new YunException(exception);
    }

    /**
     * A YunException is thrown as it is; anything else is wrapped in one.
     */
    public static void handle(Exception exception) throws YunException {
        if (exception instanceof YunException) {
            throw (YunException) exception;
        }
        throw new YunException(exception);
    }

    public static void rethrow(Exception exception) throws YunException {
        handle(exception);
    }

    public static void throwIllegalState(Object message) {
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStateWithMessage(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwYunJsonException(JSONObject jsonObject, JSONException jsonException) throws YunJsonException {
        // The object's JSON text becomes the message and the parse error becomes the cause.
        throw new YunJsonException(jsonObject.toString(), jsonException);
    }

    public static void throwIoException(Object value, String prefix) {
        try {
            // The checked IOException is caught at once and thrown again through rethrowUnchecked,
            // so this method needs no throws clause.
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override // unnamed.Condition
    public boolean test() {
        return false;
    }

    /**
     * Type erasure makes the cast unchecked, so the throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
