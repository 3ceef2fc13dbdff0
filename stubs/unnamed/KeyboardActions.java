// Stand-in for Compose foundation's KeyboardActions: what a text field does on each IME action.
package unnamed;

public final class KeyboardActions {
}
