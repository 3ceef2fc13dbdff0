package unnamed;

// Stand-in for Compose UI's SetComposingRegionCommand.
public final class ComposingRegionEdit implements EditCommand {
    public final int start;
    public final int end;

    public ComposingRegionEdit(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + start + ", end=" + end + ')';
    }

    @Override
    public void apply(EditBuffer buffer) {
        int length = buffer.buffer.length();
        int from = Math.max(0, Math.min(Math.min(start, end), length));
        int to = Math.max(0, Math.min(Math.max(start, end), length));
        if (from == to) {
            buffer.setComposition(-1, -1);
        } else {
            buffer.setComposition(from, to);
        }
    }
}
