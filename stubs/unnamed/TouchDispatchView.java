// Stands in for Compose UI's AndroidComposeView: the view that owns a composition and turns screen positions into its own.
package unnamed;

import android.view.MotionEvent;

public class TouchDispatchView {
    public long windowOffset;
    public boolean hoverExitPending;
    public MotionEvent lastHoverEvent;
    public final SemanticsOwner semanticsOwner = new SemanticsOwner();
    /** Hover exits delivered; there is no pointer input here to hand them to. */
    public final java.util.ArrayList<MotionEvent> hoverExits = new java.util.ArrayList<>();
    public boolean semanticsChanged;

    public void dispatchHoverExit(MotionEvent event) {
        hoverExits.add(event);
    }

    public void updateSemantics(boolean changed) {
        semanticsChanged = changed;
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
    public final java.util.ArrayList<Runnable> pendingCallbacks = new java.util.ArrayList<>();
    public int lastSimulatedAction = -1;

    public boolean removeCallbacks(Runnable action) {
        return pendingCallbacks.remove(action);
    }

    /** Replays the event with the given action as if the pointer sent it again. */
    public void sendSimulatedEvent(android.view.MotionEvent event, int action, long eventTime, boolean forceHover) {
        lastSimulatedAction = action;
    }

    public long screenToLocal(long position) {
        return PackedOffset.minus(position, windowOffset);
    }
}
