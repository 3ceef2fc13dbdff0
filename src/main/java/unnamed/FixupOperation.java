/*
 * Applies recorded node fixups to a separate insert table, then moves that table's content into
 * the main slot table at a stored location. The fixups run first with their own writer, and the
 * move happens only after that writer closes normally.
 */
package unnamed;

public final class FixupOperation extends SlotOperation {
    /**
     * Shared instance built with 0 ints, 3 objects and kind 1, which matches the three object
     * slots that execute reads.
     */
    public static final FixupOperation INSTANCE = new FixupOperation(0, 3, 1);

    @Override
    public final void execute(SelectionInfo selectionInfo, ComposerOps composerOps, SlotTableWriter writer, RememberTracker rememberTracker, ErrorContext errorContext) {
        SlotTableData insertTable = (SlotTableData) selectionInfo.getObject(1);
        Location location = (Location) selectionInfo.getObject(0);
        NodeFixups fixups = (NodeFixups) selectionInfo.getObject(2);
        SlotTableWriter insertWriter = insertTable.openWriter();
        try {
            // The error context is wrapped together with the main writer only when one is given;
            // otherwise null is passed down to the fixup operations.
            ComposeHolder composeHolder = errorContext != null ? new ComposeHolder(13, errorContext, writer) : null;
            // Fixups still pending at this point would be lost, so they raise a runtime error
            // before any operation runs.
            if (!fixups.pendingOps.isEmpty()) {
                ComposeErrors.runtimeError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixups.operations.executeAndFlush(composerOps, insertWriter, rememberTracker, composeHolder);
        } catch (Throwable th) {
            insertWriter.close(false);
            throw th;
        }
        insertWriter.close(true);
        // beginInsert and endInsert bracket the move, which takes content from the anchor index
        // that the stored location resolves to in the insert table.
        writer.beginInsert();
        writer.moveFrom(insertTable, insertTable.anchorIndex(location));
        writer.endInsert();
    }

    public FixupOperation(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }
}
