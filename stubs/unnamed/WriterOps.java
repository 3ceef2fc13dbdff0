package unnamed;

// Stand-in for Compose runtime's positionToParentOf: closes the writer's groups until the one at depth is
// innermost, moving the applier up out of each node group it leaves.
public final class WriterOps {
    private WriterOps() {
    }

    public static void advance(TableWriter writer, ComposerOps ops, int depth) {
        while (writer.depth() > depth + 1) {
            if (writer.inNode()) {
                ops.endGroup();
            }
            writer.finish();
        }
    }
}
