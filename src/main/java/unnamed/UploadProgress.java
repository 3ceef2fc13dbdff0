package unnamed;

/**
 * Progress of one page upload: its task id, the bytes sent and the total, kept with the store the
 * upload belongs to.
 */
public final class UploadProgress {
    public final Object store;
    public final String taskId;
    public volatile long sent;
    public volatile long total;

    public UploadProgress(Object store, String taskId) {
        this.store = store;
        this.taskId = taskId;
    }

    public void onProgress(long sent, long total) {
        this.sent = sent;
        this.total = total;
    }
}
