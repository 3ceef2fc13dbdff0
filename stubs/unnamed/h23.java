// Stands in for the per-frame block a Compose animation is given (a lambda class chosen by kind).
package unnamed;

public class h23 {
    public final int kind;

    public h23(int kind) {
        this.kind = kind;
    }
}
