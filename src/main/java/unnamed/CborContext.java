package unnamed;

/**
 * The nesting level a CBOR generator is writing in; createChildObjectContext() opens a child map.
 */
public final class CborContext {
    public final CborContext parent;

    public CborContext(CborContext parent) {
        this.parent = parent;
    }

    public CborContext createChildObjectContext() {
        return new CborContext(this);
    }
}
