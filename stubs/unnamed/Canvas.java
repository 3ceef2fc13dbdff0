// Stand-in for Compose UI's graphics Canvas, as a draw scope's transforms use it.
package unnamed;

public interface Canvas {
    void translate(float dx, float dy);

    void rotate(float degrees);

    void scale(float sx, float sy);
}
