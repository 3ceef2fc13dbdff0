package unnamed;

// Stands in for Compose foundation's context-menu data provider: the menu data (compute) and,
// for a node, where the menu goes (placementFor(node).positionerAt(window position)).
public interface Input extends LazyComputation {
    Placement placementFor(PlacedNode node);

    interface Placement {
        Positioner positionerAt(long windowPosition);
    }
}
