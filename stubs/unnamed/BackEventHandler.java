// Stands in for androidx.activity's back callback that a back-invoked adapter of kind 2 hands back to.
package unnamed;

public interface BackEventHandler {
    void handleBack();
}
