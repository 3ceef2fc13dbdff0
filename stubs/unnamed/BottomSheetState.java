package unnamed;

/**
 * Stand-in for material3's SheetState: whether the sheet shows. It starts shown, as a modal
 * sheet that is composed is shown.
 */
public final class BottomSheetState {
    public final boolean skipPartiallyExpanded;
    public boolean visible = true;
    public final AnchoredDraggableState anchoredState = new AnchoredDraggableState();
    /** Asked before the sheet moves to a value (a BottomSheetValue); null allows every move. */
    public kotlin.jvm.functions.Function1 confirmValueChange;

    public BottomSheetState(boolean skipPartiallyExpanded) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
    }

    public boolean isVisible() {
        return visible;
    }
}
