package unnamed;

/**
 * Showing and hiding both refresh the presenter, and settling does nothing.
 */
public final class ForwardingCallback implements androidx.compose.runtime.RememberObserver {
    public final ScreenPresenter presenter;

    public ForwardingCallback(ScreenPresenter screenPresenter) {
        this.presenter = screenPresenter;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        this.presenter.refresh();
    }

    @Override
    public final void onAbandoned() {
        this.presenter.refresh();
    }
}
