package unnamed;

// Stand-in for Compose UI's text-input EditCommand.
public interface EditCommand {
    void apply(EditBuffer buffer);
}
