// Stands in for Compose UI's SemanticsActions keys: b is OnClick.
package unnamed;

public final class x23 {
    public static final PropertyKey b = new PropertyKey("OnClick");

    private x23() {
    }
}
