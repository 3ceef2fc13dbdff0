package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;

// Stand-in for Compose foundation's lazy list state: the layout, pending scroll and drag state.
public class CallbackPair {
    public final MutableState layoutInfo = SnapshotStateKt.mutableStateOf(new LayoutSnapshot(0, 0), SnapshotStateKt.neverEqualPolicy());
    public final MutableState measureTrigger = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
    public LayoutSnapshot secondaryLayout;
    public RemeasureHandle remeasureHandle;
    public float pendingScroll;
    public boolean dragging;
    public boolean reversed;

    public CallbackPair() {
    }

    /** The first visible item and its scroll offset are not kept. */
    public CallbackPair(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
    }

    public boolean canScrollBackward() {
        return currentLayout().offset > 0;
    }

    public boolean canScrollForward() {
        LayoutSnapshot layout = currentLayout();
        return layout.offset < layout.maxOffset;
    }

    public LayoutSnapshot currentLayout() {
        return (LayoutSnapshot) layoutInfo.getValue();
    }

    public void applyLayout(LayoutSnapshot layout, boolean reversed, boolean visibleItemsStayedTheSame) {
        layoutInfo.setValue(layout);
    }

    public void notifyScrolled(float delta, LayoutSnapshot layout) {
    }

    /** The suspending scroll step that FlowCollectorContinuation resumes: nothing to scroll here. */
    public Object process(Object priority, Object block, kotlin.coroutines.Continuation continuation) {
        return Unit.INSTANCE;
    }
}
