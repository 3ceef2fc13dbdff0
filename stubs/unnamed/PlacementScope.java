// Stands in for Compose UI's Placeable.PlacementScope: places children; roundToPx turns dp into whole pixels.
package unnamed;

public class PlacementScope {
    public float density = 1f;

    public int roundToPx(float dp) {
        return Math.round(dp * density);
    }

    /** placeRelative at a packed offset. */
    public static void placeRelative(PlacementScope scope, Placeable placeable, long offset) {
        placeRelative(scope, placeable, (int) (offset >> 32), (int) offset);
    }

    /** placeRelative (the stand-in lays out left to right). */
    public static void placeRelative(PlacementScope scope, Placeable placeable, int x, int y) {
        placeable.place(x, y);
    }

    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
        placeable.place(x, y);
    }

    /** placeRelativeWithLayer with the default layer. */
    public static void placeRelativeWithLayer(PlacementScope scope, Placeable placeable, int x, int y) {
        placeRelative(scope, placeable, x, y);
    }

    /** placeWithLayer with the default layer. */
    public static void placeWithLayer(PlacementScope scope, Placeable placeable, int x, int y, Object layerBlock, int mask) {
        place(scope, placeable, x, y);
    }
}
