/*
 * Holds an immutable name and integer value as a MatrixMath subtype.
 */
package unnamed;

public final class NamedValue extends MatrixMath {
    public final String name;
    public final int value;

    public NamedValue(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
