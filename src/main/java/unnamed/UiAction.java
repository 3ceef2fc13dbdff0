/*
 * Two UI actions a handler can ask for: showing a toast or exiting.
 */
package unnamed;

public enum UiAction {

    SHOW_TOAST,
    EXIT;

    UiAction() {
    }
}
