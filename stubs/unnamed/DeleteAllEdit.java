package unnamed;

// Stand-in for Compose UI's DeleteAllCommand.
public final class DeleteAllEdit implements EditCommand {

    @Override
    public void apply(EditBuffer buffer) {
        buffer.buffer.setLength(0);
        buffer.setSelection(0, 0);
        buffer.setComposition(-1, -1);
    }
}
