package unnamed;

// Stand-in for Compose foundation's onVerticalDrag(change, dragAmount) callback.
public interface DragCallback {
    void invoke(PointerInputChange change, float dragAmount);
}
