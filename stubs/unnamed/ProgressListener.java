// Stands in for a progress drawable library's listener, told when the progress value changes.
package unnamed;

public interface ProgressListener {
    void updateCompletionState();
}
