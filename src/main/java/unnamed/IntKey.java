/*
 * Wraps an int as a key whose equality and hash both come from value alone, so equal ints give
 * equal keys.
 */
package unnamed;

public final class IntKey {

    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntKey)) {
            return false;
        }
        int value = ((IntKey) obj).value;
        return this.value == value;
    }
    
    @Override
    public final int hashCode() {
        return value;
    }
}
