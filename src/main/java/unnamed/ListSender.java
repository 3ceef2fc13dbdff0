/*
 * Holds the editing state and collaborators for one text-editing command. dispatchList applies a
 * list of edits: it prepends a ComposingFinish, passes the list to snapshot.editor.applyEdits, and
 * hands the returned ComposeHolder to onResult. Only snapshot and onResult are read by the shown
 * method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListSender {
    public final EditingState snapshot;
    public final SelectionHandler selection;
    public final ComposeHolder composeHolder;
    public final boolean editable;
    public final boolean singleLine;
    public final PendingSelection deleteList;
    public final IndexRange indexRange;
    public final HistoryTracker history;
    public final KeyCombination dispatcher;
    public final RecordingStatusCompanion keyMapping;
    public final Function1 onResult;
    public final int action;

    public ListSender(EditingState snapshot, SelectionHandler selection, ComposeHolder composeHolder, boolean editable, boolean singleLine, PendingSelection deleteList, IndexRange indexRange, HistoryTracker history, KeyCombination dispatcher, Function1 onResult, int action) {
        // keyMapping always comes from JsonHelper.defaultKeyMapping; it is not a constructor
        // parameter.
        RecordingStatusCompanion defaultKeyMapping = JsonHelper.defaultKeyMapping;
        this.snapshot = snapshot;
        this.selection = selection;
        this.composeHolder = composeHolder;
        this.editable = editable;
        this.singleLine = singleLine;
        this.deleteList = deleteList;
        this.indexRange = indexRange;
        this.history = history;
        this.dispatcher = dispatcher;
        this.keyMapping = defaultKeyMapping;
        this.onResult = onResult;
        this.action = action;
    }

    public final void dispatchList(List applier) {
        EditApplier snapshotService = snapshot.editor;
        // Edits go into a new list, so the caller's list is not modified, and ComposingFinish sits
        // first, ahead of the caller's edits.
        ArrayList arrayList = new ArrayList(applier);
        arrayList.add(0, new ComposingFinish());
        ComposeHolder result = snapshotService.applyEdits(arrayList);
        // onResult receives exactly what applyEdits returned.
        onResult.invoke(result);
    }
}
