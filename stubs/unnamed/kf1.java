// Stands in for Compose UI's IntOffset value class, boxed: a packs x (high 32 bits) and y (low 32 bits).
package unnamed;

public class kf1 {
    public final long a;

    public kf1(long a) {
        this.a = a;
    }
}
