// Stands in for Compose UI's IntOffset value class, boxed: packed holds x (high 32 bits) and y (low 32 bits).
package unnamed;

public class IntOffset {
    public final long packed;

    public IntOffset(long packed) {
        this.packed = packed;
    }
}
