package unnamed;

/**
 * Showing and hiding both refresh the presenter, and settling does nothing.
 */
public final class ForwardingCallback implements androidx.compose.runtime.RememberObserver {
    public final ScreenPresenter presenter;

    public ForwardingCallback(ScreenPresenter screenPresenter) {
        this.presenter = screenPresenter;
    }

    /**
     * The edit-command callback a text input session is started with (kind 19): the holder, the
     * callback the commands go to, and the box that gets the session once it is started.
     */
    public ComposeHolder composeHolder;
    public Callback onEditCommand;
    public Frame session;

    public ForwardingCallback(ComposeHolder composeHolder, Callback onEditCommand, Frame session, int kind) {
        this.presenter = null;
        this.composeHolder = composeHolder;
        this.onEditCommand = onEditCommand;
        this.session = session;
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
