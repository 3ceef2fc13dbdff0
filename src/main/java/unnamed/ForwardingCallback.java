package unnamed;

/**
 * Showing and hiding both refresh the presenter, and settling does nothing.
 */
public final class ForwardingCallback implements ScreenCallbacks {
    public final ScreenPresenter presenter;

    public ForwardingCallback(ScreenPresenter screenPresenter) {
        this.presenter = screenPresenter;
    }

    @Override
    public final void onSettle() {
    }

    @Override
    public final void onShow() {
        this.presenter.refresh();
    }

    @Override
    public final void onHide() {
        this.presenter.refresh();
    }
}
