package unnamed;

// Stands in for Compose foundation's context-menu data provider: the menu data (compute) and,
// for a node, where the menu goes (j(node).h(window position)).
public interface Input extends LazyComputation {
    Placement j(PlacedNode node);

    interface Placement {
        Positioner h(long windowPosition);
    }
}
