package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called when the page has cut the selected placeholder text (kind 1 from the context menu,
 * kind 0 from the keyboard shortcut): the pending selection is over.
 */
public final class CutSelectionCallback implements Function1 {
    public final SelectionAwareInputConnection connection;
    public final int kind;

    public CutSelectionCallback(SelectionAwareInputConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        connection.flushPendingSelection();
        return Unit.INSTANCE;
    }
}
