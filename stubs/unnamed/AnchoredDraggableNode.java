// Stands in for a Compose foundation draggable node: a is the state it drags.
package unnamed;

public class w8 {
    public final x8 a;

    public w8(x8 a) {
        this.a = a;
    }
}
