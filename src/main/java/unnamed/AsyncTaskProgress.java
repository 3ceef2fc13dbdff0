package unnamed;

/**
 * The progress an async task reports to its callbacks: its state and the latest detail.
 */
public final class AsyncTaskProgress {
    public volatile TaskState state = TaskState.waiting;
    public final Detail detail = new Detail();

    public static final class Detail {
        public volatile long position;
        public volatile long speed;
        public volatile Object extra;
    }
}
