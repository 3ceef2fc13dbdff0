// Stands in for Compose UI's PointerEvent.toMotionEventScope / toCancelMotionEventScope.
package unnamed;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public final class PointerEvents {
    private PointerEvents() {
    }

    /**
     * Hands the event's platform MotionEvent, moved into root coordinates by the packed offset, to
     * block; as ACTION_CANCEL when cancel is set.
     */
    public static void dispatchConverted(PointerEventData event, long rootOffset, Function1<MotionEvent, ?> block, boolean cancel) {
        MotionEvent motionEvent = event.motionEvent;
        if (motionEvent == null) {
            return;
        }
        float x = Velocity.getX(rootOffset);
        float y = Velocity.getY(rootOffset);
        MotionEvent copy = MotionEvent.obtain(motionEvent);
        if (cancel) {
            copy.setAction(MotionEvent.ACTION_CANCEL);
        }
        copy.offsetLocation(-x, -y);
        try {
            block.invoke(copy);
        } finally {
            copy.recycle();
        }
    }
}
