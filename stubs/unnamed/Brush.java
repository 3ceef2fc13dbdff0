// Stands in for Compose UI's Brush, as a draw call is given one.
package unnamed;

public abstract class Brush extends PaintBrush {
}
