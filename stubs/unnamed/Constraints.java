package unnamed;

/**
 * Stand-in for androidx.work's Constraints: a periodic worker given one waits for a connected
 * network before it runs (WorkerAsyncTask).
 */
public interface Constraints {
}
