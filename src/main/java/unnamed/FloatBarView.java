package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The floating bar's view: how far it may be dragged, and the edge it is docked to.
 */
public class FloatBarView extends FrameLayout {
    public final DragBounds dragBounds = new DragBounds();
    public final DockHelper dockHelper = new DockHelper();

    public FloatBarView(Context context) {
        super(context);
        dragBounds.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Keeps the edge the bar is docked to. */
    public static final class DockHelper {
        public int dockedEdge;

        public void dock(int edge) {
            dockedEdge = edge;
        }
    }
}
