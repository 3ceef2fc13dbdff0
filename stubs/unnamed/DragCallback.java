package unnamed;

// Stand-in for Compose foundation's onVerticalDrag(change, dragAmount) callback.
public interface DragCallback {
    void invoke(Source2 change, float dragAmount);
}
