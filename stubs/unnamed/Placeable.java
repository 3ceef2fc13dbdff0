// Stands in for Compose UI's Placeable: a measured child and the position it was placed at (x, y).
package unnamed;

public class Placeable {
    public int x;
    public int y;
    public boolean placed;

    public void place(int x, int y) {
        this.x = x;
        this.y = y;
        this.placed = true;
    }
}
