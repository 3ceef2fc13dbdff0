package unnamed;

/** A named task waiting in a task queue (OkHttp's concurrent Task, whose queue is its key). */
public abstract class QueuedTask {
    public final String name;
    public TaskKey key;

    protected QueuedTask(String name) {
        this.name = name;
    }

    /** Runs once; returns the delay in nanoseconds before the next run, or -1 for none. */
    public abstract long runOnce();
}
