package unnamed;

/**
 * Stand-in for the object pool that MultiRoleHelper's type 18 holds, of the given size.
 */
public final class SizedPool {
    public final Object[] items;

    public SizedPool(int size) {
        this.items = new Object[size];
    }
}
