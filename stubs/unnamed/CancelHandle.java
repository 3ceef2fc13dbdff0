// Stands in for androidx.activity's Cancellable.
package unnamed;

public interface CancelHandle {
    void cancel();
}
