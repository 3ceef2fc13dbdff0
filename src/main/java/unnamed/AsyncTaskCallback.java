package unnamed;

/**
 * Listens to the async tasks of one name in the task center.
 */
public interface AsyncTaskCallback {
    void onComplete(AsyncTaskResult result, BaseAsyncTask task);

    void onProgress(AsyncTaskProgress progress);
}
