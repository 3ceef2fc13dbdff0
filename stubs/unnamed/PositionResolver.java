package unnamed;

/**
 * Stand-in for the library callback that SwitchTask's case 14 asks for a position (a packed
 * Offset) in the given coordinates.
 */
public interface PositionResolver {
    long resolve(LayoutCoordinates coordinates);
}
