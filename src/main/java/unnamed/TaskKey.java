package unnamed;

/** The named queue a task belongs to (OkHttp's concurrent TaskQueue), as logs name it. */
public final class TaskKey {
    public final String name;

    public TaskKey(String name) {
        this.name = name;
    }
}
