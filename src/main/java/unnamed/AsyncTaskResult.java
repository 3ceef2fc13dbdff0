package unnamed;

/**
 * What an async task ends with; the error is null on success.
 */
public interface AsyncTaskResult {
    Exception getError();
}
