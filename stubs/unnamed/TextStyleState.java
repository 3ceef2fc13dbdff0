package unnamed;

/**
 * Stand-in for Compose UI's TextFieldValue: the selection (a packed TextRange) and the
 * composition range (null when there is none).
 */
public final class TextStyleState {
    public final long selection;
    public final Object composition;

    public TextStyleState(long selection, Object composition) {
        this.selection = selection;
        this.composition = composition;
    }
}
