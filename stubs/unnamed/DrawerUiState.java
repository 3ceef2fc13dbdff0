package unnamed;

/**
 * Stand-in for a material3 drawer's UI state that SwitchTask's case 21 resets: whether it is
 * loading and the error it shows.
 */
public final class DrawerUiState {
    public final boolean loading;
    public final Object error;

    public DrawerUiState(boolean loading, Object error) {
        this.loading = loading;
        this.error = error;
    }

    /** The data class copy with the fields in mask reset (bit 1: loading and error). */
    public static DrawerUiState copy(DrawerUiState state, int mask) {
        return (mask & 1) != 0 ? new DrawerUiState(false, null) : state;
    }
}
