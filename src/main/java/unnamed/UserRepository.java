package unnamed;

/**
 * The account switcher's user source (MultiStateCoroutine case 14): the current profile and the known profiles of
 * the account store, as one snapshot; AccountProfileStore.applySnapshot then merges the login SDK's switch users in.
 */
public final class UserRepository {
    public final AccountProfileStore store;

    public UserRepository(AccountProfileStore store) {
        this.store = store;
    }

    public Object fetchCurrentUser(boolean force) {
        return new AccountSnapshot(store.getCurrentProfile().getValue(), store.getProfilesFlow().getValue());
    }
}
