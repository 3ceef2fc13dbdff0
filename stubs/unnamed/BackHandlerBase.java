// Stand-in for androidx.activity's OnBackPressedCallback with its predictive-back hooks (unserved):
// begin when a back gesture starts, dispatch for its progress, pause when it is cancelled and
// resume when back is pressed.
package unnamed;

public abstract class BackHandlerBase extends BackActionCallback {
    public BackHandlerBase(boolean enabled) {
        super(enabled);
    }

    public void begin(BackEventData event) {
    }

    public void dispatch(BackEventData event) {
    }

    public void pause() {
    }

    public abstract void resume();

    @Override
    public void handleOnBackPressed() {
        resume();
    }
}
