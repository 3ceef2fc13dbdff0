// Stand-in for the float window library's position callback (unserved): x, y and the docked edge.
package unnamed;

public interface PositionCallback {
    void onPositionChanged(Integer x, Integer y, int edge);
}
