package unnamed;

/** A screen's UI state: its content, the error shown, the loading and refreshing flags, the page, a message and the selection. */
public final class ScreenUiState {
    public final Object content;
    public final Object error;
    public final boolean loading;
    public final boolean refreshing;
    public final int page;
    public final Object message;
    public final Object selection;

    public ScreenUiState() {
        this(null, null, false, false, 0, null, null);
    }

    public ScreenUiState(Object content, Object error, boolean loading, boolean refreshing, int page, Object message, Object selection) {
        this.content = content;
        this.error = error;
        this.loading = loading;
        this.refreshing = refreshing;
        this.page = page;
        this.message = message;
        this.selection = selection;
    }

    /** A copy of state; each set bit of mask (1 content ... 64 selection) keeps state's value instead of the one given. */
    public static ScreenUiState copy(ScreenUiState state, Object content, Object error, boolean loading, boolean refreshing, int page, Object message, Object selection, int mask) {
        return new ScreenUiState(
                (mask & 1) != 0 ? state.content : content,
                (mask & 2) != 0 ? state.error : error,
                (mask & 4) != 0 ? state.loading : loading,
                (mask & 8) != 0 ? state.refreshing : refreshing,
                (mask & 16) != 0 ? state.page : page,
                (mask & 32) != 0 ? state.message : message,
                (mask & 64) != 0 ? state.selection : selection);
    }
}
