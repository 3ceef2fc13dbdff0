package unnamed;

// Stands in for Compose UI's SemanticsNode: its configuration.
public final class SemanticsNodeInfo {
    public final SemanticsConfig config = new SemanticsConfig();
}
