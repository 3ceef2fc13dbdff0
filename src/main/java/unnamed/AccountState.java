package unnamed;

/** The settings screen's account state: whether an update of the app is available (the settings badge shows). */
public final class AccountState {
    public final boolean available;

    public AccountState(boolean available) {
        this.available = available;
    }
}
