// Stands in for Compose UI's Outline.Generic: the path it outlines (g).
package unnamed;

public class GenericOutline {
    public final AndroidPath g;

    public GenericOutline(AndroidPath g) {
        this.g = g;
    }
}
