// Stands in for Compose UI's Outline.Generic: the path it outlines.
package unnamed;

public class GenericOutline {
    public final AndroidPath path;

    public GenericOutline(AndroidPath path) {
        this.path = path;
    }
}
