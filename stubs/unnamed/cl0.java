// Stands in for Compose UI's Velocity value class, boxed: a packs x (high 32 bits) and y (low 32 bits) as floats.
package unnamed;

public class cl0 {
    public final long a;

    public cl0(long a) {
        this.a = a;
    }
}
