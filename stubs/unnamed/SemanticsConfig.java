package unnamed;

// Stands in for Compose UI's SemanticsConfiguration as a semantics node holds it.
public final class SemanticsConfig {
    public final PropertyMap props = new PropertyMap();
}
