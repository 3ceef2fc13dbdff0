package unnamed;

/**
 * The data a finished async task hands back in its TaskResult.
 */
public interface TaskData {
}
