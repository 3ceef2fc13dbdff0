package unnamed;

/**
 * Stand-in for the buffer that MultiRoleHelper's type 18 holds, of the given initial size.
 */
public final class SizedBuffer {
    public final Object[] items;

    public SizedBuffer(int size) {
        this.items = new Object[size];
    }
}
