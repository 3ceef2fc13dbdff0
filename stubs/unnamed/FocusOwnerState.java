// Stands in for Compose UI's FocusOwnerImpl: the root target and the target holding focus.
package unnamed;

public class FocusOwnerState {
    public final FocusTarget rootTarget = new FocusTarget();
    public FocusTarget activeTarget;

    public void resetFocus() {
        activeTarget = null;
        rootTarget.state = FocusStatus.Inactive;
    }
}
