package unnamed;

/**
 * A task a CallbackSource lists: its name and whether it has run.
 */
public class TaskInfo {
    public String name;
    public boolean done;
}
