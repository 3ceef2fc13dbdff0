// Stands in for Compose runtime's MutableVector: its backing array and how many of it are used.
package unnamed;

public final class ItemList {
    public Object[] items = new Object[16];
    public int size;
}
