// Stands in for Compose UI's FocusEventModifierNode: a chain node told of focus changes.
package unnamed;

public abstract class FocusListenerNode extends ChainNode {
    public abstract void onFocusStateChanged(FocusStatus state);
}
