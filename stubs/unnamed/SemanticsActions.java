package unnamed;

// Stands in for Compose UI's SemanticsActions keys.
public final class SemanticsActions {
    public static final PropertyKey onClick = new PropertyKey("OnClick");
    public static final PropertyKey pageUp = new PropertyKey("PageUp");
    public static final PropertyKey pageDown = new PropertyKey("PageDown");
    public static final PropertyKey pageLeft = new PropertyKey("PageLeft");
    public static final PropertyKey pageRight = new PropertyKey("PageRight");

    private SemanticsActions() {
    }
}
