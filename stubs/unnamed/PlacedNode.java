package unnamed;

// Stands in for Compose UI's LayoutCoordinates as the context menu reads them: J maps a local
// position to the window.
public interface PlacedNode {
    long J(long localPosition);
}
