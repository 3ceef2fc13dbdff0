// Stands in for Compose UI's layout-node ContentDrawScope: a draw scope (a is the canvas scope) that draws its content on b().
package unnamed;

public class do1 extends km0 {
    public km0 a = this;
    public Runnable content;

    /** drawContent. */
    public void b() {
        if (content != null) {
            content.run();
        }
    }
}
