package unnamed;

/**
 * Handles an editor (IME) action.
 */
public interface ActionHandler {
    boolean onEditorAction(int action);
}
