package unnamed;

/**
 * A request to run a worker class every period, under a tag.
 */
public final class WorkerRequest {
    public final WorkData data;
    public final Class<? extends Worker> workerClass;
    public final long period;
    public final String tag;

    public WorkerRequest(WorkData data, Class<? extends Worker> workerClass, long period, String tag) {
        this.data = data;
        this.workerClass = workerClass;
        this.period = period;
        this.tag = tag;
    }
}
