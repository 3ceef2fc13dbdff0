/*
 * Phase step whose execute only advances the writer through WriterOps with 0 and then finishes it;
 * the selection, scope and flags are ignored.
 */
package unnamed;

public final class Phase extends BasePhase {

    public static final Phase DEFAULT = new Phase(0, 0, 3);

    public Phase(int flags, int method, int crc) {
        super(flags, method, crc);
    }

    @Override
    public void execute(SelectionInfo selection, ComposerOps ops, TableWriter writer, Scope scope, Flags flag) {
        WriterOps.advance(writer, ops, 0);
        writer.finish();
    }
}
