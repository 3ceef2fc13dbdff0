package unnamed;

// Stands in for Compose UI's LayoutCoordinates as the context menu reads them: localToWindow
// maps a local position to the window.
public interface PlacedNode {
    long localToWindow(long localPosition);
}
