// Stands in for Compose foundation's offset node: s gives the offset (a boxed IntOffset) in a scope; t places it relative to the layout direction.
package unnamed;

public class ae2 {
    public final Offset s;
    public final boolean t;

    public ae2(Offset s, boolean t) {
        this.s = s;
        this.t = t;
    }

    public interface Offset {
        kf1 d(Object scope);
    }
}
