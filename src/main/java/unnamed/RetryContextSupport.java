package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Attempt count, last failure and free attributes of a retried operation.
 */
public class RetryContextSupport implements RetryContextHolder {
    public final RetryContextHolder parent;
    /**
     * Failed attempts so far; 0 during the first attempt.
     */
    public int count;
    public Throwable lastThrowable;
    public final Map<String, Object> attributes = new HashMap<>();

    public RetryContextSupport(RetryContextHolder parent) {
        this.parent = parent;
    }

    @Override
    public String toString() {
        return "RetryContext[count=" + count + ", lastException=" + lastThrowable + "]";
    }
}
