package unnamed;

/**
 * The name of an async task. {@link #instance} is the process's holder of the task center, and
 * removeCallback, isTaskRunning and cancelTask act on that center.
 */
public class CloudTaskHolder {
    public static final CloudTaskHolder instance = new CloudTaskHolder("", new AsyncTaskCenter());

    public final String name;

    public final AsyncTaskCenter taskCenter;

    public CloudTaskHolder(String name) {
        this(name, null);
    }

    private CloudTaskHolder(String name, AsyncTaskCenter taskCenter) {
        this.name = name;
        this.taskCenter = taskCenter;
    }

    public void removeCallback(AsyncTaskCallback callback) {
        instance.taskCenter.removeCallback(callback);
    }

    public boolean isTaskRunning(String taskName) {
        return instance.taskCenter.isTaskRunning(taskName);
    }

    public void cancelTask(CloudTaskHolder taskName) {
        instance.taskCenter.cancelTask(taskName == null ? null : taskName.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CloudTaskHolder && name.equals(((CloudTaskHolder) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
