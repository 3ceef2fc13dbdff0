// Stands in for androidx.activity's OnBackPressedCallback as subclassed: dispose is the back action.
package unnamed;

public abstract class DisposableBase extends OnBackPressedCallback {
    public DisposableBase(boolean enabled) {
        super(enabled);
    }

    public abstract void dispose();
}
