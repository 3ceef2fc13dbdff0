/*
 * Describes where a laid-out node sits. It maps points, bounds and transform matrices between the
 * node and other coordinates, its root, the window and the screen. Positions and the size are
 * passed as packed long values.
 */
package unnamed;

public interface LayoutCoordinates {
    long localPositionOf(LayoutCoordinates sourceCoordinates, long position);

    long localToScreen(long position);

    BoundingBox localBoundingBoxOf(LayoutCoordinates sourceCoordinates, boolean clipBounds);

    long screenToLocal(long position);

    long localToRoot(long position);

    boolean isAttached();

    void transformToScreen(float[] matrix);

    void transformFrom(LayoutCoordinates sourceCoordinates, float[] matrix);

    long getSizePacked();

    long localToWindow(long position);

    long windowToLocal(long position);

    LayoutCoordinates getParent();
}
