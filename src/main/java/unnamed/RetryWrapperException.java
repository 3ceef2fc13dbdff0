package unnamed;

import com.google.gson.JsonParseException;

public final class RetryWrapperException extends JsonParseException {
    public RetryWrapperException(String message) {
        super(message);
    }

    public RetryWrapperException(String message, Throwable cause) {
        super(message, cause);
    }

    public RetryWrapperException(Throwable cause) {
        super(cause);
    }
}
