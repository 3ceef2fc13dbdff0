// Stands in for Compose material3's SheetState: d is its draggable state, whose i is the sheet offset.
package unnamed;

public class s83 {
    public final Draggable d = new Draggable();

    public static final class Draggable {
        public final xf i = new xf();
    }
}
