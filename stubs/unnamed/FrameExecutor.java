// Stands in for Compose UI's out-of-frame executor: work run outside a frame.
package unnamed;

public interface FrameExecutor {
    void execute();
}
