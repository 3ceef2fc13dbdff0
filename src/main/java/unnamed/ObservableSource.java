/*
 * Answers density and font scale from whatever the current provider yields, starting from
 * ValueKind.EMPTY. Each getter calls current.get() again, so replacing current changes later
 * answers. createCallback wraps a listener in a new WebViewCallback and keeps it as last.
 */
package unnamed;

public final class ObservableSource implements Constraints {
    public Provider current = ValueKind.EMPTY;
    public WebViewCallback last;

    @Override
    public final float getFontScale() {
        return this.current.get().getFontScale();
    }

    @Override
    public final float getDensity() {
        return this.current.get().getDensity();
    }

    public final WebViewCallback createCallback(LoginStateListener loginStateListener) {
        WebViewCallback callback = new WebViewCallback();
        callback.listener = loginStateListener;
        this.last = callback;
        return callback;
    }
}
