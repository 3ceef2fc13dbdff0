package unnamed;

// Stands in for Hilt's GeneratedComponentManager: the component behind an Android host.
public interface ComponentHost {
    Object generatedComponent();
}
