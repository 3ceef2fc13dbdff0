package unnamed;

/** Whether the settings entry shows its badge. */
public final class BadgeState {
    public final boolean visible;

    public BadgeState(boolean visible) {
        this.visible = visible;
    }
}
