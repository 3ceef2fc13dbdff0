package unnamed;

import java.util.Objects;

/** Native login screen state. */
public final class UiState {
    public final boolean loading;
    public final boolean showOneClick;
    public final boolean showAuthPage;
    public final String merToken;

    public UiState(boolean loading, boolean showOneClick, boolean showAuthPage, String merToken) {
        this.loading = loading;
        this.showOneClick = showOneClick;
        this.showAuthPage = showAuthPage;
        this.merToken = merToken;
    }

    /** A copy with the given values; each set bit of mask keeps that field of state instead (1, 2, 4, 8 in field order). */
    public static UiState copy(UiState state, boolean loading, boolean showOneClick, boolean showAuthPage, String merToken, int mask) {
        return new UiState((mask & 1) != 0 ? state.loading : loading, (mask & 2) != 0 ? state.showOneClick : showOneClick,
                (mask & 4) != 0 ? state.showAuthPage : showAuthPage, (mask & 8) != 0 ? state.merToken : merToken);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UiState)) {
            return false;
        }
        UiState other = (UiState) o;
        return loading == other.loading && showOneClick == other.showOneClick && showAuthPage == other.showAuthPage && Objects.equals(merToken, other.merToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loading, showOneClick, showAuthPage, merToken);
    }

    @Override
    public String toString() {
        return "UiState(loading=" + loading + ", showOneClick=" + showOneClick + ", showAuthPage=" + showAuthPage + ", merToken=" + merToken + ")";
    }
}
