package unnamed;

import kotlin.Lazy;

/** Whether the settings entry shows its badge. */
public final class BadgeState {
    public final boolean visible;

    public BadgeState(boolean visible) {
        this.visible = visible;
    }

    /**
     * The settings badge as the page reads it (user.getSettingBadge): visible while the update
     * repository's state shows the update badge, read anew each time the page asks.
     */
    public static Lazy of(UpdateRepository repository) {
        return new Lazy() {
            @Override
            public Object getValue() {
                return new BadgeState(((UpdateState) repository.readOnlyState.getValue()).showBadge);
            }

            @Override
            public boolean isInitialized() {
                return true;
            }
        };
    }
}
