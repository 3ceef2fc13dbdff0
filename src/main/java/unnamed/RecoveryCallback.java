package unnamed;

/**
 * Gives the result, or the failure, once no attempt is left.
 */
public interface RecoveryCallback<T> {
    T recover(RetryContextHolder context) throws Exception;
}
