package unnamed;

// Stand-in for Compose UI's FinishComposingTextCommand.
public final class FinishComposingTextEdit implements EditCommand {

    @Override
    public void apply(EditBuffer buffer) {
        buffer.setComposition(-1, -1);
    }
}
