package unnamed;

// Stand-in for Compose UI's SemanticsProperties / SemanticsActions keys.
public final class PropertyKeyTable {
    public static final PropertyKey markerKey = new PropertyKey("InvisibleToUser");
    public static final PropertyKey flagKey = new PropertyKey("IsTraversalGroup");
    public static final PropertyKey scope = new PropertyKey("Role");
    public static final PropertyKey descriptions = new PropertyKey("ContentDescription");
    public static final PropertyKey traversalIndex = new PropertyKey("TraversalIndex");

    private PropertyKeyTable() {
    }
}
