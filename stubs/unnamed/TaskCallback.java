// Stands in for a library callback told when a queued task finishes.
package unnamed;

public interface TaskCallback {
}
