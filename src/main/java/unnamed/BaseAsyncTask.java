package unnamed;

/**
 * A task run by the async task center.
 */
public interface BaseAsyncTask {
}
