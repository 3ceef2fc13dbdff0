// Stands in for Compose UI's Placeable.PlacementScope: places children; i0 turns dp into whole pixels.
package unnamed;

public class kk2 {
    public float density = 1f;

    public int i0(float dp) {
        return Math.round(dp * density);
    }

    /** placeRelative at a packed offset. */
    public static void h(kk2 scope, Placeable placeable, long offset) {
        i(scope, placeable, (int) (offset >> 32), (int) offset);
    }

    /** placeRelative (the stand-in lays out left to right). */
    public static void i(kk2 scope, Placeable placeable, int x, int y) {
        placeable.place(x, y);
    }

    /** place. */
    public static void g(kk2 scope, Placeable placeable, int x, int y) {
        placeable.place(x, y);
    }

    /** placeRelativeWithLayer with the default layer. */
    public static void j(kk2 scope, Placeable placeable, int x, int y) {
        i(scope, placeable, x, y);
    }

    /** placeWithLayer with the default layer. */
    public static void k(kk2 scope, Placeable placeable, int x, int y, Object layerBlock, int mask) {
        g(scope, placeable, x, y);
    }
}
