// Stands in for Compose material3's SheetState: d is its draggable state, whose i is the sheet offset.
package unnamed;

public class SheetState {
    public final Draggable d = new Draggable();

    public static final class Draggable {
        public final Animatable i = new Animatable();
    }
}
