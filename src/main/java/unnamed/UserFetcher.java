package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Fetches the signed-in user's data from the user repository within a view model's scope.
 */
public final class UserFetcher {
    public final MultiRoleState repository;
    public final CoroutineScope scope;

    public UserFetcher(MultiRoleState repository, CoroutineScope scope) {
        this.repository = repository;
        this.scope = scope;
    }
}
