// Stands in for Compose UI's AndroidComposeView: the view that owns a composition and turns screen positions into its own.
package unnamed;

import android.view.MotionEvent;

public class TouchDispatchView {
    public boolean hoverExitPending;
    public MotionEvent lastHoverEvent;
    public final SemanticsOwner semanticsOwner = new SemanticsOwner();

    /** There is no pointer input here to hand a hover exit to. */
    public void dispatchHoverExit(MotionEvent event) {
    }

    public void updateSemantics(boolean changed) {
    }

    public SemanticsOwner getSemanticsOwner() {
        return semanticsOwner;
    }

    /** The root of the view's semantics tree. */
    public static final class SemanticsOwner {
        public Object rootNode;

        public Object getRootNode() {
            return rootNode;
        }
    }
    public android.view.MotionEvent previousMotionEvent;
    public long relayoutTime;

    /** Nothing is ever posted here, so there is nothing to remove. */
    public boolean removeCallbacks(Runnable action) {
        return false;
    }

    /** Replays the event with the given action as if the pointer sent it again. */
    public void sendSimulatedEvent(android.view.MotionEvent event, int action, long eventTime, boolean forceHover) {
    }

    /** The view sits at the screen origin here. */
    public long screenToLocal(long position) {
        return position;
    }
}
