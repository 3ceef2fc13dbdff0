// Stands in for Compose UI's PlatformTextInputService: starts input for a value with its options.
package unnamed;

public interface InputServiceAdapter {
    void startInput(EditorValue value, ImeOptions options, ForwardingCallback onEditCommand, Callback onImeAction);
}
