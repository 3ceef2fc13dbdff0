package unnamed;

// Stand-in for Compose UI's Remeasurement.
public interface RemeasureHandle {
    void forceRemeasure();
}
