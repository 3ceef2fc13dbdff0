package unnamed;

// Stands in for Compose's MutableVector as its users read it: the storage and size fields.
public final class ObjectListBuffer {
    public Object[] content = new Object[16];
    public int size;
}
