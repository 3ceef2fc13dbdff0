// Stands in for Compose UI's PointerInteropFilter motion-event lambdas: kind 17 passes a (cancel)
// event to the view; kind 11 also records on ACTION_DOWN whether the view takes the gesture.
package unnamed;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionStoreFlush implements Function1<MotionEvent, Unit> {
    public final int kind;
    public final SessionStore owner;
    public final InteropFilter filter;

    public SessionStoreFlush(int kind, InteropFilter filter) {
        this(kind, null, filter);
    }

    public SessionStoreFlush(int kind, SessionStore owner, InteropFilter filter) {
        this.kind = kind;
        this.owner = owner;
        this.filter = filter;
    }

    @Override
    public Unit invoke(MotionEvent motionEvent) {
        boolean handled = filter.onTouchEvent.invoke(motionEvent);
        if (kind == 11 && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            owner.pending = handled ? DispatchState.Dispatching : DispatchState.NotDispatching;
        }
        return Unit.INSTANCE;
    }
}
