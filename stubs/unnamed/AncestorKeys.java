// Stands in for the traverse key of Compose UI's offset-receiving ancestor node.
package unnamed;

public final class AncestorKeys {
    public static final Object OFFSET_KEY = "unnamed.OffsetAncestor";
}
