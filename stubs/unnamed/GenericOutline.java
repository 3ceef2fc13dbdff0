// Stands in for Compose UI's Outline.Generic: the path it outlines (g).
package unnamed;

public class tg2 {
    public final zc g;

    public tg2(zc g) {
        this.g = g;
    }
}
