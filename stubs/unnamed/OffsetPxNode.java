// Stands in for Compose foundation's OffsetPxNode: offset gives the offset (a boxed IntOffset) in a scope; rtlAware places it relative to the layout direction.
package unnamed;

public class OffsetPxNode {
    public final Offset offset;
    public final boolean rtlAware;

    public OffsetPxNode(Offset offset, boolean rtlAware) {
        this.offset = offset;
        this.rtlAware = rtlAware;
    }

    public interface Offset {
        IntOffset invoke(Object scope);
    }
}
