// Stands in for appcompat's ActionMenuPresenter: whether the overflow menu is showing.
package unnamed;

public class OverflowPresenter {
    public boolean overflowShowing;

    public boolean isOverflowShowing() {
        return overflowShowing;
    }
}
