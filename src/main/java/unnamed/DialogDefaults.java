package unnamed;

/** The look of the app's dialogs. */
public final class DialogDefaults {
    /** The dialog surface's shape: rounded corners. */
    public static final RoundedShape STYLE = Buttons.DIALOG_SHAPE;

    private DialogDefaults() {
    }
}
