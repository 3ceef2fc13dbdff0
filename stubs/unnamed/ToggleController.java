// Stands in for a UI library controller whose posted refresh re-applies its state.
package unnamed;

public interface ToggleController {
    void refresh(boolean animate);
}
