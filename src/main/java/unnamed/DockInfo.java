package unnamed;

/**
 * Which screen edge the floating bar is docked to (0 for none).
 */
public class DockInfo {
    public int edge;
}
