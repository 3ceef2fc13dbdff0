// Stands in for Compose UI's legacy text input service node: whether it is attached, the callbacks
// for edit commands and IME actions, and the input session it started.
package unnamed;

public abstract class InputSessionHost {
    public ComposeHolder composeHolder;
    public Callback onEditCommand;
    public Callback onImeAction;
    public InputSession session;

    public abstract boolean isActive();
}
