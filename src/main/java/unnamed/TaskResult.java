package unnamed;

/**
 * The result of an AbstractAsyncTask: its data, or the error it failed with.
 */
public interface TaskResult extends AsyncTaskResult {
    default TaskData getData() {
        return null;
    }
}
