package unnamed;

/**
 * Stand-in for material3's bottom-sheet scaffold state: the sheet's state.
 */
public final class SheetScaffoldState {
    public final BottomSheetState sheetState;

    public SheetScaffoldState(BottomSheetState sheetState) {
        this.sheetState = sheetState;
    }
}
