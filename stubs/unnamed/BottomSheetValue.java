package unnamed;

/**
 * Stand-in for material3's sheet anchor values.
 */
public enum BottomSheetValue {
    Hidden, PartiallyExpanded, Expanded
}
