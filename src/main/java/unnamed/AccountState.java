package unnamed;

/** Whether the signed-in account can use the cloud features shown in settings. */
public final class AccountState {
    public final boolean available;

    public AccountState(boolean available) {
        this.available = available;
    }
}
