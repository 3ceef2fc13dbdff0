// Stands in for androidx.activity's OnBackPressedCallback as subclassed: handleOnBackPressed is the back action.
package unnamed;

public abstract class BackActionCallback extends OnBackPressedCallback {
    public BackActionCallback(boolean enabled) {
        super(enabled);
    }

    public abstract void handleOnBackPressed();
}
