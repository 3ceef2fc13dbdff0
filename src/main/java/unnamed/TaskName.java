package unnamed;

/**
 * The name of a periodic worker task: worker class name and tag.
 */
public final class TaskName extends CloudTaskHolder {
    public TaskName(String name) {
        super(name);
    }
}
