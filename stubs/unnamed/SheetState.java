// Stands in for Compose material3's SheetState: anchoredDraggableState, whose offset is the sheet offset.
package unnamed;

public class SheetState {
    public final Draggable anchoredDraggableState = new Draggable();

    public static final class Draggable {
        public final Animatable offset = new Animatable();
    }
}
