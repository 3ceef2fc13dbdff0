package unnamed;

/**
 * Where an async task is in its run.
 */
public enum TaskState {
    waiting, running, success, failed, cancel
}
